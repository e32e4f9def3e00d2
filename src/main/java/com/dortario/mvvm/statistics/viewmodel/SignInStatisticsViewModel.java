/*
 * Loads sign-in statistics for a date range in two independent requests: the totals and one page
 * of rows. Both share the five base parameters built by params and cleaned of nulls by present.
 * The class type chooses the company or the project endpoint through a full URL. The totals update
 * topData only when non-null. A page posts its number with its rows to listDate, and a page
 * failure goes to listException.
 */
package com.dortario.mvvm.statistics.viewmodel;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.statistics.bean.SignListBean;
import com.dortario.network.HttpFactory;
import com.dortario.network.NetWorkRequest;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.http.ParamHashMap;
import com.torlanex.library.core.observer.DataObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Sign-in statistics over a date range: the totals and the pages of per-project (or per-team) rows.
 */
public class SignInStatisticsViewModel extends BaseViewModel {

    /** A company asks the company statistics, a project the team statistics. */
    interface Api {
        @GET
        Observable<BaseResponse<SignListBean>> getSignStatisticsTotal(@Url String url, @QueryMap ParamHashMap params);

        @GET
        Observable<BaseResponse<List<SignListBean>>> getSignStatisticsList(@Url String url, @QueryMap ParamHashMap params);
    }

    /** first: the page; second: its rows */
    public MutableLiveData<Pair<Integer, List<SignListBean>>> listDate = new MutableLiveData<>();
    /**
     * Fed only by getDataList failures; a failed totals request does not reach it.
     */
    public MutableLiveData<Throwable> listException = new MutableLiveData<>();
    /**
     * Keeps the last non-null totals; a later null result leaves it unchanged.
     */
    public MutableLiveData<SignListBean> topData = new MutableLiveData<>();

    public SignInStatisticsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds the Retrofit service anew on each request through HttpFactory.
     */
    private Api api() {
        return HttpFactory.get().createApi(Api.class);
    }

    /**
     * Any argument may be null here; present removes those entries before the request is sent.
     */
    private static ParamHashMap params(String startTime, String endTime, String classType, String groupId, String proId) {
        return new ParamHashMap()
                .add("start_time", startTime)
                .add("end_time", endTime)
                .add("class_type", classType)
                .add("group_id", groupId)
                .add("pro_id", proId);
    }

    public void getDataTop(String startTime, String endTime, String classType, String groupId, String proId) {
        // Only the exact string "company" picks the company endpoint; any other value, null
        // included, goes to the project one.
        api().getSignStatisticsTotal("company".equals(classType) ? NetWorkRequest.GET_COMPANY_SIGN_TOP : NetWorkRequest.GET_PROJECT_SIGN_TOP,
                        present(params(startTime, endTime, classType, groupId, proId)))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<SignListBean>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<SignListBean> response) {
                        // A successful but empty answer is ignored, so the screen keeps the
                        // previous totals.
                        if (response.getResult() != null) {
                            topData.setValue(response.getResult());
                        }
                    }
                });
    }

    /**
     * page is echoed into listDate so observers can tell which request the rows answer.
     */
    public void getDataList(int page, int pageSize, String searchName, String startTime, String endTime,
                            String classType, String groupId, String proId) {
        // page and pagesize are ints and are always sent; a null searchName drops group_name, so
        // no name filter is applied.
        api().getSignStatisticsList("company".equals(classType) ? NetWorkRequest.GET_COMPANY_SIGN_LIST : NetWorkRequest.GET_PROJECT_SIGN_LIST,
                        present(params(startTime, endTime, classType, groupId, proId)
                                .add("page", page)
                                .add("pagesize", pageSize)
                                .add("group_name", searchName)))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<SignListBean>>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<List<SignListBean>> response) {
                        List<SignListBean> list = response.getResult();
                        // A null result becomes an empty list; for example, page 3 with no data
                        // posts (3, []) rather than a null list.
                        listDate.setValue(new Pair<>(page, list == null ? new ArrayList<>() : list));
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        // The throwable itself is posted, so observers decide how to show the
                        // error.
                        listException.setValue(t);
                    }
                });
    }

    /** Retrofit refuses null map values; a value not known is left out. */
    private static ParamHashMap present(ParamHashMap params) {
        // Drops every entry whose value is null, key and all, through the map's values view.
        params.values().removeAll(java.util.Collections.singleton(null));
        return params;
    }
}
