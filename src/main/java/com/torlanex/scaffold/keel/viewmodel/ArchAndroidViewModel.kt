package com.torlanex.scaffold.keel.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jz.basic.keel.bean.TipsPacked
import com.jz.basic.keel.processor.LoadingCountProcessor
import com.jz.basic.keel.processor.TipsProcessor
import com.jz.basic.keel.publisher.TipsLiveDataPublisher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 基础ViewModel：管理请求的Disposable，以LiveData发布提示和加载计数，由界面（[com.torlanex.scaffold.keel.ui.BasicUiHelper]）展示
 */
open class ArchAndroidViewModel(application: Application) : AndroidViewModel(application),
    LoadingCountProcessor, TipsProcessor, TipsLiveDataPublisher {

    @JvmField
    protected val mCompositeDisposable = CompositeDisposable()

    private val keyedDisposables = HashMap<String, Disposable>()

    private val mainHandler = Handler(Looper.getMainLooper())

    private val tipsLiveData = MutableLiveData<TipsPacked>()

    private val loadingCountLiveData = MutableLiveData(0)

    private var loadingCount = 0

    override fun getTipsLiveData(): LiveData<TipsPacked> = tipsLiveData

    override fun getLoadingCountLiveData(): LiveData<Int> = loadingCountLiveData

    fun addDisposable(disposable: Disposable?) {
        disposable?.let { mCompositeDisposable.add(it) }
    }

    /** 以key保存，同一个key的上一个请求会被取消 */
    fun addDisposable(key: String, disposable: Disposable?) {
        disposeSubscribe(key)
        disposable ?: return
        synchronized(keyedDisposables) {
            keyedDisposables[key] = disposable
        }
        mCompositeDisposable.add(disposable)
    }

    /** 取消以key保存的请求 */
    fun disposeSubscribe(key: String) {
        val old = synchronized(keyedDisposables) { keyedDisposables.remove(key) } ?: return
        mCompositeDisposable.remove(old)
    }

    /** 取消并移除请求 */
    fun removeDisposable(disposable: Disposable?) {
        disposable?.let { mCompositeDisposable.remove(it) }
    }

    override fun showTips(tipsPacked: TipsPacked) {
        runOnMain { tipsLiveData.value = tipsPacked }
    }

    fun showTips(msg: CharSequence?, success: Boolean) {
        showTips(
            TipsPacked(
                TipsPacked.SHOW_TYPE_TOAST,
                if (success) TipsPacked.TIPS_TYPE_SUCCESS else TipsPacked.TIPS_TYPE_ERROR,
                msg
            )
        )
    }

    override fun increaseLoadingCount() {
        runOnMain {
            loadingCount++
            loadingCountLiveData.value = loadingCount
        }
    }

    override fun decreaseLoadingCount() {
        runOnMain {
            if (loadingCount > 0) {
                loadingCount--
            }
            loadingCountLiveData.value = loadingCount
        }
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    override fun onCleared() {
        super.onCleared()
        synchronized(keyedDisposables) { keyedDisposables.clear() }
        mCompositeDisposable.dispose()
    }
}
