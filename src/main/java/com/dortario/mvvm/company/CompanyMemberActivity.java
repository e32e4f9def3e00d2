/*
 * Runs a member picker over a company's departments and members without a department, and sends
 * the chosen members back to the caller in a way that depends on the integer `type` passed in the
 * intent. `initData` reads the intent extras, `initView` configures the layout for that type, and
 * `dataObserve` asks the view model for the member list. The result arrives in the
 * `companyMemberLD` observer, which fills the department and member adapters. Selection lives in
 * `CompanyMemberUtil`'s shared selected list, which this activity and the activities it opens all
 * read and change. After each change `showSelectedData` updates the selected strip, the button
 * texts and the select-all label. On confirm, `onClick` posts an EventBus event, calls H5, adds
 * members or creates a group chat, and `onDestroy` clears the shared data.
 */
package com.dortario.mvvm.company;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.GroupMemberInfo;
import com.dortario.constance.GlobalVariable;
import com.dortario.dialog.DialogProjectJgj;
import com.dortario.dialog.common.DialogOneBtnConfirm;
import com.dortario.eventbus.ChooseMemberCommonEventBus;
import com.dortario.mvvm.company.adapter.AdapterDepartmentList;
import com.dortario.mvvm.company.adapter.AdapterSelectedMember;
import com.dortario.mvvm.company.bean.CompanyMemberBean;
import com.dortario.mvvm.company.dialog.DialogSearchMember;
import com.dortario.mvvm.company.util.ApproveH5InteractionUtil;
import com.dortario.mvvm.company.util.CompanyMemberUtil;
import com.dortario.mvvm.company.viewmodel.CompanyMemberViewModel;
import com.dortario.mvvm.payment_request.dialog.DialogApprovalChooseMember;
import com.dortario.mvvm.projectset.adapter.AdapterCommonMemberList;
import com.dortario.mvvm.projectset.eventbus.ChooseMemberEventBus;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.FastClickUtil;
import com.dortario.util.GroupHttpRequest;
import com.dortario.util.GroupMessageUtil;
import com.dortario.util.Utils;
import com.dortario.util.common.CompanyAuthInfoUtil;
import com.dortario.util.request.CommonHttpRequest;
import com.torlanex.jgj.corporate.databinding.ActivityCompanyMemberBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.jgj.corporate.databinding.SearchNotEditLayoutGrayBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.torlanex.scaffold.popup.dialog.TextContentSingleUnfilledBtWctDialog;
import com.jz.mqtt.R;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择工友(公司模式)
 */
public class CompanyMemberActivity extends BaseActivity<ActivityCompanyMemberBinding, CompanyMemberViewModel> {

    private int type;//1-权限设置 ：不选择创建者和管理员
    private boolean isRegister;//是不是已注册
    private int max;//最多选择
    private String title;
    /**
     * Class type from the intent, passed only to the unregistered-member dialog; `addMember` uses
     * `GlobalVariable`'s class type instead.
     */
    private String classType;
    /**
     * Group id from the intent; when non-empty, `dataObserve` prefers it over the global group or
     * company id.
     */
    private String groupId;
    /**
     * Only ever set to true, for type 13, then handed to the member adapter.
     */
    private boolean showBottomDesc;
    private int sum;
    /**
     * Defaults to 1; with type 13 the value 20 makes confirm create a group chat and sets the
     * confirm text to the group-chat wording.
     */
    private int memberListType;
    /**
     * Raw comma-separated ids to exclude. They are parsed into `excludeUser` and also passed as-is
     * to department handling and the next-level activity.
     */
    private String excludeUserIds = "";
    private NavigationRightTitleBinding bindingNavigation;
    private SearchNotEditLayoutGrayBinding bindingSearch;

    /**
     * `CompanyMemberUtil` tracks this screen first. `initData` must run before `initView`, because
     * `initView` reads `type` and `title`.
     */
    @Override
    protected void preActive() {
        //保存当前activity到栈里面
        CompanyMemberUtil.addActivity(this);
        initData();
        initView();
    }

    @Override
    protected void subscribeObserver() {
        // Each emission saves the result with the pre-selected uids and excluded ids. Only then
        // are the adapters filled and `showSelectedData` reads the shared selection.
        mViewModel.companyMemberLD.observe(this, companyMemberResult -> {
            //保存筛选条件下的数据
            CompanyMemberUtil.saveCompanyMemberResult(companyMemberResult, uidList, excludeUser);
            // A missing or empty department list hides the department list. This branch never
            // makes it visible again.
            if (companyMemberResult.getList() == null || companyMemberResult.getList().isEmpty()) {
                mViewBinding.rvDepartment.setVisibility(View.GONE);
            } else {
                adapterDepartment.setNewData(companyMemberResult.getList());
            }
            // With no members outside departments, the member list and its divider are hidden, and
            // `noDepartmentMembers` keeps its previous contents.
            if (companyMemberResult.getNo_department_users() == null || companyMemberResult.getNo_department_users().isEmpty()) {
                mViewBinding.rvCommonMember.setVisibility(View.GONE);
                mViewBinding.line2.setVisibility(View.GONE);
            } else {
                // Type 13 passes the members through `excludeNoRegister` first. The other types
                // show the server list as it came.
                if (type == 13) {
                    noDepartmentMembers = CompanyMemberUtil.excludeNoRegister(companyMemberResult.getNo_department_users());
                } else {
                    noDepartmentMembers = companyMemberResult.getNo_department_users();
                }
                // Every type except 16 gets pinyin ordering; type 16 keeps the server order.
                if (type != 16) {
                    Utils.setPinYinAndSort(noDepartmentMembers);
                }
                adapterCommonMember.setNewData(noDepartmentMembers);
            }
            showSelectedData();
        });
    }

    @Override
    protected void dataObserve() {
        //优先使用传入的groupId
        String paramsId = !TextUtils.isEmpty(getGroupId()) ? getGroupId() : GlobalVariable.getGroupId();
        // Outside company mode, a non-empty `belong_company_id` replaces the global id, but a
        // passed group id still takes priority. So empty groupId with company id "c9" queries
        // "c9".
        if (!GlobalVariable.isCompany() && !TextUtils.isEmpty(GlobalVariable.getCurrentInfo().getBelong_company_id())) {
            String id = !TextUtils.isEmpty(getGroupId()) ? getGroupId() :
                    GlobalVariable.getCurrentInfo().getBelong_company_id();
            paramsId = id;
        }
        mViewModel.getCompanyMemberList("company", paramsId);
    }


    /**
     * 保存传递进来的用户id
     */
    private ArrayList<String> uidList = new ArrayList<>();

    /**
     * The selected strip is bound in `initRecycleView` to `CompanyMemberUtil`'s selected list, so
     * it is refreshed by `notifyDataSetChanged` after that list changes.
     */
    private AdapterSelectedMember adapterSelected = new AdapterSelectedMember();
    private AdapterDepartmentList adapterDepartment = new AdapterDepartmentList();
    private AdapterCommonMemberList adapterCommonMember = new AdapterCommonMemberList();
    /**
     * Telephone values from the intent, passed to the adapter and to the util's select-all and
     * count methods for type 12 and 13 logic.
     */
    private String existTelephone = "";
    //无部门成员
    private List<GroupMemberInfo> noDepartmentMembers = new ArrayList<>();

    /**
     * Shared selection and department state are cleared before the base teardown, so the next
     * picker starts empty.
     */
    @Override
    protected void onDestroy() {
        CompanyMemberUtil.clearData();
        super.onDestroy();
    }


    /**
     * Every extra is read here once. A missing "choose_member_type" gives 1; other missing ints
     * give 0.
     */
    private void initData() {
        // Missing type gives 0, which falls into the default branches throughout.
        type = getIntent().getIntExtra("int_parameter", 0);
        isRegister = getIntent().getBooleanExtra("BOOLEAN", false);
        String uids = getIntent().getStringExtra("STRING");
        max = getIntent().getIntExtra("int_parameter1", 0);
        title = getIntent().getStringExtra("STRING1");
        existTelephone = getIntent().getStringExtra("STRING2");
        groupId = getIntent().getStringExtra("group_id");
        classType = getIntent().getStringExtra("class_type");
        memberListType = getIntent().getIntExtra("choose_member_type", 1);
        excludeUserIds = getIntent().getStringExtra("exclude_user_id");
        // "a,b,c" gives three entries and "a" gives one; null or empty adds nothing. Duplicates
        // are kept as given.
        if (!TextUtils.isEmpty(uids)) {
            if (uids.contains(",")) {
                String[] split = uids.split(",");
                uidList.addAll(Arrays.asList(split));
            } else {
                uidList.add(uids);
            }
        }

        // 排除的用户
        if (!TextUtils.isEmpty(excludeUserIds)) {
            if (excludeUserIds.contains(",")) {
                String[] split = excludeUserIds.split(",");
                excludeUser.addAll(Arrays.asList(split));
            } else {
                excludeUser.add(excludeUserIds);
            }
        }

    }

    /**
     * Both extra bindings bind to the same root, so their views must be in this activity's layout.
     */
    private void initView() {
        // The navigation and search bindings attach to views already inside the root layout rather
        // than inflating new ones.
        bindingNavigation = NavigationRightTitleBinding.bind(mViewBinding.getRoot());
        bindingSearch = SearchNotEditLayoutGrayBinding.bind(mViewBinding.getRoot());
        if (TextUtils.isEmpty(title)) {
            bindingNavigation.title.setText("选择成员");
        } else {
            bindingNavigation.title.setText(title);
        }
        bindingSearch.tvEdit.setHint("请输入姓名或手机号码查找");
        mViewBinding.tvAllChoose.setOnClickListener(this);
        mViewBinding.tvConfirm.setOnClickListener(this);
        bindingSearch.tvEdit.setOnClickListener(this);
        mViewBinding.tvExpand.setOnClickListener(this);
        mViewBinding.tvSure.setOnClickListener(this);
        mViewBinding.departmentFlow.setType(type);
        // Types 15 and 2 use the confirm bar with a plain count label: the left drawable is
        // removed and the click listener cleared, so the count is not a toggle. Type 16 gets the
        // same bar but with a checkbox drawable and a listener, making the count its select-all
        // toggle. The other types use the bottom bar and selected strip.
        if (type == 15 || type == 2) {
            mViewBinding.flBottom.setVisibility(View.GONE);
            mViewBinding.clConfirm.setVisibility(View.VISIBLE);
            mViewBinding.rvSelectedMember.setVisibility(View.GONE);
            setTextViewDrawableFalse(mViewBinding.tvChooseCount);
            mViewBinding.tvChooseCount.setOnClickListener(null);
            //设置自定义部门标签布局
            mViewBinding.departmentFlow.setVisibility(View.VISIBLE);
        } else if (type == 16) {
            mViewBinding.flBottom.setVisibility(View.GONE);
            mViewBinding.clConfirm.setVisibility(View.VISIBLE);
            mViewBinding.rvSelectedMember.setVisibility(View.GONE);
            setTextViewDrawableTrue(mViewBinding.tvChooseCount);
            mViewBinding.tvChooseCount.setOnClickListener(this);
            //设置自定义部门标签布局
            mViewBinding.departmentFlow.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.flBottom.setVisibility(View.VISIBLE);
            mViewBinding.clConfirm.setVisibility(View.GONE);
            mViewBinding.rvSelectedMember.setVisibility(View.VISIBLE);
            mViewBinding.departmentFlow.setVisibility(View.GONE);
        }
        // Starts at zero: texts show the empty-state wording and the buttons take their unselected
        // state until data arrives.
        initRecycleView();
        setBtnText(0);
        btnUnClick();
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.rvSelectedMember.setLayoutManager(linearLayoutManager);
        mViewBinding.rvSelectedMember.setAdapter(adapterSelected);
        // Gives the strip the shared selected list itself, so later `remove`/`add` calls on that
        // list show after a notify.
        adapterSelected.setNewData(CompanyMemberUtil.getSelectedList());
        mViewBinding.rvDepartment.setAdapter(adapterDepartment);
        adapterDepartment.setType(type);
        adapterCommonMember.setShowSelectImageView(true);
        adapterCommonMember.setShowMemberCount(false);
        adapterCommonMember.setShowBottomLine(true);
        adapterCommonMember.setType(type);
        adapterCommonMember.setExistTelephone(existTelephone);
        mViewBinding.rvCommonMember.setAdapter(adapterCommonMember);
        // Type 13 is the only case that turns the bottom description on.
        if (type == 13) {
            showBottomDesc = true;
        }
        adapterCommonMember.setShowBottomDesc(showBottomDesc);
        //已选择用户，移除成员
        adapterSelected.setOnItemChildClickListener((adapter, view, position) -> {
            // Tapping the close icon or the avatar unselects the member. It then refreshes the
            // strip and counts, the member row if it is visible here, and the member's
            // departments' selected flags.
            GroupMemberInfo memberInfo = (GroupMemberInfo) adapter.getItem(position);
            int id = view.getId();
            if (id == R.id.iv_close || id == com.torlanex.jgj.corporate.R.id.iv_head) {
                memberInfo.setSelected(false);
                CompanyMemberUtil.getSelectedList().remove(memberInfo);
                showSelectedData();
                //已选择项在列表中
                if (noDepartmentMembers != null && noDepartmentMembers.contains(memberInfo)) {
                    adapterCommonMember.notifyDataSetChanged();
                }
                // A department may stay marked selected after one of its members leaves the
                // selection, so its status is recomputed from the member's department list.
                CompanyMemberUtil.changeDepartmentStatus(memberInfo.getDepartments());
                adapterDepartment.notifyDataSetChanged();
            }
        });
        //成员部门列表
        adapterDepartment.setOnItemChildClickListener((adapter, view, position) -> {
            // Tapping a department name toggles the whole department through
            // `dealDepartmentMember` with the current filters. Only that row is redrawn, so the
            // other departments' state is left as shown.
            CompanyMemberBean item = (CompanyMemberBean) adapter.getItem(position);
            int id = view.getId();
            if (id == com.torlanex.jgj.corporate.R.id.tv_department) {
                if (item.isSelected()) {
                    item.setSelected(false);
                    CompanyMemberUtil.dealDepartmentMember(item, false, type, existTelephone, excludeUserIds, isRegister);
                } else {
                    item.setSelected(true);
                    CompanyMemberUtil.dealDepartmentMember(item, true, type, existTelephone, excludeUserIds, isRegister);
                }
                //局部刷新 其他项目全选不变
                adapterDepartment.setData(position, item);
                showSelectedData();
            } else if (id == com.torlanex.jgj.corporate.R.id.tv_next_level) {//箭头点击
                // The arrow opens a sub-level only for an unselected department. The department is
                // recorded for the breadcrumb flow, and the current picker settings are forwarded.
                if (!item.isSelected()) {
                    //把命中的部门存起来
                    CompanyMemberUtil.addDepartmentFlowData(item);
                    int departmentId = item.getDepartment_id();
                    ActionStartUtils.actionStartCompanyMemberNextLevelActivity(CompanyMemberActivity.this, departmentId, type, isRegister, max, title == null ? "" : title, existTelephone, memberListType, excludeUserIds);
                }
            }

        });
        //点击无部门成员
        adapterCommonMember.setOnItemClickListener((adapter, view, position) -> {
            // Guards run in order: null row, inactive member when only registered members are
            // allowed (toast), role_type 2 or 3 under type 1, then non-clickable members. Any of
            // these leaves the selection unchanged.
            GroupMemberInfo memberInfo = adapterCommonMember.getItem(position);
            if (memberInfo == null) {
                return;
            }
            if (isRegister && memberInfo.getIs_active() == 0) {
                CompanyMemberUtil.showToast(this);
                return;
            }
            if (type == 1 && (memberInfo.getRole_type() == 2 || memberInfo.getRole_type() == 3)) {
                return;
            }
            if (!memberInfo.isClickable()) {
                //不可点击的成员不能选中
                return;
            }
            if (memberInfo.isSelected()) {
                memberInfo.setSelected(false);
                CompanyMemberUtil.getSelectedList().remove(memberInfo);
            } else {
                memberInfo.setSelected(true);
                CompanyMemberUtil.getSelectedList().add(memberInfo);
            }
            // Only the tapped row's selected mark is updated rather than redrawing the whole list.
            adapterCommonMember.changeItemSelectedStatus(mViewBinding.rvCommonMember, position, memberInfo.isSelected());
            showSelectedData();
        });
        adapterCommonMember.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GroupMemberInfo memberInfo = adapterCommonMember.getItem(position);
                if (memberInfo == null) {
                    return;
                }
                // Only the not-registered icon reacts. It opens a dialog for that member with the
                // intent's class type and group id.
                if (view.getId() == com.torlanex.jgj.corporate.R.id.iv_not_register) {
                    new DialogProjectJgj(CompanyMemberActivity.this, classType, groupId, memberInfo).show();
                }
            }
        });
    }


    /**
     * Recomputes the selection UI from the shared list's size. It must run after every selection
     * change, or the counts, button state and select-all label go stale.
     */
    private void showSelectedData() {
        if (CompanyMemberUtil.getSelectedList().isEmpty()) {
            mViewBinding.rvSelectedMember.setVisibility(View.GONE);
            // With nothing selected the divider stays visible for types 15, 2 and 16 and is hidden
            // otherwise.
            mViewBinding.line1.setVisibility(type == 15 || type == 2 || type == 16 ? View.VISIBLE : View.GONE);
        } else {
            // Types 15, 2 and 16 never show the strip; their selection is viewed through the
            // expand dialog.
            if (type == 15 || type == 2 || type == 16) {
                mViewBinding.rvSelectedMember.setVisibility(View.GONE);
            } else {
                mViewBinding.rvSelectedMember.setVisibility(View.VISIBLE);
                mViewBinding.line1.setVisibility(View.VISIBLE);
                adapterSelected.notifyDataSetChanged();
            }
        }
        // The size is read after the list changes, and any value above zero enables the confirm
        // buttons.
        int selectedSize = CompanyMemberUtil.getSelectedList().size();
        if (selectedSize > 0) {
            setBtnText(selectedSize);
            btnClick();
        } else {
            setBtnText(selectedSize);
            btnUnClick();
        }
        //根据页面类型判断全选状态
        switch (type) {
            case 1:
                //此处用于设置项目成员需要判断排除的角色，排除的角色不算在全选中
                if (CompanyMemberUtil.getExcludeCreatorAdmin() == 0) {
                    break;
                }
                if (selectedSize == CompanyMemberUtil.getExcludeCreatorAdmin()) {
                    allChoose();
                } else {
                    cancelAllChoose();
                }
                break;
            case 2:
            case 16:
                //如果选了不是注册成员，不影响全选判定逻辑
                if (isRegister) {
                    // With only registered members allowed, the target is the util's count from
                    // `getExcludeUnregister`. Otherwise it is the full member list size.
                    if (selectedSize == CompanyMemberUtil.getExcludeUnregister()) {
                        allChoose();
                    } else {
                        cancelAllChoose();
                    }
                } else {
                    if (selectedSize == CompanyMemberUtil.getAllMemberList().size()) {
                        allChoose();
                    } else {
                        cancelAllChoose();
                    }
                }
                break;
            case 12:
                // With nothing selected, type 12 leaves the select-all label as it was. With a
                // selection, the target is the telephone-filtered count when `existTelephone` is
                // set, or else the full list.
                if (selectedSize > 0) {
                    if (!TextUtils.isEmpty(existTelephone)) {
                        if (selectedSize == CompanyMemberUtil.getCompanyMemberExcludeSelected(existTelephone)) {
                            allChoose();
                        } else {
                            cancelAllChoose();
                        }
                    } else {
                        if (selectedSize == CompanyMemberUtil.getAllMemberList().size()) {
                            allChoose();
                        } else {
                            cancelAllChoose();
                        }
                    }
                }
                break;
            case 13:
                int excludeRegisterMemberSize = CompanyMemberUtil.getCompanyMemberExcludeSelectedAndUnregister(existTelephone);
                // For registered-only pickers, the full list is the target when
                // `getCompanyMemberExcludeSelectedAndUnregister` returns 0 or nothing is selected,
                // and that count otherwise. For example, with 4 remaining and 4 selected the label
                // flips to cancel.
                if (isRegister) {
                    //这里需要先判断以下非注册成员是否全部添加过了
                    if (excludeRegisterMemberSize == 0 || selectedSize <= 0) {
                        if (selectedSize == CompanyMemberUtil.getAllMemberList().size()) {
                            allChoose();
                        } else {
                            cancelAllChoose();
                        }
                    } else {
                        if (selectedSize == excludeRegisterMemberSize) {
                            allChoose();
                        } else {
                            cancelAllChoose();
                        }
                    }
                } else {
                    if (selectedSize == CompanyMemberUtil.getAllMemberList().size()) {
                        allChoose();
                    } else {
                        cancelAllChoose();
                    }
                }
                break;
            default:
                // Default rule: all selected only when the selection size equals the whole member
                // list size.
                if (selectedSize == CompanyMemberUtil.getAllMemberList().size()) {
                    allChoose();
                } else {
                    cancelAllChoose();
                }
                break;
        }
    }

    /**
     * For type 16 the count view acts as the toggle, while every other type uses the select-all
     * view. This only changes labels; the selection itself is changed by the caller.
     */
    private void allChoose() {
        if (type == 16) {
            mViewBinding.tvChooseCount.setSelected(true);
            mViewBinding.tvChooseCount.setText("取消全选");
        } else {
            mViewBinding.tvAllChoose.setSelected(true);
            mViewBinding.tvAllChoose.setText("取消全选");
        }
    }

    /**
     * Resets whichever view serves as the toggle for this type to the unselected "全选" label.
     */
    private void cancelAllChoose() {
        if (type == 16) {
            mViewBinding.tvChooseCount.setSelected(false);
            mViewBinding.tvChooseCount.setText("全选");
        } else {
            mViewBinding.tvAllChoose.setSelected(false);
            mViewBinding.tvAllChoose.setText("全选");
        }
    }

    /**
     * 设置按钮文字
     */
    private void setBtnText(int selectedSize) {
        // Types 15 and 2 show the count as HTML in the count view. When `max` is positive the
        // confirm text takes both numbers, for example 3 and 5. With no limit it shows the count,
        // or "确定" when nothing is selected. The expand button appears only once something is
        // selected.
        if (type == 15 || type == 2) {
            mViewBinding.tvChooseCount.setText(Html.fromHtml(String.format(getString(com.torlanex.jgj.corporate.R.string.choose_member_count), selectedSize)));
            if (max > 0) {
                mViewBinding.tvSure.setText(String.format(getString(com.torlanex.jgj.corporate.R.string.confirm_choose_member_count), selectedSize, max));
            } else {
                mViewBinding.tvSure.setText(selectedSize > 0 ? String.format(getString(com.torlanex.jgj.corporate.R.string.confirm_add_member_count), selectedSize) : "确定");
            }
            mViewBinding.tvExpand.setVisibility(selectedSize > 0 ? View.VISIBLE : View.GONE);
        } else if (type == 16) {
            // Type 16 uses the total member count as the second number, for example 3 of 40.
            mViewBinding.tvSure.setText(String.format(getString(com.torlanex.jgj.corporate.R.string.confirm_choose_member_count), selectedSize, CompanyMemberUtil.getAllMemberList().size()));
            mViewBinding.tvExpand.setVisibility(selectedSize > 0 ? View.VISIBLE : View.GONE);
        } else if (type == 13) {
            // Type 13 with member list type 20 uses the group-chat wording, or "进入群聊" when empty.
            // Every other type uses the add-member count, or "确定" when empty.
            if (memberListType == 20) {
                mViewBinding.tvConfirm.setText(selectedSize > 0 ? String.format(getString(com.torlanex.jgj.corporate.R.string.join_groupchat_count), selectedSize) : "进入群聊");
            } else {
                mViewBinding.tvConfirm.setText(selectedSize > 0 ? String.format(getString(com.torlanex.jgj.corporate.R.string.confirm_add_member_count), selectedSize) : "确定");
            }
        } else {
            mViewBinding.tvConfirm.setText(selectedSize > 0 ? String.format(getString(com.torlanex.jgj.corporate.R.string.confirm_add_member_count), selectedSize) : "确定");
        }
    }

    /**
     * Types 15, 2 and 16 disable the sure button. Types 13 and 9 unselect the confirm view. Every
     * other type keeps the confirm view selected even with nothing chosen.
     */
    private void btnUnClick() {
        if (type == 15 || type == 2 || type == 16) {
            mViewBinding.tvSure.setClickable(false);
            mViewBinding.tvSure.setEnabled(false);
        } else if (type == 13 || type == 9) {
            mViewBinding.tvConfirm.setSelected(false);
        } else {
            mViewBinding.tvConfirm.setSelected(true);
        }
    }

    /**
     * Sets both button styles on whatever the type. The view not shown for the current type is
     * changed too, which has no visible effect.
     */
    private void btnClick() {
        mViewBinding.tvConfirm.setSelected(true);
        mViewBinding.tvSure.setClickable(true);
        mViewBinding.tvSure.setEnabled(true);
    }

    /**
     * `setCompoundDrawables` draws with the drawable's own bounds, so they are set to the
     * intrinsic size; without this the icon has empty bounds and is not drawn. A null drawable is
     * passed through and clears the left icon.
     */
    private void setTextViewDrawableTrue(TextView textview) {
        Drawable drawable = ContextCompat.getDrawable(this, com.jz.common.R.drawable.scaffold_ics_checkbox_rect_24dp);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        textview.setCompoundDrawables(drawable, null, null, null);
    }

    private void setTextViewDrawableFalse(TextView textview) {
        textview.setCompoundDrawables(null, null, null, null);
    }

    private String getGroupId() {
        return groupId;
    }

    /**
     * Removes every member whose is_active is 0, changing the given list in place. After each
     * removal it restarts from the start by recursion, so the loop never runs past a shortened
     * list. For example, [active, inactive, inactive] removes index 1, recurses, removes the new
     * index 1, then recurses once more and finds none.
     */
    private void removeUnRegisterMember(List<GroupMemberInfo> members) {
        if (members == null || members.size() == 0) {
            return;
        }
        int size = members.size();
        for (int i = 0; i < size; i++) {
            if (members.get(i).getIs_active() == 0) {
                members.remove(i);
                removeUnRegisterMember(members);
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.torlanex.jgj.corporate.R.id.tv_all_choose || id == com.torlanex.jgj.corporate.R.id.tv_choose_count) {
            // Either view can be the toggle depending on type, so select-all runs only when
            // neither is already selected. The label is switched first, then the shared selection
            // is changed, then the lists and counts are redrawn.
            if (!mViewBinding.tvAllChoose.isSelected() && !mViewBinding.tvChooseCount.isSelected()) {
                allChoose();
                // Select-all goes through the util with the type, registration flag and telephone
                // filter, so eligibility rules match the per-type counts in `showSelectedData`.
                CompanyMemberUtil.setAllChooseForCompany(type, isRegister, existTelephone);
            } else {
                cancelAllChoose();
                CompanyMemberUtil.cancelAllChooseForCompany();
            }
            adapterDepartment.notifyDataSetChanged();
            adapterCommonMember.notifyDataSetChanged();
            showSelectedData();
        } else if (id == com.torlanex.jgj.corporate.R.id.tv_sure || id == com.jz.common.R.id.tv_confirm) {
            // Type 12 with an empty selection returns without any message. Other types, except
            // type 1, show a notice. Type 1 may submit an empty list.
            if (CompanyMemberUtil.getSelectedList().size() == 0 && type == 12) {
                return;
            }
            if (CompanyMemberUtil.getSelectedList().size() == 0 && type != 1) {
                CommonMethod.makeNoticeLong(this, "请选择成员", false);
                return;
            }
            // The event gets a new list holding the selected entries, so the shared list can be
            // cleared in `onDestroy` while the receiver still holds the event's list.
            ArrayList<GroupMemberInfo> memberList = new ArrayList<>(CompanyMemberUtil.getSelectedList());
            switch (type) {
                case 1:
                    ChooseMemberEventBus chooseMemberEventBus = new ChooseMemberEventBus("choose_member_authority_group");
                    chooseMemberEventBus.setList(memberList);
                    EventBus.getDefault().post(chooseMemberEventBus);
                    finish();
                    break;
                case 2:
                    // Type 2 applies the limit only when `max` is positive. Selecting more than
                    // max shows a dialog and keeps the activity open; otherwise the list goes to
                    // H5.
                    if (max > 0 && CompanyMemberUtil.getSelectedList().size() > max) {
                        TextContentSingleUnfilledBtWctDialog textContentSingleUnfilledBtWctDialog = new TextContentSingleUnfilledBtWctDialog.Builder<>(() -> new TextContentSingleUnfilledBtWctDialog(this))
                                .setContentText("最多选择" + max + "人")
                                .setBottomBtText("我知道了")
                                .setTitleText("温馨提示")
                                .setCancelableOnTouchOutside(false)
                                .setOnDialogViewClickListener((popup, view1) -> popup.dismissPopup())
                                .build();
                        textContentSingleUnfilledBtWctDialog.show();
                        return;
                    }
                    ApproveH5InteractionUtil.chooseMemberToH5(memberList);
                    finish();
                    break;
                case 4:
                case 16:
                    ChooseMemberCommonEventBus chooseMemberCommonEventBus = new ChooseMemberCommonEventBus();
                    chooseMemberCommonEventBus.setMemberList(memberList);
                    EventBus.getDefault().post(chooseMemberCommonEventBus);
                    finish();
                    break;
                case 5:
                    ChooseMemberCommonEventBus eventBus = new ChooseMemberCommonEventBus();
                    eventBus.setMemberList(memberList);
                    // Type 5 also reports whether select-all was on when confirmed.
                    eventBus.setAllSelected(mViewBinding.tvAllChoose.isSelected());
                    EventBus.getDefault().post(eventBus);
                    finish();
                    break;
                case 12:
                    addMember();
                    break;
                case 13:
                    if (memberListType == 20) {
                        createGroupChat();
                    } else {
                        addMember();
                    }
                    break;
                case 15:
                    // Type 15 has a fixed limit of 20, whatever `max` is. For example, 21 selected
                    // shows the limit dialog.
                    if (CompanyMemberUtil.getSelectedList().size() > 20) {
                        TextContentSingleUnfilledBtWctDialog limitDialog = new TextContentSingleUnfilledBtWctDialog.Builder<>(() -> new TextContentSingleUnfilledBtWctDialog(this))
                                .setContentText("最多选择20人")
                                .setBottomBtText("我知道了")
                                .setTitleText("温馨提示")
                                .setCancelableOnTouchOutside(false)
                                .setOnDialogViewClickListener((popup, view1) -> popup.dismissPopup())
                                .build();
                        limitDialog.show();
                        return;
                    }
                    ChooseMemberCommonEventBus limitedEventBus = new ChooseMemberCommonEventBus();
                    limitedEventBus.setMemberList(memberList);
                    limitedEventBus.setType(15);
                    EventBus.getDefault().post(limitedEventBus);
                    finish();
                    break;
                default:
                    break;
            }
        } else if (id == com.torlanex.jgj.corporate.R.id.tv_expand) {
            // For type 16 the dialog limit becomes the total member count, overwriting the intent
            // value for the rest of this screen.
            if (type == 16) {
                max = CompanyMemberUtil.getAllMemberList().size();
            }
            // Double-taps are filtered so only one dialog opens. Removing a member in the dialog
            // goes through the same steps as the strip's close icon.
            if (FastClickUtil.isSafeFastDoubleClick(v)) {
                new DialogApprovalChooseMember(CompanyMemberUtil.getSelectedList(), max, new DialogApprovalChooseMember.OnClickListener() {
                    @Override
                    public void updateRoleList(GroupMemberInfo item) {
                        item.setSelected(false);
                        CompanyMemberUtil.getSelectedList().remove(item);
                        showSelectedData();
                        //已选择项在列表中
                        if (noDepartmentMembers != null && noDepartmentMembers.contains(item)) {
                            adapterCommonMember.notifyDataSetChanged();
                        }
                        CompanyMemberUtil.changeDepartmentStatus(item.getDepartments());
                        adapterDepartment.notifyDataSetChanged();
                    }

                    @Override
                    public void onClick(List<GroupMemberInfo> roleList) {

                    }
                }).show(getSupportFragmentManager(), "choose_member");
            }
        } else if (id == com.jz.common.R.id.tv_edit) {
            // Searches the full member list; the callback only redraws, because the dialog changes
            // the shared selection itself.
            new DialogSearchMember(this, CompanyMemberUtil.getAllMemberList(), type, false, isRegister, () -> refreshData())
                    .showAsDropDown(bindingNavigation.layoutHead);
        }
    }

    /**
     * 邀请进入组织或班组
     */
    private void addMember() {
        // Uses the global group id and class type, not the intent's `groupId`/`classType`. Members
        // are added from the shared selection.
        GroupHttpRequest.addMembers(this, GlobalVariable.getGroupId(), GlobalVariable.getClassType(),
                CompanyMemberUtil.getSelectedList(), null, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        // When `isMemberReachMax` returns true for the result, the screen stays
                        // open with no result set. Otherwise it returns result code 1.
                        if (CompanyAuthInfoUtil.isMemberReachMax(CompanyMemberActivity.this, result, false)) {
                            return;
                        }
                        setResult(1);
                        finish();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                });
    }


    /**
     * 创建自己和所选成员的群聊
     */
    private void createGroupChat() {
        // Joins uids of entries still flagged selected with commas, and appends the intent's "uid"
        // if present. For example, selected "a", "b" plus extra "c" gives "a,b,c".
        StringBuilder uids = new StringBuilder();
        for (GroupMemberInfo info : CompanyMemberUtil.getSelectedList()) {
            if (info.isSelected()) {
                uids.append(TextUtils.isEmpty(uids.toString()) ? info.getUid() : "," + info.getUid());
            }
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("uid"))) {
            uids.append(",");
            uids.append(getIntent().getStringExtra("uid"));
        }
        GroupHttpRequest.createGroupChat(this, uids.toString(), null, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                GroupDiscussionInfo data = (GroupDiscussionInfo) result;
                // A non-empty popup message means the chat is not opened. The message is shown and
                // the screen closes when it is confirmed.
                String msg = data.popbox_info == null ? null : data.popbox_info.msg;
                if (TextUtils.isEmpty(msg)) {
                    // On a plain success the chat is saved locally and returned in "BEAN" with
                    // result code 20, reusing the launching intent.
                    GroupMessageUtil.addTeamOrGroupToLocalDataBase(CompanyMemberActivity.this, null, data, true);
                    Intent intent = getIntent();
                    intent.putExtra("BEAN", data);
                    setResult(20, intent);
                    finish();
                } else {
                    //消息提示弹窗
                    new DialogOneBtnConfirm(CompanyMemberActivity.this, "温馨提示", msg, new DialogOneBtnConfirm.ConfirmListener() {
                        @Override
                        public void clickConfirmCallBack() {
                            finish();
                        }
                    }).setBtnText("我知道了").show();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 triggers only a redraw from the shared selection, not a reload from the
        // server.
        if (requestCode == 1) {
            refreshData();
        }
    }

    /**
     * Redraws counts and both lists from state already held in `CompanyMemberUtil` and the
     * adapters, without fetching again.
     */
    private void refreshData() {
        showSelectedData();
        adapterDepartment.notifyDataSetChanged();
        adapterCommonMember.notifyDataSetChanged();
    }

    /**
     * 排除的用户
     */
    private ArrayList<String> excludeUser = new ArrayList<>();
}
