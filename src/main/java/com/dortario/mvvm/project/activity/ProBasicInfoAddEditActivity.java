/*
 * Lets the user add a new project or edit an existing one: name, status, type, manager, build
 * unit, four dates, address, intro, partner units and up to five photos. preActive reads the
 * router extras, builds the views and listeners, sets up the side drawer and the photo grid, and
 * registers for EventBus. dataObserve then asks the view model for the project detail (edit mode
 * only) and the first page of units. The LiveData observers in subscribeObserver write the results
 * back into the form. Saving runs from the add button through updateProInfo, which validates the
 * form and may ask about the old manager, then saveData, then the view model. The unit picker and
 * the project type picker take turns in the same drawer container.
 */
package com.dortario.mvvm.project.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.PoiItem;
import com.dortario.account.ui.dialog.DialogConfirmDeleteAccount;
import com.dortario.common.GroupMemberInfo;
import com.dortario.constance.GlobalVariable;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.eventbus.ChooseMemberCommonEventBus;
import com.dortario.functionmodule.widget.personfiltrate.secondlevel.FiltrateCommonOptionView;
import com.dortario.mvvm.invoice.widget.InvoiceFiltrateOptionMoreView;
import com.dortario.mvvm.project.adapter.GridImageAdapter;
import com.dortario.mvvm.project.view.GlideEngine;
import com.dortario.mvvm.project.view.PictureSelectorConfig;
import com.dortario.mvvm.statistics.activity.SetSignAddressActivity;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.EditValueChangeHelper;
import com.dortario.util.ImageUtil;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.dialog.DatePickerPopWindow;
import com.torlanex.library.base.utils.AppTextUtils;
import com.torlanex.library.base.utils.CommonMethod;
import com.torlanex.library.base.utils.DateUtil;
import com.torlanex.library.base.utils.KeyBoardUtils;
import com.torlanex.scaffold.KteKt;
import com.torlanex.scaffold.popup.bottomsheet.selecttype.ScaffoldSelectTypeEditDialog;
import com.torlanex.scaffold.popup.bottomsheet.selecttype.adapter.SelectTypeAdapter;
import com.torlanex.scaffold.popup.dialog.TextContentDoubleContainedButtonDialog;
import com.torlanex.scaffold.utils.MathUtils;
import com.jz.basic.databus.DataBus;
import com.jz.basic.popup.OnClickListenerForPopup;
import com.jz.basic.popup.TaggedPopup;
import com.jz.basic.popup.TextWatcherForPopup;
import com.jz.basic.tools.date.DateUtils;
import com.jz.common.bean.BaseEventBusBean;
import com.jz.common.repo.CommonCallServiceRepository;
import com.jz.common.utils.WorkspacePermissionUtils;
import com.jz.workspace.bean.req.ProjectStatus;
import com.jz.workspace.bean.resp.ProjectInfo;
import com.jz.workspace.bean.resp.ProjectInfoKt;
import com.jz.workspace.ui.dialog.EditSwitchDialog;
import com.jz.workspace.ui.project.bean.EventUpdateProject;
import com.jz.workspace.ui.project.bean.ProjectTypeBean;
import com.jz.workspace.ui.project.view.SelectProjectTypeView;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.basic.IBridgePictureBehavior;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.MediaUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.torlanex.jgj.corporate.databinding.ActivityProBasicInfoAddEditBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.dortario.mvvm.project.viewmodel.ProjectViewModel;
import dagger.hilt.android.AndroidEntryPoint;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 编辑项目基础信息
 */
@AndroidEntryPoint(BaseActivity.class)
@Route(path = "/mvvm/project/edit_project_basic_info")
public class ProBasicInfoAddEditActivity extends Hilt_ProBasicInfoAddEditActivity<ActivityProBasicInfoAddEditBinding, ProjectViewModel> implements IBridgePictureBehavior {

    /**
     * Tag shared by the unit option list: it is passed to the filter view as its selection type,
     * and it is checked before pushing loaded unit pages into that view or treating its sure and
     * load callbacks as unit events.
     */
    public static final String UNIT = "UNIT";
    //单位列表
    public List<FiltrateCommonOptionView.CommonOptionBean> listUnit = new ArrayList<>();
    /**
     * Set only from the loaded detail. It is handed to the second delete confirmation, so it stays
     * null in add mode, where the delete button is hidden.
     */
    private String proId;
    /**
     * Whether the extra-info section is expanded. It is written to the saved state bundle, and
     * initView forces it true in edit mode and false in add mode.
     */
    private boolean isShowMore;
    private String groupId;
    private String classType;
    /**
     * Uid of the manager currently picked. updateProInfo compares it with oldManagerUid to decide
     * whether to ask about keeping the previous manager as a member.
     */
    private String newManagerUid;
    /**
     * Uid of the manager that came with the loaded detail. It stays null when adding, which makes
     * updateProInfo skip the keep-old-manager prompt.
     */
    private String oldManagerUid;
    /**
     * Current manager pick, from the loaded detail or from the member picker event. saveData reads
     * its uid directly, so it must be set whenever the manager field shows text, which is all
     * updateProInfo checks.
     */
    private GroupMemberInfo manager;
    private boolean isEditEnter;
    /**
     * Read from the "isRemain" extra and only forwarded to the view model.
     */
    private boolean isRemain;
    /**
     * Snapshot of the form taken right after the detail is shown; isChange compares the current
     * form against it.
     */
    private EditValueChangeHelper editValueChangeHelperOld;
    /**
     * The four date fields hold server-format strings ("yyyy-MM-dd" as built in the picker and in
     * showDetailData). They become null when a field is cleared and are sent to saveData as they
     * are.
     */
    private String realStartTime;
    private String realEndTime;
    private String planStartTime;
    private String planEndTime;
    /**
     * Selected build unit. Its pro id filters the unit list request, and its group id is what
     * saveData submits.
     */
    private FiltrateCommonOptionView.CommonOptionBean selectUnit;
    /**
     * One shared instance. The status edit dialog's builder is given it as its instance supplier,
     * and the status observers later call dismissPopup and setErrorText on it, so those calls
     * reach whichever status edit is open.
     */
    private EditSwitchDialog editDialog;
    /**
     * 1-based page of the unit list. The load-more listener resets it to 1 on refresh and
     * increments it on load more.
     */
    private int unitPage = 1;
    /**
     * Last search key sent for units; onChangeKey updates it and onLoad passes it with each page
     * request.
     */
    private String unitKey = "";
    //选择照片adapter
    private final List<LocalMedia> mData = new ArrayList<>();
    private GridImageAdapter gridImageAdapter;
    private ActivityResultLauncher<Intent> launcherResult;
    /**
     * Photo cap. The grid uses it as its maximum, the picker gets cap minus current count, and the
     * "(n/5)" label shows it.
     */
    private final int maxSelectNum = 5;
    private static final String TAG = "PictureSelectorTag";
    /**
     * "longitude,latitude" string from the address picker or the loaded detail, sent unchanged
     * with the save.
     */
    private String coordinate = null;
    /**
     * Answer to the keep-old-manager prompt: 1 for yes, 0 for no. It stays 0 when no prompt is
     * shown.
     */
    private int retainedNumber = 0;
    /**
     * Type id string sent on save. updateProInfo only overwrites it when a type is selected, so
     * otherwise it keeps its last value (initially null).
     */
    private String groupTypeId = null;
    /**
     * Status id sent on save, or -1 when no selected status id exists.
     */
    private int groupTag = -1;

    /**
     * Convenience entry that opens the screen with isRemain false.
     */
    public static void actionStart(Context mContext, String groupId, String classType, Boolean isEditEnter) {
        actionStart(mContext, groupId, classType, isEditEnter, false);
    }

    public static void actionStart(Context mContext, String groupId, String classType, Boolean isEditEnter, boolean isRemove) {
        ARouter.getInstance().build("/mvvm/project/edit_project_basic_info")
                .withString("group_id", groupId)
                .withString("class_type", classType)
                .withBoolean("isEditEnter", isEditEnter)
                .withBoolean("isRemain", isRemove)
                .navigation(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the expand flag written by onSaveInstanceState under the same "MORE" key.
        if(null != savedInstanceState){
            isShowMore = savedInstanceState.getBoolean("MORE");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("MORE",isShowMore);
    }

    /**
     * Order matters: the intent data must be read first because initView and updateDelProBtnStatus
     * use groupId, classType and isEditEnter. initView also creates editDialog and the picture
     * result launcher before any listener can use them, and the grid adapter exists before any
     * picker result arrives.
     */
    @Override
    protected void preActive() {
        initIntentData();
        initView();
        showOrHiddenMoreView();
        initListener();
        initDrawerLayout();
        initUploadPicAdapter();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters early only when the activity is really going away, so a plain pause keeps
        // receiving manager-picker and image events; onDestroy checks isRegistered so the second
        // unregister is skipped.
        if (isFinishing()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void subscribeObserver() {
        // The status list observer opens or refreshes the picker. The selected status and selected
        // type observers only update the two display fields, so any code that sets those LiveData
        // values also updates the UI.
        mViewModel.statusList.observe(this, this::showStatusDialog);
        mViewModel.selectedStatus.observe(this, this::setStatus);
        mViewModel.selectedType.observe(this, this::setType);
        // After a status is added, the picker is dismissed 100 ms later. The flag is then reset to
        // false so that re-observing or re-emitting the value does not close a picker again.
        mViewModel.addStatusResult.observe(ProBasicInfoAddEditActivity.this, aBoolean -> {
            if (aBoolean) {
                mViewBinding.getRoot().postDelayed(() -> {
                    if (selectStatusDialog != null) {
                        if (selectStatusDialog.getDialog() != null && selectStatusDialog.getDialog().isShowing()) {
                            selectStatusDialog.dismiss();
                            selectStatusDialog = null;
                        }
                    }
                    mViewModel.addStatusResult.setValue(false);
                }, 100);
            }
        });
        // A successful status create or modify closes the shared edit dialog and broadcasts a
        // status refresh. Failures stay in the dialog through saveStatusError.
        mViewModel.saveStatusResult.observe(ProBasicInfoAddEditActivity.this, aBoolean -> {
            if (aBoolean) {
                editDialog.dismissPopup();
                EventBus.getDefault().post(new BaseEventBusBean("refresh_home_work_project_status"));
            }
        });
        mViewModel.saveStatusError.observe(ProBasicInfoAddEditActivity.this, s -> {
            editDialog.setErrorText(s);
        });
        mViewModel.deleteStatusResult.observe(ProBasicInfoAddEditActivity.this, aBoolean -> {
            if (aBoolean) {
                dismissOperationDialog();
                EventBus.getDefault().post(new BaseEventBusBean("refresh_home_work_project_status"));
            }
        });
        // On a successful project delete, the result is set to 263 for the caller, a delete event
        // is posted with groupId, and the screen closes.
        mViewModel.deleteLiveData.observe(ProBasicInfoAddEditActivity.this, aBoolean -> {
            if (aBoolean) {
                ProBasicInfoAddEditActivity.this.setResult(263);
                EventBus.getDefault().post(new BaseEventBusBean("delete_team_group", groupId));
                finish();
            }
        });
        // A null result means the save failed, so the add button listener is restored (saveData
        // removed it). On success the button stays disabled, two update events are posted, and the
        // screen finishes 1500 ms later through runnable.
        mViewModel.saveLiveData.observe(ProBasicInfoAddEditActivity.this, allBean -> {
            if (allBean == null) {
                enableBtn(true);
            } else {
                if (isEditEnter) {
                    CommonMethod.makeNoticeLong(this, getString(R.string.update_success), true);
                } else {
                    CommonMethod.makeNoticeLong(this, getString(R.string.add_success), true);
                }
                EventBus.getDefault().post(new BaseEventBusBean("update_pro_info_success", groupId));
                EventBus.getDefault().post(new EventUpdateProject(groupId, classType));
                mViewBinding.btnAdd.postDelayed(runnable, 1500);
            }
        });

        mViewModel.projectDetailLiveData.observe(ProBasicInfoAddEditActivity.this, all -> {
            // The loading UI is hidden whether or not the detail arrived; a null detail leaves the
            // form as it was.
            mViewModel.showLoadingUI(false);
            if (null == all) {
                return;
            }
            showDetailData(all);
        });

        // Page 1 replaces the list and later pages append. The filter view is only updated if it
        // is currently showing units, and a page shorter than 20 (for example 13 items) tells it
        // there is nothing more to load.
        mViewModel.unitListLiveData.observe(ProBasicInfoAddEditActivity.this, list -> {
            if (unitPage == 1) {
                listUnit.clear();
            }
            listUnit.addAll(list);
            if (UNIT.equals(bindFiltrateView().getTagStr())) {
                bindFiltrateView().setData(listUnit);
            }
            bindFiltrateView().closeRefresh(list.size() < 20);
        });

        // Ignores permission changes for other projects. Losing base-info read permission sends
        // the user to the home page; otherwise the delete button is re-evaluated against the new
        // permissions.
        DataBus.instance().with("WORK_SPACE_PERMISSIONS_CHANGE_PID").observeIn(this, o -> {
            if (!Objects.equals(o, groupId)) return;
            String EID = CommonCallServiceRepository.getEid(groupId, classType);
            if(!WorkspacePermissionUtils.getPermissionForPid(EID, groupId, "project-base-info_read")){
                WorkspacePermissionUtils.goAppHomePage(ProBasicInfoAddEditActivity.this, false);
                return;
            }
            if(!WorkspacePermissionUtils.getPermissionForPid(EID, groupId, "project-base-info_read")) {
                WorkspacePermissionUtils.goAppHomePage(ProBasicInfoAddEditActivity.this, true);
                return;
            }
            updateDelProBtnStatus();
        });
    }

    /**
     * Kept so that a fresh status list can refresh the open picker in place, and so that select
     * and add can dismiss it. It is nulled whenever it is dismissed here.
     */
    private ScaffoldSelectTypeEditDialog<ProjectStatus.ListResp> selectStatusDialog = null;
    /**
     * The status delete confirmation, held so that a successful delete can close it.
     */
    private Dialog operationDialog;

    /**
     * Marks the entry whose id equals the currently selected status as selected before showing. If
     * the picker is already visible it is only notified, so repeated loads never stack a second
     * picker.
     */
    private void showStatusDialog(List<ProjectStatus.ListResp> list) {
        if (mViewModel.selectedStatus.getValue() != null && list != null) {
            for (ProjectStatus.ListResp resp : list) {
                resp.setSelected(Objects.equals(mViewModel.selectedStatus.getValue().getId(), resp.getId()));
            }
        }
        if (selectStatusDialog != null) {
            if (selectStatusDialog.getDialog() != null && selectStatusDialog.getDialog().isShowing()) {
                selectStatusDialog.notifyDataSetChanged();
                return;
            }
        }
        // Selecting dismisses the picker first and then sets selectedStatus, whose observer writes
        // the name into the status field.
        selectStatusDialog = new ScaffoldSelectTypeEditDialog<>("选择项目状态", "", list, new SelectTypeAdapter.ClickListener<ProjectStatus.ListResp>() {
            @Override
            public void onSelect(ProjectStatus.ListResp item) {
                if (selectStatusDialog != null) {
                    selectStatusDialog.dismiss();
                    selectStatusDialog = null;
                }
                mViewModel.selectedStatus.setValue(item);
            }

            @Override
            public void onEdit(ProjectStatus.ListResp item) {
                // A missing status on an item is treated as enabled (1) when prefilling the edit
                // dialog.
                saveStatus(item.getId(), item.getName(), item.getStatus() == null ? 1 : item.getStatus(), false);
            }

            @Override
            public void onDeleted(ProjectStatus.ListResp item) {
                // The right button calls the view model delete. The deleteStatusResult observer
                // later closes this dialog through operationDialog.
                DialogLeftRightBtnConfirm dialog = new DialogLeftRightBtnConfirm(ProBasicInfoAddEditActivity.this, "温馨提示",
                        "", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                    @Override
                    public void clickRightBtnCallBack() {
                        mViewModel.deleteProjectStatus(item.getId());
                    }

                    @Override
                    public void clickLeftBtnCallBack() {

                    }
                });
                dialog.setSomeFixedParam0425();
                // Builds the prompt as HTML, with the status name in black between grey text.
                dialog.setHtmlContent(Utils.getHtmlColor666666("确定删除状态 ") + Utils.getHtml("#000000", item.getTag_type_name()) + Utils.getHtmlColor666666(" 吗？"));
                dialog.show();
                operationDialog = dialog;
            }

            @Override
            public void onAdd() {
                // Adding starts from an empty name with the switch on (enabled).
                saveStatus(null, null, 1, false);
            }
        });
        selectStatusDialog.setTypeName("添加项目状态");
        // The picker is configured with a maximum size of 20 and marked as having no more data to
        // load.
        selectStatusDialog.setMaxSize(20);
        selectStatusDialog.setNotMoreData(true);
        // Edit controls are hidden when the view model reports that status editing is not allowed.
        if (!mViewModel.statusAllowEdit) {
            selectStatusDialog.hideEdit();
        }
        selectStatusDialog.show(getSupportFragmentManager(), "SelectStatusDialog");
    }

    //维护项目状态
    private void saveStatus(Integer id, String name, int status, boolean structure) {
        AtomicBoolean checked = new AtomicBoolean(status == 1);
        final CharSequence[] input = {name};
        EditSwitchDialog dialog = new EditSwitchDialog.Builder(() -> editDialog)
                .setSwitchCheck(checked.get())
                .setSwitchTitle(new Pair<>("启用", "禁用"))
                .setOnCheckListener((isCheck) -> {
                    checked.set(isCheck);
                    return null;
                })
                .setEnable(!structure)
                .setHint("请输入项目状态名称")
                .setContent(input[0])
                .addTextWatcher(new TextWatcherForPopup() {
                    @Override
                    public void onTextChanged(TaggedPopup popup, TextView textView, CharSequence s, int start, int before, int count) {
                        input[0] = s;
                    }
                })
                .setInputFilter(new InputFilter[]{new InputFilter.LengthFilter(10)})
                .setBottomStartBtText("取消")
                .setBottomEndBtText("确定")
                .setTitleText((id == null ? "新增" : "修改") + "项目状态")
                .setOnDialogViewClickListener(new OnClickListenerForPopup() {
                    @Override
                    public void onViewClick(TaggedPopup popup, View view) {
                        // Close and start buttons just dismiss. The end button validates and calls
                        // the view model but leaves the dialog open; it closes only when
                        // saveStatusResult reports success through editDialog.
                        if (view.getId() == com.jz.common.R.id.ib_close || view.getId() == com.jz.common.R.id.bt_bottom_start) {
                            popup.dismissPopup();
                        } else if (view.getId() == com.torlanex.useri.R.id.bt_bottom_end) {
                            // Rejects null, empty and whitespace-only names, for example "   ",
                            // and shows the error inside the dialog.
                            if (TextUtils.isEmpty(input[0]) || TextUtils.isEmpty(input[0].toString().trim())) {
                                editDialog.setErrorText("项目状态必填");
                                return;
                            }
                            if (id == null) {
                                // The switch maps to status 1 when on and 2 when off; the same
                                // mapping is used for modify.
                                mViewModel.saveProjectStatus(input[0].toString(), checked.get() ? 1 : 2);
                            } else {
                                mViewModel.modifyProjectStatus(id, input[0].toString(), checked.get() ? 1 : 2);
                            }
                        }
                    }
                }).build();
        dialog.show();
    }

    private void dismissOperationDialog() {
        // Does nothing when no confirmation is open, and clears the reference after dismissing it.
        if (operationDialog != null && operationDialog.isShowing()) {
            operationDialog.dismiss();
            operationDialog = null;
        }
    }

    @Override
    protected void dataObserve() {
        // The detail is only fetched in edit mode. The first unit page is requested with an empty
        // key, and with the selected unit's pro id when one already exists.
        if (isEditEnter) {
            mViewModel.loadProBasicInfo(groupId, classType);
        }
        mViewModel.loadUnitList(unitPage, "", "1", selectUnit == null ? null : selectUnit.getPro_id());
    }

    private void initView() {
        editDialog = new EditSwitchDialog(this);
        launcherResult = createActivityResultLauncher();
        // Edit mode always shows the extra section and hides its toggle row. Add mode starts
        // collapsed with the toggle visible.
        if (isEditEnter) {
            mViewBinding.navTitle.setNavbarTitleText("修改项目基础信息");
            isShowMore = true;
            mViewBinding.flMoreInfo.setVisibility(View.GONE);
        } else {
            mViewBinding.navTitle.setNavbarTitleText("添加项目");
            isShowMore = false;
            mViewBinding.flMoreInfo.setVisibility(View.VISIBLE);
        }
        mViewBinding.navTitle.setOnNavbarLeftClickListener(v -> finish());
        updateDelProBtnStatus();
        // Lets the project name wrap over unlimited lines while the IME shows a next action. The
        // editor listener returns true only for IME_NULL, which consumes that action; every other
        // action falls through to default handling.
        mViewBinding.ciProName.getEditText().setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mViewBinding.ciProName.getEditText().setSingleLine(false);
        mViewBinding.ciProName.getEditText().setMaxLines(Integer.MAX_VALUE);
        mViewBinding.ciProName.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mViewBinding.ciProName.getEditText().setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_NULL);
        //投资额
        mViewBinding.ciInvestAmount.setContentDecimalNumberLength(10, 2, false);
        //建筑面积
        mViewBinding.ciBuildArea.setContentDecimalNumberLength(10, 2, false);
    }

    //项目删除按钮状态
    private void updateDelProBtnStatus() {
        String EID = CommonCallServiceRepository.getEid(groupId, classType);
        boolean hasAuth = WorkspacePermissionUtils.getPermissionForPid(EID, groupId, "project-base-info_delete");
        if (isEditEnter && hasAuth) {
            mViewBinding.btnDeletePro.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.btnDeletePro.setVisibility(View.GONE);
        }
    }

    private void initIntentData() {
        groupId = getIntent().getStringExtra("group_id");
        classType = getIntent().getStringExtra("class_type");
        isEditEnter = getIntent().getBooleanExtra("isEditEnter", false);
        isRemain = getIntent().getBooleanExtra("isRemain", false);
        // Hands the ids and the remain flag to the view model, which uses them for its own loads
        // and saves.
        mViewModel.setGroupId(groupId);
        mViewModel.setClassType(classType);
        mViewModel.setRemain(isRemain);
    }

    private void initListener() {
        // Attaches the save handler to the add button. saveData detaches it while a save is in
        // flight.
        enableBtn(true);
        // Each date field opens the picker seeded from its stored value. Type codes 1 to 4 select
        // plan start, plan end, real start and real end, and the last flag says whether the plan
        // pair or the real pair is validated.
        KteKt.singleClick(mViewBinding.ciPlanStartDate, 500, view -> {
            showSelectTimePopWindow(DateUtil.getYear(planStartTime), DateUtil.getMonth(planStartTime), DateUtil.getMonthDay(planStartTime), 1, true);
            return null;
        });
        KteKt.singleClick(mViewBinding.ciPlanEndDate, 500, view -> {
            showSelectTimePopWindow(DateUtil.getYear(planEndTime), DateUtil.getMonth(planEndTime), DateUtil.getMonthDay(planEndTime), 2, true);
            return null;
        });
        KteKt.singleClick(mViewBinding.ciRealStartDate, 500, view -> {
            showSelectTimePopWindow(DateUtil.getYear(realStartTime), DateUtil.getMonth(realStartTime), DateUtil.getMonthDay(realStartTime), 3, false);
            return null;
        });
        KteKt.singleClick(mViewBinding.ciRealEndDate, 500, view -> {
            showSelectTimePopWindow(DateUtil.getYear(realEndTime), DateUtil.getMonth(realEndTime), DateUtil.getMonthDay(realEndTime), 4, false);
            return null;
        });
        // Tapping status only requests the list; the statusList observer then opens the picker.
        KteKt.singleClick(mViewBinding.ciProStatus, 500, view -> {
            mViewModel.loadProStatus();
            return null;
        });
        KteKt.singleClick(mViewBinding.ciProjectType, 500, view -> {
            showProjectTypeView();
            return null;
        });
        // Opens the company member picker preselected with the current manager uid (or "" when
        // none). The choice comes back through the ChooseMemberCommonEventBus subscriber, not
        // through an activity result.
        KteKt.singleClick(mViewBinding.ciProManager, 500, view -> {

            String bindCompanyId = GlobalVariable.getCurrentInfo().getBelong_company_id();
            ActionStartUtils.actionStartCompanyMemberSingleActivity(ProBasicInfoAddEditActivity.this
                    , manager == null ? "" : manager.getUid()
                    , 4, "选择项目经理"
                    , false, bindCompanyId, "company", null);
            return null;
        });
        KteKt.singleClick(mViewBinding.ciProjectAddress, 500, view -> {
            Intent intent = new Intent(this, SetSignAddressActivity.class);
            intent.putExtra("title", "选择项目地址");
            // The picked location comes back through the selectAddress callback.
            selectAddress.launch(intent);
            return null;
        });
        KteKt.singleClick(mViewBinding.ciBuildUnit, 500, view -> {
            showBuildUnitView();
            return null;
        });
        // Clearing a date goes through setDate with nulls, so both the label and the server value
        // are reset and the clear icon is hidden.
        mViewBinding.ciPlanStartDate.setCleanOnClick(v -> setDate(null, null, 1));
        mViewBinding.ciPlanEndDate.setCleanOnClick(v -> setDate(null, null, 2));
        mViewBinding.ciRealStartDate.setCleanOnClick(v -> setDate(null, null, 3));
        mViewBinding.ciRealEndDate.setCleanOnClick(v -> setDate(null, null, 4));
        // Clearing the address resets only the displayed text; coordinate keeps its last value.
        mViewBinding.ciProjectAddress.setCleanOnClick(v -> {
            mViewBinding.ciProjectAddress.setContentText(null);
            mViewBinding.ciProjectAddress.setCleanVisibility(View.GONE);
        });
        KteKt.singleClick(mViewBinding.btnDeletePro, 500, view -> {
            deleteTeamGroup();
            return null;
        });
        mViewBinding.flMoreInfo.setOnClickListener(v -> {
            // Only reachable in add mode, since edit mode hides this row.
            isShowMore = !isShowMore;
            showOrHiddenMoreView();
        });
    }

    //隐藏和显示更多信息
    private void showOrHiddenMoreView() {
        // Visibility is set first. Edit mode returns before the animation and label changes
        // because its toggle row is hidden.
        mViewBinding.llMoreInfo.setVisibility(isShowMore ? View.VISIBLE : View.GONE);
        if (isEditEnter) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(ProBasicInfoAddEditActivity.this, isShowMore ? R.anim.company_info_open : R.anim.company_info_close);
        // setFillAfter keeps the end state of the open or close animation on the section.
        animation.setFillAfter(true);
        mViewBinding.llMoreInfo.startAnimation(animation);
        if (isShowMore) {
            mViewBinding.tvMoreInfo.setText("收起");
            mViewBinding.ivMoreInfo.setImageResource(R.drawable.company_mor_up);
        } else {
            mViewBinding.tvMoreInfo.setText(getString(R.string.more_project_info_hint));
            mViewBinding.ivMoreInfo.setImageResource(R.drawable.company_mor_down);
        }
    }

    private void initDrawerLayout() {
        // Locked closed so the user cannot swipe the drawer open; it is only opened from code
        // through openDrawer.
        bindDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        bindFiltrateView().setDataListener(new InvoiceFiltrateOptionMoreView.CommonOptionListener() {
            @Override
            public void onClickBack() {
                bindDrawerLayout().closeDrawer(Gravity.END);
            }

            @Override
            public void onClickSure(FiltrateCommonOptionView.CommonOptionBean commonOptionBean, String type) {
                if (TextUtils.equals(type, UNIT)) {
                    selectUnit = commonOptionBean;
                }
                updateBuildUnit();
                bindDrawerLayout().closeDrawer(Gravity.END);
            }
        });
        //加载更多
        bindFiltrateView().setLoadMoreListener(new InvoiceFiltrateOptionMoreView.CommonOptionLoadListener() {
            @Override
            public void onLoad(boolean isRefresh, String type) {
                // Refresh restarts at page 1 and load-more advances the page. Each request carries
                // the current search key and the selected unit's pro id.
                if (UNIT.equals(type)) {
                    if (isRefresh) {
                        unitPage = 1;
                    } else {
                        unitPage++;
                    }
                    mViewModel.loadUnitList(unitPage, unitKey, "1", selectUnit == null ? null : selectUnit.getPro_id());
                }
            }

            @Override
            public boolean onChangeKey(String unitKey, String projectNo) {
                // Returns false only when the key is unchanged and empty (for example "" again),
                // which skips a pointless reload. Any other key, even an unchanged non-empty one,
                // is stored and returns true.
                if (TextUtils.equals(ProBasicInfoAddEditActivity.this.unitKey, unitKey) && TextUtils.isEmpty(unitKey)) {
                    return false;
                }
                ProBasicInfoAddEditActivity.this.unitKey = unitKey;
                return true;
            }
        });
        bindDrawerLayout().addDrawerListener(new DrawerLayout.SimpleDrawerListener() {

            @Override
            public void onDrawerClosed(View view) {
                // The container holds one picker at a time, so only the visible one has its search
                // text or key cleared on close.
                if (mViewBinding.flContainer.getChildCount() != 0) {
                    if (mViewBinding.flContainer.getChildAt(0) instanceof InvoiceFiltrateOptionMoreView) {
                        bindFiltrateView().clearSearchText();
                    } else if (mViewBinding.flContainer.getChildAt(0) instanceof SelectProjectTypeView) {
                        bindSelectTypeView().clearSearchKey();
                    }
                }
            }

            /**
             * 侧滑打开
             * @param drawerView
             */
            @Override
            public void onDrawerOpened(View drawerView) {
                if (mViewBinding.flContainer.getChildCount() != 0) {
                    if (mViewBinding.flContainer.getChildAt(0) instanceof InvoiceFiltrateOptionMoreView) {
                        // Pull refresh and load more are only switched on when the filter view is
                        // showing units.
                        boolean isUnit = UNIT.equals(bindFiltrateView().getTagStr());
                        bindFiltrateView().setSmartRefreshMode(isUnit);
                    }
                }
            }
        });
    }

    public final void showProjectTypeView() {
        // The same lazily built view is re-added each time. Clearing the container first matters
        // because addView throws if the child still has a parent.
        mViewBinding.flContainer.removeAllViews();
        mViewBinding.flContainer.addView(bindSelectTypeView());
        bindDrawerLayout().openDrawer(Gravity.END);
    }

    public final void showBuildUnitView() {
        // Data and selection type are set before the view is attached, then the current selection
        // is pushed so the opened list marks it.
        bindFiltrateView().setData(listUnit);
        bindFiltrateView().setSelectData(UNIT);
        mViewBinding.flContainer.removeAllViews();
        mViewBinding.flContainer.addView(bindFiltrateView());
        bindDrawerLayout().openDrawer(Gravity.END);
        refreshData();
    }

    private void refreshData() {
        if (TextUtils.equals(bindFiltrateView().getTagStr(), UNIT)) {
            // Passes the current unit as a one-item list, or null when none is chosen.
            bindFiltrateView().refreshData(selectUnit == null ? null : Collections.singletonList(selectUnit));
        }
    }

    private void updateBuildUnit() {
        // With no unit selected the label is cleared to "".
        if (selectUnit != null) {
            mViewBinding.ciBuildUnit.setContentText(selectUnit.getPro_name());
        } else {
            mViewBinding.ciBuildUnit.setContentText("");
        }
    }

    private void showSelectTimePopWindow(int year, int month, int date, int type, boolean planStart) {
        // Hides the soft keyboard so it does not cover the date picker.
        if (KeyBoardUtils.isKeyboardShowing(this)) {
            KeyBoardUtils.hindKeyboard(this);
        }
        DatePickerPopWindow datePickerPopWindow = new DatePickerPopWindow(this, year, month, date,
                true, false, false, (yearText, yearValue, monthText, monthValue, dayText, dayValue, dateText) -> {
            // Month and day come back zero-padded from DateUtil.getStringDay. The label uses the
            // 年/月/日 form and the stored value the yyyy-MM-dd form.
            String startDateS = DateUtil.getStringDay(monthValue);
            String endDateS = DateUtil.getStringDay(dayValue);
            String dateShow = yearText + "年" + startDateS + "月" + endDateS + "日";
            String currentDate = yearText + "-" + startDateS + "-" + endDateS;
            String currentStart;
            String currentEnd;
            // Only the edited end of the pair takes the new date; the other end keeps its stored
            // value. For example, picking a plan end (type 2) is checked against the existing
            // planStartTime.
            if (planStart) {
                currentStart = type == 1 ? currentDate : planStartTime;
                currentEnd = type == 2 ? currentDate : planEndTime;
            } else {
                currentStart = type == 3 ? currentDate : realStartTime;
                currentEnd = type == 4 ? currentDate : realEndTime;
            }
            // A start later than the end is rejected with a notice and nothing is stored.
            if (DateUtil.isStartTimeGreaterThanEndTime(currentStart, currentEnd)) {
                CommonMethod.makeNoticeLong(ProBasicInfoAddEditActivity.this, "开始日期不能晚于结束日期", false);
            } else {
                setDate(dateShow, currentDate, type);
            }
        });
        datePickerPopWindow.setTitle("请选择时间");
        datePickerPopWindow.showSelectedDate();
        datePickerPopWindow.show();
    }

    /**
     * Writes both the displayed label and the server string for one date type. A null or empty
     * label hides that field's clear icon. Types other than 1 to 4 do nothing.
     */
    private void setDate(String date, String dateServer, int type) {
        switch (type) {
            case 1:
                mViewBinding.ciPlanStartDate.setContentText(date);
                planStartTime = dateServer;
                mViewBinding.ciPlanStartDate.setCleanVisibility(TextUtils.isEmpty(date) ? View.GONE : View.VISIBLE);
                break;
            case 2:
                mViewBinding.ciPlanEndDate.setContentText(date);
                planEndTime = dateServer;
                mViewBinding.ciPlanEndDate.setCleanVisibility(TextUtils.isEmpty(date) ? View.GONE : View.VISIBLE);
                break;
            case 3:
                mViewBinding.ciRealStartDate.setContentText(date);
                realStartTime = dateServer;
                mViewBinding.ciRealStartDate.setCleanVisibility(TextUtils.isEmpty(date) ? View.GONE : View.VISIBLE);
                break;
            case 4:
                mViewBinding.ciRealEndDate.setContentText(date);
                realEndTime = dateServer;
                mViewBinding.ciRealEndDate.setCleanVisibility(TextUtils.isEmpty(date) ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * A null status clears the field to "".
     */
    private void setStatus(ProjectStatus.ListResp statusResp) {
        if (statusResp == null) {
            mViewBinding.ciProStatus.setContentText("");
        } else {
            mViewBinding.ciProStatus.setContentText(statusResp.getName());
        }
    }

    /**
     * A null type clears the field to "".
     */
    private void setType(ProjectTypeBean typeBean) {
        if (typeBean == null) {
            mViewBinding.ciProjectType.setContentText("");
        } else {
            mViewBinding.ciProjectType.setContentText(typeBean.getType_name());
        }
    }

    /**
     * Fills the form from the loaded project, replacing groupId with the server id. Area and
     * investment amount are divided by 100 and kept to 2 decimals, so 123456 shows as "1234.56".
     * Type, status, manager, dates and dev company are only applied when their id or value is
     * non-null and non-zero, which leaves unset fields empty.
     */
    private void showDetailData(ProjectInfo.All info) {
        if (null != info) {
            groupId = String.valueOf(info.getId());
            proId = String.valueOf(info.getProId());
            mViewBinding.ciProName.setContentText(info.getName());
            mViewBinding.ciBuildUnit.setContentText(info.getDevCompany() != null ? info.getDevCompany().getName() : null);
            mViewBinding.ciBuildArea.setContentText(MathUtils.divide(String.valueOf(info.getCoveredArea()), "100", 2));
            mViewBinding.ciInvestAmount.setContentText(MathUtils.divide(String.valueOf(info.getInvestmentAmount()), "100", 2));
            if (info.getTypeInfo() != null && info.getTypeInfo().getId() != null && info.getTypeInfo().getId() != 0) {
                mViewModel.selectedType.setValue(new ProjectTypeBean(ProjectInfoKt.safeToInt(info.getTypeInfo()), info.getTypeInfo().getName()));
            }
            mViewBinding.ciProjectAddress.setContentText(info.getAddress());
            mViewBinding.ciProjectAddress.setCleanVisibility(TextUtils.isEmpty(info.getAddress()) ? View.GONE : View.VISIBLE);
            mViewBinding.etIntro.setText(info.getBrief());
            mViewBinding.ciSuperviseUnit.setContentText(info.getSupervisor());
            mViewBinding.ciSurveyUnit.setContentText(info.getSurveyor());
            mViewBinding.ciDesignUnit.setContentText(info.getArchitect());
            if (info.getManager() != null && info.getManager().getId() != 0) {
                mViewBinding.ciProManager.setContentText(info.getManager().getName());
                // Both uids get the same value, so an unchanged manager skips the keep-old-manager
                // prompt on save.
                newManagerUid = oldManagerUid = String.valueOf(info.getManager().getId());
                manager = new GroupMemberInfo();
                manager.setUid(oldManagerUid);
                manager.setReal_name(info.getManager().getName());
            }
            coordinate = info.getCoordinate();
            if (info.getStatusInfo() != null && info.getStatusInfo().getId() != null && info.getStatusInfo().getId() != 0) {
                mViewModel.selectedStatus.postValue(info.getStatusInfo());
            }
            if (info.getPlan_start_at() != null && info.getPlan_start_at() != 0) {
                // Each timestamp is scaled by 1000 before formatting, and both the label and the
                // server form are derived from the same value.
                setDate(DateUtils.long2String("yyyy年MM月dd日", info.getPlan_start_at() * 1000), DateUtils.long2String("yyyy-MM-dd", info.getPlan_start_at() * 1000), 1);
            }
            if (info.getPlan_end_at() != null && info.getPlan_end_at() != 0) {
                setDate(DateUtils.long2String("yyyy年MM月dd日", info.getPlan_end_at() * 1000), DateUtils.long2String("yyyy-MM-dd", info.getPlan_end_at() * 1000), 2);
            }
            if (info.getActual_start_at() != null && info.getActual_start_at() != 0) {
                setDate(DateUtils.long2String("yyyy年MM月dd日", info.getActual_start_at() * 1000), DateUtils.long2String("yyyy-MM-dd", info.getActual_start_at() * 1000), 3);
            }
            if (info.getActual_end_at() != null && info.getActual_end_at() != 0) {
                setDate(DateUtils.long2String("yyyy年MM月dd日", info.getActual_end_at() * 1000), DateUtils.long2String("yyyy-MM-dd", info.getActual_end_at() * 1000), 4);
            }
            if (info.getDevCompany() != null && info.getDevCompany().getId() != null && info.getDevCompany().getId() != 0) {
                // Group and pro id are both set to the company id, and both names to its name,
                // because the unit picker filters by pro id and displays pro name while saveData
                // submits group id.
                selectUnit = new FiltrateCommonOptionView.CommonOptionBean();
                selectUnit.setGroup_id(String.valueOf(info.getDevCompany().getId()));
                selectUnit.setPro_id(selectUnit.getGroup_id());
                selectUnit.setGroup_name(info.getDevCompany().getName());
                selectUnit.setPro_name(selectUnit.getGroup_name());
            }
            updateBuildUnit();
            if (info.getImages() != null && !info.getImages().isEmpty()) {
                setImages(info.getImages());
            }
            // The flag is set after showOrHiddenMoreView has already run; edit mode shows the
            // section regardless.
            isShowMore = true;
        }
        // Taken after all fields are filled, so isChange sees only later user edits.
        editValueChangeHelperOld = getHelper();
    }

    /**
     * Replaces the grid contents with the server image paths, each wrapped as JPEG media. These
     * items are not cut, so getOldImg later returns their paths. Three images show the label as
     * "项目照片(3/5)".
     */
    private void setImages(List<String> images) {
        mData.clear();
        final List<LocalMedia> localMediaList = new ArrayList<>();

        for (String item : images) {
            localMediaList.add(LocalMedia.generateLocalMedia(item, PictureMimeType.ofJPEG()));
        }
        mData.addAll(localMediaList);
        gridImageAdapter.notifyItemChanged(mData);
        mViewBinding.tvProPic.setText("项目照片(" + mData.size() + "/" + maxSelectNum + ")");
    }

    /**
     * 初始化适配器
     */
    protected void initUploadPicAdapter() {
        // Two-column vertical grid. The adapter works on mData directly and is capped at
        // maxSelectNum.
        GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        mViewBinding.recyclerView.setLayoutManager(manager);
        gridImageAdapter = new GridImageAdapter(this, mData);
        gridImageAdapter.setSpanCount(manager);
        mViewBinding.recyclerView.setAdapter(gridImageAdapter);

        gridImageAdapter.setSelectMax(maxSelectNum);

        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The preview list is rebuilt: device-local paths are set as the cut path, and
                // other paths are prefixed with a fixed remote base so the preview can load them.
                ArrayList<LocalMedia> selectList = gridImageAdapter.getData();
                ArrayList<LocalMedia> newList = new ArrayList<>();
                if (selectList.size() > 0) {
                    for (LocalMedia item : selectList) {
                        LocalMedia media = new LocalMedia();
                        if (ImageUtil.isSdCardImage(item.getAvailablePath())) {
                            media.setCutPath(item.getAvailablePath());
                        } else {
                            media.setPath("https://cdn.app.example/" + item.getAvailablePath());
                        }
                        newList.add(media);
                    }
                    PictureSelector.create(ProBasicInfoAddEditActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setSelectorUIStyle(new PictureSelectorStyle())
                            .setLanguage(-1)
                            .isPreviewFullScreenMode(true)
                            .isPreviewZoomEffect(true, mViewBinding.recyclerView)
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    // Deleting in the preview removes the item from the adapter
                                    // data at the same position, which is also the data saved
                                    // later.
                                    gridImageAdapter.remove(position);
                                    gridImageAdapter.notifyItemRemoved(position);
                                }

                                @Override
                                public boolean onLongPressDownload(Context context, LocalMedia media) {
                                    // Returning false leaves long press in the preview with its
                                    // default handling.
                                    return false;
                                }
                            })
                            .startActivityPreview(position, false, newList);
                }
            }

            @Override
            public void openPicture() {
                // Requests only the remaining slots: with 2 photos already present, the picker
                // allows 5 - 2 = 3 more.
                PictureSelectorConfig.initPictureSelector(ProBasicInfoAddEditActivity.this, maxSelectNum - gridImageAdapter.getData().size(), launcherResult);
            }
        });
    }

    /**
     * Checks name, status text and manager text in that order and stops at the first empty one
     * with a notice. It then derives the type and status ids and saves directly, unless an earlier
     * manager exists and was replaced, in which case the user is first asked whether to keep the
     * old manager.
     */
    private void updateProInfo() {
        String name = mViewBinding.ciProName.getContent();
        final String statusS = mViewBinding.ciProStatus.getContent();
        final String manager = mViewBinding.ciProManager.getContent();
        if (TextUtils.isEmpty(name)) {
            CommonMethod.makeNoticeLong(this, "请输入项目名称", false);
            return;
        }
        if (TextUtils.isEmpty(statusS)) {
            CommonMethod.makeNoticeLong(this, "请选择项目状态", false);
            return;
        }
        if (TextUtils.isEmpty(manager)) {
            CommonMethod.makeNoticeLong(this, "请选择项目经理", false);
            return;
        }
        if (mViewModel.selectedType.getValue() != null) {
            // The type id is only refreshed when a type is selected; otherwise groupTypeId keeps
            // its previous value.
            groupTypeId = String.valueOf(mViewModel.selectedType.getValue().getId());
        }
        if (mViewModel.selectedStatus.getValue() != null && mViewModel.selectedStatus.getValue().getId() != null) {
            groupTag = mViewModel.selectedStatus.getValue().getId();
        } else {
            groupTag = -1;
        }
        // Add mode (no old uid) and an unchanged manager save right away with retainedNumber still
        // at its current value.
        if (TextUtils.isEmpty(oldManagerUid) || TextUtils.equals(oldManagerUid, newManagerUid)) {
            saveData(name, groupTypeId, groupTag);
        } else {
            TextContentDoubleContainedButtonDialog dialog = new TextContentDoubleContainedButtonDialog.Builder<>(() -> new TextContentDoubleContainedButtonDialog(ProBasicInfoAddEditActivity.this))
                    .setContentText("是否保留原项目经理为项目成员？")
                    .setBottomStartBtText("否")
                    .setBottomEndBtText("是")
                    .setTitleText("温馨提示")
                    .setCancelableOnTouchOutside(false)
                    .setOnDialogViewClickListener(new OnClickListenerForPopup() {
                        @Override
                        public void onViewClick(TaggedPopup popup, View view) {
                            // The dialog is dismissed first, and only the two bottom buttons lead
                            // to a save; other views just close it.
                            popup.dismissPopup();
                            if (com.torlanex.useri.R.id.bt_bottom_end == view.getId()) {
                                retainedNumber = 1;
                                saveData(name, groupTypeId, groupTag);
                            } else if (com.jz.common.R.id.bt_bottom_start == view.getId()) {
                                retainedNumber = 0;
                                saveData(name, groupTypeId, groupTag);
                            }
                        }
                    }).build();
            dialog.show();
        }
    }

    /**
     * In add mode the group id and class type are sent as null. Photos are split into new items
     * (cut) and existing paths. The button is detached until saveLiveData reports back, which
     * blocks double submits.
     */
    private void saveData(String name, String groupTypeId, int groupTag) {
        mViewModel.editProBasicInfo(this, isEditEnter ? groupId : null,
                isEditEnter ? classType : null, name, groupTypeId, groupTag, manager.uid,
                retainedNumber, selectUnit == null ? null : selectUnit.getGroup_id()
                , mViewBinding.ciInvestAmount.getContent(),
                mViewBinding.ciBuildArea.getContent(), planStartTime, planEndTime,
                realStartTime, realEndTime, AppTextUtils.getEditText(mViewBinding.etIntro),
                mViewBinding.ciSuperviseUnit.getContent(), mViewBinding.ciSurveyUnit.getContent(),
                mViewBinding.ciDesignUnit.getContent(), mViewBinding.ciProjectAddress.getContent(), coordinate, getNewImage(), getOldImg());
        enableBtn(false);
    }

    /**
     * Registered at field initialisation so the launcher exists before the activity starts, as
     * registerForActivityResult requires. A missing intent or a missing "BEAN" item leaves the
     * address unchanged.
     */
    private final ActivityResultLauncher<Intent> selectAddress = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result == null || result.getData() == null) {
                    return;
                }
                PoiItem poiItem = result.getData().getParcelableExtra("BEAN");
                if (poiItem == null) {
                    return;
                }
                // Stored longitude first, then latitude, separated by a comma.
                coordinate = poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude();
                mViewBinding.ciProjectAddress.setContentText(poiItem.getTitle());
                mViewBinding.ciProjectAddress.setCleanVisibility(TextUtils.isEmpty(poiItem.getTitle()) ? View.GONE : View.VISIBLE);
            });

    public void showBackDialog() {
        // Warns that there are unsaved edits; only the right button leaves the screen.
        DialogLeftRightBtnConfirm dialog = new DialogLeftRightBtnConfirm(this, "温馨提示", "当前信息已修改尚未保存提交\n确定要离开此页面吗？", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickRightBtnCallBack() {
                finish();
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        });
        dialog.setSomeFixedParam();
        dialog.show();
    }

    /**
     * Compares the string forms of the baseline and the current snapshot. Without a baseline,
     * which is the case in add mode, any non-empty current form counts as a change.
     */
    public boolean isChange() {
        EditValueChangeHelper editValueChangeHelperNew = getHelper();
        if (editValueChangeHelperOld == null) {
            return !TextUtils.isEmpty(editValueChangeHelperNew.toString());
        }
        return !TextUtils.equals(editValueChangeHelperOld.toString(), editValueChangeHelperNew.toString());
    }

    /**
     * @description 删除项目
     */
    private void deleteTeamGroup() {
        TextContentDoubleContainedButtonDialog dialog = new TextContentDoubleContainedButtonDialog.Builder<>(() -> new TextContentDoubleContainedButtonDialog(ProBasicInfoAddEditActivity.this))
                .setContentText(getString(R.string.remove_team_tips))
                .setBottomStartBtText("取消")
                .setBottomEndBtText("确定")
                .setTitleText("温馨提示")
                .setCancelableOnTouchOutside(false)
                .setOnDialogViewClickListener((popup, view) -> {
                    popup.dismissPopup();
                    if (com.torlanex.useri.R.id.bt_bottom_end == view.getId()) {
                        DialogConfirmDeleteAccount dialogConfirmDeleteAccount = new DialogConfirmDeleteAccount(
                                ProBasicInfoAddEditActivity.this
                                , proId
                                , 3
                                , getString(R.string.delete_team_confirm_tips)
                                , new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                            @Override
                            public void clickRightBtnCallBack() {
                                mViewModel.deleteGroupTeam();
                            }

                            @Override
                            public void clickLeftBtnCallBack() {

                            }
                        });
                        dialogConfirmDeleteAccount.show();
                    }
                }).build();
        dialog.show();
    }

    /**
     * Collects the fields in a fixed order so that two snapshots line up when compared as strings.
     * Photos, address, intro and coordinate are not included, so edits to only those are not seen
     * by isChange.
     */
    public EditValueChangeHelper getHelper() {
        EditValueChangeHelper helper = new EditValueChangeHelper();
        helper.addEditText(mViewBinding.ciProName.getContent());
        helper.addEditText(mViewBinding.ciBuildUnit.getContent());
        helper.addEditText(mViewBinding.ciInvestAmount.getContent());
        helper.addEditText(mViewBinding.ciBuildArea.getContent());
        helper.addEditText(mViewBinding.ciSuperviseUnit.getContent());
        helper.addEditText(mViewBinding.ciSurveyUnit.getContent());
        helper.addEditText(mViewBinding.ciDesignUnit.getContent());
        helper.addEditText(mViewBinding.ciProManager.getContent());
        helper.addEditText(mViewBinding.ciProStatus.getContent());
        helper.addEditText(mViewBinding.ciProjectType.getContent());
        helper.addEditText(planStartTime);
        helper.addEditText(planEndTime);
        helper.addEditText(realStartTime);
        helper.addEditText(realEndTime);
        return helper;
    }

    private InvoiceFiltrateOptionMoreView filtrateView;

    /**
     * Created once and reused, so the listeners attached in initDrawerLayout and the loaded unit
     * data survive each drawer open.
     */
    private InvoiceFiltrateOptionMoreView bindFiltrateView() {
        if (filtrateView == null) {
            filtrateView = new InvoiceFiltrateOptionMoreView(this);

        }
        return filtrateView;
    }

    private SelectProjectTypeView selectProjectTypeView;

    /**
     * Built on first use. The selected type is copied into it only then, and later picks flow back
     * through selectedType, whose observer updates the type field.
     */
    private SelectProjectTypeView bindSelectTypeView() {
        if (selectProjectTypeView == null) {
            selectProjectTypeView = new SelectProjectTypeView(this);
            selectProjectTypeView.setBaseInfo(GlobalVariable.getBelongCompanyId(), "company");
            selectProjectTypeView.setSelectedType(mViewModel.selectedType.getValue());
            selectProjectTypeView.setOnFinish(() -> {
                bindDrawerLayout().closeDrawer(Gravity.END);
                return null;
            });
            selectProjectTypeView.setOnSelected(item -> {
                mViewModel.selectedType.postValue(item);
                return null;
            });
        }
        return selectProjectTypeView;
    }

    private DrawerLayout bindDrawerLayout() {
        return mViewBinding.drawerLayout;
    }

    /**
     * 使用PictureSelector选择完成后的回调
     *
     * @param isOriginal 是否原图
     * @param result     结果集合
     */
    @Override
    public void onSelectFinish(PictureCommonFragment.SelectorResult result) {
        // Forwards picker results delivered through the bridge into onActivityResult under code
        // 188, the code that method parses.
        if (result != null) {
            onActivityResult(188, result.mResultCode, result.mResultData);
        }
    }

    /**
     * 在Activity onActivityResult里接收
     *
     * @param requestCode 请求码
     * @param resultCode  结果类型状态码
     * @param data        结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with code 188 is parsed into photos; a cancel is just logged.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 188) {
                    analyticalSelectResults(PictureSelector.obtainSelectorList(data));
                }
                break;
            case RESULT_CANCELED:
                Log.i(TAG, "onActivityResult PictureSelector Cancel");
                break;
        }
    }

    /***
     * 创建拿到图片回调
     * */
    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        // Launcher passed to the picture selector from openPicture. Its OK results go through the
        // same parsing as onActivityResult.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            int resultCode = result.getResultCode();
            if (resultCode == RESULT_OK) {
                analyticalSelectResults(PictureSelector.obtainSelectorList(result.getData()));
            } else if (resultCode == RESULT_CANCELED) {
                Log.i(TAG, "onActivityResult PictureSelector Cancel");
            }
        });
    }

    /**
     * 解析返回的图片地址，存入Data集合
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        // Fills in missing width or height by probing the file as an image or a video. The items
        // are then appended to the adapter's data, which is mData, and the whole range is notified
        // before the count label is updated.
        for (LocalMedia media : result) {
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(PictureAppMaster.getInstance().getAppContext(), media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
        }
        gridImageAdapter.getData().addAll(result);
        gridImageAdapter.notifyItemRangeChanged(0, gridImageAdapter.getData().size());
        mViewBinding.tvProPic.setText("项目照片(" + gridImageAdapter.getData().size() + "/" + maxSelectNum + ")");
    }

    private List<LocalMedia> getNewImage() {
        // Items flagged as cut are submitted as new images.
        return Utils.filter(gridImageAdapter.getData(), LocalMedia::isCut);
    }

    /**
     * Every item not flagged as cut is submitted by path as an existing image; an empty grid gives
     * an empty list.
     */
    private List<String> getOldImg() {
        List<String> imgList = new ArrayList<>();
        ArrayList<LocalMedia> selectList = gridImageAdapter.getData();
        if (null != selectList && selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).isCut()) {
                    continue;
                } else {
                    imgList.add(selectList.get(i).getPath());
                }
            }
        }
        return imgList;
    }

    /**
     * Kept as a field so the same Runnable posted after a successful save can be removed in
     * onDestroy.
     */
    public final Runnable runnable = this::finish;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a finish that is still pending, and unregisters only if onPause did not already
        // do so.
        if (mViewBinding != null) {
            mViewBinding.btnAdd.removeCallbacks(runnable);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealEventBus(BaseEventBusBean baseEventBusBean) {
        // Refreshes the photo count label after another component reports an image deletion.
        if ("delete_image_success".equals(baseEventBusBean.getType())) {
            mViewBinding.tvProPic.setText("项目照片(" + gridImageAdapter.getData().size() + "/" + maxSelectNum + ")");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealEventBus(ChooseMemberCommonEventBus eventBus) {
        // Takes the picked member as manager. Only newManagerUid changes, so updateProInfo can
        // tell the manager was replaced.
        if (eventBus.getInfo() != null) {
            manager = eventBus.getInfo();
            newManagerUid = eventBus.getInfo().getUid();
            mViewBinding.ciProManager.setContentText(manager.getReal_name());
        }
    }

    private void enableBtn(boolean enable) {
        // A null listener makes taps on the add button do nothing while a save is pending.
        mViewBinding.btnAdd.setOnClickListener(enable ? (v -> updateProInfo()) : null);
    }
}
