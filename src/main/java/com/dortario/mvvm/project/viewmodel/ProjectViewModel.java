/*
 * Backs the project screens. It handles a company's list of project statuses: load, create, rename
 * or change state, and delete. It also fetches a paged unit list as filter options, uploads images
 * and then creates or edits a project, loads project details, and deletes a group. Each operation
 * builds an RxJava chain, registers it with addDisposable under a key made of the operation name
 * plus this instance, and reports its outcome through the public MutableLiveData fields that the
 * UI observes. The status methods share statusList and selectedStatus: create, modify and delete
 * change the list currently held by statusList in place and then post it again, so loadProStatus
 * is expected to have filled it first. The group id and class type set through the setters fall
 * back to GlobalVariable values while they are empty.
 */
package com.dortario.mvvm.project.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dortario.constance.GlobalVariable;
import com.dortario.functionmodule.widget.personfiltrate.secondlevel.FiltrateCommonOptionView;
import com.dortario.mvvm.signin.bean.ListWrapperBean;
import com.dortario.mvvm.unitinfo.bean.UnitListBean;
import com.dortario.network.ApiService;
import com.dortario.util.CommonMethod;
import com.dortario.util.DBMsgUtil;
import com.dortario.util.GroupMessageUtil;
import com.dortario.util.Utils;
import com.google.gson.Gson;
import dagger.hilt.android.lifecycle.HiltViewModel;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.http.ParamHashMap;
import com.torlanex.library.core.observer.DataObserver;
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer;
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer;
import com.torlanex.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer;
import com.torlanex.scaffold.utils.MathUtils;
import com.jz.basic.tools.NumberTools;
import com.jz.basic.tools.date.DateUtils;
import com.jz.common.cloudstorage.OssDir;
import com.jz.common.net.ParamsBuilder;
import com.jz.common.repo.CommonCallServiceRepository;
import com.jz.common.repo.ImageRepository;
import com.jz.common.utils.WorkspacePermissionUtils;
import com.jz.workspace.bean.req.ProjectStatus;
import com.jz.workspace.bean.resp.ProjectInfo;
import com.jz.workspace.repo.CompanyRepository;
import com.jz.workspace.repo.ProjectRepository;
import com.jz.workspace.repo.WorkSpaceRepository;
import com.jz.workspace.ui.project.bean.ProjectTypeBean;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

@HiltViewModel
public class ProjectViewModel extends BaseViewModel {
    /**
     * Used only by loadUnitList. The other requests go through repositories created per call.
     */
    private final ApiService service;
    /**
     * Together with classType, overrides the global group context. The getters fall back to
     * GlobalVariable while either is null or empty, but deleteGroupTeam reads both fields
     * directly, so no fallback applies there.
     */
    private String groupId;
    private String classType;
    /**
     * When true, editProBasicInfo does not run the group check and pull after it creates a
     * company-level project.
     */
    private boolean isRemain;
    /**
     * Receives the loaded project details, or null when loading fails.
     */
    public MutableLiveData<ProjectInfo.All> projectDetailLiveData = new MutableLiveData<>();
    /**
     * Receives the created or edited project data from editProBasicInfo, or null on error.
     */
    public MutableLiveData<Object> saveLiveData = new MutableLiveData<>();
    /**
     * True after deleteGroupTeam succeeds and false when it fails.
     */
    public MutableLiveData<Boolean> deleteLiveData = new MutableLiveData<>();
    /**
     * Holds the current status list. Create, modify and delete change the list instance it holds
     * and then post it again.
     */
    public final MutableLiveData<List<ProjectStatus.ListResp>> statusList = new MutableLiveData<>();
    /**
     * A plain field rather than LiveData, so nothing is notified when it changes. loadProStatus
     * assigns it before posting statusList, so observers of statusList already see the new value.
     */
    public boolean statusAllowEdit = false;
    /**
     * Set to a newly created status with state 1. Cleared when the selected status is deleted or
     * is modified to state 2, and set to a modified status with any other state.
     */
    public final MutableLiveData<ProjectStatus.ListResp> selectedStatus = new MutableLiveData<>();
    public final MutableLiveData<ProjectTypeBean> selectedType = new MutableLiveData<>();
    /**
     * Set to true after a successful create or modify, and to false when either request throws. A
     * response that is not successful sets only saveStatusError.
     */
    public final MutableLiveData<Boolean> saveStatusResult = new MutableLiveData<>();
    /**
     * Receives the server message for an unsuccessful response, or the exception message when the
     * create or modify request throws.
     */
    public final MutableLiveData<String> saveStatusError = new MutableLiveData<>();
    /**
     * Set only by saveProjectStatus. It becomes true once the server returns an id, whether or not
     * the new status was added to the local list.
     */
    public final MutableLiveData<Boolean> addStatusResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> deleteStatusResult = new MutableLiveData<>();

    /**
     * Always receives a list, which is empty when the request fails, so observers can clear their
     * options.
     */
    public final MutableLiveData<List<FiltrateCommonOptionView.CommonOptionBean>> unitListLiveData = new MutableLiveData<>();

    @Inject
    public ProjectViewModel(Application application, ApiService service) {
        super(application);
        this.service = service;
    }

    @Inject
    public Gson gson;

    public void setRemain(boolean remain) {
        isRemain = remain;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getClassType() {
        // TextUtils.isEmpty treats both null and "" as unset, so an empty string also falls back
        // to the global class type.
        return TextUtils.isEmpty(classType) ? GlobalVariable.getClassType() : classType;
    }

    public String getGroupId() {
        return TextUtils.isEmpty(groupId) ? GlobalVariable.getGroupId() : groupId;
    }

    public String getGroupName() {
        return GlobalVariable.getGroupName();
    }

    public boolean isCompany() {
        // Compares the effective class type, so with no class type set this follows
        // GlobalVariable.getClassType().
        return "company".equals(getClassType());
    }

    @Override
    protected void subscribeEvent() {

    }

    /**
     * Always loads statuses at company level for the current user's company, whatever groupId is
     * set. On success it recomputes statusAllowEdit and posts the returned list. On failure it
     * posts an empty list so observers still get an emission.
     */
    public void loadProStatus() {
        String company_id = GlobalVariable.getCurrentInfo().getBelong_company_id();
        ProjectRepository projectRepository = new ProjectRepository(company_id, "company");
        addDisposable("getProjectStatusList" + this, projectRepository.getProjectStatusList(1)
                .compose(new LoadingCountProcessTransformer<>(this))
                .compose(SystemExceptionTipsProcessTransformer.createCom(this))
                .subscribe(root -> {
                    // Edit permission is checked against the company's eid with the
                    // "enums-manage_manage" key, and is refreshed on each successful load.
                    statusAllowEdit = WorkspacePermissionUtils.getPermissionForEid(
                            CommonCallServiceRepository.getEid(company_id, "company"),
                            "enums-manage_manage");
                    statusList.postValue(root.data.getList());
                }, new SystemErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // Runs after the base consumer's own error handling. The empty list lets
                        // the UI leave its loading state even when loading fails.
                        statusList.postValue(new ArrayList<>());
                    }
                }));
    }

    /**
     * Creates a status on the server. On success it builds the local entry itself instead of
     * reloading the whole list.
     */
    public void saveProjectStatus(String name, int status) {
        String company_id = GlobalVariable.getCurrentInfo().getBelong_company_id();
        ProjectRepository projectRepository = new ProjectRepository(company_id, "company");
        addDisposable("createProjectStatus" + this, projectRepository.createProjectStatus(name, status)
                .compose(new LoadingCountProcessTransformer<>(this))
                .compose(SystemExceptionTipsProcessTransformer.createCom(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(root -> {
                    // Only the error LiveData is set here, so saveStatusResult and the toast are
                    // skipped.
                    if (!root.success()) {
                        saveStatusError.setValue(root.msg);
                        return;
                    }
                    // A success without an id returns silently, and no result LiveData is set.
                    if (root.data == null || root.data.getId() == null) {
                        return;
                    }
                    List<ProjectStatus.ListResp> statusList = this.statusList.getValue();
                    // Creating a fresh list covers the case where statuses were never loaded. The
                    // post below then publishes that new list.
                    statusList = statusList == null ? new ArrayList<>() : statusList;
                    // The second argument is the list size plus one, so a three-entry list gives
                    // 4. The fourth argument is fixed at 1, whatever status was requested.
                    ProjectStatus.ListResp newStatus = new ProjectStatus.ListResp(root.data.getId(), statusList.size() + 1, name, 1);
                    // Only a status created with state 1 joins the local list and becomes
                    // selected. With any other state it exists only on the server, yet the toast
                    // and addStatusResult still fire.
                    if (status == 1) {
                        statusList.add(newStatus);
                        selectedStatus.setValue(newStatus);
                    }
                    addStatusResult.setValue(true);
                    showToastUI("创建成功");
                    // Posting the same instance that was changed above forces observers to re-read
                    // it, even though getValue() already returns the changed list.
                    this.statusList.postValue(statusList);
                    saveStatusResult.setValue(true);
                }, new SystemErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        saveStatusResult.setValue(false);
                        saveStatusError.setValue(throwable.getMessage());
                    }
                }));
    }

    /**
     * Applies a modified entry to the local state. State 2 drops it from the list and clears the
     * selection if the selection has the same id. Any other state, including null, makes it the
     * selected status. It does nothing when the list is empty or not loaded, or when the entry is
     * null.
     */
    private void checkStatusBean(ProjectStatus.ListResp listResp) {
        List<ProjectStatus.ListResp> statusList = this.statusList.getValue();
        if (statusList == null || statusList.isEmpty() || listResp == null) {
            return;
        }

        if (listResp.getStatus() != null && listResp.getStatus() == 2) {
            // The entry passed in comes from this same list, so remove finds that element.
            statusList.remove(listResp);
            if (selectedStatus.getValue() != null && Objects.equals(selectedStatus.getValue().getId(), listResp.getId())) {
                selectedStatus.setValue(null);
            }
        } else {
            selectedStatus.setValue(listResp);
        }
    }

    /**
     * Renames a status or changes its state. The id is converted with NumberTools.safeParseNumber
     * for the request, but local entries are matched against the original Integer with
     * Objects.equals. The disposable key is the same "createProjectStatus" key that save and
     * delete use.
     */
    public void modifyProjectStatus(Integer id, String name, int status) {
        String company_id = GlobalVariable.getCurrentInfo().getBelong_company_id();
        int statusId = NumberTools.safeParseNumber(id);
        ProjectRepository projectRepository = new ProjectRepository(company_id, "company");
        addDisposable("createProjectStatus" + this, projectRepository.modifyProjectStatus(statusId, name, status)
                .compose(new LoadingCountProcessTransformer<>(this))
                .compose(SystemExceptionTipsProcessTransformer.createCom(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(root -> {
                    if (!root.success()) {
                        saveStatusError.setValue(root.msg);
                        return;
                    }
                    showToastUI("修改成功");
                    List<ProjectStatus.ListResp> statusList = this.statusList.getValue();
                    statusList = statusList == null ? new ArrayList<>() : statusList;
                    // The entry is updated in place, so every holder of this list instance sees
                    // the new name and state even before the post below.
                    for (int i = 0; i < statusList.size(); i++) {
                        ProjectStatus.ListResp listResp = statusList.get(i);
                        if (Objects.equals(id, listResp.getId())) {
                            listResp.setName(name);
                            listResp.setStatus(status);
                            // May remove the current element from statusList. The break right
                            // after keeps the indexed loop from reading past the removal.
                            checkStatusBean(listResp);
                            break;
                        }
                    }
                    this.statusList.postValue(statusList);
                    saveStatusResult.setValue(true);
                }, new SystemErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        saveStatusResult.setValue(false);
                        saveStatusError.setValue(throwable.getMessage());
                    }
                }));
    }

    /**
     * Any response the chain emits is treated as a deletion: the toast, the local removal and the
     * selection reset all run without a success check. Only a thrown error reports false.
     */
    public void deleteProjectStatus(Integer id) {
        String company_id = GlobalVariable.getCurrentInfo().getBelong_company_id();
        int statusId = NumberTools.safeParseNumber(id);
        ProjectRepository projectRepository = new ProjectRepository(company_id, "company");
        addDisposable("createProjectStatus" + this, projectRepository.delProjectStatus(statusId)
                .compose(new LoadingCountProcessTransformer<>(this))
                .compose(SystemExceptionTipsProcessTransformer.createCom(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(root -> {
                    showToastUI("删除成功");
                    List<ProjectStatus.ListResp> statusList = this.statusList.getValue();
                    statusList = statusList == null ? new ArrayList<>() : statusList;
                    // Removing inside this enhanced for loop is only allowed because of the break.
                    // Going on to the next element would throw ConcurrentModificationException.
                    for (ProjectStatus.ListResp listResp : statusList) {
                        if (Objects.equals(listResp.getId(), id)) {
                            statusList.remove(listResp);
                            break;
                        }
                    }
                    // Clears the selection when it pointed to the deleted id, so the UI never
                    // keeps a status that no longer exists.
                    if (selectedStatus.getValue() != null && Objects.equals(id, selectedStatus.getValue().getId())) {
                        selectedStatus.setValue(null);
                    }
                    this.statusList.postValue(statusList);
                    deleteStatusResult.setValue(true);
                }, new SystemErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        deleteStatusResult.setValue(false);
                    }
                }));
    }

    /**
     * Fetches one page of 20 units for the effective group and maps each unit into a filter
     * option. The chain is subscribed through DataObserver and is not registered with
     * addDisposable.
     */
    public void loadUnitList(int page, String unitNameKeyword, String newUnitType, String unitId) {
        // Building the parameters inside fromCallable defers getGroupId and getClassType until
        // subscription, so they read the values current at that moment.
        Observable.fromCallable(() -> {
                    String groupId = getGroupId();
                    String classType = getClassType();
                    // With no group context at all, the query falls back to the current user's
                    // company and the "company" class type.
                    if (TextUtils.isEmpty(groupId)) {
                        groupId = GlobalVariable.getCurrentInfo().getBelong_company_id();
                        classType = "company";
                    }

                    ParamHashMap map = new ParamHashMap();
                    map.put("class_type", classType);
                    map.put("group_id", groupId);
                    // The unit type and the keyword are sent only when they are not empty, so an
                    // empty filter means no filter.
                    if (!TextUtils.isEmpty(newUnitType)) {
                        map.put("new_unit_type", newUnitType);
                    }
                    if (!TextUtils.isEmpty(unitNameKeyword)) {
                        map.put("keyword", unitNameKeyword);
                    }
                    map.put("use_pro_visible", 1);
                    map.put("pg", page);
                    map.put("pagesize", 20);
                    return map;
                })
                .flatMap(service::getUnitList)
                .map(BaseResponse::of)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<ListWrapperBean<UnitListBean>>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<ListWrapperBean<UnitListBean>> response) {
                        List<UnitListBean> list = response.getResult().getList();
                        List<FiltrateCommonOptionView.CommonOptionBean> commonOptionList = new ArrayList<>();
                        // The unit name is copied into all three name fields and the unit id into
                        // all three id fields, so the option works with whichever field the filter
                        // view reads.
                        for (UnitListBean unitListBean : list) {
                            FiltrateCommonOptionView.CommonOptionBean bean = new FiltrateCommonOptionView.CommonOptionBean();
                            bean.setPro_name(unitListBean.getUnit_name());
                            bean.setGroup_name(unitListBean.getUnit_name());
                            bean.setCooper_name(unitListBean.getUnit_name());
                            bean.setPro_id(String.valueOf(unitListBean.getId()));
                            bean.setCooper_id(String.valueOf(unitListBean.getId()));
                            bean.setGroup_id(String.valueOf(unitListBean.getId()));
                            // Marks the option whose id matches the unitId passed in. A unit with
                            // id 15 is selected when unitId is "15", and with a null unitId
                            // nothing is selected.
                            bean.setSelected(TextUtils.equals(unitId, String.valueOf(unitListBean.getId())));
                            commonOptionList.add(bean);
                        }
                        unitListLiveData.postValue(commonOptionList);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        unitListLiveData.postValue(new ArrayList<>());
                    }
                });
    }

    /**
     * 编辑/创建项目基本信息
     */
    public void editProBasicInfo(Activity activity, String groupId,
                                 String classType,
                                 String pro_name,
                                 String project_type,
                                 int status,
                                 String supervisor_id,
                                 int retentionManager,
                                 String dev_company_id,
                                 String investment_amount,
                                 String covered_area,
                                 String plan_start_at,
                                 String plan_end_at,
                                 String actual_start_at,
                                 String actual_end_at,
                                 String brief,
                                 String supervisor,
                                 String surveyor,
                                 String architect,
                                 String address,
                                 String coordinate,
                                 List<LocalMedia> oriData,
                                 List<String> extras) {
        // Runs as one chain: trims the local image paths, uploads them to the publicity banner
        // directory for groupId, writes the uploaded addresses back onto the media items, merges
        // them with extras, builds the project parameters, and then creates or changes the
        // project. Any failure along the chain reaches the error handler at the end and posts null
        // to saveLiveData.
        addDisposable("editProBasicInfo" + this, Observable.just(oriData == null ? new ArrayList<LocalMedia>() : oriData)
                        .map(data -> Utils.map(oriData, localMedia -> localMedia.getAvailablePath().trim()))
                        .flatMap(uploadedList ->
                                new ImageRepository(getApplication(), "public", OssDir.getEnterprisePublicityBanner(groupId))
                                        .uploadImageCallBack(uploadedList))
                        .map(listBeans -> {
                            // 上传后的地址回写到原始媒体数据
                            if (oriData != null && oriData.size() == listBeans.size()) {
                                // The write-back happens only when the upload returns one address
                                // per media item. It pairs items by index, clears the cut flag and
                                // replaces each local path with its uploaded address, so later
                                // reads of these items see the uploaded address.
                                for (int i = 0; i < oriData.size(); i++) {
                                    oriData.get(i).setCut(false);
                                    oriData.get(i).setPath(listBeans.get(i));
                                }
                            }
                            return listBeans;
                        })
                        .flatMap(uploadedList -> {
                            List<String> images;
                            // When extras is given, the new addresses are appended to the caller's
                            // own list, which is then sent as images. The caller's list therefore
                            // grows by the uploaded count.
                            if (extras == null) {
                                images = uploadedList;
                            } else {
                                extras.addAll(uploadedList);
                                images = extras;
                            }
                            ParamsBuilder builder = new ParamsBuilder();
                            builder.add("images", images);
                            builder.add("name", pro_name);
                            // The manager, project type and developer ids arrive as strings and
                            // are converted with NumberTools.safeParseInt before they are sent.
                            builder.add("manager_id", NumberTools.safeParseInt(supervisor_id));
                            builder.add("project_type", NumberTools.safeParseInt(project_type));
                            builder.add("status", status);
                            builder.add("dev_company_id", NumberTools.safeParseInt(dev_company_id));
                            builder.add("supervisor", supervisor);
                            builder.add("surveyor", surveyor);
                            builder.add("architect", architect);
                            builder.add("investment_amount", investment_amount);
                            builder.add("investment_amount", NumberTools.safeParseLong(MathUtils.multiply(investment_amount, "100", 0)));
                            // The amount and the area are sent as whole numbers scaled by 100:
                            // "12.34" becomes 1234. MathUtils.multiply is given a scale of 0
                            // before the value is parsed as a long.
                            builder.add("covered_area", NumberTools.safeParseLong(MathUtils.multiply(covered_area, "100", 0)));

                            if (!TextUtils.isEmpty(plan_start_at)) {
                                // Each date is parsed as yyyy-MM-dd into milliseconds and divided
                                // by 1000 to send seconds. An empty date leaves its key out of the
                                // request.
                                builder.add("plan_start_at", DateUtils.string2Long("yyyy-MM-dd", plan_start_at) / 1000);
                            }
                            if (!TextUtils.isEmpty(plan_end_at)) {
                                builder.add("plan_end_at", DateUtils.string2Long("yyyy-MM-dd", plan_end_at) / 1000);
                            }
                            if (!TextUtils.isEmpty(actual_start_at)) {
                                builder.add("actual_start_at", DateUtils.string2Long("yyyy-MM-dd", actual_start_at) / 1000);
                            }
                            if (!TextUtils.isEmpty(actual_end_at)) {
                                builder.add("actual_end_at", DateUtils.string2Long("yyyy-MM-dd", actual_end_at) / 1000);
                            }
                            builder.add("address", address);
                            builder.add("coordinate", coordinate);
                            builder.add("brief", brief);
                            builder.add("retention_manager", retentionManager);

                            // The groupId parameter, not the field, decides the target. A non-null
                            // id updates that group with the "team" class type, and null falls
                            // back to the current company with "company".
                            if (groupId != null) {
                                return new CompanyRepository().createAndChangeProject(groupId, "team", builder);
                            } else {
                                return new CompanyRepository().createAndChangeProject(GlobalVariable.getCurrentInfo().getBelong_company_id(), "company", builder);
                            }
                        })
                        .compose(new LoadingCountProcessTransformer<>(
                                ProjectViewModel.this))
                        .compose(new SystemExceptionTipsProcessTransformer<>(
                                ProjectViewModel.this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(root -> {
                            // The group check and pull runs only for a company-level create
                            // (groupId null) when isRemain is false and the response carries a
                            // non-empty project id. It is run with the "team" type.
                            if (!this.isRemain && groupId == null && root.data != null && !TextUtils.isEmpty(root.data.getId())) {
                                GroupMessageUtil.checkGroupAndPull(activity, root.data.getId(), "team");
                            }
                            // Posting root.data, which may be null on success, lets the screen
                            // close or refresh. The error branch posts null instead.
                            saveLiveData.setValue(root.data);
                        }, throwable -> {
                            throwable.printStackTrace();
                            saveLiveData.setValue(null);
                        }));
    }

    /**
     * 项目详情
     */
    public void loadProBasicInfo(String groupId, String classType) {
        // Clears any earlier details request under this key before registering the new one.
        // postValue is used because this chain has no observeOn, and postValue can be called from
        // any thread.
        disposeSubscribe("getProjectInfo" + this);
        addDisposable("getProjectInfo" + this, new ProjectRepository(groupId, classType).getProjectInfo()
                .subscribe(root -> projectDetailLiveData.postValue(root.data), new SystemErrorConsumer(this) {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        projectDetailLiveData.postValue(null);
                    }
                }));
    }

    /**
     * 删除群组
     */
    public void deleteGroupTeam() {
        // Deletes the group identified by the raw groupId and classType fields. On success it
        // shows a notice, removes the locally stored messages for that group and class type, and
        // posts true. On failure it posts false after the base error handling.
        addDisposable("deleteGroupTeam" + this, new WorkSpaceRepository().deleteGroupTeam(groupId, classType)
                .compose(new LoadingCountProcessTransformer<>(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(root -> {
                    CommonMethod.makeNoticeShort(getApplication(),
                            getApplication().getString(R.string.delete_team_success), true);
                    DBMsgUtil.getInstance().deleteMessage(getApplication(), groupId, classType);
                    deleteLiveData.postValue(true);
                }, new SystemErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        deleteLiveData.postValue(false);
                    }
                }));
    }
}
