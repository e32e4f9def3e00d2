/*
 * Shows one department level of a member picker: its sub-departments, its members, and the current
 * selection, which lives in the list returned by CompanyMemberUtil.getSelectedList() and is
 * changed in place here. preActive registers the activity with CompanyMemberUtil, reads the intent
 * extras, and looks up the department by id; it builds the views only if that lookup succeeds.
 * Every selection change from any adapter, dialog or toggle ends in showSelectedData, which
 * refreshes the selected strip, the confirm button text and state, and the all-choose toggle. The
 * type extra picks the layout, the total that all-choose is measured against, and what confirm
 * does: post an EventBus event, call the H5 bridge, send an add-members request or create a group
 * chat.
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

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.GroupMemberInfo;
import com.dortario.constance.GlobalVariable;
import com.dortario.dialog.common.DialogOneBtnConfirm;
import com.dortario.eventbus.ChooseMemberCommonEventBus;
import com.dortario.mvvm.company.adapter.AdapterDepartmentList;
import com.dortario.mvvm.company.adapter.AdapterSelectedMember;
import com.dortario.mvvm.company.bean.CompanyMemberBean;
import com.dortario.mvvm.company.dialog.DialogSearchMember;
import com.dortario.mvvm.company.util.ApproveH5InteractionUtil;
import com.dortario.mvvm.company.util.CompanyMemberUtil;
import com.dortario.mvvm.company.viewmodel.CompanyMemberNextLevelViewModel;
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
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityCompanyMemberBinding;
import com.torlanex.jgj.corporate.databinding.EmptyViewBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.jgj.corporate.databinding.SearchNotEditLayoutGrayBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.torlanex.scaffold.popup.dialog.TextContentSingleUnfilledBtWctDialog;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择成员二级层级页面
 */
public class CompanyMemberNextLevelActivity extends BaseActivity<ActivityCompanyMemberBinding, CompanyMemberNextLevelViewModel> {

    /**
     * Department node found by departmentId; when it is null, initView never runs, and the other
     * methods assume it is set.
     */
    private CompanyMemberBean companyBean;
    /**
     * Gets the selected list itself in initRecycleView, so notifyDataSetChanged after an add or
     * remove on that list redraws the strip.
     */
    private AdapterSelectedMember adapterSelected = new AdapterSelectedMember();
    private AdapterDepartmentList adapterDepartment = new AdapterDepartmentList();
    private AdapterCommonMemberList adapterCommonMember = new AdapterCommonMemberList();
    /**
     * These three are bound onto the root view in initView, so they stay null until then, and also
     * when the department lookup fails.
     */
    private NavigationRightTitleBinding bindingNavigation;
    private SearchNotEditLayoutGrayBinding bindingSearch;
    private EmptyViewBinding bindingEmptyView;
    private int departmentId;
    /**
     * Zero or less means no limit in setBtnText and in the type 2 confirm check; for type 16 it is
     * overwritten with the total member count before the expand dialog opens.
     */
    private int max;//最大选择的人数
    /**
     * Read from int_parameter1 and consulted in nearly every method to choose layout, counting
     * rule and confirm action.
     */
    private int type;//进入当前界面的类型
    /**
     * Defaults to 1 when the extra is missing; the value 20 under type 13 turns confirm into
     * group-chat creation and changes the button text.
     */
    private int memberListType;
    /**
     * Stays null when the department has no users, which is why every later use checks it for null
     * first.
     */
    private List<GroupMemberInfo> memberList;
    /**
     * When true, a tap on a member whose is_active is 0 shows a toast instead of selecting them;
     * the flag is also passed to the department-wide select helpers and to the next level.
     */
    private boolean isRegister;
    private boolean showBottomDesc = false;
    private String title;
    //判断是否包含联系人
    private String existTelephone = "";
    private String groupId;
    /**
     * Can also become null in initData; it is only forwarded to the next level and to
     * dealDepartmentMember.
     */
    private String excludeUserIds = "";

    @Override
    protected void subscribeObserver() {

    }

    @Override
    protected void dataObserve() {

    }

    /**
     * initData may call finish() on a missing department, but finish() does not stop this method,
     * so the null check below is what keeps initView from dereferencing a null companyBean.
     */
    @Override
    protected void preActive() {
        CompanyMemberUtil.addActivity(this);
        initData();
        if (companyBean == null) {
            return;
        }
        initView();
    }

    /**
     * Unregisters this level from CompanyMemberUtil and clears the department-flow view's data
     * before the base class tears the activity down.
     */
    @Override
    protected void onDestroy() {
        CompanyMemberUtil.removeActivity(this);
        mViewBinding.departmentFlow.removeDepartmentData();
        super.onDestroy();
    }

    /**
     * Reads the extras under generic key names; departmentId falls back to 0 when absent, and the
     * department is then looked up through CompanyMemberUtil.
     */
    private void initData() {
        departmentId = getIntent().getIntExtra("int_parameter", 0);
        type = getIntent().getIntExtra("int_parameter1", 0);
        max = getIntent().getIntExtra("int_parameter2", 0);
        companyBean = CompanyMemberUtil.getDepartmentData(departmentId);
        isRegister = getIntent().getBooleanExtra("BOOLEAN", false);
        title = getIntent().getStringExtra("STRING1");
        existTelephone = getIntent().getStringExtra("STRING2");
        memberListType = getIntent().getIntExtra("choose_member_type", 1);
        groupId = getIntent().getStringExtra("group_id");
        excludeUserIds = getIntent().getStringExtra("STRING");
        // Shows a toast and finishes, but the caller still has to check companyBean because
        // execution continues after finish().
        if (companyBean == null) {
            CommonMethod.makeNoticeLong(this, "未查询到部门数据", false);
            finish();
        }
    }

    private void initView() {
        bindingNavigation = NavigationRightTitleBinding.bind(mViewBinding.getRoot());
        bindingSearch = SearchNotEditLayoutGrayBinding.bind(mViewBinding.getRoot());
        bindingEmptyView = EmptyViewBinding.bind(mViewBinding.getRoot());
        // Only type 16 uses the passed-in title; every other type shows the department's own name.
        bindingNavigation.title.setText(type == 16 ? title : companyBean.getDepartment_name());
        bindingSearch.tvEdit.setHint("请输入姓名或手机号码查找");
        mViewBinding.tvAllChoose.setOnClickListener(this);
        mViewBinding.tvConfirm.setOnClickListener(this);
        bindingSearch.tvEdit.setOnClickListener(this);
        mViewBinding.tvExpand.setOnClickListener(this);
        mViewBinding.tvSure.setOnClickListener(this);
        // Three bottom layouts: types 15 and 2 show clConfirm with a plain count text that does
        // not react to taps; type 16 uses the same container but turns tvChooseCount into an
        // all-select toggle with a checkbox drawable; all other types show flBottom with the
        // horizontal selected strip.
        if (type == 15
                || type == 2) {
            mViewBinding.flBottom.setVisibility(View.GONE);
            mViewBinding.clConfirm.setVisibility(View.VISIBLE);
            setTextViewDrawableFalse(mViewBinding.tvChooseCount);
            mViewBinding.tvChooseCount.setOnClickListener(null);
            mViewBinding.rvSelectedMember.setVisibility(View.GONE);
        } else if (type == 16) {
            mViewBinding.flBottom.setVisibility(View.GONE);
            mViewBinding.clConfirm.setVisibility(View.VISIBLE);
            mViewBinding.rvSelectedMember.setVisibility(View.GONE);
            mViewBinding.tvChooseCount.setText("全选");
            setTextViewDrawableTrue(mViewBinding.tvChooseCount);
            mViewBinding.tvChooseCount.setOnClickListener(this);
        } else {
            mViewBinding.flBottom.setVisibility(View.VISIBLE);
            mViewBinding.clConfirm.setVisibility(View.GONE);
            mViewBinding.rvSelectedMember.setVisibility(View.VISIBLE);
        }
        // The adapters get their data and listeners before showSelectedData runs, so its
        // notifyDataSetChanged and count queries see the selected list already attached.
        initRecycleView();
        showSelectedData();
        // The type is set before showDepartmentFlow so the flow view can use it when it draws.
        mViewBinding.departmentFlow.setType(type);
        mViewBinding.departmentFlow.showDepartmentFlow();
        // line2 is hidden in this branch and in the users branch below, so it disappears when
        // either list is empty.
        if (companyBean.getChild() != null && !companyBean.getChild().isEmpty()) {
            adapterDepartment.setNewData(companyBean.getChild());
        } else {
            mViewBinding.rvDepartment.setVisibility(View.GONE);
            mViewBinding.line2.setVisibility(View.GONE);
        }
        if (companyBean.getUsers() != null && !companyBean.getUsers().isEmpty()) {
            // Type 13 keeps only the members returned by excludeNoRegister; other types use the
            // department's users list object directly.
            if (type == 13) {
                memberList = CompanyMemberUtil.excludeNoRegister(companyBean.getUsers());
            } else {
                memberList = companyBean.getUsers();
            }
            //设置汉字的简拼字母
            Utils.setPinYinAndSort(memberList);
            adapterCommonMember.setNewData(memberList);
        } else {
            mViewBinding.rvCommonMember.setVisibility(View.GONE);
            mViewBinding.line2.setVisibility(View.GONE);
        }
        // For type 13 the unregistered hint appears whenever the filtered list is empty, even if
        // sub-departments exist; other types show the empty view only when there are neither
        // sub-departments nor members, with not_data text for type 16 and not_member otherwise.
        if (type == 13) {
            if (memberList == null || memberList.isEmpty()) {
                bindingEmptyView.defaultLayout.setVisibility(View.VISIBLE);
                bindingEmptyView.defaultDesc.setText(getString(R.string.group_chat_unregister_hint));
            }
        } else {
            if (companyBean.getChild() == null || companyBean.getChild().isEmpty()) {
                if (memberList == null || memberList.isEmpty()) {
                    bindingEmptyView.defaultLayout.setVisibility(View.VISIBLE);
                    bindingEmptyView.defaultDesc.setText(getString(type == 16 ?
                            R.string.not_data : R.string.not_member));
                }
            }
        }
        // For type 15 with nothing selected, this shows a count of 0 and disables tvSure.
        if (type == 15 && CompanyMemberUtil.getSelectedList().isEmpty()) {
            setBtnText(0);
            btnUnClick();
        }
    }

    /**
     * Wires the three lists, the per-type adapter flags and the click handlers for removing a
     * chip, opening or selecting a department, and toggling a member.
     */
    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.rvSelectedMember.setLayoutManager(linearLayoutManager);
        mViewBinding.rvSelectedMember.setAdapter(adapterSelected);
        adapterSelected.setNewData(CompanyMemberUtil.getSelectedList());
        mViewBinding.rvDepartment.setAdapter(adapterDepartment);
        adapterCommonMember.setShowSelectImageView(true);
        adapterCommonMember.setShowMemberCount(false);
        adapterCommonMember.setShowBottomLine(true);
        adapterCommonMember.setType(type);
        adapterDepartment.setType(type);
        adapterCommonMember.setExistTelephone(existTelephone);
        // Type 13 is the only type that turns on the bottom description row in the member adapter.
        if (type == 13) {
            //展示底部提示
            showBottomDesc = true;
        }
        adapterCommonMember.setShowBottomDesc(showBottomDesc);
        mViewBinding.rvCommonMember.setAdapter(adapterCommonMember);
        // Removing a chip clears the member's flag and takes them out of the shared list; the
        // member list is redrawn only when the member belongs to this level, and department states
        // are recalculated from the member's departments because a department that was fully
        // selected may no longer be.
        adapterSelected.setOnItemChildClickListener((adapter, view, position) -> {
            GroupMemberInfo memberInfo = (GroupMemberInfo) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_head:
                case R.id.iv_close:
                    memberInfo.setSelected(false);
                    CompanyMemberUtil.getSelectedList().remove(memberInfo);
                    showSelectedData();
                    if (memberList != null && memberList.contains(memberInfo)) {
                        adapterCommonMember.notifyDataSetChanged();
                    }
                    //根据移除的人员修改对应部门的选中状态
                    CompanyMemberUtil.changeDepartmentStatus(memberInfo.getDepartments());
                    adapterDepartment.notifyDataSetChanged();
                    break;
            }
        });
        adapterDepartment.setOnItemChildClickListener((adapter, view, position) -> {
            CompanyMemberBean companyMemberBean = (CompanyMemberBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_next_level://下一级
                    // A department that is already selected cannot be opened; otherwise it is
                    // pushed onto the department flow first, and the next level starts with the
                    // same type, limits and filters, with a null title passed as "".
                    if (!companyMemberBean.isSelected()) {
                        CompanyMemberUtil.addDepartmentFlowData(companyMemberBean);
                        ActionStartUtils.actionStartCompanyMemberNextLevelActivity(CompanyMemberNextLevelActivity.this,
                                companyMemberBean.getDepartment_id(), type, isRegister, max,
                                title == null ? "" : title, existTelephone, memberListType, excludeUserIds);
                    }
                    break;
                case R.id.tv_department://部门
                    // The department's flag is flipped, and dealDepartmentMember adds or removes
                    // its members in the shared list using the same type, telephone, exclusion and
                    // registration filters; setData then redraws just that row before the counts
                    // are refreshed.
                    if (companyMemberBean.isSelected()) {
                        companyMemberBean.setSelected(false);
                        //清除成员以及取消部门成员的选中状态
                        CompanyMemberUtil.dealDepartmentMember(companyMemberBean, false, type, existTelephone, excludeUserIds, isRegister);
                    } else {
                        companyMemberBean.setSelected(true);
                        //添加成员并设置部门成员的选中状态
                        CompanyMemberUtil.dealDepartmentMember(companyMemberBean, true, type, existTelephone, excludeUserIds, isRegister);
                    }
                    adapterDepartment.setData(position, companyMemberBean);
                    showSelectedData();
                    break;
            }
        });
        // Guards run in this order: null item, unregistered member while isRegister (toast), type
        // 1 with role_type 2 or 3 (silent), member not clickable (silent). Only then is the
        // selected flag flipped, and the member is added or removed so that the flag and the list
        // stay matched.
        adapterCommonMember.setOnItemClickListener((adapter, view, position) -> {
            GroupMemberInfo member = (GroupMemberInfo) adapter.getItem(position);
            if (member == null) {
                return;
            }
            if (isRegister && member.getIs_active() == 0) {
                CompanyMemberUtil.showToast(this);
                return;
            }
            if (type == 1 && (member.getRole_type() == 2 || member.getRole_type() == 3)) {
                return;
            }
            if (!member.isClickable()) {
                return;
            }
            if (member.isSelected()) {
                member.setSelected(false);
                CompanyMemberUtil.getSelectedList().remove(member);
            } else {
                member.setSelected(true);
                CompanyMemberUtil.getSelectedList().add(member);
            }
            // Updates only the tapped row instead of rebinding the whole member list.
            adapterCommonMember.changeItemSelectedStatus(mViewBinding.rvCommonMember, position, member.isSelected());
            showSelectedData();
        });
    }

    /**
     * 展示选择的成员
     */
    private void showSelectedData() {
        // Runs after every selection change: strip visibility first, then the button text and
        // enabled state from the total selection, then the all-choose toggle from this
        // department's count measured against a total that depends on the type.
        if (!CompanyMemberUtil.getSelectedList().isEmpty()) {
            // Types 15, 2 and 16 never show the strip; when the selection is empty, line1 is shown
            // for them and hidden for the other types.
            if (type == 15
                    || type == 2
                    || type == 16) {
                mViewBinding.rvSelectedMember.setVisibility(View.GONE);
            } else {
                mViewBinding.rvSelectedMember.setVisibility(View.VISIBLE);
                mViewBinding.line1.setVisibility(View.VISIBLE);
                adapterSelected.notifyDataSetChanged();
            }
        } else {
            mViewBinding.rvSelectedMember.setVisibility(View.GONE);
            boolean b = type == 15
                    || type == 2
                    || type == 16;
            mViewBinding.line1.setVisibility(b ? View.VISIBLE : View.GONE);
        }
        int memberChoose = CompanyMemberUtil.getSelectedList().size();//选中成员的数量
        int departmentChoose = CompanyMemberUtil.getDepartmentSelectedNum(companyBean);//部门中选中成员的数量
        // Both branches set the same count text and differ only in whether the confirm button is
        // enabled; memberChoose counts the whole shared selection, not just this department.
        if (memberChoose > 0) {
            setBtnText(memberChoose);
            btnClick();
        } else {
            setBtnText(memberChoose);
            btnUnClick();
        }
        int allMember = 0;
        // The toggle reads "取消全选" only when departmentChoose equals the total for the type. For
        // example, if the total is 4, a departmentChoose of 4 selects the toggle and a
        // departmentChoose of 3 clears it.
        switch (type) {
            default:
                //全选的成员总数
                allMember = CompanyMemberUtil.getDepartmentMember(companyBean).size();
                // A total of 0 returns early and leaves the toggle label as it was.
                if (allMember == 0) {
                    return;
                }
                if (departmentChoose == allMember) {
                    allChoose();
                } else {
                    cancelAllChoose();
                }
                break;
            case 1:
                allMember = CompanyMemberUtil.getDepartmentMemberExcludeCreatorAdmin(companyBean);
                if (allMember == 0) {
                    return;
                }
                if (departmentChoose == allMember) {
                    allChoose();
                } else {
                    cancelAllChoose();
                }
                break;
            case 13:
                allMember = CompanyMemberUtil.getDepartmentMemberExcludeSelectedAndUnregister(companyBean, existTelephone);
                if (allMember == 0) {
                    return;
                }
                if (allMember == departmentChoose) {
                    allChoose();
                } else {
                    cancelAllChoose();
                }
                break;
            // Type 12 touches the toggle only when this department has at least one selection;
            // with none, the label stays unchanged. With existTelephone set there is no zero
            // guard, but a total of 0 can never equal a positive departmentChoose, so the toggle
            // is then cleared.
            case 12:
                if (departmentChoose > 0) {
                    if (!TextUtils.isEmpty(existTelephone)) {
                        allMember = CompanyMemberUtil.getDepartmentMemberExcludeSelected(companyBean, existTelephone);
                        if (departmentChoose == allMember) {
                            allChoose();
                        } else {
                            cancelAllChoose();
                        }
                    } else {
                        allMember = CompanyMemberUtil.getDepartmentMember(companyBean).size();
                        if (allMember == 0) {
                            return;
                        }
                        if (departmentChoose == allMember) {
                            allChoose();
                        } else {
                            cancelAllChoose();
                        }
                    }
                }
                break;
            case 2://排除未注册用户
                allMember = CompanyMemberUtil.getDepartmentMemberExcludeUnregister(companyBean);
                if (allMember != 0) {
                    if (departmentChoose == allMember) {
                        allChoose();
                    } else {
                        cancelAllChoose();
                    }
                }
        }

    }

    /**
     * Updates only the confirm views visible for the current type. For example, type 2 with max 5
     * and count 3 formats confirm_choose_member_count with 3 and 5; with max 0 it shows
     * confirm_add_member_count, or "确定" when count is 0.
     */
    private void setBtnText(int count) {
        if (type == 15 || type == 2) {
            String text = String.format(getString(R.string.choose_member_count), count);
            mViewBinding.tvChooseCount.setText(Html.fromHtml(text));
            if (max > 0) {
                mViewBinding.tvSure.setText(String.format(getString(R.string.confirm_choose_member_count), count, max));
            } else {
                mViewBinding.tvSure.setText(count > 0 ? String.format(getString(R.string.confirm_add_member_count), count) : "确定");
            }
            mViewBinding.tvExpand.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        } else if (type == 16) {
            // For type 16 the denominator is the size of CompanyMemberUtil.getAllMemberList(), not
            // max.
            String text = String.format(getString(R.string.confirm_choose_member_count), count, CompanyMemberUtil.getAllMemberList().size());
            mViewBinding.tvSure.setText(text);
            mViewBinding.tvExpand.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        } else if (type == 13) {
            // memberListType 20 swaps in the group-chat wording, and with no selection the text is
            // "进入群聊".
            if (memberListType == 20) {
                mViewBinding.tvConfirm.setText(count > 0 ? String.format(getString(R.string.join_groupchat_count), count) : "进入群聊");
            } else {
                mViewBinding.tvConfirm.setText(count > 0 ? String.format(getString(R.string.confirm_add_member_count), count) : "确定");
            }
        } else {
            mViewBinding.tvConfirm.setText(count > 0 ? String.format(getString(R.string.confirm_add_member_count), count) : "确定");
        }
    }

    /**
     * Types 15, 2 and 16 fully disable tvSure. Types 13 and 12 only clear tvConfirm's selected
     * look and leave it clickable; onClick then ignores an empty selection for them. Other types
     * change nothing here.
     */
    private void btnUnClick() {
        if (type == 15 || type == 2 || type == 16) {
            mViewBinding.tvSure.setClickable(false);
            mViewBinding.tvSure.setEnabled(false);
        } else if (type == 13 || type == 12) {
            mViewBinding.tvConfirm.setSelected(false);
        }
    }

    /**
     * Sets both buttons whatever the type, because only one of the two containers is visible.
     */
    private void btnClick() {
        mViewBinding.tvConfirm.setSelected(true);
        mViewBinding.tvSure.setClickable(true);
        mViewBinding.tvSure.setEnabled(true);
    }

    /**
     * Type 16 shows the toggle on tvChooseCount and the other types on tvAllChoose; onClick checks
     * the selected state of both views, so the two must stay consistent.
     */
    private void allChoose() {
        switch (type) {
            case 16:
                mViewBinding.tvChooseCount.setSelected(true);
                mViewBinding.tvChooseCount.setText("取消全选");
                break;
            default:
                mViewBinding.tvAllChoose.setSelected(true);
                mViewBinding.tvAllChoose.setText("取消全选");
                break;
        }
    }

    private void cancelAllChoose() {
        switch (type) {
            case 16:
                mViewBinding.tvChooseCount.setSelected(false);
                mViewBinding.tvChooseCount.setText("全选");
                break;
            default:
                mViewBinding.tvAllChoose.setSelected(false);
                mViewBinding.tvAllChoose.setText("全选");
                break;
        }

    }

    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so the intrinsic size is
     * applied first.
     */
    private void setTextViewDrawableTrue(TextView textView) {
        Drawable drawable = ContextCompat.getDrawable(this, com.jz.common.R.drawable.scaffold_ics_checkbox_rect_24dp);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    private void setTextViewDrawableFalse(TextView textView) {
        textView.setCompoundDrawables(null, null, null, null);
    }

    private void removeUnRegisterMember(List<GroupMemberInfo> list) {
        if (list != null && list.size() != 0) {
            int size = list.size();
            for (int i = 0; i < size; ++i) {
                GroupMemberInfo member = list.get(i);
                if (member.getIs_active() == 0) {
                    list.remove(i);
                    removeUnRegisterMember(list);
                    break;
                }
            }
        }
    }

    /**
     * Handles the search box, both confirm buttons, both all-choose views and the expand button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                // The search dialog gets this department's members, and its callback runs
                // refreshData so selections made in the dialog appear in this level's lists and
                // counts.
                new DialogSearchMember(this, CompanyMemberUtil.getDepartmentMember(companyBean), type, false, isRegister, () -> refreshData()).showAsDropDown(bindingNavigation.layoutHead, 0, 0);
                break;
            case R.id.tv_sure:
            case R.id.tv_confirm:
                // With an empty selection, types 12 and 13 return silently, type 1 goes on and
                // posts an empty list, and every other type shows a toast and returns.
                if (CompanyMemberUtil.getSelectedList().size() == 0 && (type == 12 || type == 13)) {
                    return;
                } else if (CompanyMemberUtil.getSelectedList().size() == 0 && type != 1) {
                    CommonMethod.makeNoticeLong(this, "请选择成员", false);
                    return;
                }
                // The copy gives receivers a list that later changes to the shared selection do
                // not affect.
                List<GroupMemberInfo> list = new ArrayList<>(CompanyMemberUtil.getSelectedList());
                ChooseMemberCommonEventBus eventBus;
                switch (type) {
                    case 1:
                        ChooseMemberEventBus eventBus1 = new ChooseMemberEventBus("choose_member_authority_group");
                        eventBus1.setList(list);
                        EventBus.getDefault().post(eventBus1);
                        CompanyMemberUtil.finishAll();
                        break;
                    case 13:
                        if (memberListType == 20) {
                            createGroupChat();
                        } else {
                            addMember();
                        }
                        break;
                    case 12:
                        addMember();
                        break;
                    case 2:
                        // The max limit for type 2 is enforced only here, not on tap: for example,
                        // max 5 with 6 selected shows the dialog and keeps the page open.
                        if (max > 0) {
                            int count = CompanyMemberUtil.getSelectedList().size();
                            if (count > max) {
                                new TextContentSingleUnfilledBtWctDialog.Builder<>(() -> new TextContentSingleUnfilledBtWctDialog(CompanyMemberNextLevelActivity.this))
                                        .setContentText("最多选择" + max + "人")
                                        .setBottomBtText("我知道了")
                                        .setTitleText("温馨提示")
                                        .setCancelableOnTouchOutside(false)
                                        .setOnDialogViewClickListener((popup, view) -> popup.dismissPopup())
                                        .build()
                                        .show();
                                return;
                            }
                        }
                        ApproveH5InteractionUtil.chooseMemberToH5(list);
                        CompanyMemberUtil.finishAll();
                        break;
                    case 16:
                    case 4:
                        eventBus = new ChooseMemberCommonEventBus();
                        eventBus.setMemberList(list);
                        EventBus.getDefault().post(eventBus);
                        CompanyMemberUtil.finishAll();
                        break;
                    case 5:
                        eventBus = new ChooseMemberCommonEventBus();
                        eventBus.setMemberList(list);
                        // Type 5 also reports whether this level's all-choose toggle was on when
                        // confirmed.
                        eventBus.setAllSelected(mViewBinding.tvAllChoose.isSelected());
                        EventBus.getDefault().post(eventBus);
                        CompanyMemberUtil.finishAll();
                        break;
                    case 15:
                        // Type 15 uses a fixed limit of 20 instead of max; 21 selected shows the
                        // dialog and returns without posting.
                        if (CompanyMemberUtil.getSelectedList().size() > 20) {
                            new TextContentSingleUnfilledBtWctDialog.Builder<>(() -> new TextContentSingleUnfilledBtWctDialog(CompanyMemberNextLevelActivity.this))
                                    .setContentText("最多选择20人")
                                    .setBottomBtText("我知道了")
                                    .setTitleText("温馨提示")
                                    .setCancelableOnTouchOutside(false)
                                    .setOnDialogViewClickListener((popup, view) -> popup.dismissPopup())
                                    .build()
                                    .show();
                            return;
                        }
                        eventBus = new ChooseMemberCommonEventBus();
                        eventBus.setMemberList(list);
                        eventBus.setType(15);
                        EventBus.getDefault().post(eventBus);
                        CompanyMemberUtil.finishAll();
                        break;
                }
                break;
            case R.id.tv_choose_count:
            case R.id.tv_all_choose:
                // Either view being selected means cancel for this department, otherwise select
                // all. The adapters are then redrawn, and showSelectedData recalculates the label,
                // so it can overwrite the label set here when the counts do not match.
                if (mViewBinding.tvAllChoose.isSelected() || mViewBinding.tvChooseCount.isSelected()) {
                    cancelAllChoose();
                    CompanyMemberUtil.cancelAllChooseForDepartment(companyBean);
                } else {
                    allChoose();
                    CompanyMemberUtil.setAllChooseForDepartment(companyBean, type, isRegister, existTelephone);
                }
                adapterDepartment.notifyDataSetChanged();
                adapterCommonMember.notifyDataSetChanged();
                showSelectedData();
                break;
            case R.id.tv_expand:
                // For type 16 the dialog's limit is the total member count, which also changes max
                // for later setBtnText calls.
                if (type == 16){
                    max = CompanyMemberUtil.getAllMemberList().size();
                }
                // Debounces repeated taps so only one dialog opens.
                if (FastClickUtil.isSafeFastDoubleClick(v)) {
                    new DialogApprovalChooseMember(CompanyMemberUtil.getSelectedList(), max, new DialogApprovalChooseMember.OnClickListener() {
                        @Override
                        public void onClick(List<GroupMemberInfo> list) {
                        }

                        @Override
                        public void updateRoleList(GroupMemberInfo memberInfo) {
                            memberInfo.setSelected(false);
                            CompanyMemberUtil.getSelectedList().remove(memberInfo);
                            showSelectedData();
                            if (memberList != null && memberList.contains(memberInfo)) {
                                adapterCommonMember.notifyDataSetChanged();
                            }
                            //根据移除的人员修改对应部门的选中状态
                            CompanyMemberUtil.changeDepartmentStatus(memberInfo.getDepartments());
                            adapterDepartment.notifyDataSetChanged();
                        }
                    }).show(getSupportFragmentManager(), "choose_member");
                }
                break;
        }

    }

    /**
     * Sends the whole shared selection with the group id and class type from GlobalVariable; on
     * success it stops when isMemberReachMax returns true, otherwise it closes through
     * finishAllForSetResult(1). A failure leaves the page open with nothing changed.
     */
    private void addMember() {
        GroupHttpRequest.addMembers(this, GlobalVariable.getGroupId(), GlobalVariable.getClassType(), CompanyMemberUtil.getSelectedList(), null, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                if (CompanyAuthInfoUtil.isMemberReachMax(CompanyMemberNextLevelActivity.this, result, false)) {
                    return;
                }
                CompanyMemberUtil.finishAllForSetResult(1);

            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });

    }

    /**
     * Joins the uids of the selected entries whose flag is set, with commas, then appends the uid
     * extra when present. For example, uids 7 and 9 plus an extra of 3 give "7,9,3".
     */
    private void createGroupChat() {
        StringBuilder uids = new StringBuilder();
        for (GroupMemberInfo member : CompanyMemberUtil.getSelectedList()) {
            if (member.isSelected()) {
                uids.append(TextUtils.isEmpty(uids.toString()) ? member.getUid() : "," + member.getUid());
            }
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("uid"))) {
            uids = uids.append("," + getIntent().getStringExtra("uid"));
        }
        GroupHttpRequest.createGroupChat(this, uids.toString(), null, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                // With no popbox message, the chat is saved locally and returned to the caller
                // under BEAN with result code 20, and only this activity finishes. With a message,
                // a dialog shows it, and confirming finishes without setting a result.
                GroupDiscussionInfo discussionInfo = (GroupDiscussionInfo) result;
                String popBoxMsg = discussionInfo.popbox_info == null ? null : discussionInfo.popbox_info.msg;
                if (TextUtils.isEmpty(popBoxMsg)) {
                    GroupMessageUtil.addTeamOrGroupToLocalDataBase(CompanyMemberNextLevelActivity.this, null, discussionInfo, true);
                    Intent intent = getIntent();
                    intent.putExtra("BEAN", discussionInfo);
                    setResult(20, intent);
                    finish();
                } else {
                    new DialogOneBtnConfirm(CompanyMemberNextLevelActivity.this, "温馨提示", popBoxMsg, new DialogOneBtnConfirm.ConfirmListener() {
                        @Override
                        public void clickConfirmCallBack() {
                            finish();
                        }
                    }).show();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    /**
     * A result for request code 1 re-syncs the lists and counts, since the selection may have
     * changed while another screen was in front.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            refreshData();
        }
    }

    /**
     * Recalculates the counts and toggle first, then redraws both lists from the current selected
     * flags.
     */
    private void refreshData() {
        showSelectedData();
        adapterDepartment.notifyDataSetChanged();
        adapterCommonMember.notifyDataSetChanged();
    }
}
