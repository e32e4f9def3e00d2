/*
 * Lets the user pick members from a list that SignInViewModel loads, and returns the choice to the
 * caller. It is opened through the ARouter route with intent extras. The selection lives in the
 * view model's selected list, and each click, select-all, search pick or removal in the expand
 * dialog updates that list and then redraws the confirm button and the select-all toggle. The
 * "int_parameter" extra picks the reporting mode. Mode 1 posts a ProjectUserChangeEventBus for
 * every change: type 0 for a single toggle, 1 for select all, 2 for clear all and 3 on confirm.
 * Other modes post one ChooseMemberCommonEventBus holding a copy of the selection on confirm.
 * Every confirm also returns uid and name pairs as the activity result.
 */
package com.dortario.mvvm.statistics.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.common.GroupMemberInfo;
import com.dortario.eventbus.ChooseMemberCommonEventBus;
import com.dortario.mvvm.company.dialog.DialogSearchMember;
import com.dortario.mvvm.company.util.CompanyMemberUtil;
import com.dortario.mvvm.payment_request.dialog.DialogApprovalChooseMember;
import com.dortario.mvvm.statistics.adapter.CommonMemberListAdapter;
import com.dortario.mvvm.statistics.bean.ProjectUserChangeEventBus;
import com.dortario.mvvm.statistics.viewmodel.SignInViewModel;
import com.dortario.util.FastClickUtil;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.databinding.ActivityProjectMemberChooseBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.jgj.corporate.databinding.SearchViewLayoutGrayBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.common.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;

/**
 * The route path must stay equal to the one built in the full startAction overload, or navigation
 * finds no target.
 */
@Route(path = "/mvvm/attendance/choose_project_member")
public class ChooseProjectMemberActivity extends BaseActivity<ActivityProjectMemberChooseBinding, SignInViewModel> {
    /**
     * Extra key for the preselected member list; startAction writes it as a Serializable ArrayList
     * and dataObserve reads it back.
     */
    private static final String ARG_MEMBERS = "key_members";
    /**
     * title, uids and isCompany are copied from the "STRING1", "STRING" and "BOOLEAN" extras in
     * initData.
     */
    private String title;
    private String uids;
    private boolean isCompany;
    /**
     * Both bindings are bound onto the same root view in initView, so the navigation and search
     * layouts sit inside the activity layout.
     */
    private SearchViewLayoutGrayBinding bindingSearch;

    private NavigationCenterTitleBinding bindingNavigation;
    /**
     * Common member list adapter
     */
    private CommonMemberListAdapter adapter;


    /**
     * Member list shown on this page
     */
    private ArrayList<GroupMemberInfo> memberGroupList = new ArrayList<>();
    /**
     * Built anew on each search click.
     */
    private DialogSearchMember dialogSearchMember;


    /**
     * @param ctx     context
     * @param bundle  extra bundle
     * @param uids    selected member uids
     * @param title   page title
     * @param isShow  whether to show the department filter
     */
    public static void startAction(Context ctx, Bundle bundle, String uids, String title, boolean isShow) {
        // clear static collections
        CompanyMemberUtil.getSelectedList().clear();
        // Clears the static lists before a fresh start, then delegates with mode 0, which
        // preActive also treats as a fresh start.
        CompanyMemberUtil.getAllMemberList().clear();
        startAction(ctx, bundle, uids, title,0,isShow);
    }

    /**
     * @param ctx          context
     * @param bundle       extra bundle
     * @param uids         selected member uids
     * @param title        page title
     * @param intParameter caller mode, 1 reports changes through ProjectUserChangeEventBus
     * @param isCompany    whether to show the department filter
     */
    public static void startAction(Context ctx, Bundle bundle, String uids, String title, int intParameter, boolean isCompany) {
        // A null currentSelected is turned into an empty list by the full overload.
        startAction(ctx, bundle, uids, title, intParameter, isCompany, null);
    }

    /**
     * @param ctx             context
     * @param bundle          extra bundle
     * @param uids            selected member uids
     * @param title           page title
     * @param intParameter    caller mode, 1 reports changes through ProjectUserChangeEventBus
     * @param isCompany       whether to show the department filter
     * @param currentSelected members already selected
     */
    public static void startAction(Context ctx, Bundle bundle, String uids, String title, int intParameter, boolean isCompany, @Nullable List<GroupMemberInfo> currentSelected) {
        // currentSelected is copied into a new ArrayList, so the extra is always a serializable
        // list, and it is empty when null was passed.
        ARouter.getInstance().build("/mvvm/attendance/choose_project_member")
                .with(bundle)
                .withSerializable(ARG_MEMBERS, currentSelected == null ? new ArrayList<>() : new ArrayList<>(currentSelected))
                .withString("STRING", uids)
                .withString("STRING1", title)
                .withInt("int_parameter", intParameter)
                .withBoolean("BOOLEAN", isCompany)
                .navigation(ctx);
    }

    /**
     * Read from "key_enable_empty", which no startAction parameter sets, so it can only arrive
     * inside the caller's bundle. When true, confirm stays enabled with nothing selected.
     */
    private boolean enableEmpty = false;

    @Override
    protected void preActive() {
        // Only mode 0 resets the shared static lists; other modes keep what the caller has already
        // put there.
        if (0 == getIntent().getIntExtra("int_parameter", 0)) {
            // clear static collections
            CompanyMemberUtil.getSelectedList().clear();
            CompanyMemberUtil.getAllMemberList().clear();
        }

        // Registers this screen with CompanyMemberUtil; onDestroy removes it again.
        CompanyMemberUtil.addActivity(this);
        // initData must run before initView, because initView reads title and isCompany.
        // dataObserve also relies on uids having been read here.
        initData();
        initView();
    }

    /**
     * Observe the loaded member list
     */
    @Override
    protected void subscribeObserver() {
        // Each emission replaces the page list. An empty result shows the empty view and only
        // notifies the adapter. A non-empty one shows content and hands the list to the adapter
        // through setNewData. The button and toggle are recomputed either way.
        mViewModel.proMembersLiveData.observe(this, data -> {
            memberGroupList.clear();
            memberGroupList.addAll(data);
            if (null == memberGroupList || memberGroupList.isEmpty()) {
                changeLayout(false);
                adapter.notifyDataSetChanged();
            } else {
                changeLayout(true);
                adapter.setNewData(memberGroupList);
            }
            showSelectedData();
        });
    }

    @Override
    protected void dataObserve() {
        // The extra is checked with instanceof, so anything that is not a List yields no
        // preselection. Elements that are not GroupMemberInfo are skipped.
        Serializable serializable = getIntent().getSerializableExtra(ARG_MEMBERS);
        List<GroupMemberInfo> currentSelected = null;
        if (serializable instanceof List) {
            List<Object> list = (List<Object>) serializable;
            for (Object item : list) {
                if (item instanceof GroupMemberInfo) {
                    GroupMemberInfo tempGroupMemberInfo = (GroupMemberInfo) item;
                    tempGroupMemberInfo.setUid(tempGroupMemberInfo.uid);
                    tempGroupMemberInfo.setTelephone(tempGroupMemberInfo.getTelephone());
                    tempGroupMemberInfo.setReal_name(tempGroupMemberInfo.getReal_name());
                    tempGroupMemberInfo.setHead_pic(tempGroupMemberInfo.getHead_pic());
                    // Each preselected member is passed on with its selected flag reset to false.
                    tempGroupMemberInfo.setSelected(false);
                    if (currentSelected == null) {
                        currentSelected = new ArrayList<>();
                    }
                    currentSelected.add(tempGroupMemberInfo);

                }
            }
        }

        // currentSelected stays null when the extra held no GroupMemberInfo, and it is passed as
        // null in that case.
        mViewModel.loadProMemberList(uids, getIntent().getIntExtra("int_parameter", 0), currentSelected);
    }

    private void initData() {
        // The view model reads its own identifiers from the same intent before any load happens.
        mViewModel.initGroupIdClassType(getIntent());
        title = getIntent().getStringExtra("STRING1");
        uids = getIntent().getStringExtra("STRING");
        isCompany = getIntent().getBooleanExtra("BOOLEAN", false);
        enableEmpty = getIntent().getBooleanExtra("key_enable_empty", false);
    }

    /**
     * Initialize views
     */
    private void initView() {
        bindingNavigation = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        bindingSearch = SearchViewLayoutGrayBinding.bind(mViewBinding.getRoot());
        bindingSearch.tvEdit.setHint("\u8bf7\u8f93\u5165\u59d3\u540d\u6216\u624b\u673a\u53f7\u7801\u67e5\u627e");
        // When the title extra is null or empty, a fixed default title is used.
        bindingNavigation.title.setText(TextUtils.isEmpty(title) ? "\u9009\u62e9\u4eba\u5458\u8303\u56f4" : title);
        initEmptyView(mViewBinding.multipleView.getEmptyView());
        // rvProject is always hidden; members are shown in rvCommonMember.
        mViewBinding.rvProject.setVisibility(View.GONE);
        // show the department filter only for companies
        if (isCompany) {
            mViewBinding.departmentFlow.showDepartmentFlow();
        } else {
            mViewBinding.departmentFlow.setVisibility(View.GONE);
        }

        initRecyclerView();
        // Sets the button and toggle state before any data arrives, from whatever the view model's
        // selected list already holds.
        showSelectedData();

        // All four clicks are routed to onClick.
        setOnClick(mViewBinding.tvAllChoose, mViewBinding.tvExpand, mViewBinding.tvConfirm, bindingSearch.tvEdit);
    }

    private void initEmptyView(View emptyView) {
        TextView tvHint = emptyView.findViewById(R.id.tv_top);
        View defaultBtn = emptyView.findViewById(R.id.defaultBtn);
        // The empty view gets a fixed hint, and its default button is hidden.
        tvHint.setText("\u6682\u65e0\u6210\u5458");
        defaultBtn.setVisibility(View.GONE);
    }

    /**
     * Switch between content and empty view
     */
    private void changeLayout(boolean isShow) {
        if (isShow) {
            showContent();
        } else {
            showEmpty();
        }
    }

    /**
     * Show the empty view
     */
    private void showEmpty() {
        mViewBinding.multipleView.showEmpty();
    }

    /**
     * Show the content view
     */
    private void showContent() {
        mViewBinding.multipleView.showContent();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mViewBinding.rvCommonMember.setLayoutManager(layoutManager);
        adapter = new CommonMemberListAdapter();
        mViewBinding.rvCommonMember.setAdapter(adapter);
        // A click flips the member's flag and keeps the selected list in step. The contains check
        // stops the same member from being added twice.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            GroupMemberInfo member = adapter.getItem(position);
            if (member == null) return;
            if (member.isSelected()) {
                member.setSelected(false);
                mViewModel.getSelectedList().remove(member);
            } else {
                member.setSelected(true);
                if (!mViewModel.getSelectedList().contains(member)) {
                    mViewModel.getSelectedList().add(member);
                }
            }
            // The whole list is redrawn, since only the flag on the item changed.
            adapter.notifyDataSetChanged();
            // mode 1 callers track the selection through the event bus
            if (1 == getIntent().getIntExtra("int_parameter", 0)) {
                ProjectUserChangeEventBus projectUserChangeEventBus = new ProjectUserChangeEventBus(0);
                projectUserChangeEventBus.info = member;
                EventBus.getDefault().post(projectUserChangeEventBus);
            }
            showSelectedData();
        });
    }

    private void showSelectedData() {
        int memberCount = mViewModel.getSelectedList().size();
        // Confirm is enabled when at least one member is selected or enableEmpty is set. For
        // example, 0 selected with enableEmpty false disables it.
        if (memberCount > 0 || enableEmpty) {
            btnClick();
        } else {
            btnUnClick();
        }

        setBtnText(memberCount);

        // whether everyone is selected
        if (memberCount == mViewModel.getAllMemberList().size()) {
            allChoose();
        } else {
            cancelAllChoose();
        }
    }

    private void setBtnText(int memberCount) {
        mViewBinding.tvConfirm
                .setText(String.format(getString(com.torlanex.jgj.corporate.R.string.confirm_choose_member_count), memberCount, mViewModel.getAllMemberList().size()));
        mViewBinding.tvExpand.setVisibility(memberCount <= 0 ? View.GONE : View.VISIBLE);
    }

    private void btnUnClick() {
        mViewBinding.tvConfirm.setSelected(false);
        mViewBinding.tvConfirm.setEnabled(false);
        // The selected, enabled and clickable flags are all cleared together, so both the look and
        // the behaviour change.
        mViewBinding.tvConfirm.setClickable(false);
    }

    private void btnClick() {
        mViewBinding.tvConfirm.setSelected(true);
        mViewBinding.tvConfirm.setClickable(true);
        mViewBinding.tvConfirm.setEnabled(true);
    }

    private void allChoose() {
        mViewBinding.tvAllChoose.setSelected(true);
        mViewBinding.tvAllChoose.setText("\u53d6\u6d88\u5168\u9009");
    }

    private void cancelAllChoose() {
        mViewBinding.tvAllChoose.setSelected(false);
        mViewBinding.tvAllChoose.setText("\u5168\u9009");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.torlanex.jgj.corporate.R.id.tv_all_choose) {
            // The branch follows the toggle's own selected state, not the counts, so one tap
            // always flips it.
            if (mViewBinding.tvAllChoose.isSelected()) {
                cancelAllChoose();
                dealAllChooseLogic(false);
            } else {
                allChoose();
                dealAllChooseLogic(true);
            }
        } else if (id == R.id.tv_confirm) {
            // Mode 1 posts only a type 3 event with no list. Other modes post the member list as a
            // copy.
            if (1 == getIntent().getIntExtra("int_parameter", 0)) {
                ProjectUserChangeEventBus projectUserChangeEventBus = new ProjectUserChangeEventBus(3);
                EventBus.getDefault().post(projectUserChangeEventBus);
            } else {
                ChooseMemberCommonEventBus commonEventBus = new ChooseMemberCommonEventBus();
                // copy, since the selected list is a shared collection
                commonEventBus.setMemberList(new ArrayList<>(mViewModel.getSelectedList()));
                EventBus.getDefault().post(commonEventBus);
            }

            // Result pairs hold uid first and real name second. They are built from the selected
            // list as it stands after the event is posted.
            List<Pair<String, String>> pairList = Utils.map(mViewModel.getSelectedList(), it -> new Pair<>(it.uid, it.getReal_name()));

            Intent intent = new Intent();
            // The pairs are wrapped in an ArrayList so they can be put into the intent as an
            // extra.
            intent.putExtra("key_pair_list", new ArrayList<>(pairList));
            setResult(RESULT_OK, intent);

            finish();

        } else if (id == R.id.tv_edit) { // search
            // The search dialog works over the all-member list. A pick is matched back to
            // memberGroupList through indexOf, which uses equals, so both the dialog's object and
            // the page's object get the same flag. A member not found on the page changes no
            // selection, but the mode 1 event and the refresh still happen.
            dialogSearchMember = new DialogSearchMember(this, mViewModel.getAllMemberList(), 16, false, false, (groupMemberInfo, position) -> {
                int originPosition = memberGroupList.indexOf(groupMemberInfo);
                if (-1 != originPosition) {
                    GroupMemberInfo originGroupMemberInfo = memberGroupList.get(originPosition);
                    if (groupMemberInfo.isSelected()) {
                        groupMemberInfo.setSelected(false);
                        originGroupMemberInfo.setSelected(false);
                        mViewModel.getSelectedList().remove(groupMemberInfo);
                    } else {
                        groupMemberInfo.setSelected(true);
                        originGroupMemberInfo.setSelected(true);
                        if (!mViewModel.getSelectedList().contains(groupMemberInfo)) {
                            mViewModel.getSelectedList().add(groupMemberInfo);
                        }
                    }
                }
                if (1 == getIntent().getIntExtra("int_parameter", 0)) {
                    ProjectUserChangeEventBus projectUserChangeEventBus = new ProjectUserChangeEventBus(0);
                    projectUserChangeEventBus.info = groupMemberInfo;
                    EventBus.getDefault().post(projectUserChangeEventBus);
                }
                refreshData();
            });
            dialogSearchMember.showAsDropDown(bindingNavigation.layoutHead);
        } else if (id == com.torlanex.jgj.corporate.R.id.tv_expand) {
            // Rapid repeated taps are filtered out so the dialog does not open more than once.
            if (FastClickUtil.isSafeFastDoubleClick(v)) {
                // The dialog receives the live selected list and the total count. Its onClick
                // callback does nothing; removals arrive through updateRoleList.
                new DialogApprovalChooseMember(mViewModel.getSelectedList(),
                        mViewModel.getAllMemberList().size(), new DialogApprovalChooseMember.OnClickListener() {
                            @Override
                            public void onClick(List<GroupMemberInfo> data) {
                            }

                            @Override
                            public void updateRoleList(GroupMemberInfo data) {
                                // deselect the member removed in the dialog
                                data.setSelected(false);
                                // The page copy is found by equals and cleared too, so the list
                                // row no longer shows as selected.
                                int originPosition = memberGroupList.indexOf(data);
                                if (-1 != originPosition) {
                                    GroupMemberInfo info = memberGroupList.get(originPosition);
                                    info.setSelected(false);
                                }
                                // Removal uses the object the dialog passed in, which the selected
                                // list must match by equals.
                                mViewModel.getSelectedList().remove(data);
                                if (1 == getIntent().getIntExtra("int_parameter", 0)) {
                                    ProjectUserChangeEventBus projectUserChangeEventBus = new ProjectUserChangeEventBus(0);
                                    projectUserChangeEventBus.info = data;
                                    EventBus.getDefault().post(projectUserChangeEventBus);
                                }
                                refreshData();
                            }
                        }).show(getSupportFragmentManager(), "choose_member");
            }
        }
    }

    private void refreshData() {
        // Recomputes the button and toggle first, then redraws the rows.
        showSelectedData();
        adapter.notifyDataSetChanged();
    }

    /**
     * Select or deselect every member in {@link #memberGroupList}
     */
    private void dealAllChooseLogic(boolean isSelect) {

        // Only members on the page are flagged, which may differ from the all-member list used for
        // the count.
        for (GroupMemberInfo item : memberGroupList) {
            item.setSelected(isSelect);
        }

        // Outside mode 1, the selected list is rebuilt: cleared, then filled with every page
        // member when selecting. In mode 1 it is left unchanged and a type 1 (select all) or type
        // 2 (clear) event is posted for the receiver to apply.
        if (1 != getIntent().getIntExtra("int_parameter", 0)) {
            mViewModel.getSelectedList().clear();
            if (isSelect) {
                mViewModel.getSelectedList().addAll(memberGroupList);
            }
        } else {
            int selectType = 1;
            if (!isSelect) {
                selectType = 2;
            }
            ProjectUserChangeEventBus projectUserChangeEventBus = new ProjectUserChangeEventBus(selectType);
            EventBus.getDefault().post(projectUserChangeEventBus);
        }
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in preActive.
        CompanyMemberUtil.removeActivity(this);
        if (!isCompany) {
            // Shared member data is cleared only for the non-company case.
            CompanyMemberUtil.clearData();
        }
        mViewBinding.departmentFlow.removeDepartmentData();
        // Every mode except 1 clears the static lists on exit; mode 1 keeps them for the caller
        // that follows the events.
        if (1 != getIntent().getIntExtra("int_parameter", 0)) {
            // clear static collections
            CompanyMemberUtil.getSelectedList().clear();
            CompanyMemberUtil.getAllMemberList().clear();
        }
        super.onDestroy();
    }

}
