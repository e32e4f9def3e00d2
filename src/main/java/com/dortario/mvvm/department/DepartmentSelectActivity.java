/*
 * Shows a company's department tree one level at a time so the user can pick a department and
 * return it to the caller with RESULT_OK. The view model fetches the full tree and its top level
 * is appended to list. listLevel holds the path of opened departments, root first, and showUi
 * redraws the title, breadcrumb and child rows from its last entry, or from the top level when it
 * is empty. Opening a child pushes onto the path, back pops it, and a breadcrumb tap trims it.
 * When a current department is passed in, its ancestor path is rebuilt before the first display so
 * the screen opens at that department's children.
 */
package com.dortario.mvvm.department;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortario.constance.GlobalVariable;
import com.dortario.mvvm.company.bean.CompanyMemberBean;
import com.dortario.mvvm.department.adapter.DepartmentLevelAdapter;
import com.dortario.mvvm.department.adapter.DepartmentSelectAdapter;
import com.dortario.mvvm.department.viewmodel.DepartmentViewModel;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityDepartmentSelectBinding;
import com.torlanex.library.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description：部门选择
 */
public class DepartmentSelectActivity extends BaseActivity<ActivityDepartmentSelectBinding, DepartmentViewModel> {

    /**
     * Top-level departments of the fetched tree, shown whenever listLevel is empty.
     */
    private List<CompanyMemberBean> list = new ArrayList<>();
    /**
     * Path of opened departments, root first; the last entry is the level whose children are
     * listed. The breadcrumb adapter is built on this same list object, and its listener hands the
     * trimmed list back so both keep pointing at one list.
     */
    private List<CompanyMemberBean> listLevel = new ArrayList<>();
    private DepartmentSelectAdapter departmentAdapter;
    private DepartmentLevelAdapter levelAdapter;
    /**
     * Passed to the list adapter; null when the activity was opened with the request-code-only
     * overload.
     */
    private CompanyMemberBean bean;
    /**
     * Department to open at; null means the screen starts at the top level.
     */
    private CompanyMemberBean currentBean;

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, DepartmentSelectActivity.class), requestCode);
    }

    // currentBean 用于定位初始展开的部门层级
    public static void start(Activity activity, CompanyMemberBean bean, CompanyMemberBean currentBean, int requestCode) {
        Intent intent = new Intent(activity, DepartmentSelectActivity.class);
        intent.putExtra("BEAN", bean);
        intent.putExtra("BEAN1", currentBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void preActive() {
        bean = (CompanyMemberBean) getIntent().getSerializableExtra("BEAN");
        currentBean = (CompanyMemberBean) getIntent().getSerializableExtra("BEAN1");
        mViewBinding.tvLeft.setOnClickListener(view -> onBackPressed());
        mViewBinding.title.setText(R.string.department_select);
        // The right title closes the screen without setting a result.
        mViewBinding.rightTitle.setOnClickListener(view -> finish());
        mViewBinding.rvLevel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        levelAdapter = new DepartmentLevelAdapter(listLevel)
                .setListener((bean, listLevel) -> {
                    this.listLevel = listLevel;
                    showUi(bean);
                });
        mViewBinding.rvLevel.setAdapter(levelAdapter);
        mViewBinding.rvDepartment.setLayoutManager(new LinearLayoutManager(this));
        departmentAdapter = new DepartmentSelectAdapter()
                .setBean(bean)
                .setListener(new DepartmentSelectAdapter.DepartmentListener() {
                    @Override
                    public void onItemClick(CompanyMemberBean bean) {
                        Intent intent = getIntent();
                        // The picked bean is the tree's own object, so clearing its children and
                        // users also strips them in the loaded tree, and the extra carries just
                        // the department. The caller's intent is reused, so BEAN is replaced and
                        // BEAN1 travels back too.
                        bean.setChild(null);
                        bean.setUsers(null);
                        intent.putExtra("BEAN", bean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onNextLevelClick(CompanyMemberBean bean) {
                        // Push the opened child so it becomes the last path entry that showUi
                        // lists.
                        listLevel.add(bean);
                        showUi(bean);
                    }
                });
        mViewBinding.rvDepartment.setAdapter(departmentAdapter);
    }

    /**
     * Renders one level. Null means the top level, with no breadcrumb and the top-level rows.
     * Otherwise the bean's children are listed under its name, with the breadcrumb scrolled to its
     * last crumb. A null or empty child list swaps the rows for the empty-state view.
     */
    private void showUi(CompanyMemberBean bean) {
        List<CompanyMemberBean> list = null;
        if (bean == null) {
            list = this.list;
            mViewBinding.title.setText("选择部门");
            mViewBinding.viewLine.setVisibility(View.GONE);
            mViewBinding.rvLevel.setVisibility(View.GONE);
            mViewBinding.emptyLayout.defaultDesc.setText("暂无部门啦~");
        } else {
            mViewBinding.emptyLayout.defaultDesc.setText("当前部门暂无子部门，请返回~");
            mViewBinding.title.setText(bean.getDepartment_name());
            mViewBinding.viewLine.setVisibility(View.VISIBLE);
            mViewBinding.rvLevel.setVisibility(View.VISIBLE);
            levelAdapter.notifyDataSetChanged();
            mViewBinding.rvLevel.scrollToPosition(levelAdapter.getItemCount() - 1);
            list = bean.getChild();
        }
        if (list != null && !list.isEmpty()) {
            mViewBinding.rvDepartment.setVisibility(View.VISIBLE);
            mViewBinding.emptyLayout.defaultLayout.setVisibility(View.GONE);
            // The second argument is the bean's position in the path, or -1 at the top level; with
            // path [A, B] and bean B it is 1.
            departmentAdapter.setList(list, bean == null ? -1 : listLevel.indexOf(bean));
        } else {
            mViewBinding.emptyLayout.defaultLayout.setVisibility(View.VISIBLE);
            mViewBinding.rvDepartment.setVisibility(View.GONE);
        }
    }


    @Override
    protected void subscribeObserver() {
        mViewModel.membersLiveData.observe(this, result -> {
            // Rows are appended to list, not replacing it.
            list.addAll(result.getList());
            if (currentBean != null) {
                // The search adds the target first and its ancestors while unwinding. For A > B >
                // C with C as the target it gives [C, B, A], which the reverse turns into [A, B,
                // C].
                getCurrentLevelList(list);
                Collections.reverse(listLevel);
                levelAdapter.notifyDataSetChanged();
            }
            // Show the last path entry, or the top level when no target was given or none matched.
            showUi(listLevel.isEmpty() ? null : listLevel.get(listLevel.size() - 1));
        });
    }

    // 遍历当前所选择的类别
    private boolean getCurrentLevelList(List<CompanyMemberBean> list) {
        if (list == null) {
            return false;
        }
        for (CompanyMemberBean item : list) {
            if (item.getDepartment_id() == currentBean.getDepartment_id()) {
                listLevel.add(item);
                return true;
            }
            if (getCurrentLevelList(item.getChild())) {
                listLevel.add(item);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void dataObserve() {
        // Fetch the tree for the global class type and group id; the result arrives through
        // membersLiveData.
        mViewModel.getMembers(GlobalVariable.getClassType(), GlobalVariable.getGroupId());
    }

    @Override
    public void onBackPressed() {
        // Back walks up one level at a time and leaves the screen only once the path is empty.
        if (listLevel.isEmpty()) {
            super.onBackPressed();
        } else {
            listLevel.remove(listLevel.get(listLevel.size() - 1));
            showUi(listLevel.isEmpty() ? null : listLevel.get(listLevel.size() - 1));
        }
    }
}
