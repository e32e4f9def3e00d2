/*
 * Runs the two cost analysis requests and reports each through its own LiveData.
 * getCompanyCostList fetches one page of the company's projects and posts the page number with the
 * result, or the error to listExceptionLiveData. getSelectLabourAccountList sends the group ids of
 * the picked projects and posts the summed analysis. Both go through HttpFactory's Retrofit Api
 * and deliver on the main thread via Transformer.schedulersMain.
 */
package com.dortario.mvvm.costanalyst.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.costanalyst.bean.CostAnalystBean;
import com.dortario.network.HttpFactory;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Cost analysis (成本分析): the company's projects with their contract, budget, spent and remaining
 * amounts a page at a time, and the sums over the projects the user picked.
 */
public class CostAnalystViewModel extends BaseViewModel {
    /**
     * Rows per page, sent as pagesize with every list request.
     */
    public static final int PAGE_SIZE = 20;

    /** The page number asked for and the company's analysis on that page. */
    public final MutableLiveData<Pair<Integer, CostAnalystBean>> costLiveData = new MutableLiveData<>();
    /** The analysis of the picked projects. */
    public final MutableLiveData<CostAnalystBean> selectListLiveData = new MutableLiveData<>();
    /** A list request that failed. */
    public final MutableLiveData<Throwable> listExceptionLiveData = new MutableLiveData<>();

    public CostAnalystViewModel(@NonNull Application application) {
        super(application);
    }

    public void getCompanyCostList(String classType, String groupId, int page) {
        HttpFactory.get().createApi(Api.class)
                .getCompanyCostList(classType, groupId, page, PAGE_SIZE)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<CostAnalystBean>(this, page == 1) {
                    @Override
                    protected void onSuccess(BaseResponse<CostAnalystBean> response) {
                        // The page travels with the result because CostAnalystBean has no page
                        // field, so an observer learns which page arrived.
                        costLiveData.setValue(new Pair<>(page, response.getResult()));
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        // Failures go to a separate LiveData; costLiveData keeps its last value.
                        listExceptionLiveData.setValue(t);
                    }
                });
    }

    /**
     * The analysis summed over the projects in bean's group list, sent as their group ids joined
     * by commas.
     */
    public void getSelectLabourAccountList(String classType, String groupId, CostAnalystBean bean) {
        // Joins the picked group ids with commas: rows with ids 12 and 15 give 12,15; a null bean
        // or list sends an empty string.
        StringBuilder ids = new StringBuilder();
        if (bean != null && bean.getGroup_list() != null) {
            for (CostAnalystBean item : bean.getGroup_list()) {
                // A comma goes before every id but the first, so there is no leading or trailing
                // comma.
                if (ids.length() > 0) {
                    ids.append(",");
                }
                // StringBuilder writes a null group id as the text null.
                ids.append(item.getGroup_id());
            }
        }
        HttpFactory.get().createApi(Api.class)
                .getSelectCostList(classType, groupId, ids.toString())
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<CostAnalystBean>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<CostAnalystBean> response) {
                        // Only success is handled here; a failure leaves selectListLiveData as it
                        // was.
                        selectListLiveData.setValue(response.getResult());
                    }
                });
    }

    /**
     * The page list is a GET with query parameters; the selected sum is a form-encoded POST
     * carrying group_ids.
     */
    interface Api {
        @GET(com.dortario.network.NetWorkRequest.COMPANY_COST_ANALYST)
        Observable<BaseResponse<CostAnalystBean>> getCompanyCostList(@Query("class_type") String classType, @Query("group_id") String groupId,
                                                                    @Query("page") int page, @Query("pagesize") int pageSize);

        @FormUrlEncoded
        @POST(com.dortario.network.NetWorkRequest.GET_SELECTED_COST_ANALYST)
        Observable<BaseResponse<CostAnalystBean>> getSelectCostList(@Field("class_type") String classType, @Field("group_id") String groupId,
                                                                   @Field("group_ids") String groupIds);
    }
}
