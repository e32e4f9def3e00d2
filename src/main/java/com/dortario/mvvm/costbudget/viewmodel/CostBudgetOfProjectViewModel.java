/*
 * Backs the project budget page and its detail sheet through one view model. The page observes
 * costBudgetOfProjectLive, while the sheet uses the public budgetDetailLive and budgetSavedLive.
 * Each request builds its Retrofit API, applies Transformer.schedulersMain, and posts its result
 * from onSuccess. No request overrides onFailure, so a failure leaves the LiveData as they were.
 * Saving does not reload anything here; the sheet passes the save on through its listener.
 */
package com.dortario.mvvm.costbudget.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.costbudget.bean.dto.CostBudgetOfChildItemDto;
import com.dortario.mvvm.costbudget.bean.dto.CostBudgetOfProjectDto;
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
 * One project's cost budget (项目成本预算): the project total and its budgets by sub-item a page
 * at a time, one budget's detail, and changing it.
 */
public class CostBudgetOfProjectViewModel extends BaseViewModel {
    private final MutableLiveData<CostBudgetOfProjectDto> costBudgetOfProjectLive = new MutableLiveData<>();
    /** The budget shown in the detail sheet. */
    public final MutableLiveData<CostBudgetOfChildItemDto> budgetDetailLive = new MutableLiveData<>();
    /** Set once a budget change has been saved. */
    public final MutableLiveData<Boolean> budgetSavedLive = new MutableLiveData<>();

    public CostBudgetOfProjectViewModel(@NonNull Application application) {
        super(application);
    }

    /** The summary with one page of sub-items; not changed when the request failed. */
    public MutableLiveData<CostBudgetOfProjectDto> getCostBudgetOfProjectLive() {
        return costBudgetOfProjectLive;
    }

    public void requestCostBudgetOfProjectFromRemote(String classType, String groupId, int page, int pageSize) {
        HttpFactory.get().createApi(Api.class)
                .getCostBudgetOfProject(classType, groupId, page, pageSize)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<CostBudgetOfProjectDto>(this, page == 1) {
                    @Override
                    protected void onSuccess(BaseResponse<CostBudgetOfProjectDto> response) {
                        // A null result becomes an empty DTO and null items become an empty list,
                        // so observers can iterate items without null checks; summary may still be
                        // null.
                        CostBudgetOfProjectDto result = response.getResult() == null ? new CostBudgetOfProjectDto() : response.getResult();
                        if (result.items == null) {
                            result.items = new java.util.ArrayList<>();
                        }
                        costBudgetOfProjectLive.setValue(result);
                    }
                });
    }

    public void requestBudgetDetail(String classType, String groupId, String id) {
        HttpFactory.get().createApi(Api.class)
                .getBudgetDetail(classType, groupId, id)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<CostBudgetOfChildItemDto>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<CostBudgetOfChildItemDto> response) {
                        // May be null; the sheet skips null values, so its fields then stay as
                        // they were.
                        budgetDetailLive.setValue(response.getResult());
                    }
                });
    }

    /**
     * amount and remark are sent as given; the sheet has already checked that the amount is not
     * empty.
     */
    public void saveBudget(String classType, String groupId, String id, String amount, String remark) {
        HttpFactory.get().createApi(Api.class)
                .saveBudget(classType, groupId, id, amount, remark)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        // The response body is not read, so any successful reply counts as saved.
                        budgetSavedLive.setValue(true);
                    }
                });
    }

    /**
     * Saving is a form-encoded POST, while the reads send the same class_type and group_id as
     * query parameters.
     */
    interface Api {
        @GET("cost/budget-project")
        Observable<BaseResponse<CostBudgetOfProjectDto>> getCostBudgetOfProject(@Query("class_type") String classType, @Query("group_id") String groupId,
                                                                              @Query("page") int page, @Query("pagesize") int pageSize);

        @GET("cost/budget-detail")
        Observable<BaseResponse<CostBudgetOfChildItemDto>> getBudgetDetail(@Query("class_type") String classType, @Query("group_id") String groupId,
                                                                         @Query("id") String id);

        @FormUrlEncoded
        @POST("cost/budget-save")
        Observable<BaseResponse<Object>> saveBudget(@Field("class_type") String classType, @Field("group_id") String groupId,
                                                  @Field("id") String id, @Field("amount") String amount, @Field("remark") String remark);
    }
}
