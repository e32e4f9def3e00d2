/*
 * Lets the user pick one member from a company's department tree, with one instance of this screen
 * per department level. The root instance (department id 0) fetches the whole member list through
 * the view model and stores it in CompanyMemberUtil. Nested instances are opened by tapping a
 * department's next-level control, and each reads its own department from that store instead of
 * fetching. A tap on a member, in the list or in the search dropdown, goes through dealSingle,
 * where the int type from the intent decides the action. Most types hand the choice on at once and
 * call CompanyMemberUtil.finishAll, while types 6, 7 and 10 (with isNeedAddOftenChoose) wait for a
 * view-model request whose LiveData observer finishes the job. currentMemberInfo and
 * currentPosition carry the chosen member from the click to those observers.
 */
package com.dortario.mvvm.company;

import android.text.TextUtils;
import android.view.View;

import com.dortario.common.GroupMemberInfo;
import com.dortario.constance.GlobalVariable;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.eventbus.ChooseMemberCommonEventBus;
import com.dortario.mvvm.company.adapter.AdapterDepartmentList;
import com.dortario.mvvm.company.bean.CompanyMemberBean;
import com.dortario.mvvm.company.dialog.DialogSearchMember;
import com.dortario.mvvm.company.util.ApproveH5InteractionUtil;
import com.dortario.mvvm.company.util.CompanyMemberUtil;
import com.dortario.mvvm.company.viewmodel.CompanyMemberViewModel;
import com.dortario.mvvm.materialpurchase.eventbus.EventBusAddMaterialPurchase;
import com.dortario.mvvm.projectset.adapter.AdapterCommonMemberList;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.CommonMethod;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityCompanyMemberSingleBinding;
import com.torlanex.jgj.corporate.databinding.EmptyViewBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.jgj.corporate.databinding.SearchNotEditLayoutGrayBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.common.bean.BaseEventBusBean;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class CompanyMemberSingleActivity extends BaseActivity<ActivityCompanyMemberSingleBinding, CompanyMemberViewModel> {
    /**
     * type selects the action taken on a pick and some list options; departmentId is 0 for the
     * root screen; currentPosition is the adapter row of the member awaiting a creator-change
     * result, set only when that dialog is confirmed.
     */
    private int type, departmentId, currentPosition;
    /**
     * uidStrings and excludeUserIds are the raw comma-separated id extras, kept so they can be
     * passed unchanged to nested screens; mClassType and mGroupId are replaced by GlobalVariable
     * values as a pair when either is empty.
     */
    private String title, mClassType, mGroupId, uidStrings, excludeUserIds;
    /**
     * With isRegister, members whose is_active is 0 are filtered from lists or refused on tap;
     * isNeedAddOftenChoose makes type 10 save the member as a frequent choice before returning it.
     */
    private boolean isRegister, isNeedAddOftenChoose;
    private DialogSearchMember dialogSearchMember;
    private EmptyViewBinding bindingEmptyView;
    private SearchNotEditLayoutGrayBinding bindingSearch;
    private NavigationRightTitleBinding bindingNavigation;
    private CompanyMemberBean companyBean;
    /**
     * Set just before a creator-change or frequent-choice request so the matching LiveData
     * observer knows which member the result belongs to.
     */
    private GroupMemberInfo currentMemberInfo;
    /**
     * Parsed from uidStrings and excludeUserIds in initData; both go to CompanyMemberUtil when the
     * root list arrives, and uidList also feeds the register filter.
     */
    private ArrayList<String> uidList = new ArrayList<>();
    private ArrayList<String> excludeUserList = new ArrayList<>();
    private AdapterDepartmentList adapterDepartment = new AdapterDepartmentList();
    private AdapterCommonMemberList adapterCommonMember = new AdapterCommonMemberList();

    @Override
    protected void preActive() {
        // Registering with CompanyMemberUtil lets finishAll, called after a completed choice,
        // reach this instance; initData must run before initView because initView reads title,
        // type and companyBean.
        CompanyMemberUtil.addActivity(this);
        initData();
        initView();
    }

    @Override
    protected void subscribeObserver() {
        // Fires only for the root instance, which requests the list in dataObserve. The result is
        // saved in CompanyMemberUtil together with the selected and excluded id lists before
        // either list is filled.
        mViewModel.companyMemberLD.observe(this, companyMemberResult -> {
            CompanyMemberUtil.saveCompanyMemberResult(companyMemberResult, uidList, excludeUserList);

            if (companyMemberResult.getList() == null || companyMemberResult.getList().isEmpty()) {
                mViewBinding.rvDepartment.setVisibility(View.GONE);
            } else {
                adapterDepartment.setNewData(companyMemberResult.getList());
            }

            if (companyMemberResult.getNo_department_users() == null || companyMemberResult.getNo_department_users().isEmpty()) {
                mViewBinding.rvCommonMember.setVisibility(View.GONE);
                mViewBinding.line2.setVisibility(View.GONE);
            } else {
                // Members without a department: under isRegister inactive ones are filtered out,
                // with types 14 and 9 using the overload that also takes type and uidList and
                // other types the single-argument one.
                if (isRegister) {
                    if (type == 14 || type == 9) {
                        adapterCommonMember.setNewData(CompanyMemberUtil.excludeNoRegister(companyMemberResult.getNo_department_users(), type, uidList));
                    } else {
                        adapterCommonMember.setNewData(CompanyMemberUtil.excludeNoRegister(companyMemberResult.getNo_department_users()));
                    }
                } else {
                    adapterCommonMember.setNewData(companyMemberResult.getNo_department_users());
                }
            }
        });

        // Result of the type 6 request: tells listeners to refresh the manager list and closes the
        // picker.
        mViewModel.addAdminLD.observe(this, unused -> {
            EventBus.getDefault().post(new BaseEventBusBean("refresh_company_manage_people"));
            CompanyMemberUtil.finishAll();
        });

        // A non-null result means the creator change succeeded. Null undoes the tick set in
        // dealSingle on the member and row saved when the dialog was confirmed; currentPosition is
        // -1 when that member came from search and is absent from this list.
        mViewModel.modifyCreatorLD.observe(this, s -> {
            if (s != null) {
                EventBus.getDefault().post(new BaseEventBusBean("replace_company_creator"));
                CompanyMemberUtil.finishAll();
            } else {
                if (currentMemberInfo != null) {
                    currentMemberInfo.setSelected(false);
                    if (currentPosition != -1) {
                        adapterCommonMember.setData(currentPosition, currentMemberInfo);
                    }
                }
            }
        });

        // Result of the type 10 frequent-choice save; currentMemberInfo was set in dealSingle just
        // before the request, so it is the member returned with code 10.
        mViewModel.addOftenChooseLD.observe(this, unused -> {
            currentMemberInfo.setSelected(true);
            ChooseMemberCommonEventBus chooseMemberCommonEventBus = new ChooseMemberCommonEventBus(10, currentMemberInfo);
            EventBus.getDefault().post(chooseMemberCommonEventBus);
            CompanyMemberUtil.finishAll();
        });
    }

    @Override
    protected void dataObserve() {
        // Only the root instance loads data; nested instances use the department already stored in
        // CompanyMemberUtil. Class type and group id are used only as a pair: if either extra is
        // empty, both come from GlobalVariable.
        if (departmentId == 0) {
            if (TextUtils.isEmpty(mClassType) || TextUtils.isEmpty(mGroupId)) {
                mViewModel.getCompanyMemberList(GlobalVariable.getClassType(), GlobalVariable.getGroupId());
            } else {
                mViewModel.getCompanyMemberList(mClassType, mGroupId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        CompanyMemberUtil.removeActivity(this);
        // Clears this screen's department-path data. Only the root clears the shared store, since
        // the nested screens opened from it read their departments there.
        mViewBinding.departmentFlow.removeDepartmentData();
        if (departmentId == 0) {
            CompanyMemberUtil.clearData();
        }
        super.onDestroy();
    }

    private void initData() {
        mClassType = getIntent().getStringExtra("key_class_type");
        mGroupId = getIntent().getStringExtra("key_group_id");
        isNeedAddOftenChoose = getIntent().getBooleanExtra("BOOLEAN1", false);
        type = getIntent().getIntExtra("int_parameter1", 0);
        title = getIntent().getStringExtra("STRING1");
        uidStrings = getIntent().getStringExtra("STRING");
        isRegister = getIntent().getBooleanExtra("BOOLEAN", false);
        excludeUserIds = getIntent().getStringExtra("exclude_user_id");
        // Splits e.g. "12,34" into ["12", "34"]; a single id without a comma is added as is, and
        // an empty or missing extra leaves the list empty.
        if (!TextUtils.isEmpty(uidStrings)) {
            if (uidStrings.contains(",")) {
                String[] uidArray = uidStrings.split(",");
                uidList.addAll(Arrays.asList(uidArray));
            } else {
                uidList.add(uidStrings);
            }
        }

        if (!TextUtils.isEmpty(excludeUserIds)) {
            if (excludeUserIds.contains(",")) {
                String[] excludeUserArray = excludeUserIds.split(",");
                excludeUserList.addAll(Arrays.asList(excludeUserArray));
            } else {
                excludeUserList.add(excludeUserIds);
            }
        }
        adapterDepartment.setType(type);
        // For the root (0) a null lookup is expected and not reported, while a non-zero id with no
        // stored department shows a toast and finishes. initView still runs afterwards, with
        // companyBean null, so it skips the list setup.
        departmentId = getIntent().getIntExtra("int_parameter", 0);
        companyBean = CompanyMemberUtil.getDepartmentData(departmentId);
        if (departmentId != 0 && companyBean == null) {
            CommonMethod.makeNoticeLong(this, "未查询到部门数据", false);
            finish();
        }
    }

    private void initView() {
        // The navigation bar, search bar and empty view are bound from this activity's root view
        // rather than inflated separately.
        bindingNavigation = NavigationRightTitleBinding.bind(mViewBinding.getRoot());
        bindingSearch = SearchNotEditLayoutGrayBinding.bind(mViewBinding.getRoot());
        bindingEmptyView = EmptyViewBinding.bind(mViewBinding.getRoot());
        if (!TextUtils.isEmpty(title)) {
            bindingNavigation.title.setText(title);
        } else {
            bindingNavigation.title.setText("选择成员");
        }

        bindingSearch.tvEdit.setHint("请输入姓名或手机号码查找");
        // Tapping the non-editable search field opens DialogSearchMember in onClick.
        bindingSearch.tvEdit.setOnClickListener(this);

        initRecycleView();
        mViewBinding.departmentFlow.setType(type);
        // The department path view is shown only for types 14 and 2.
        if (type == 14 || type == 2) {
            mViewBinding.departmentFlow.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.departmentFlow.setVisibility(View.GONE);
        }
        // Nested screens fill both lists from the stored department: child departments and users.
        // Unlike the root, the register filter here uses the type-and-uidList overload for every
        // type.
        if (companyBean != null) {
            if (companyBean.getChild() == null || companyBean.getChild().isEmpty()) {
                mViewBinding.rvDepartment.setVisibility(View.GONE);
                mViewBinding.line2.setVisibility(View.GONE);
            } else {
                adapterDepartment.setNewData(companyBean.getChild());
            }

            if (companyBean.getUsers() == null || companyBean.getUsers().isEmpty()) {
                mViewBinding.rvCommonMember.setVisibility(View.GONE);
                mViewBinding.line2.setVisibility(View.GONE);
            } else {
                if (isRegister) {
                    adapterCommonMember.setNewData(CompanyMemberUtil.excludeNoRegister(companyBean.getUsers(), type, uidList));
                } else {
                    adapterCommonMember.setNewData(companyBean.getUsers());
                }
            }

            // With neither child departments nor users, the empty view is shown and the divider
            // above the lists is hidden.
            if ((companyBean.getChild() == null || companyBean.getChild().isEmpty())
                    && (companyBean.getUsers() == null || companyBean.getUsers().isEmpty())) {
                bindingEmptyView.defaultLayout.setVisibility(View.VISIBLE);
                bindingEmptyView.defaultDesc.setText(getString(R.string.not_member));
                mViewBinding.line1.setVisibility(View.GONE);
            }
        }
    }

    private void initRecycleView() {
        adapterDepartment.setShowCheckBox(false);
        mViewBinding.rvDepartment.setAdapter(adapterDepartment);

        // Type 14 hides the selection mark; every type uses single-selection mode, without member
        // counts, with a bottom line on each row.
        if (type == 14) {
            adapterCommonMember.setShowSelectImageView(false);
        } else {
            adapterCommonMember.setShowSelectImageView(true);
        }
        adapterCommonMember.setSingle(true);
        adapterCommonMember.setShowMemberCount(false);
        adapterCommonMember.setShowBottomLine(true);
        adapterCommonMember.setType(type);
        mViewBinding.rvCommonMember.setAdapter(adapterCommonMember);

        adapterDepartment.setOnItemChildClickListener((adapter, view, position) -> {
            CompanyMemberBean companyMemberBean = (CompanyMemberBean) adapter.getItem(position);// 获取当前对象
            // Only the next-level control of a department not marked selected opens a nested
            // screen; the department is first pushed onto CompanyMemberUtil's path data.
            if (view.getId() == R.id.tv_next_level && !companyMemberBean.isSelected()) {//下级部门
                CompanyMemberUtil.addDepartmentFlowData(companyMemberBean);
                if (title == null) title = "";
                // Three launch forms: without class and group when either is empty; for types 2
                // and 9 with isRegister, both ids and the exclude extra; otherwise with isRegister
                // passed as false and isNeedAddOftenChoose passed on. Each forwards the raw
                // uidStrings so the nested screen parses the same ids.
                if (TextUtils.isEmpty(mClassType) || TextUtils.isEmpty(mGroupId)) {
                    ActionStartUtils.actionStartCompanyMemberSingleActivity(this, uidStrings, companyMemberBean.getDepartment_id(),
                            type, title, isRegister);
                } else {
                    if (type == 2 || type == 9) {
                        ActionStartUtils.actionStartCompanyMemberSingleActivity(this, uidStrings, companyMemberBean.getDepartment_id(),
                                type, title, isRegister, mGroupId, mClassType, excludeUserIds);
                    } else {
                        ActionStartUtils.actionStartCompanyMemberSingleActivity(this, uidStrings, companyMemberBean.getDepartment_id(), type, title, false, isNeedAddOftenChoose, mClassType, mGroupId);
                    }
                }
            }
        });

        adapterCommonMember.setOnItemClickListener((adapter, view, position) -> {
            // A null item is ignored; position is the adapter row, which dealSingle uses to redraw
            // the ticked member.
            GroupMemberInfo currentInfo = (GroupMemberInfo) adapter.getItem(position);// 获取当前对象
            if (currentInfo == null) {
                return;
            }
            dealSingle(currentInfo, position);
        });
    }

    /**
     * Returns true when the pick was accepted, which the search dialog uses to decide whether to
     * close. Rejections return before any state change: inactive members under isRegister (with a
     * toast), unclickable members for type 2, the already chosen uid for type 3, role_type 3 or 2
     * for type 6 and role_type 2 for type 7. An unlisted type still returns true and redraws the
     * row without any other action.
     */
    private boolean dealSingle(GroupMemberInfo currentInfo, int position) {
        //处理单独会单独选择的
        if (isRegister && currentInfo.getIs_active() == 0) {
            CompanyMemberUtil.showToast(this);
            return false;
        } else {
            switch (type) {
                case 2:
                    if (!currentInfo.isClickable()) {
                        return false;
                    } else {
                        currentInfo.setSelected(true);
                        ArrayList<GroupMemberInfo> memberInfoList = new ArrayList<>();
                        memberInfoList.add(currentInfo);
                        // Type 2 hands the member, as a one-item list, to ApproveH5InteractionUtil
                        // instead of posting an event.
                        ApproveH5InteractionUtil.chooseMemberToH5(memberInfoList);
                        CompanyMemberUtil.finishAll();
                    }
                    break;
                case 3:
                    if (isChooseMember(currentInfo)) {
                        return false;
                    } else {
                        currentInfo.setSelected(true);
                        // Type 3 posts the GroupMemberInfo itself as the event, unlike the wrapper
                        // events of the other types.
                        EventBus.getDefault().post(currentInfo);
                        CompanyMemberUtil.finishAll();
                    }
                    break;
                case 4:
                case 9:
                    currentInfo.setSelected(true);
                    ChooseMemberCommonEventBus chooseMemberCommonEventBus = new ChooseMemberCommonEventBus();
                    chooseMemberCommonEventBus.setInfo(currentInfo);
                    EventBus.getDefault().post(chooseMemberCommonEventBus);
                    CompanyMemberUtil.finishAll();
                    break;
                case 6://企业管理员编辑
                    if (currentInfo.getRole_type() == 3 || currentInfo.getRole_type() == 2) {//企业管理员或者创建者,则排除
                        return false;
                    }
                    currentInfo.setSelected(true);
                    // The picker stays open; the addAdminLD observer closes it when the request
                    // returns.
                    mViewModel.addCompanyManagePeople(this, currentInfo.getUid());
                    break;
                case 7://企业创建者
                    if (currentInfo.getRole_type() == 2) {//创建者,则排除
                        return false;
                    }
                    currentInfo.setSelected(true);
                    // Stays open for the confirmation dialog; cancelling there clears the tick
                    // again.
                    showModifyCreatorDialog(currentInfo, position);
                    break;
                case 8:
                    currentInfo.setSelected(true);
                    EventBus.getDefault().post(new EventBusAddMaterialPurchase(2, currentInfo));
                    CompanyMemberUtil.finishAll();
                    break;
                case 10://选择常用
                    // With isNeedAddOftenChoose the member is saved first and returned by the
                    // addOftenChooseLD observer, which sets the tick; otherwise it is returned at
                    // once with code 10.
                    if (isNeedAddOftenChoose) {
                        this.currentMemberInfo = currentInfo;
                        mViewModel.addOftenChooseMember(currentInfo.getReal_name(), currentInfo.getTelephone());
                    } else {
                        currentInfo.setSelected(true);
                        ChooseMemberCommonEventBus chooseMemberListEventBus = new ChooseMemberCommonEventBus(10, currentInfo);
                        EventBus.getDefault().post(chooseMemberListEventBus);
                        CompanyMemberUtil.finishAll();
                    }
                    break;
                case 11:
                    currentInfo.setSelected(true);
                    ChooseMemberCommonEventBus eventBus = new ChooseMemberCommonEventBus(11, currentInfo);
                    EventBus.getDefault().post(eventBus);
                    CompanyMemberUtil.finishAll();
                    break;
                case 14:
                    currentInfo.setSelected(true);
                    EventBus.getDefault().post(new ChooseMemberCommonEventBus(14, currentInfo));
                    CompanyMemberUtil.finishAll();
                    break;
                default:
                    break;
            }
            // position is -1 when a search result is not in this screen's member list, so no row
            // is redrawn.
            if (position != -1) {
                adapterCommonMember.setData(position, currentInfo);
            }
            return true;
        }
    }

    /**
     * Compares the uid with the whole raw uidStrings extra: with "12" passed, uid "12" matches,
     * while "12,34" matches no single uid.
     */
    private boolean isChooseMember(GroupMemberInfo currentInfo) {
        return !TextUtils.isEmpty(uidStrings) && uidStrings.equals(currentInfo.getUid());
    }

    private void showModifyCreatorDialog(GroupMemberInfo currentInfo, int position) {
        //创建者
        String realName = currentInfo.getReal_name();
        // Without a real name the dialog body stays empty.
        String content = "";
        if (!TextUtils.isEmpty(realName)) {
            content = "确定把企业创建者更换为 " + realName + " 吗？";
        }
        DialogLeftRightBtnConfirm dialogLeftRightBtnConfirm = new DialogLeftRightBtnConfirm(this, "温馨提示",
                content,
                new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                    @Override
                    public void clickLeftBtnCallBack() {
                        // Cancel: undoes the tick set in dealSingle and redraws the row if it is
                        // in this list.
                        currentInfo.setSelected(false);
                        if (position != -1) {
                            adapterCommonMember.setData(position, currentInfo);
                        }
                    }

                    @Override
                    public void clickRightBtnCallBack() {
                        // Saved so the modifyCreatorLD observer can undo the tick if the request
                        // returns null. The group id comes from GlobalVariable, not from the
                        // intent extras.
                        currentMemberInfo = currentInfo;
                        currentPosition = position;
                        mViewModel.modifyProjectCreator(GlobalVariable.getGroupId(), currentInfo.getUid());
                    }
                });
        dialogLeftRightBtnConfirm.setSomeFixedParam();
        dialogLeftRightBtnConfirm.setCloseIcon(false);
        dialogLeftRightBtnConfirm.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.jz.common.R.id.tv_edit) {
            // Searches all stored members; the picked member's row is found with indexOf on this
            // adapter's data, -1 if absent. The dialog closes only when dealSingle accepts, so a
            // refused member leaves it open.
            dialogSearchMember = new DialogSearchMember(this, CompanyMemberUtil.getAllMemberList(), type, true, isRegister, (currentInfo, pos) -> {
                if (dealSingle(currentInfo, adapterCommonMember.getData().indexOf(currentInfo))) {
                    if (dialogSearchMember != null) {
                        dialogSearchMember.dismiss();
                    }
                }
            });
            // The dropdown is anchored beneath the navigation header.
            dialogSearchMember.showAsDropDown(bindingNavigation.layoutHead);

        }
    }
}
