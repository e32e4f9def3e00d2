/*
 * Serves paged blacklist and removal-record lists plus the filter drawer's options. Paging state
 * lives in BaseViewModel through getCurrentPage and setCurrentPage, so callers set the page first
 * and then call a loader, which reads it when the request is built. Both list loaders always post
 * a BlacklistResult: an empty one on failure or a null result. Screens can therefore stop spinners
 * and end paging in one place. The filter loader posts only on success.
 */
package com.dortario.mvvm.blacklist.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.blacklist.bean.BlacklistResult;
import com.dortario.mvvm.blacklist.bean.FiltrateDataResult;
import com.dortario.network.HttpFactory;
import com.dortario.network.NetWorkRequest;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The blacklist (黑名单) of a company or project a page at a time, under the drawer's filter, and
 * the options of that filter.
 */
public class BlacklistViewModel extends BaseViewModel {
    /**
     * Sent as pagesize and used by the screens as the end-of-data test: a page holding fewer than
     * 20 rows is the last.
     */
    public static final int PAGE_SIZE = 20;

    /** One page of the blacklist; an empty page when the request failed. */
    public final MutableLiveData<BlacklistResult> blacklistResultLD = new MutableLiveData<>();
    /** One page of the people taken off the blacklist; an empty page when the request failed. */
    public final MutableLiveData<BlacklistResult> removeRecordResultLD = new MutableLiveData<>();
    /** The filter's options. */
    public final MutableLiveData<FiltrateDataResult> filtrateDataLD = new MutableLiveData<>();

    public BlacklistViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the current page; a null filter value is left out of the request.
     */
    public void getBlacklist(String classType, Integer corpId, Integer proId, Integer groupId, Integer workTypeId,
                             Integer workerType, Integer workerStatus, String tagIds) {
        // page and pagesize are primitives and always sent, and the page is read at the moment
        // this call is built.
        HttpFactory.get().createApi(Api.class)
                .getBlacklist(classType, corpId, proId, groupId, workTypeId, workerType, workerStatus, tagIds,
                        getCurrentPage(), PAGE_SIZE)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<BlacklistResult>(this, getCurrentPage() == 1) {
                    @Override
                    protected void onSuccess(BaseResponse<BlacklistResult> response) {
                        blacklistResultLD.setValue(response.getResult() == null ? new BlacklistResult() : response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        // The empty result has a null list, which RemoveBlacklistRecordActivity
                        // treats as the end of data.
                        blacklistResultLD.setValue(new BlacklistResult());
                    }
                });
    }

    /**
     * Loads the current page of the removal records.
     */
    public void getRemoveRecord(String classType, Integer corpId, Integer proId) {
        HttpFactory.get().createApi(Api.class)
                .getRemoveRecord(classType, corpId, proId, getCurrentPage(), PAGE_SIZE)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<BlacklistResult>(this, getCurrentPage() == 1) {
                    @Override
                    protected void onSuccess(BaseResponse<BlacklistResult> response) {
                        // A null result is posted as an empty page, just like a failure.
                        removeRecordResultLD.setValue(response.getResult() == null ? new BlacklistResult() : response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        removeRecordResultLD.setValue(new BlacklistResult());
                    }
                });
    }

    /**
     * The company id stays a String here, while both list loaders take it as an Integer.
     */
    public void getFiltrateData(String classType, String groupId) {
        HttpFactory.get().createApi(Api.class)
                .getFiltrateData(classType, groupId)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<FiltrateDataResult>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<FiltrateDataResult> response) {
                        // A null result becomes a FiltrateDataResult whose lists are all null; on
                        // failure nothing is posted, so the last options remain.
                        filtrateDataLD.setValue(response.getResult() == null ? new FiltrateDataResult() : response.getResult());
                    }
                });
    }

    interface Api {
        @GET(NetWorkRequest.GET_BLACK_LIST)
        Observable<BaseResponse<BlacklistResult>> getBlacklist(@Query("class_type") String classType, @Query("corp_id") Integer corpId,
                                                            @Query("pro_id") Integer proId, @Query("group_id") Integer groupId,
                                                            @Query("work_type_id") Integer workTypeId, @Query("worker_type") Integer workerType,
                                                            @Query("worker_status") Integer workerStatus, @Query("tag_ids") String tagIds,
                                                            @Query("page") int page, @Query("pagesize") int pageSize);

        /**
         * The path is a literal here, whereas the other two requests take theirs from
         * NetWorkRequest.
         */
        @GET("blacklist/remove-record")
        Observable<BaseResponse<BlacklistResult>> getRemoveRecord(@Query("class_type") String classType, @Query("corp_id") Integer corpId,
                                                                @Query("pro_id") Integer proId, @Query("page") int page,
                                                                @Query("pagesize") int pageSize);

        @GET(NetWorkRequest.GET_FILTRATE_DATA)
        Observable<BaseResponse<FiltrateDataResult>> getFiltrateData(@Query("class_type") String classType, @Query("group_id") String groupId);
    }
}
