/*
 * Backs a screen for adding people to a company or project group. The group identity is kept in a
 * GroupIdBean, which initGroupIdClassType fills from a Bundle or an Intent, and getPermission
 * reads it through the getters, so it must be initialised first. Separate loaders fetch member
 * counts, group members, company settings with a department-filtered member list, permission
 * roles, add permission and purchase rights, and each posts to its own LiveData. Several loaders
 * post a fallback value on error (zero counts, null or an empty list).
 * Constance.ENABLE_COMPANY_TEAM_USER_GO selects the repository path in saveAddPerson and
 * requestCompanySetting.
 */
package com.dortario.mvvm.personmanage.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dortario.common.GroupMemberInfo;
import com.dortario.constance.Constance;
import com.dortario.mvvm.personmanage.bean.GroupNumbersBean;
import com.dortario.mvvm.projectset.beans.AuthorityListResult;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.network.ApiService;
import com.dortario.network.HttpFactory;
import com.dortario.util.GroupHttpRequest;
import com.dortario.util.Utils;
import com.dortario.util.request.CommonHttpRequest;
import com.google.gson.Gson;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;
import com.torlanex.scaffold.keel.bean.RespRoot;
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer;
import com.torlanex.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer;
import com.jz.basic.network.ApiManager;
import com.jz.common.repo.CommonCallServiceRepository;
import com.jz.common.utils.LogPrintUtils;
import com.jz.common.utils.WorkspacePermissionUtils;
import com.jz.workspace.bean.CompanyUserNumBean;
import com.jz.workspace.bean.EnterPrisePurchaseRightsBean;
import com.jz.workspace.bean.resp.CompanyInfoBean;
import com.jz.workspace.net.HApiOfOffice;
import com.jz.workspace.repo.WorkSpaceRepository;
import com.jz.workspace.ui.company.bean.DepartmentItemBean;
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean;
import com.lidroid.xutils.exception.HttpException;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelfAddPersonViewModel extends BaseViewModel {
    /**
     * On the repository path this receives the RespRoot data. On the ApiService path it receives
     * the whole BaseResponse, so the payload type seen by observers depends on the flag.
     */
    public MutableLiveData<Object> success = new MutableLiveData<>();
    //企业服务订阅信息
    private final MutableLiveData<EnterPrisePurchaseRightsBean> mCompanyServiceSubscribeInfoMutableLiveData = new MutableLiveData<>();
    public LiveData<EnterPrisePurchaseRightsBean> getCompanyServiceSubscribeInfoMutableLiveData() {
        return mCompanyServiceSubscribeInfoMutableLiveData;
    }

    /**
     * Receives the role list, or null when the response is incomplete or the request fails.
     */
    public MutableLiveData<List<AuthorityListResult.AuthorityRoleInfo>> authorityListLiveData = new MutableLiveData<>();

    //公司基础 Info
    private MutableLiveData<CompanyInfoBean.BaseInfo> companySettingData;
    //公司成员数量
    public MutableLiveData<CompanyUserNumBean> authInfoLD = new MutableLiveData<>();
    public MutableLiveData<ArrayList<GroupMemberInfo>> friendListLD = new MutableLiveData<>();
    //重复的人
    public MutableLiveData<List<GroupMemberInfo>> memberListExistence = new MutableLiveData<>();
    /**
     * Set by getPermission to whether the eid grants "organization-structure_read".
     */
    public MutableLiveData<Boolean> permissionAdd = new MutableLiveData<>();

    /**
     * Final and owned by this ViewModel. The getters below read from it, so they return whatever
     * initIntentData last stored.
     */
    private final GroupIdBean groupIdBean = new GroupIdBean();

    /**
     * 成员头像图片，最多九张
     */
    public List<String> membersHeadPic;

    public String getCompanyId() {
        return groupIdBean.getCompanyId();
    }

    public String getGroupName() {
        return groupIdBean.getGroupName();
    }

    public String getGroupId() {
        return groupIdBean.getGroupId();
    }

    public String getClassType() {
        return groupIdBean.getClassType();
    }

    public boolean isCompany() {
        return groupIdBean.isCompany();
    }

    public SelfAddPersonViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void subscribeEvent() {
    }

    public void initGroupIdClassType(Bundle bundle) {
        groupIdBean.initIntentData(bundle);
    }

    /**
     * A null Intent leaves groupIdBean as it was, whereas the Bundle overload above passes its
     * argument on without a check.
     */
    public void initGroupIdClassType(Intent intent) {
        if (intent != null) {
            groupIdBean.initIntentData(intent);
        }
    }

    public GroupIdBean getGroupIdBean() {
        return groupIdBean;
    }

    @SuppressLint("CheckResult")
    public void getCompanyAuthInfo(String company_id, String group_id) {
        // The repository receives group_id before company_id, which is the reverse of this
        // method's parameter order.
        Observable<RespRoot<CompanyUserNumBean>> companyUserNumObservable = new WorkSpaceRepository().getCompanyMember(group_id, company_id);
        Disposable isOaLimit = companyUserNumObservable
                .compose(new LoadingCountProcessTransformer<>(this))
                .subscribe(companyUserNumBeanRespRoot -> {
                    // A response without data is handled like a failure: a count of (0, 0) is
                    // posted, which observers treat as not allowed to add.
                    if (companyUserNumBeanRespRoot.data == null) {
                        // 数量为0，不能添加
                        authInfoLD.postValue(new CompanyUserNumBean(0, 0));
                    } else {
                        authInfoLD.postValue(companyUserNumBeanRespRoot.data);
                    }
                }, throwable -> {
                    // 数量为0，不能添加
                    authInfoLD.postValue(new CompanyUserNumBean(0, 0));
                });
        // This is the same key that saveAddPerson uses on the repository path.
        addDisposable("getCompanyMember" + this, isOaLimit);
    }


    /**
     * 获取公司类型的群的成员
     *
     * @param activity
     * @param companyId
     * @param groupId
     */
    @SuppressLint("CheckResult")
    public void getFriendList(Activity activity, String companyId, String groupId) {
        // The success payload is cast to ArrayList<GroupMemberInfo>. A failure posts nothing, so
        // friendListLD keeps its previous value.
        GroupHttpRequest.getFriendList(activity, companyId, groupId, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object responseInfo) {
                ArrayList<GroupMemberInfo> groupMemberInfos = (ArrayList<GroupMemberInfo>) responseInfo;
                friendListLD.setValue(groupMemberInfos);
            }

            @Override
            public void onFailure(HttpException e, String msg) {

            }
        });
    }


    @SuppressLint("CheckResult")
    public void saveAddPerson(String companyId, String project_id, List<GroupNumbersBean> memberJSON, String type, String remark, String user_role_name,
                              String name, String isDemand, String contractorType) {
        if (Constance.ENABLE_COMPANY_TEAM_USER_GO) {
            // isDemand is passed as the type argument, which postCompanyListMember parses into a
            // position id. For example, "3" becomes [3], while "" or "0" sends no position. remark
            // is sent as null.
            Observable<RespRoot<Object>> objectObservable = postCompanyListMember(companyId, project_id, memberJSON, isDemand, null);
            Disposable companyMember = objectObservable
                    .compose(new LoadingCountProcessTransformer<>(this))
                    .compose(SystemExceptionTipsProcessTransformer.createCom(SelfAddPersonViewModel.this))
                    .subscribe(baseResponse -> {
                        success.postValue(baseResponse.data);
                    }, throwable -> {
                        // Errors are only logged here, since the tips transformer handles the
                        // user-facing message; success is not posted.
                        LogPrintUtils.e(throwable);
                    });
            addDisposable("getCompanyMember" + this, companyMember);
        } else {
            // The older path serialises memberJSON to a JSON string with Gson and sends the other
            // fields as separate parameters.
            HttpFactory.get().createApi(ApiService.class)
                    .addGroupPerson(companyId, project_id, new Gson().toJson(memberJSON), type, remark, user_role_name, name, isDemand, null, contractorType)
                    .compose(Transformer.schedulersMain())
                    .subscribe(new DataObserver<Object>(this, true) {
                        @Override
                        protected void onSuccess(BaseResponse<Object> response) {
                            // Uses setValue, so this callback must run on the main thread.
                            success.setValue(response);
                        }

                        @Override
                        protected void onFailure(Throwable t) {

                        }
                    });
        }
    }

    /**
     * 企业的选项
     *
     * @param companyId
     * @param groupId
     */
    @SuppressLint("CheckResult")
    public void requestCompanySetting(String companyId, String groupId, DepartmentItemBean departmentItemBean) {
        // Starts the company info request unconditionally. The member list request below is a
        // second, independent request that runs only when the flag is set.
        Observable<RespRoot<CompanyInfoBean.BaseInfo>> observable = new WorkSpaceRepository().getCompanyInfo(companyId, groupId);
        Disposable companyInfoDisposable = observable
                .compose(new LoadingCountProcessTransformer<>(this))
                .compose(SystemExceptionTipsProcessTransformer.createCom(SelfAddPersonViewModel.this))
                .subscribe(new Consumer<RespRoot<CompanyInfoBean.BaseInfo>>() {
                    @Override
                    public void accept(RespRoot<CompanyInfoBean.BaseInfo> infoBeanRespRoot) throws Exception {
                        getCompanySettingData().postValue(infoBeanRespRoot.data);
                    }
                }, throwable -> {
                    // On error the info is posted as null, so observers must accept null.
                    getCompanySettingData().postValue(null);
                });
        addDisposable("getCompanyInfo" + this, companyInfoDisposable);

        if (Constance.ENABLE_COMPANY_TEAM_USER_GO) {
            WorkSpaceRepository spaceRepository = new WorkSpaceRepository();
            Disposable memberDisposable = spaceRepository.getCompanyListMember(companyId, groupId, true)
                    .compose(new LoadingCountProcessTransformer<>(this))
                    .compose(SystemExceptionTipsProcessTransformer.createCom(this))
                    .map(memberList -> {
                        // depId stays 0 when there is no department, when its id is empty, or when
                        // the id is not numeric (that exception is caught). A depId of 0 turns the
                        // filter off.
                        int depId = 0;
                        try {
                            String id = departmentItemBean == null ? null : departmentItemBean.getId();
                            if (!TextUtils.isEmpty(id)) {
                                depId = Integer.parseInt(id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        List<CompanyUserBean> netWorkFilterList = memberList;
                        // 在选择所属部分时有筛选公司人员
                        if (depId > 0) {
                            int finalDepId = depId;
                            // Keeps members that have no department ids, and members whose ids
                            // contain depId. With depId 5, a member with [3, 5] is kept, one with
                            // [3] is dropped, and one with [] is kept.
                            netWorkFilterList = Utils.filter(memberList, input -> {
                                List<Integer> department_ids = input.getDepartment_ids();
                                if (department_ids == null || department_ids.isEmpty()) {
                                    return true;
                                } else {
                                    return department_ids.contains(finalDepId);
                                }

                            });
                        }
                        // Takes at most nine members: 12 filtered members give the first 9, and 4
                        // give all 4. subList returns a view of the filtered list.
                        List<CompanyUserBean> companyUserBeans = netWorkFilterList.size() > 9 ? netWorkFilterList.subList(0, 9) : netWorkFilterList;
                        // Assigned inside map, so the field is set on the stream's thread before
                        // the list is posted.
                        membersHeadPic = Utils.map(companyUserBeans, CompanyUserBean::getAvatar);

                        // Converts every filtered member, not only the nine used for avatars,
                        // tagging each with groupId.
                        return Utils.map(netWorkFilterList, data -> GroupMemberInfo.createGroupMemberInfo(data, groupId));
                    })
                    .subscribe(memberList -> {
                        getCompanyMemberData().postValue(memberList);
                    }, e -> {
                        // An error at any earlier step posts an empty list instead of null.
                        getCompanyMemberData().postValue(new ArrayList<>());
                    });
            addDisposable("getCompanyListMember" + this, memberDisposable);
        }
    }

    @SuppressLint("CheckResult")
    public void getAuthorityGroupList(String company_id,String group_id){
        HttpFactory.get().createApi(ApiService.class)
                .getAuthorityAllGroupList(company_id,group_id)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<AuthorityListResult>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<AuthorityListResult> response) {
                        if (response != null
                                && response.getResult() != null && response.getResult().getList() != null){
                            // Uses setValue directly, so this callback must run on the main
                            // thread.
                            authorityListLiveData.setValue(response.getResult().getList());
                        }else {
                            authorityListLiveData.setValue(null);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        authorityListLiveData.setValue(null);
                    }
                });
    }

    public MutableLiveData<CompanyInfoBean.BaseInfo> getCompanySettingData() {
        if (companySettingData == null) {
            companySettingData = new MutableLiveData<>();
        }
        return companySettingData;
    }

    public MutableLiveData<List<GroupMemberInfo>> getCompanyMemberData() {
        // The field is public and non-final, so it is rebuilt here if something has set it to
        // null.
        if (memberListExistence == null) {
            memberListExistence = new MutableLiveData<>();
        }
        return memberListExistence;
    }

    public MutableLiveData<List<AuthorityListResult.AuthorityRoleInfo>> getAuthorityListLiveData() {
        if (authorityListLiveData == null) {
            authorityListLiveData = new MutableLiveData<>();
        }
        return authorityListLiveData;
    }

    /**
     * 进行项目内部的添加
     *
     * @param companyId
     * @param group_id
     * @param memberJSON
     * @param type
     * @param remark
     * @return
     */
    public static Observable<RespRoot<Object>> postCompanyListMember(String companyId, String group_id, List<GroupNumbersBean> memberJSON, String type, String remark) {

        // Converts each member to a CompanyUserBean. The uid is parsed to an int id; an empty uid
        // leaves the id unset, and a non-numeric uid is caught and also leaves it unset.
        // is_manager is true only when is_demand equals 1.
        List<CompanyUserBean> userBeanList = Utils.map(memberJSON, item -> {
            CompanyUserBean bean = new CompanyUserBean();
            try {
                if (!TextUtils.isEmpty(item.getUid())) {
                    bean.setId(Integer.parseInt(item.getUid()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            bean.setName(item.getReal_name());
            bean.setPhone(item.getTelephone());
            bean.setIs_manager(item.getIs_demand() == 1);
            return bean;
        });

        WorkSpaceRepository repository = new WorkSpaceRepository();
        int positionId = 0;
        // An empty type leaves positionId at 0, and 0 is sent as no position. A non-numeric type
        // throws NumberFormatException from this method before any request is built.
        if (!TextUtils.isEmpty(type)) {
            positionId = Integer.parseInt(type);
        }
        return repository.postCompanyListMember(companyId, group_id, null, positionId == 0 ? null : Collections.singletonList(positionId), userBeanList, remark);
    }

    /**
     * 添加项目成员
     *
     * @param companyId
     * @param group_id
     * @param real_name
     * @param telephone
     * @param customRoleName
     */
    public static Observable<RespRoot<Object>> addProjectMemberSimple(String companyId, String group_id, String real_name,
                                                                      String telephone, String customRoleName) {
        WorkSpaceRepository repository = new WorkSpaceRepository();
        // The repository takes customRoleName, telephone and real_name in an order that differs
        // from this method's parameters.
        Observable<RespRoot<Object>> observable = repository.addProjectMemberSimple(companyId, group_id, customRoleName,
                telephone, real_name);
        return observable;
    }

    @SuppressLint("CheckResult")
    public void getPermission() {
        // Resolves the eid from the group id and class type set through initGroupIdClassType. Only
        // a success consumer is passed, so a failed lookup posts nothing to permissionAdd.
        Disposable getPermissionDisposable = CommonCallServiceRepository.getEidForApi(getGroupId(), getClassType())
                .subscribe(s -> {
                    boolean permissionForEid = WorkspacePermissionUtils.getPermissionForEid(s, "organization-structure_read");
                    permissionAdd.postValue(permissionForEid);
                });
        addDisposable("getPermission" + this, getPermissionDisposable);
    }

    /**
     * 获取权益信息
     */
    @SuppressLint("CheckResult")
    public void getEnterprisePurchaseRights(String projectId, String classId) {
        // Resolves the eid first, then flatMaps it into the rights request on the io scheduler.
        // Results are observed on io, so postValue is required, and an error posts null.
        CommonCallServiceRepository.getEidForApi(projectId, classId).flatMap(eid ->
                        ApiManager.getAnnotationApiService(HApiOfOffice.class)
                                .getEnterprisePurchaseRights(eid)
                                .subscribeOn(Schedulers.io()))
                .observeOn(Schedulers.io())
                .compose(SystemExceptionTipsProcessTransformer.createCom(SelfAddPersonViewModel.this))
                .subscribe(rightsBeanRespRoot -> {
                    mCompanyServiceSubscribeInfoMutableLiveData.postValue(rightsBeanRespRoot.data);
                }, throwable -> {
                    mCompanyServiceSubscribeInfoMutableLiveData.postValue(null);
                });
    }
}
