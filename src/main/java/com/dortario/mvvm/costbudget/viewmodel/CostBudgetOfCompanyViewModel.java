/*
 * Loads the company's cost-budget page through Retrofit and RxJava and publishes the results on
 * LiveData. requestCostBudgetOfCompanyFromRemote fetches the company summary and one page of
 * projects in a single call, then splits the reply into two LiveData.
 * requestFunctionDescriptionTextFromRemote fetches the page's description text. Observers tell a
 * failed page from an empty one by null versus an empty list.
 */
package com.dortario.mvvm.costbudget.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.costbudget.bean.dto.CostBudgetOfCompanyDto;
import com.dortario.mvvm.costbudget.bean.dto.CostBudgetOfProjectSummaryDto;
import com.dortario.network.HttpFactory;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The company's cost budget (公司成本预算): the company total and its projects a page at a time,
 * and the page's function description.
 */
public class CostBudgetOfCompanyViewModel extends BaseViewModel {
    /**
     * Left unchanged when the description request fails, because only onSuccess is overridden for
     * it.
     */
    private final MutableLiveData<String> functionDescriptionLive = new MutableLiveData<>();
    private final MutableLiveData<CostBudgetOfCompanyDto> costBudgetOfCompanyLive = new MutableLiveData<>();
    private final MutableLiveData<List<CostBudgetOfProjectSummaryDto>> costBudgetOfProjectsLive = new MutableLiveData<>();

    public CostBudgetOfCompanyViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getFunctionDescriptionLive() {
        return functionDescriptionLive;
    }

    /** The company summary; null when the request failed. */
    public MutableLiveData<CostBudgetOfCompanyDto> getCostBudgetOfCompanyLive() {
        return costBudgetOfCompanyLive;
    }

    /** One page of projects; null when the request failed. */
    public MutableLiveData<List<CostBudgetOfProjectSummaryDto>> getCostBudgetOfProjectsLive() {
        return costBudgetOfProjectsLive;
    }

    public void requestFunctionDescriptionTextFromRemote() {
        HttpFactory.get().createApi(Api.class)
                .getFunctionDescription()
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<String>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        functionDescriptionLive.setValue(response.getResult());
                    }
                });
    }

    public void requestCostBudgetOfCompanyFromRemote(String classType, String groupId, int page, int pageSize) {
        HttpFactory.get().createApi(Api.class)
                .getCostBudgetOfCompany(classType, groupId, page, pageSize)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<CostBudgetOfCompanyPage>(this, page == 1) {
                    @Override
                    protected void onSuccess(BaseResponse<CostBudgetOfCompanyPage> response) {
                        CostBudgetOfCompanyPage result = response.getResult();
                        // A null result clears the summary but still gives an empty project list,
                        // unlike a failure, so the page reads as loaded with no projects.
                        costBudgetOfCompanyLive.setValue(result == null ? null : result.summary);
                        costBudgetOfProjectsLive.setValue(result == null || result.items == null
                                ? new java.util.ArrayList<>() : result.items);
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        // Both are set to null, which the getters document as the failure signal,
                        // so observers can tell a failure from an empty page.
                        costBudgetOfCompanyLive.setValue(null);
                        costBudgetOfProjectsLive.setValue(null);
                    }
                });
    }

    /** The company summary with one page of its projects, as the server sends them. */
    static class CostBudgetOfCompanyPage {
        CostBudgetOfCompanyDto summary;
        List<CostBudgetOfProjectSummaryDto> items;
    }

    /**
     * A Retrofit interface created anew on each request through HttpFactory. page and pagesize are
     * sent as query parameters, with the page number used as given.
     */
    interface Api {
        @GET("cost/budget-description")
        Observable<BaseResponse<String>> getFunctionDescription();

        @GET("cost/budget-company")
        Observable<BaseResponse<CostBudgetOfCompanyPage>> getCostBudgetOfCompany(@Query("class_type") String classType, @Query("group_id") String groupId,
                                                                                @Query("page") int page, @Query("pagesize") int pageSize);
    }
}
