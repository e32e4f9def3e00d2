/*
 * Loads one recruitment's detail and recommended workers into LiveData, and runs status and sticky
 * changes for it. Every call goes through request, which runs the work on the io scheduler, adds
 * the loading and error-tip transformers and delivers results on the main thread. Each
 * subscription is kept in mCompositeDisposable. A detail query captures the current recruitmentId
 * and drops its responses if the id has changed, and each successful change starts a fresh query.
 */
package com.torlanex.workerimpl.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torlanex.scaffold.keel.bean.RespRoot
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.torlanex.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer
import com.torlanex.scaffold.keel.viewmodel.ArchAndroidViewModel
import com.torlanex.workerimpl.bean.bean.RecruitmentDetailWorkerNavBean
import com.torlanex.workerimpl.bean.dto.resp.RecruitmentDetailResp
import com.torlanex.workerimpl.net.HApiOfRecruitment
import com.jz.basic.network.ApiManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 招工贴详情：详情、推荐工人，以及关闭招工、暂停/继续置顶。
 * 详情里没有招工贴（已删除）时，[recruitmentDeleteLive] 发出该招工贴ID。
 */
class RecruitmentDetailViewModel(application: Application, recruitmentId: Long) : ArchAndroidViewModel(application) {

    class Factory(private val application: Application, private val recruitmentId: Long) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, and the cast assumes the caller asked for
            // RecruitmentDetailViewModel.
            return RecruitmentDetailViewModel(application, recruitmentId) as T
        }
    }

    var recruitmentId: Long = recruitmentId
        private set

    private val _recruitmentDetailLive = MutableLiveData<RecruitmentDetailResp.Root?>()
    val recruitmentDetailLive: LiveData<RecruitmentDetailResp.Root?> get() = _recruitmentDetailLive

    private val _recommendWorkersLive = MutableLiveData<List<Any>>()
    val recommendWorkersLive: LiveData<List<Any>> get() = _recommendWorkersLive

    private val _recruitmentDeleteLive = MutableLiveData<Long?>()
    val recruitmentDeleteLive: LiveData<Long?> get() = _recruitmentDeleteLive

    private val api get() = ApiManager.getAnnotationApiService(HApiOfRecruitment::class.java)

    init {
        queryRecruitmentDetail()
    }

    fun resetRecruitmentId(id: Long) {
        // Passing the current id again does nothing, so no duplicate requests start.
        if (id == recruitmentId) return
        recruitmentId = id
        queryRecruitmentDetail()
    }

    fun queryRecruitmentDetail() {
        // Example: a query for 5 is in flight when resetRecruitmentId(7) runs. When the answer for
        // 5 arrives, 5 != 7 and it is dropped, so only the query for 7 updates the LiveData.
        val id = recruitmentId
        mCompositeDisposable.add(request(api.recruitmentDetail(id)).subscribe({
            if (!it.success() || id != recruitmentId) return@subscribe
            // A successful answer without recruitmentInfo updates only the delete LiveData, so the
            // detail LiveData keeps its previous value.
            if (it.data?.recruitmentInfo == null) {
                _recruitmentDeleteLive.value = id
            } else {
                _recruitmentDetailLive.value = it.data
            }
        }, {}))
        mCompositeDisposable.add(request(api.recommendWorkers(id)).subscribe({
            if (!it.success() || id != recruitmentId) return@subscribe
            val workers: List<Any> = it.data?.list?.filterNotNull().orEmpty()
            // Nulls are removed first. A non-empty list gets one nav item appended, so three
            // workers become four entries with the nav item last, while an empty list stays empty.
            _recommendWorkersLive.value = if (workers.isEmpty()) workers else workers + RecruitmentDetailWorkerNavBean("查看更多工人")
        }, {}))
    }

    fun setRecruitmentStatus(status: Int) = update(api.setRecruitmentStatus(recruitmentId, "m", status)) { it.state == 1 }

    fun pauseRecruitmentSticky() = update(api.pauseSticky(recruitmentId))

    fun resumeRecruitmentSticky() = update(api.resumeSticky(recruitmentId))

    /**
     * 操作成功后重新查询详情，底部按钮随之更新；设置招工状态以 state 1 为成功。
     */
    private fun update(observable: Observable<RespRoot<Any>>, succeeded: (RespRoot<Any>) -> Boolean = { it.success() }) {
        mCompositeDisposable.add(request(observable).subscribe({
            // A failed or unsuccessful change leaves the LiveData as it was, since the error
            // consumer is empty and no re-query runs.
            if (succeeded(it)) queryRecruitmentDetail()
        }, {}))
    }

    private fun <T> request(observable: Observable<RespRoot<T>>): Observable<RespRoot<T>> {
        // Observing on the main thread is needed because the callbacks set LiveData.value, which
        // must be called on that thread.
        return observable.subscribeOn(Schedulers.io())
            .compose(LoadingCountProcessTransformer(this))
            .compose(SystemExceptionTipsProcessTransformer(this, "", false))
            .observeOn(AndroidSchedulers.mainThread())
    }
}
