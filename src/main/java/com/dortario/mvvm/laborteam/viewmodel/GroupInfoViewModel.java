/*
 * Sends a labour group's requests through Retrofit and reports each outcome on its own LiveData
 * for the screen to observe. getGroupInfo, deleteLaborGroup and modifyLaborCompany use the Api
 * interface declared here, while getLaborCompany pages through the shared ApiService unit list.
 * Request results are set with setValue after Transformer.schedulersMain; RxBus unit events use
 * postValue instead. A null value marks a failure where the screen has to tell a failure from an
 * empty answer.
 */
package com.dortario.mvvm.laborteam.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.common.GroupManagerNew;
import com.dortario.mvvm.signin.bean.ListWrapperBean;
import com.dortario.mvvm.unitinfo.bean.UnitListBean;
import com.dortario.mvvm.unitinfo.event.OnUnitListChangeEvent;
import com.dortario.network.ApiService;
import com.dortario.network.HttpFactory;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.RxBus;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.http.ParamHashMap;
import com.torlanex.library.core.observer.DataObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * A labour group's information (劳务班组信息): its members, recorders and rights, deleting it, and
 * the labour company (所属劳务公司) it belongs to, picked from the company's units a page at a time.
 */
public class GroupInfoViewModel extends BaseViewModel {
    /**
     * Number of rows asked for on each page; it is sent as pagesize.
     */
    private static final int PAGE_SIZE = 20;

    /** The group's information; null when it could not be loaded (the screen then closes). */
    public final MutableLiveData<GroupManagerNew> groupInfoLiveData = new MutableLiveData<>();
    /** The group was deleted. */
    public final MutableLiveData<Object> deleteGroupLiveData = new MutableLiveData<>();
    /** One page of the labour companies; null when the request failed. */
    public final MutableLiveData<List<UnitListBean>> laborCompanyLiveData = new MutableLiveData<>();
    /** A unit was added, changed or deleted somewhere. */
    public final MutableLiveData<OnUnitListChangeEvent> unitChangeLiveData = new MutableLiveData<>();
    /** The group's labour company was changed. */
    public final MutableLiveData<Object> modifyLaborCompanyLiveData = new MutableLiveData<>();

    public GroupInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void subscribeEvent() {
        // Stored under the key "unit_change" among the base class's disposables. postValue is used
        // because, unlike setValue, it may run off the main thread, and this bus subscription sets
        // no scheduler.
        addDisposable("unit_change", RxBus.getDefault().toObservable(OnUnitListChangeEvent.class)
                .subscribe(event -> unitChangeLiveData.postValue(event)));
    }

    /**
     * Requests with class type laborGroup. A failure sets null, so the observer can tell it apart
     * from a loaded group.
     */
    public void getGroupInfo(String proId, String laborGroupId) {
        HttpFactory.get().createApi(Api.class)
                .getGroupInfo(proId, laborGroupId, "laborGroup")
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<GroupManagerNew>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<GroupManagerNew> response) {
                        groupInfoLiveData.setValue(response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        groupInfoLiveData.setValue(null);
                    }
                });
    }

    public void deleteLaborGroup(String proId, String laborGroupId, String groupName, int unitId) {
        HttpFactory.get().createApi(Api.class)
                .deleteLaborGroup(proId, laborGroupId, groupName, unitId)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        // A null result becomes a new Object, so observers always get a non-null
                        // value once a delete has succeeded. No failure handler is given here, so
                        // a failed delete leaves this LiveData unchanged.
                        deleteGroupLiveData.setValue(response.getResult() == null ? new Object() : response.getResult());
                    }
                });
    }

    /** One page of the company's labour companies. */
    public void getLaborCompany(String groupId, int page) {
        // Asks only for class_type company with new_unit_type 2; the page number is sent as pg and
        // PAGE_SIZE as pagesize.
        ParamHashMap params = new ParamHashMap().add("class_type", "company").add("group_id", groupId)
                .add("use_pro_visible", 1).add("new_unit_type", 2).add("pg", page).add("pagesize", PAGE_SIZE);
        // Drops any parameter whose value is null before the request; removing through values()
        // removes the whole entry.
        params.values().removeAll(java.util.Collections.singleton(null));
        HttpFactory.get().createApi(ApiService.class).getUnitList(params)
                .map(BaseResponse::of)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<ListWrapperBean<UnitListBean>>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<ListWrapperBean<UnitListBean>> response) {
                        ListWrapperBean<UnitListBean> result = response.getResult();
                        // A missing wrapper or list gives an empty page rather than null, so null
                        // always means a failed request.
                        laborCompanyLiveData.setValue(result == null || result.getList() == null ? new ArrayList<>() : result.getList());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        laborCompanyLiveData.setValue(null);
                    }
                });
    }

    /** Sets the group's labour company; unit id "0" clears it. */
    public void modifyLaborCompany(String laborGroupId, String classType, String unitId, String proId) {
        HttpFactory.get().createApi(Api.class)
                .modifyLaborCompany(laborGroupId, classType, unitId, proId)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        // As with delete, a null result becomes a new Object so observers get a
                        // non-null value on success.
                        modifyLaborCompanyLiveData.setValue(response.getResult() == null ? new Object() : response.getResult());
                    }
                });
    }

    interface Api {
        @FormUrlEncoded
        @POST("jgb/get-labor-group-info")
        Observable<BaseResponse<GroupManagerNew>> getGroupInfo(@Field("pro_id") String proId, @Field("group_id") String groupId,
                                                               @Field("class_type") String classType);

        @FormUrlEncoded
        @POST("labor-group/delete")
        Observable<BaseResponse<Object>> deleteLaborGroup(@Field("pro_id") String proId, @Field("group_id") String groupId,
                                                          @Field("group_name") String groupName, @Field("unit_id") int unitId);

        @FormUrlEncoded
        @POST(com.dortario.network.NetWorkRequest.MODIFY_LABOR_COMPANY)
        Observable<BaseResponse<Object>> modifyLaborCompany(@Field("group_id") String groupId, @Field("class_type") String classType,
                                                            @Field("unit_id") String unitId, @Field("pro_id") String proId);
    }
}
