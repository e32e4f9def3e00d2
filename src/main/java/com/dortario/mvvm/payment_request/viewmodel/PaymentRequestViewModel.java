/*
 * Loads a group's payment requests a page at a time into listLiveData, fills the filter's project
 * and unit option lists, and saves a new or changed request. initIntentData must run first,
 * because the group id and class type it reads through GroupIdBean go out with the unit list and
 * save requests. Each request passes its parameters through present, so a null id, project or key
 * is left out. Results arrive on LiveData the screen observes, and a failed list or unit load
 * publishes an empty list instead of keeping the old one.
 */
package com.dortario.mvvm.payment_request.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.application.UclientApplication;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.constance.GlobalVariable;
import com.dortario.functionmodule.widget.personfiltrate.secondlevel.FiltrateCommonOptionView;
import com.dortario.mvvm.payment_request.bean.PaymentRequestBean;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.mvvm.signin.bean.ListWrapperBean;
import com.dortario.mvvm.unitinfo.bean.UnitListBean;
import com.dortario.network.ApiService;
import com.dortario.network.HttpFactory;
import com.dortario.network.NetWorkRequest;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.http.ParamHashMap;
import com.torlanex.library.core.observer.DataObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The payment requests of a group a page at a time, and the projects and units its filter offers.
 */
public class PaymentRequestViewModel extends BaseViewModel {
    /**
     * Sent as "pagesize" by both paged requests here, the request list and the unit list.
     */
    public static final int PAGE_SIZE = 20;

    /** The last page loaded; an empty list when the request failed. */
    public final MutableLiveData<List<PaymentRequestBean>> listLiveData = new MutableLiveData<>();
    /**
     * Each option carries a unit's id as cooper_id and its name as cooper_name, set in
     * loadUnitList.
     */
    public final MutableLiveData<List<FiltrateCommonOptionView.CommonOptionBean>> unitListLiveData = new MutableLiveData<>();
    /**
     * Each option carries a project group's id and name, plus its pro id, pro name and class type,
     * set in loadProject.
     */
    public final MutableLiveData<List<FiltrateCommonOptionView.CommonOptionBean>> proListData = new MutableLiveData<>();
    /** True once a payment request was saved. */
    public final MutableLiveData<Boolean> isSaveSuccess = new MutableLiveData<>();
    /**
     * Empty until initIntentData fills it from the intent; the getters below all read from it.
     */
    private final GroupIdBean groupIdBean = new GroupIdBean();
    /**
     * Set only by initIntentData; null when the intent has no "team_group_id" extra.
     */
    private String teamGroupId;

    /**
     * Retrofit endpoints: the list takes its parameters as a GET query, the save sends them as
     * form fields.
     */
    interface Api {
        @GET(NetWorkRequest.GET_PAYMENT_REQUEST_LIST)
        Observable<BaseResponse<List<PaymentRequestBean>>> getPaymentRequestList(@QueryMap ParamHashMap params);

        /**
         * Form-encoded, so the FieldMap entries are sent as body fields rather than in the URL.
         */
        @FormUrlEncoded
        @POST(NetWorkRequest.PAYMENT_RECORD_ADD_AND_EDIT)
        Observable<BaseResponse<Object>> addOrEditPaymentRequest(@FieldMap ParamHashMap params);
    }

    public PaymentRequestViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds the launch extras through GroupIdBean, the same class initIntentData uses to read the
     * group back.
     */
    public static Bundle createBundle(String groupId, String classType) {
        return GroupIdBean.createBundle(groupId, classType);
    }

    /** The group, and for a company's list opened from a project, that project as "team_group_id". */
    public void initIntentData(Intent intent) {
        groupIdBean.initIntentData(intent);
        teamGroupId = intent.getStringExtra("team_group_id");
    }

    public String getGroupId() {
        return groupIdBean.getGroupId();
    }

    public String getClassType() {
        return groupIdBean.getClassType();
    }

    public String getGroupName() {
        return groupIdBean.getGroupName();
    }

    public String getCompanyId() {
        return groupIdBean.getCompanyId();
    }

    public boolean isCompany() {
        return groupIdBean.isCompany();
    }

    public String getTeamGroupId() {
        return teamGroupId;
    }

    /** The signed-in user created the company now shown. */
    public boolean isCompanyManager() {
        // False when there is no current group info or no signed-in uid. The empty-uid check keeps
        // a missing uid from matching a missing creator uid, which TextUtils.equals would treat as
        // equal.
        GroupDiscussionInfo info = GlobalVariable.getCurrentInfo();
        return info != null && !TextUtils.isEmpty(UclientApplication.getUid()) && TextUtils.equals(info.getCreater_uid(), UclientApplication.getUid());
    }

    /**
     * Removes every entry whose value is null, in place, and returns the same map, so a key added
     * with a null value never reaches the request.
     */
    private static ParamHashMap present(ParamHashMap params) {
        params.values().removeAll(Collections.singleton(null));
        return params;
    }

    /** One page of the requests matching params (the screen's filter and the tab's status). */
    public void loadPaymentRequestList(boolean showLoading, ParamHashMap params, int page) {
        // Copies the caller's map so the page keys added here and the null removals in present do
        // not change it. For example, {status: 1, pro_id: null} with page 2 goes out as {status:
        // 1, page: 2, pagesize: 20}.
        ParamHashMap query = new ParamHashMap();
        query.putAll(params);
        query.put("page", page);
        query.put("pagesize", PAGE_SIZE);
        HttpFactory.get().createApi(Api.class).getPaymentRequestList(present(query))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<PaymentRequestBean>>(this, showLoading) {
                    @Override
                    protected void onSuccess(BaseResponse<List<PaymentRequestBean>> response) {
                        // A null result is published as an empty page, so observers never receive
                        // null from a successful load.
                        listLiveData.setValue(response.getResult() == null ? new ArrayList<>() : response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        // A failure looks the same as a page with no rows.
                        listLiveData.setValue(new ArrayList<>());
                    }
                });
    }

    /** The projects the user may see, for the filter's project list. */
    public void loadProject() {
        // Runs without a loading indicator and has no failure handler, so after a failure
        // proListData keeps its previous value.
        HttpFactory.get().createApi(ApiService.class).getProListOfAuth("company", 1, 0, 0)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<GroupDiscussionInfo>>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<List<GroupDiscussionInfo>> response) {
                        List<FiltrateCommonOptionView.CommonOptionBean> list = new ArrayList<>();
                        if (response.getResult() != null) {
                            for (GroupDiscussionInfo info : response.getResult()) {
                                // The option's own id and name are the group's; the project fields
                                // ride along for the filter.
                                FiltrateCommonOptionView.CommonOptionBean bean = new FiltrateCommonOptionView.CommonOptionBean(info.getGroup_id(), info.getGroup_name());
                                bean.setPro_id(info.getPro_id());
                                bean.setPro_name(info.getPro_name());
                                bean.setClass_type(info.getClass_type());
                                list.add(bean);
                            }
                        }
                        proListData.setValue(list);
                    }
                });
    }

    /** One page of the group's units of unitType whose name holds key, of the project proId if any. */
    public void loadUnitList(int page, String key, String unitType, String proId) {
        // This endpoint pages by "pg" rather than "page". A null unitType or proId is dropped by
        // present, so the filter is simply not applied.
        ParamHashMap params = new ParamHashMap()
                .add("class_type", getClassType())
                .add("group_id", getGroupId())
                .add("pg", page)
                .add("pagesize", PAGE_SIZE)
                .add("new_unit_type", unitType)
                .add("pro_id", proId);
        // Added only when non-empty, because present removes only nulls and would otherwise send
        // an empty keyword.
        if (!TextUtils.isEmpty(key)) {
            params.put("keyword", key);
        }
        // The response is wrapped through BaseResponse.of before reaching DataObserver, which
        // takes a BaseResponse.
        HttpFactory.get().createApi(ApiService.class).getUnitList(present(params))
                .map(BaseResponse::of)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<ListWrapperBean<UnitListBean>>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<ListWrapperBean<UnitListBean>> response) {
                        List<FiltrateCommonOptionView.CommonOptionBean> list = new ArrayList<>();
                        // Either the wrapper or its list may be null, and both cases publish an
                        // empty option list.
                        if (response.getResult() != null && response.getResult().getList() != null) {
                            for (UnitListBean unit : response.getResult().getList()) {
                                FiltrateCommonOptionView.CommonOptionBean bean = new FiltrateCommonOptionView.CommonOptionBean();
                                // The numeric unit id is turned into a string for cooper_id.
                                bean.setCooper_id(String.valueOf(unit.getId()));
                                bean.setCooper_name(unit.getUnit_name());
                                list.add(bean);
                            }
                        }
                        unitListLiveData.setValue(list);
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        unitListLiveData.setValue(new ArrayList<>());
                    }
                });
    }

    /** Saves a new request (id null) or changes request id: the amount in fen and the reason. */
    public void addOrEditPaymentRequest(String id, String priceFen, String reason) {
        // A null id is removed by present, so no id is sent and a new request is created. priceFen
        // is already in fen, so 12.50 yuan arrives as "1250".
        HttpFactory.get().createApi(Api.class).addOrEditPaymentRequest(present(new ParamHashMap()
                        .add("class_type", getClassType())
                        .add("group_id", getGroupId())
                        .add("id", id)
                        .add("price", priceFen)
                        .add("reason", reason)))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        // Only ever set to true here, so each successful save publishes true
                        // again.
                        isSaveSuccess.setValue(true);
                    }
                });
    }
}
