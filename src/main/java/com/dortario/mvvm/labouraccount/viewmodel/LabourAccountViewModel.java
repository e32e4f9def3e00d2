/*
 * Loads labour ledger data over Retrofit APIs built by HttpFactory and publishes each result to
 * its own LiveData for the screen to observe. Company and project lists are paged, PAGE_SIZE rows
 * at a time, and each is paired with the requested page so an observer can tell a first page from
 * a later one. The selection sum and the group detail are single requests. Every call passes
 * through Transformer.schedulersMain and a DataObserver bound to this view model. The two list
 * failures and the detail failure share listExceptionLiveData, while the selection request
 * overrides no failure handler.
 */
package com.dortario.mvvm.labouraccount.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.labouraccount.bean.LabourAccountBean;
import com.dortario.mvvm.labouraccount.bean.LabourAccountDetailBean;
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
 * Labour payment ledger (劳务支付台账): the company's projects, one project's labour groups and the
 * sum over the projects the user picked. Each page comes with its page number.
 */
public class LabourAccountViewModel extends BaseViewModel {
    /**
     * Rows asked for per page by both list calls, sent as the pagesize query.
     */
    public static final int PAGE_SIZE = 20;

    /** The page number asked for and the company's ledger on that page. */
    public final MutableLiveData<Pair<Integer, LabourAccountBean>> labourAccountLiveData = new MutableLiveData<>();
    /** The page number asked for and the project's ledger on that page. */
    public final MutableLiveData<Pair<Integer, LabourAccountBean>> projectAccountLiveData = new MutableLiveData<>();
    /** The ledger of the picked projects. */
    public final MutableLiveData<LabourAccountBean> accountSelectedLiveData = new MutableLiveData<>();
    /** The payments of one labour group. */
    public final MutableLiveData<LabourAccountDetailBean> detailLiveData = new MutableLiveData<>();
    /** A list request that failed. */
    public final MutableLiveData<Throwable> listExceptionLiveData = new MutableLiveData<>();

    public LabourAccountViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Requests one page of the company ledger. The page argument is captured by the observer and
     * paired with the result, so a reply for page 3 posts (3, bean). DataObserver's second
     * argument is page == 1, so only the first page passes true.
     */
    public void getCompanyAccountList(String classType, String groupId, int page) {
        HttpFactory.get().createApi(Api.class)
                .getCompanyAccountList(classType, groupId, page, PAGE_SIZE)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<LabourAccountBean>(this, page == 1) {
                    @Override
                    protected void onSuccess(BaseResponse<LabourAccountBean> response) {
                        // setValue is only allowed on the main thread, so this callback depends on
                        // the scheduler transform above delivering it there.
                        labourAccountLiveData.setValue(new Pair<>(page, response.getResult()));
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        // Company, project and detail failures all land in this one LiveData, so
                        // the value alone does not say which request failed.
                        listExceptionLiveData.setValue(t);
                    }
                });
    }

    /**
     * Same flow as getCompanyAccountList against the project endpoint. Results go to
     * projectAccountLiveData and failures to the shared listExceptionLiveData.
     */
    public void getProjectAccountList(String classType, String groupId, int page) {
        HttpFactory.get().createApi(Api.class)
                .getProjectAccountList(classType, groupId, page, PAGE_SIZE)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<LabourAccountBean>(this, page == 1) {
                    @Override
                    protected void onSuccess(BaseResponse<LabourAccountBean> response) {
                        projectAccountLiveData.setValue(new Pair<>(page, response.getResult()));
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        listExceptionLiveData.setValue(t);
                    }
                });
    }

    /**
     * Sums the ledger over the projects checked in bean's group list, sent as their group ids
     * joined by commas.
     */
    public void getSelectLabourAccountList(String classType, String groupId, LabourAccountBean bean) {
        // Builds a comma list of each row's group_id in list order, with no trailing comma: rows
        // with ids 4, 7 and 9 give "4,7,9". A null bean or a null list sends an empty string.
        StringBuilder ids = new StringBuilder();
        if (bean != null && bean.getGroup_list() != null) {
            for (LabourAccountBean item : bean.getGroup_list()) {
                // The separator goes before every id but the first, keyed on the builder already
                // holding text.
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(item.getGroup_id());
            }
        }
        // Sent as url-encoded form fields in a POST. With no onFailure override, errors get only
        // DataObserver's default handling and listExceptionLiveData stays unchanged.
        HttpFactory.get().createApi(Api.class)
                .getSelectLabourAccountList(classType, groupId, ids.toString())
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<LabourAccountBean>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<LabourAccountBean> response) {
                        accountSelectedLiveData.setValue(response.getResult());
                    }
                });
    }

    /** The payments made to one labour group of the ledger. */
    public void getLabourAccountDetail(String classType, String groupId) {
        // Loads one group's payments with the DataObserver flag always true. Failures also go to
        // listExceptionLiveData.
        HttpFactory.get().createApi(Api.class)
                .getLabourAccountDetail(classType, groupId)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<LabourAccountDetailBean>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<LabourAccountDetailBean> response) {
                        detailLiveData.setValue(response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        listExceptionLiveData.setValue(t);
                    }
                });
    }

    /**
     * Retrofit service for this view model, with paths taken from NetWorkRequest constants. The
     * three reads send query parameters and the selection sum posts form fields.
     */
    interface Api {
        @GET(com.dortario.network.NetWorkRequest.GET_LABOUR_ACCOUNT_DETAIL)
        Observable<BaseResponse<LabourAccountDetailBean>> getLabourAccountDetail(@Query("class_type") String classType, @Query("group_id") String groupId);

        @GET(com.dortario.network.NetWorkRequest.GET_COMPANY_LABOUR_ACCOUNT)
        Observable<BaseResponse<LabourAccountBean>> getCompanyAccountList(@Query("class_type") String classType, @Query("group_id") String groupId,
                                                                         @Query("page") int page, @Query("pagesize") int pageSize);

        @GET(com.dortario.network.NetWorkRequest.GET_PROJECT_LABOUR_ACCOUNT)
        Observable<BaseResponse<LabourAccountBean>> getProjectAccountList(@Query("class_type") String classType, @Query("group_id") String groupId,
                                                                         @Query("page") int page, @Query("pagesize") int pageSize);

        @FormUrlEncoded
        @POST(com.dortario.network.NetWorkRequest.GET_SELECTED_LABOUR_ACCOUNT)
        Observable<BaseResponse<LabourAccountBean>> getSelectLabourAccountList(@Field("class_type") String classType, @Field("group_id") String groupId,
                                                                              @Field("group_ids") String groupIds);
    }
}
