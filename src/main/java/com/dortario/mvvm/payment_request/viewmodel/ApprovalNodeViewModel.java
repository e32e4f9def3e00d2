/*
 * Backs the screens that edit one group's payment approval process. requestProcess loads the
 * ordered nodes into processLiveData, saveProcess sends the edited list back as one JSON string,
 * and requestRoleList fills roleListLiveData with the roles to pick approvers from. The static
 * helpers build the fixed choices of a node: signing ways, director levels and their names.
 * initIntentData must run before any request, since each request sends the group id and class type
 * it fills. Each call builds a fresh Api from HttpFactory and posts its result to LiveData.
 */
package com.dortario.mvvm.payment_request.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.payment_request.bean.ApprovalProcessDetailBean;
import com.dortario.mvvm.payment_request.bean.ApprovalWayBean;
import com.dortario.mvvm.payment_request.bean.DirectorLevelBean;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.network.HttpFactory;
import com.dortario.network.NetWorkRequest;
import com.jz.workspace.ui.organizationalstructure.bean.ApprovalRoleBean;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The group an approval node belongs to, the ways several approvers can sign, the director levels
 * a node can go to, and the roles of the group to pick approvers by.
 */
public class ApprovalNodeViewModel extends BaseViewModel {
    /** Director levels offered, 1 to this one. */
    public static final int MAX_DIRECTOR_LEVEL = 5;

    /** The group's roles; an empty list when the request failed. */
    public final MutableLiveData<List<ApprovalRoleBean.Role>> roleListLiveData = new MutableLiveData<>();
    /** The nodes of the group's payment approval process, in order. */
    public final MutableLiveData<List<ApprovalProcessDetailBean.ApprovalProcessListBean>> processLiveData = new MutableLiveData<>();
    /** True once the process was saved. */
    public final MutableLiveData<Boolean> isSaveSuccess = new MutableLiveData<>();
    /**
     * Filled by initIntentData; its group id and class type go with every request.
     */
    private final GroupIdBean groupIdBean = new GroupIdBean();

    /**
     * Parameters are passed one by one as query or form fields instead of as a map.
     */
    interface Api {
        @GET(NetWorkRequest.PAYMENT_APPROVAL_PROCESS)
        Observable<BaseResponse<ApprovalProcessDetailBean>> getProcess(@Query("group_id") String groupId, @Query("class_type") String classType);

        @FormUrlEncoded
        @POST(NetWorkRequest.PAYMENT_APPROVAL_PROCESS_EDIT)
        Observable<BaseResponse<Object>> saveProcess(@Field("group_id") String groupId, @Field("class_type") String classType, @Field("approval_process") String process);

        @FormUrlEncoded
        @POST(NetWorkRequest.APPROVAL_CHOOSE_ROLE)
        Observable<BaseResponse<ApprovalRoleBean>> getRoleList(@Field("group_id") String groupId, @Field("class_type") String classType);
    }

    public ApprovalNodeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The extras of the node screen: the group, the node under "bean_object" (null for a new one)
     * and whether the process is an approval process.
     */
    public static Bundle createBundle(String groupId, String classType, ApprovalProcessDetailBean.ApprovalProcessListBean bean, boolean isApproval) {
        // The node goes in as a Serializable under "bean_object", next to the group's own extras.
        Bundle bundle = GroupIdBean.createBundle(groupId, classType);
        bundle.putSerializable("bean_object", bean);
        bundle.putBoolean("isApproval", isApproval);
        return bundle;
    }

    /** The three ways several approvers sign, none selected. */
    public static List<ApprovalWayBean> getApprovalWayList() {
        // Ids 1 to 3: one after another, all must approve, or any one approves. Each call builds
        // new beans, so a selection made on one list does not show on another.
        List<ApprovalWayBean> list = new ArrayList<>();
        list.add(new ApprovalWayBean(1, "依次审批", false));
        list.add(new ApprovalWayBean(2, "会签 (需所有人审批)", false));
        list.add(new ApprovalWayBean(3, "或签 (其中一人审批)", false));
        return list;
    }

    /** Levels 1 to MAX_DIRECTOR_LEVEL. */
    public static List<DirectorLevelBean> getDirectorLevelList() {
        // Gives the levels as the strings "1" to "5".
        List<DirectorLevelBean> list = new ArrayList<>();
        for (int level = 1; level <= MAX_DIRECTOR_LEVEL; level++) {
            list.add(new DirectorLevelBean(String.valueOf(level)));
        }
        return list;
    }

    /** The name of a director level, e.g. "2" gives "第2级主管". */
    public static String getDirectorLevelList(String level) {
        return String.format("第%s级主管", level);
    }

    /**
     * Must be called first, as every request reads the group filled here.
     */
    public void initIntentData(Intent intent) {
        groupIdBean.initIntentData(intent);
    }

    public String getGroupId() {
        return groupIdBean.getGroupId();
    }

    public String getClassType() {
        return groupIdBean.getClassType();
    }

    public void requestRoleList() {
        HttpFactory.get().createApi(Api.class).getRoleList(getGroupId(), getClassType())
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<ApprovalRoleBean>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<ApprovalRoleBean> response) {
                        ApprovalRoleBean result = response.getResult();
                        // A null result or a null list gives an empty list, and so does a failure,
                        // so roleListLiveData always gets a value.
                        roleListLiveData.setValue(result == null || result.getList() == null ? new ArrayList<>() : result.getList());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        roleListLiveData.setValue(new ArrayList<>());
                    }
                });
    }

    public void requestProcess() {
        HttpFactory.get().createApi(Api.class).getProcess(getGroupId(), getClassType())
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<ApprovalProcessDetailBean>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<ApprovalProcessDetailBean> response) {
                        ApprovalProcessDetailBean result = response.getResult();
                        // A null result or a null process list gives an empty list. Only onSuccess
                        // is overridden, so a failure posts nothing here.
                        processLiveData.setValue(result == null || result.getApproval_process_list() == null ? new ArrayList<>() : result.getApproval_process_list());
                    }
                });
    }

    /** Saves the nodes, in order, as the group's payment approval process. */
    public void saveProcess(List<ApprovalProcessDetailBean.ApprovalProcessListBean> nodes) {
        // Gson writes the nodes as one JSON array in list order, sent in the approval_process
        // field.
        HttpFactory.get().createApi(Api.class).saveProcess(getGroupId(), getClassType(), new com.google.gson.Gson().toJson(nodes))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        // Only true is ever posted; a failed save leaves isSaveSuccess unchanged.
                        isSaveSuccess.setValue(true);
                    }
                });
    }
}
