/*
 * Lets the user choose members across projects, with all selection state kept in SignInViewModel.
 * The project list is loaded with the preselected uid string, and its observer shows content or
 * the empty view and refreshes the confirm button and the select-all toggle. Several inputs feed
 * the same view model calls (addItemUser, removeItemUser, allChoose, cancelAllChoose): row taps,
 * the search dialog, the selected-members dialog, and EventBus events from the per-project page.
 * Confirming posts a ChooseMemberCommonEventBus, sets a "members" result, clears the selected list
 * and finishes. The EventBus registration made in preActive and the CompanyMemberUtil data are
 * both released in onDestroy.
 */
package com.dortario.mvvm.statistics.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.common.GroupMemberInfo;
import com.dortario.eventbus.ChooseMemberCommonEventBus;
import com.dortario.mvvm.company.bean.CompanyMemberBean;
import com.dortario.mvvm.company.dialog.DialogSearchMember;
import com.dortario.mvvm.company.util.CompanyMemberUtil;
import com.dortario.mvvm.payment_request.dialog.DialogApprovalChooseMember;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.mvvm.statistics.adapter.CommonMemberListAdapter;
import com.dortario.mvvm.statistics.adapter.ProjectListAdapter;
import com.dortario.mvvm.statistics.bean.ProjectListBean;
import com.dortario.mvvm.statistics.bean.ProjectUserChangeEventBus;
import com.dortario.mvvm.statistics.viewmodel.SignInViewModel;
import com.dortario.util.FastClickUtil;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityProjectMemberChooseBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.jgj.corporate.databinding.SearchViewLayoutGrayBinding;
import com.torlanex.library.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目内选人
 */
@Route(path = "/mvvm/attendance/choose_project")
public class ChooseProjectActivity extends BaseActivity<ActivityProjectMemberChooseBinding, SignInViewModel> {
    private ArrayList<String> uidList = new ArrayList<>();
    /**
     * This is the raw comma-separated uid string from the launcher, passed unchanged to
     * loadProjectList.
     */
    private String uidStrings;
    private String title;

    private CommonMemberListAdapter commonMemberListAdapter;
    private ProjectListAdapter projectAdapter;
    private String projectId;
    private NavigationCenterTitleBinding bindingNavigation;
    private SearchViewLayoutGrayBinding bindingSearch;
    private DialogSearchMember dialogSearchMember;
    private int type;
    private boolean isRegister;

    /**
     * The keys "STRING", "STRING1" and "BOOLEAN" used here are the ones initIntentData reads back.
     */
    public static void startAction(Context context, Bundle bundle, String uids, String title,boolean isRegister) {
        ARouter.getInstance().build("/mvvm/attendance/choose_project").with(bundle)
                .withString("STRING", uids)
                .withString("STRING1", title)
                .withBoolean("BOOLEAN", isRegister)
                .navigation(context);

    }

    @Override
    protected void preActive() {
        CompanyMemberUtil.addActivity(this);
        // The isRegistered check matters because EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initIntentData();
        initView();
    }

    private void initIntentData() {
        mViewModel.initGroupIdClassType(getIntent());
        title = getIntent().getStringExtra("STRING1");
        uidStrings = getIntent().getStringExtra("STRING");
        isRegister = getIntent().getBooleanExtra("BOOLEAN", false); //选填
        // For example, "a,b" yields ["a","b"] and "a" yields ["a"]. A null or empty string leaves
        // uidList empty.
        if (!TextUtils.isEmpty(uidStrings)) {
            if (uidStrings.contains(",")){
                String[] split = uidStrings.split(",");
                List<String> list = Arrays.asList(split);
                uidList.addAll(list);
            }else {
                uidList.add(uidStrings);
            }
        }
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.proListLiveData.observe(this, projectListBeans -> {
            // In the empty case only the empty view is shown; the confirm button and select-all
            // toggle are not refreshed.
            if (projectListBeans == null || projectListBeans.isEmpty()) {
                changeLayout(false);
            } else {
                changeLayout(true);
                projectAdapter.setNewData(projectListBeans);
                // This runs after the adapter gets its data, so the counts it reads from the view
                // model match the list just shown.
                showSelectedData();
            }
        });
    }

    @Override
    protected void dataObserve() {
        mViewModel.loadProjectList(uidStrings);
    }

    @Override
    protected void onDestroy() {
        // The shared member data in CompanyMemberUtil is cleared before the superclass teardown
        // and before unregistering from EventBus.
        CompanyMemberUtil.clearData();
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView() {
        bindingNavigation = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        bindingSearch = SearchViewLayoutGrayBinding.bind(mViewBinding.getRoot());

        if (!TextUtils.isEmpty(title)) {
            bindingNavigation.title.setText(title);
        } else {
            bindingNavigation.title.setText("选择人员范围");
        }

        bindingSearch.tvEdit.setHint("请输入姓名或手机号码查找");
        // The activity itself is the click listener here and below, so every one of these clicks
        // is dispatched through onClick by view id.
        bindingSearch.tvEdit.setOnClickListener(this);
        mViewBinding.departmentFlow.showDepartmentFlow();

        initRecycleView();
        mViewBinding.tvExpand.setOnClickListener(this);
        mViewBinding.tvConfirm.setOnClickListener(this);
        mViewBinding.tvAllChoose.setOnClickListener(this);
    }

    private void initRecycleView() {
        mViewBinding.rvProject.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvCommonMember.setLayoutManager(new LinearLayoutManager(this));

        projectAdapter = new ProjectListAdapter();
        mViewBinding.rvProject.setAdapter(projectAdapter);

        commonMemberListAdapter = new CommonMemberListAdapter();
        mViewBinding.rvCommonMember.setAdapter(commonMemberListAdapter);

        projectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ProjectListBean item = projectAdapter.getItem(position);
            if (item == null) {
                return;
            }
            int i = view.getId();
            // For tv_department, the whole project is toggled in the view model. For
            // tv_next_level, the group name is first pushed onto the department flow, and then the
            // member page opens with the group id under type "team", this project's selected uids
            // from the view model, and the project's members.
            if (i == R.id.tv_department) {
                mViewModel.changeItemProject(item);
            } else if (i == R.id.tv_next_level) { // 进入项目内部选人页面，带着已选人员
                CompanyMemberUtil.addDepartmentFlowData(new CompanyMemberBean(item.getGroupName()));
                ChooseProjectMemberActivity.startAction(this,
                        GroupIdBean.createBundle(item.getGroupId(), "team"),
                        mViewModel.getSelectUid(item), title, 1, true, item.getMembers());
            }
        });
        commonMemberListAdapter.setOnItemClickListener((adapter, view, position) -> {
            GroupMemberInfo item = commonMemberListAdapter.getItem(position);
            if(item == null) {
                return;
            }
            // The action is chosen from the member's current flag; the flag itself is not changed
            // here, unlike in the search dialog callback.
            if (item.isSelected()) {
                mViewModel.removeItemUser(item);
            } else {
                mViewModel.addItemUser(item);
            }
        });
    }

    /**
     * Example: with 3 of 10 members selected, the confirm text is formatted with 3 and 10, expand
     * is shown, confirm is enabled and the toggle reads "全选". With 0 of 0, the sizes are equal, so
     * the toggle reads "取消全选" while confirm stays disabled.
     */
    private void showSelectedData() {
        int selectSize = mViewModel.getSelectedList().size();
        if (selectSize > 0) {
            setBtnText(selectSize);
            btnClick();
        } else {
            setBtnText(selectSize);
            btnUnClick();
        }

        if (selectSize == mViewModel.getAllMemberList().size()) {
            allChoose();
        } else {
            cancelAllChoose();
        }
    }

    private void changeLayout(boolean isContent) {
        if (isContent) {
            mViewBinding.multipleView.showContent();
        } else {
            mViewBinding.multipleView.showEmpty();
        }
    }

    private void allChoose() {
        mViewBinding.tvAllChoose.setSelected(true);
        mViewBinding.tvAllChoose.setText("取消全选");
    }

    private void cancelAllChoose() {
        mViewBinding.tvAllChoose.setSelected(false);
        mViewBinding.tvAllChoose.setText("全选");
    }

    private void setBtnText(int size) {
        // The format gets the selected count followed by the total member count. The expand entry
        // is hidden whenever nothing is selected.
        mViewBinding.tvConfirm.setText(String.format(getString(R.string.confirm_choose_member_count), size, mViewModel.getAllMemberList().size()));
        mViewBinding.tvExpand.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
    }

    private void btnUnClick() {
        mViewBinding.tvConfirm.setSelected(false);
        mViewBinding.tvConfirm.setEnabled(false);
        mViewBinding.tvConfirm.setClickable(false);
    }

    private void btnClick() {
        mViewBinding.tvConfirm.setSelected(true);
        mViewBinding.tvConfirm.setClickable(true);
        mViewBinding.tvConfirm.setEnabled(true);
    }

    private boolean isChooseMember(GroupMemberInfo groupMemberInfo) {
        if (TextUtils.isEmpty(uidStrings)) {
            return false;
        } else {
            return uidStrings.equals(groupMemberInfo.getUid());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_all_choose) {
            // The toggle's own selected flag decides the direction. The view is flipped first,
            // then the view model. Afterwards the project rows are redrawn and the counts are
            // recomputed from the view model.
            if (mViewBinding.tvAllChoose.isSelected()) {
                cancelAllChoose();
                mViewModel.cancelAllChoose();
            } else {
                allChoose();
                mViewModel.allChoose();
            }
            projectAdapter.notifyDataSetChanged();
            showSelectedData();
        } else if (id == com.jz.common.R.id.tv_edit) {
            // The search dialog works on the full member list. Its callback flips the member's
            // flag itself before updating the view model.
            dialogSearchMember = new DialogSearchMember(this, mViewModel.getAllMemberList(), 16, false,isRegister, (member, position) -> {
                if (member.isSelected()) {
                    member.setSelected(false);
                    mViewModel.removeItemUser(member);
                } else {
                    member.setSelected(true);
                    mViewModel.addItemUser(member);
                }
            });
            dialogSearchMember.showAsDropDown(bindingNavigation.layoutHead);
        } else if (id == R.id.tv_expand) {
            if (FastClickUtil.isSafeFastDoubleClick(v)) {
                // The dialog lists the current selection against the total. Only removals flow
                // back, through updateRoleList, because its onClick does nothing.
                DialogApprovalChooseMember ccToMemberDialog = new DialogApprovalChooseMember(mViewModel.getSelectedList(), mViewModel.getAllMemberList().size(), new DialogApprovalChooseMember.OnClickListener() {
                    @Override
                    public void onClick(List<GroupMemberInfo> list) {
                    }

                    @Override
                    public void updateRoleList(GroupMemberInfo roleBeans) {
                        mViewModel.removeItemUser(roleBeans);
                    }
                });
                ccToMemberDialog.show(getSupportFragmentManager(), "choose_member");
            }
        } else if (id == com.jz.common.R.id.tv_confirm) {
            resultData();

        }
    }

    /**
     * Both payloads are copied into new ArrayLists before selectedList.clear() runs, so the clear
     * cannot empty what was posted or returned.
     */
    private void resultData() {
        List<GroupMemberInfo> selectedList = mViewModel.getSelectedList();
        ChooseMemberCommonEventBus chooseMemberCommonEventBus = new ChooseMemberCommonEventBus();
        chooseMemberCommonEventBus.setMemberList(new ArrayList<>(selectedList));
        EventBus.getDefault().post(chooseMemberCommonEventBus);
        Intent intent = new Intent();
        intent.putExtra("members", new ArrayList<>(selectedList));
        setResult(RESULT_OK, intent);
        selectedList.clear();
        finish();
    }

    /**
     * Events arrive on the main thread. Type 3 confirms, 1 selects all, 2 cancels all, and 0 with
     * a non-null info adds or removes that member according to its flag. Other types are ignored,
     * and none of these branches refreshes the button text or the toggle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealEventBusProjectUserChangeEventBus(ProjectUserChangeEventBus projectUserChangeEventBus) {
        if (projectUserChangeEventBus.type == 3) {
            resultData();
        } else if (projectUserChangeEventBus.type == 1) {
            mViewModel.allChoose();
        } else if (projectUserChangeEventBus.type == 2) {
            mViewModel.cancelAllChoose();
        } else if (projectUserChangeEventBus.type == 0 && projectUserChangeEventBus.info != null) {
            if (projectUserChangeEventBus.info.isSelected()) {
                mViewModel.addItemUser(projectUserChangeEventBus.info);
            } else {
                mViewModel.removeItemUser(projectUserChangeEventBus.info);
            }
        }
    }
}
