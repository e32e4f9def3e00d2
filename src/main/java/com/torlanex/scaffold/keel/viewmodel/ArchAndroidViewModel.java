/*
 * Base ViewModel that acts as the TipsProcessor, LoadingCountProcessor and TipsLiveDataPublisher
 * for one screen. Transformers may call showTips and the loading count methods from any thread.
 * Each change is applied on the main thread to the LiveData that BasicUiHelper observes. The class
 * also collects request Disposables, optionally under a key so that a new request replaces the
 * previous one, and disposes all of them in onCleared.
 */
package com.torlanex.scaffold.keel.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jz.basic.keel.bean.TipsPacked;
import com.jz.basic.keel.processor.LoadingCountProcessor;
import com.jz.basic.keel.processor.TipsProcessor;
import com.jz.basic.keel.publisher.TipsLiveDataPublisher;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 基础ViewModel：管理请求的Disposable，以LiveData发布提示和加载计数，由界面（{@link com.torlanex.scaffold.keel.ui.BasicUiHelper}）展示
 */
public class ArchAndroidViewModel extends AndroidViewModel implements LoadingCountProcessor, TipsProcessor, TipsLiveDataPublisher {

    /**
     * Holds every request Disposable, keyed or not; it is protected, so subclasses may add to it
     * directly.
     */
    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Only tracks which keyed Disposable is current; disposing goes through mCompositeDisposable.
     * It is locked on itself because keys may be added from any thread.
     */
    private final Map<String, Disposable> keyedDisposables = new HashMap<>();

    /**
     * The single main-thread Handler that runOnMain posts work to.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final MutableLiveData<TipsPacked> tipsLiveData = new MutableLiveData<>();

    /**
     * Starts at 0, so an observer first sees the loading dialog hidden.
     */
    private final MutableLiveData<Integer> loadingCountLiveData = new MutableLiveData<>(0);

    /**
     * Read and written only inside runOnMain, so it needs no lock; the LiveData mirrors it.
     */
    private int loadingCount = 0;

    public ArchAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    @NonNull
    @Override
    public LiveData<TipsPacked> getTipsLiveData() {
        return tipsLiveData;
    }

    @NonNull
    @Override
    public LiveData<Integer> getLoadingCountLiveData() {
        return loadingCountLiveData;
    }

    public void addDisposable(@Nullable Disposable disposable) {
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    /** 以key保存，同一个key的上一个请求会被取消 */
    public void addDisposable(@NonNull String key, @Nullable Disposable disposable) {
        // Cancels the previous request under the same key first; with a null disposable the call
        // only cancels.
        disposeSubscribe(key);
        if (disposable == null) {
            return;
        }
        synchronized (keyedDisposables) {
            keyedDisposables.put(key, disposable);
        }
        mCompositeDisposable.add(disposable);
    }

    /** 取消以key保存的请求 */
    public void disposeSubscribe(@NonNull String key) {
        Disposable old;
        synchronized (keyedDisposables) {
            old = keyedDisposables.remove(key);
        }
        if (old != null) {
            // CompositeDisposable.remove also disposes the item, which is what cancels the old
            // request.
            mCompositeDisposable.remove(old);
        }
    }

    /** 取消并移除请求 */
    public void removeDisposable(@Nullable Disposable disposable) {
        // Disposes the item and removes it. A keyed one keeps its map entry until disposeSubscribe
        // or a new add for that key.
        if (disposable != null) {
            mCompositeDisposable.remove(disposable);
        }
    }

    @Override
    public void showTips(@NonNull TipsPacked tipsPacked) {
        // setValue must run on the main thread, hence runOnMain. Each call replaces the value, so
        // an inactive observer gets only the latest tip.
        runOnMain(() -> tipsLiveData.setValue(tipsPacked));
    }

    /**
     * Wraps a message as a toast tip, with the success or error type chosen by the flag.
     */
    public void showTips(@Nullable CharSequence msg, boolean success) {
        showTips(new TipsPacked(TipsPacked.SHOW_TYPE_TOAST,
                success ? TipsPacked.TIPS_TYPE_SUCCESS : TipsPacked.TIPS_TYPE_ERROR, msg));
    }

    @Override
    public void increaseLoadingCount() {
        runOnMain(() -> {
            // Two overlapping requests give counts of 1 then 2, and the dialog stays until both
            // finish.
            loadingCount++;
            loadingCountLiveData.setValue(loadingCount);
        });
    }

    @Override
    public void decreaseLoadingCount() {
        runOnMain(() -> {
            // Clamped at 0 so an extra decrease cannot make the count -1, which would leave the
            // dialog hidden during the next request (-1 + 1 = 0).
            if (loadingCount > 0) {
                loadingCount--;
            }
            loadingCountLiveData.setValue(loadingCount);
        });
    }

    private void runOnMain(Runnable runnable) {
        // On the main thread the work runs at once, in step with the caller; from other threads it
        // is posted and runs later, in post order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clears the keys and then disposes the composite. A disposed CompositeDisposable disposes
        // anything added to it afterwards.
        synchronized (keyedDisposables) {
            keyedDisposables.clear();
        }
        mCompositeDisposable.dispose();
    }
}
