/*
 * Lets the user pick one company member while browsing departments level by level, and returns the
 * choice in the "BEAN1" extra of the result intent. An optional department ("BEAN") and member
 * ("BEAN1") in the launch intent decide which path is marked and which member is preselected.
 * After members load, setListLevel finds the path from the top down to that department.
 * setListLevelCurrent marks the member and may open the screen on that path, and initClickable
 * sets the clickable flags from the path. listLevelCurrent is the path being viewed, and its last
 * entry, or the top level when it is empty, is what showUi renders.
 */
package com.dortario.mvvm.department;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortario.common.GroupMemberInfo;
import com.dortario.constance.GlobalVariable;
import com.dortario.mvvm.company.bean.CompanyMemberBean;
import com.dortario.mvvm.company.bean.CompanyMemberResult;
import com.dortario.mvvm.company.util.CompanyMemberUtil;
import com.dortario.mvvm.department.adapter.DepartmentLevelAdapter;
import com.dortario.mvvm.department.adapter.DepartmentMemberSelectAdapter;
import com.dortario.mvvm.department.adapter.DepartmentSelect2Adapter;
import com.dortario.mvvm.department.dialog.MemberSearchDialog;
import com.dortario.mvvm.department.viewmodel.DepartmentViewModel;
import com.torlanex.jgj.corporate.databinding.ActivityDepartmentMemberBinding;
import com.torlanex.jgj.corporate.databinding.SearchNotEditLayoutGrayBinding;
import com.torlanex.library.core.base.BaseActivity;

import java.util.List;

public class DepartmentMemberActivity extends BaseActivity<ActivityDepartmentMemberBinding, DepartmentViewModel> {

    /**
     * Set when members load; showUi reads its members without a department, and the search dialog
     * reads all of its members.
     */
    private CompanyMemberResult companyMemberResult;
    private CompanyMemberBean bean;

    /**
     * With no department or member passed, listLevel stays empty, so initClickable marks no
     * department and no member as clickable.
     */
    public static void start(Activity activity, int requestCode) {

        activity.startActivityForResult(new Intent(activity, DepartmentMemberActivity.class), requestCode);
    }

    public static void start(Activity activity, CompanyMemberBean bean, GroupMemberInfo user, int requestCode) {

        Intent intent = new Intent(activity, DepartmentMemberActivity.class);
        intent.putExtra("BEAN", bean);
        intent.putExtra("BEAN1", user);
        activity.startActivityForResult(intent, requestCode);
    }

    private SearchNotEditLayoutGrayBinding searchBinding;
    private DepartmentSelect2Adapter departmentAdapter;
    public GroupMemberInfo userInfo;
    public DepartmentMemberSelectAdapter memberAdapter;
    /**
     * Top-level departments, appended on each members load.
     */
    private List<CompanyMemberBean> list = new java.util.ArrayList<>();
    /**
     * Path from the top level to the department passed in, top first; empty when none was passed
     * or it was not found.
     */
    private List<CompanyMemberBean> listLevel = new java.util.ArrayList<>();
    /**
     * Path the user is currently viewing; can differ from listLevel once the user browses
     * elsewhere.
     */
    private List<CompanyMemberBean> listLevelCurrent = new java.util.ArrayList<>();
    private DepartmentLevelAdapter levelAdapter;

    @Override
    protected void preActive() {
        bean = (CompanyMemberBean) getIntent().getSerializableExtra("BEAN");
        userInfo = (GroupMemberInfo) getIntent().getSerializableExtra("BEAN1");
        searchBinding = SearchNotEditLayoutGrayBinding.bind(mViewBinding.getRoot());
        mViewBinding.titleLayout.returnText.setOnClickListener(v -> onBackPressed());
        mViewBinding.emptyView.defaultDesc.setText("暂无成员~");
        mViewBinding.titleLayout.title.setText("选择成员");
        searchBinding.tvEdit.setHint("请输入姓名或手机号码查找");
        searchBinding.tvEdit.setFocusable(false);
        searchBinding.tvEdit.setOnClickListener(v -> {
            // The dialog gets every member of the loaded result and drops below the title header,
            // matched to its height.
            new MemberSearchDialog(this, mViewBinding.titleLayout.layoutHead.getHeight(), CompanyMemberUtil.getAllCompanyMember(companyMemberResult)).showAsDropDown(mViewBinding.titleLayout.layoutHead, 0, 0, Gravity.BOTTOM);
        });

        mViewBinding.rvLevel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The breadcrumb listener hands back the tapped department and the shortened path, which
        // replaces the field.
        levelAdapter = new DepartmentLevelAdapter(listLevelCurrent).setListener((bean, currentDepartment) -> {
            this.listLevelCurrent = currentDepartment;
            showUi(bean);
        });
        mViewBinding.rvLevel.setAdapter(levelAdapter);
        mViewBinding.rvDepartment.setLayoutManager(new LinearLayoutManager(this));
        departmentAdapter = new DepartmentSelect2Adapter().setListener(new DepartmentSelect2Adapter.DepartmentListener() {
            @Override
            public void onItemClick(CompanyMemberBean bean) {

            }

            @Override
            public void onNextLevelClick(CompanyMemberBean bean) {

                // Drilling into a child extends the viewed path, so back returns to this level's
                // parent.
                listLevelCurrent.add(bean);
                showUi(bean);
            }
        });
        mViewBinding.rvDepartment.setAdapter(departmentAdapter);
        mViewBinding.rvMember.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter = new DepartmentMemberSelectAdapter().setListener(new DepartmentMemberSelectAdapter.DepartmentListener() {

            @Override
            public void onItemClick(GroupMemberInfo userInfo) {

                // Reuses the launch intent, so the caller's extras come back with "BEAN1" replaced
                // by the tapped member.
                Intent intent = getIntent();
                intent.putExtra("BEAN1", userInfo);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCancelClick(GroupMemberInfo userInfo) {

                // Cleared so that backing out at the top level returns no member.
                DepartmentMemberActivity.this.userInfo = null;
            }
        });
        mViewBinding.rvMember.setAdapter(memberAdapter);
    }

    private void showUi(CompanyMemberBean bean) {
        List<CompanyMemberBean> list;
        List<GroupMemberInfo> userInfos;
        if (bean == null) {
            list = this.list;
            // The top level lists top-level departments together with members that have no
            // department.
            userInfos = companyMemberResult.getNo_department_users();
            mViewBinding.titleLayout.title.setText("选择成员");
            mViewBinding.rvLevel.setVisibility(View.GONE);
            mViewBinding.viewLine1.setVisibility(View.GONE);
        } else {
            mViewBinding.titleLayout.title.setText(bean.getDepartment_name());
            mViewBinding.rvLevel.setVisibility(View.VISIBLE);
            mViewBinding.viewLine1.setVisibility(View.VISIBLE);
            levelAdapter.notifyDataSetChanged();
            // Scrolls the breadcrumb row to its end, where the current department is.
            mViewBinding.rvLevel.scrollToPosition(levelAdapter.getItemCount());
            list = bean.getChild();
            userInfos = bean.getUsers();
        }
        if (userInfos != null && !userInfos.isEmpty()) {
            userInfos = CompanyMemberUtil.excludeNoRegister(userInfos);
        }
        memberAdapter.setList(userInfos);
        if (list != null && !list.isEmpty()) {
            mViewBinding.rvDepartment.setVisibility(View.VISIBLE);

            // The second argument is the viewed department's position in the target path, or -1 at
            // the top level. With listLevel A, B, C and B viewed it is 1; for a department off
            // that path indexOf gives -1.
            departmentAdapter.setList(list, bean == null ? -1 : listLevel.indexOf(bean));
            memberAdapter.setList(userInfos);
        } else {
            mViewBinding.rvDepartment.setVisibility(View.GONE);
        }
        // The empty view replaces the container only when the level has neither departments nor
        // members.
        if ((list == null || list.isEmpty()) && (userInfos == null || userInfos.isEmpty())) {
            mViewBinding.emptyView.defaultLayout.setVisibility(View.VISIBLE);
            mViewBinding.container.setVisibility(View.GONE);
        } else {
            mViewBinding.emptyView.defaultLayout.setVisibility(View.GONE);
            mViewBinding.container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the chosen member as selected. A match among members without a department keeps the
     * top level. A match in the target department copies the whole path into listLevelCurrent so
     * the screen opens inside it. This runs only when a member was passed.
     */
    private void setListLevelCurrent() {
        if (userInfo != null) {
            if (companyMemberResult.getNo_department_users() != null) {
                for (GroupMemberInfo user : companyMemberResult.getNo_department_users()) {
                    if (TextUtils.equals(user.uid, userInfo.uid)) {
                        user.setSelected(true);
                        return;
                    }
                }
            }

            // Only the users of the target department, the last entry of listLevel, are searched.
            // If the member is found in neither place, listLevelCurrent stays empty and the screen
            // opens at the top level.
            if (!listLevel.isEmpty() && !listLevel.get(listLevel.size() - 1).getUsers().isEmpty()) {
                for (GroupMemberInfo user : listLevel.get(listLevel.size() - 1).getUsers()) {
                    if (TextUtils.equals(user.uid, userInfo.uid)) {
                        user.setSelected(true);
                        listLevelCurrent.addAll(listLevel);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Walks the whole tree. Departments are clickable only if they lie on the target path, and
     * members only if they belong to the target department itself.
     */
    private void initClickable(List<CompanyMemberBean> list) {
        if (list == null) {
            return;
        }
        for (CompanyMemberBean companyMemberBean : list) {
            companyMemberBean.setClickable(listLevel.contains(companyMemberBean));
            initClickable(companyMemberBean.getChild());
            if (companyMemberBean.getUsers() != null) {
                boolean clickable = false;
                // An identity check on the same object, which works because listLevel holds
                // entries taken from this same tree.
                if (!listLevel.isEmpty() && companyMemberBean == listLevel.get(listLevel.size() - 1)) {
                    clickable = true;
                }
                for (GroupMemberInfo userInfo : companyMemberBean.getUsers()) {
                    userInfo.setClickable(clickable);
                }
            }
        }
    }

    /**
     * Builds listLevel top first. The match is appended, and each ancestor is inserted at index 0
     * as the recursion unwinds; with A containing B containing C and C passed, this gives C, then
     * B, C, then A, B, C. It returns false when no department was passed.
     */
    private boolean setListLevel(List<CompanyMemberBean> list) {
        if (list == null || bean == null) {
            return false;
        }
        for (CompanyMemberBean item : list) {
            if (item.getDepartment_id() == bean.getDepartment_id()) {
                listLevel.add(item);
                return true;
            } else {
                if (setListLevel(item.getChild())) {
                    listLevel.add(0, item);
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    protected void subscribeObserver() {
        // Order matters here: companyMemberResult must be stored and listLevel built before
        // setListLevelCurrent and initClickable read them, and showUi runs last, on the path they
        // produced.
        mViewModel.membersLiveData.observe(this, companyMemberResult -> {
            mViewBinding.container.setVisibility(View.VISIBLE);
            this.companyMemberResult = companyMemberResult;
            list.addAll(companyMemberResult.getList());
            setListLevel(list);
            setListLevelCurrent();
            initClickable(list);
            showUi(listLevelCurrent.isEmpty() ? null : listLevelCurrent.get(listLevelCurrent.size() - 1));
        });
    }

    @Override
    protected void dataObserve() {
        mViewModel.getMembers(GlobalVariable.getClassType(), GlobalVariable.getGroupId());
    }

    @Override
    public void onBackPressed() {
        // At the top level, back returns RESULT_OK with userInfo. This is still the member passed
        // in unless a pick was cancelled, in which case it is null.
        if (listLevelCurrent.isEmpty()) {
            Intent intent = getIntent();
            intent.putExtra("BEAN1", userInfo);
            setResult(RESULT_OK, intent);
            super.onBackPressed();
        } else {
            // Below the top level, back only moves up one department.
            listLevelCurrent.remove(listLevelCurrent.get(listLevelCurrent.size() - 1));
            showUi(listLevelCurrent.isEmpty() ? null : listLevelCurrent.get(listLevelCurrent.size() - 1));
        }
    }
}
