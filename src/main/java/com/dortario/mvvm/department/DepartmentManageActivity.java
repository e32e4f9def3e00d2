/*
 * Lets the user browse a company's department tree level by level, and create, edit or delete
 * departments in it. currentDepartment holds the path from the top level down to the department
 * being viewed. Tapping a child adds to that path, and the breadcrumb row or the back button
 * shortens it. showUi renders the children of the department it is given. Each reload from the
 * view model rebuilds the path against the fresh tree by department id, so the user stays at the
 * same level after a create, modify or delete.
 */
package com.dortario.mvvm.department;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortario.constance.GlobalVariable;
import com.dortario.dialog.CommentDialog;
import com.dortario.mvvm.company.bean.CompanyMemberBean;
import com.dortario.mvvm.department.adapter.DepartmentAdapter;
import com.dortario.mvvm.department.adapter.DepartmentLevelAdapter;
import com.dortario.mvvm.department.viewmodel.DepartmentViewModel;
import com.dortario.util.CommonMethod;
import com.dortario.util.Utils;
import com.jz.basic.tools.DisplayUtils;
import com.torlanex.jgj.corporate.databinding.ActivityDepartmentManageBinding;
import com.torlanex.jgj.corporate.databinding.EmptyViewBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.torlanex.useri.R;

import java.util.Collections;
import java.util.List;

/**
 * <p>
 * 部门管理
 */
@Deprecated
public class DepartmentManageActivity extends BaseActivity<ActivityDepartmentManageBinding, DepartmentViewModel> {
    private EmptyViewBinding emptyViewBinding;
    /**
     * Navigation path with the top level first. The last entry is the department whose children
     * are listed, and an empty path means the top-level list is shown.
     */
    private List<CompanyMemberBean> currentDepartment = new java.util.ArrayList<>();
    /**
     * Top-level departments from the latest load; deeper levels are reached through each entry's
     * getChild().
     */
    private List<CompanyMemberBean> list = new java.util.ArrayList<>();
    private DepartmentLevelAdapter levelAdapter;
    private DepartmentAdapter adapter;
    /**
     * Shared by the create and modify screens; onActivityResult reloads the tree only for this
     * code with RESULT_OK.
     */
    private static final int REQUEST_CREATE = 100;
    /**
     * Passed to the adapter by showUi, and hides the add row while on. It is reset when the level
     * changes, on back, and whenever the shown level is empty.
     */
    private boolean isEdit = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DepartmentManageActivity.class));
    }


    @Override
    protected void preActive() {
        // The empty-state views sit inside this activity's own layout, so they are bound from the
        // same root view.
        emptyViewBinding = EmptyViewBinding.bind(mViewBinding.getRoot());
        mViewBinding.title.setText("部门管理");
        // Re-rendering the current level after the toggle switches both the right title text and
        // the adapter rows to the new mode.
        mViewBinding.rightTitle.setOnClickListener(v -> {
            isEdit = !isEdit;
            showUi(getCurrentLevelDepartment());
        });
        mViewBinding.tvLeft.setOnClickListener(v -> onBackPressed());
        mViewBinding.rvLevel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The breadcrumb listener returns the tapped department and the shortened path. The path
        // replaces the field, and edit mode ends before the level is redrawn.
        levelAdapter = new DepartmentLevelAdapter(currentDepartment).setListener((bean, currentDepartment) -> {
            this.currentDepartment = currentDepartment;
            isEdit = false;
            showUi(bean);
        });
        mViewBinding.rvLevel.setAdapter(levelAdapter);

        adapter = new DepartmentAdapter().setListener(new DepartmentAdapter.DepartmentListener() {
            @Override
            public void onItemClick(CompanyMemberBean bean) {
                // Extending the path makes getCurrentLevelDepartment return this child, which then
                // becomes the parent for creation and the level that back leaves first.
                currentDepartment.add(bean);
                showUi(bean);
            }

            @Override
            public void onModify(CompanyMemberBean bean) {
                CreateDepartmentActivity.startModify(DepartmentManageActivity.this, bean.getDepartment_id() + "", REQUEST_CREATE);
            }

            @Override
            public void onDelete(CompanyMemberBean bean) {

                CommentDialog dialog = new CommentDialog.Builder(DepartmentManageActivity.this)
                        .setSingleButton(false)
                        .setCloseable(true)
                        .setTipsVisibility(false)
                        .setTitleText("温馨提示")
                        .setContentText(Utils.setSelectedFontChangeColor("确定删除部门“" + bean.getDepartment_name() + "”吗？", bean.getDepartment_name(), Color.parseColor("#eb4e4e")))
                        .setContentGravity(Gravity.CENTER)
                        .setClickDismiss(true)
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setRightButtonTextColor(R.color.scaffold_primary)
                        .build();
                dialog.show();
                dialog.setOnMultipleButtonClickListener(new CommentDialog.OnMultipleButtonClickListener() {
                    @Override
                    public void onLeftButtonClick(View v) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightButtonClick(View v) {
                        // Only the request is sent here; the list refreshes once
                        // deleteDepartmentLiveData fires in subscribeObserver.
                        mViewModel.deleteDepartment(GlobalVariable.getClassType(), GlobalVariable.getGroupId(), bean);

                        dialog.dismiss();
                    }
                });
            }
        });
        mViewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rv.setAdapter(adapter);

        emptyViewBinding.defaultDesc.setText("暂无部门哦~");
        Button defaultBtn = emptyViewBinding.defaultBtn;
        defaultBtn.setText("新建部门");
        // The new department goes under the level currently viewed, or gets a null parent at the
        // top level.
        defaultBtn.setOnClickListener(v -> CreateDepartmentActivity.startCreate(this, getCurrentLevelDepartment(), REQUEST_CREATE, false));
        defaultBtn.setVisibility(View.VISIBLE);
        // The cast requires the button's parent to be a LinearLayout. The button is widened to
        // 240dp and its text starts 73dp in, aligned to the start.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) defaultBtn.getLayoutParams();
        layoutParams.width = DisplayUtils.dp2px(this, 240);
        defaultBtn.setLayoutParams(layoutParams);
        defaultBtn.setPadding(DisplayUtils.dp2px(this, 73), defaultBtn.getPaddingTop(), defaultBtn.getPaddingRight(), defaultBtn.getPaddingBottom());
        defaultBtn.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        mViewBinding.llAdd.setOnClickListener(v -> {
            CreateDepartmentActivity.startCreate(this, getCurrentLevelDepartment(), REQUEST_CREATE, false);
        });

        // Hidden until data arrives; showUi shows it only for a level that has departments.
        mViewBinding.rightTitle.setVisibility(View.GONE);
    }

    private void showUi(CompanyMemberBean bean) {
        List<CompanyMemberBean> list;
        // A null bean means the top level, where the breadcrumb row and its divider are hidden.
        if (bean == null) {
            list = this.list;
            mViewBinding.title.setText("部门管理");
            mViewBinding.viewLine.setVisibility(View.GONE);
            mViewBinding.rvLevel.setVisibility(View.GONE);
        } else {
            mViewBinding.viewLine.setVisibility(View.VISIBLE);
            mViewBinding.rvLevel.setVisibility(View.VISIBLE);
            // Refreshes the breadcrumb so it shows the current path.
            levelAdapter.notifyDataSetChanged();
            mViewBinding.title.setText(bean.getDepartment_name());

            list = bean.getChild();
        }
        if (list != null && !list.isEmpty()) {
            mViewBinding.llAdd.setVisibility(View.VISIBLE);
            emptyViewBinding.defaultLayout.setVisibility(View.GONE);
            mViewBinding.rv.setVisibility(View.VISIBLE);
            mViewBinding.rightTitle.setVisibility(View.VISIBLE);
            mViewBinding.rightTitle.setText(isEdit ? "取消" : "编辑");
            mViewBinding.llAdd.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            adapter.setList(list, isEdit);

        } else {
            // Clearing edit mode here keeps a later non-empty level from opening in edit mode.
            isEdit = false;
            emptyViewBinding.defaultLayout.setVisibility(View.VISIBLE);
            mViewBinding.rv.setVisibility(View.GONE);
            mViewBinding.rightTitle.setVisibility(View.GONE);
            mViewBinding.llAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.departmentLiveData.observe(this, list -> {

            loadingView.hideLoading();
            this.list = list;
            // Taken before the path is cleared. It is the department object from the previous
            // tree, and only its id is used to find the same department in the new list.
            CompanyMemberBean currentDepartmentLevel = getCurrentLevelDepartment();

            currentDepartment.clear();
            // Fills the path leaf first. With A containing B containing C and C current, it adds
            // C, B, A; reversing gives A, B, C. If the department no longer exists, nothing is
            // added and the top level is shown.
            getCurrentLevelList(list, currentDepartmentLevel);
            Collections.reverse(currentDepartment);
            showUi(getCurrentLevelDepartment());
        });
        mViewModel.deleteDepartmentLiveData.observe(this, bean -> {
            mViewModel.getDepartmentList(GlobalVariable.getClassType(), GlobalVariable.getGroupId());
            CommonMethod.makeNoticeShort(this, "删除成功", true);
        });
    }

    /**
     * Depth-first search by department id. On a match it adds the match, and each ancestor adds
     * itself as the recursion unwinds. It returns false and adds nothing for a null bean, a null
     * list or no match.
     */
    private boolean getCurrentLevelList(List<CompanyMemberBean> list, CompanyMemberBean bean) {
        if (bean == null || list == null) {
            return false;
        }
        for (CompanyMemberBean item : list) {
            if (item.getDepartment_id() == bean.getDepartment_id()) {
                currentDepartment.add(item);
                return true;
            } else {
                if (getCurrentLevelList(item.getChild(), bean)) {
                    currentDepartment.add(item);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void dataObserve() {
        mViewModel.getDepartmentList(GlobalVariable.getClassType(), GlobalVariable.getGroupId());
    }

    @Override
    public void onBackPressed() {
        // At the top level, back leaves the screen; otherwise it only moves up one level.
        if (currentDepartment.isEmpty()) {
            super.onBackPressed();
        } else {
            currentDepartment.remove(currentDepartment.get(currentDepartment.size() - 1));
            isEdit = false;
            showUi(getCurrentLevelDepartment());
        }
    }

    @Nullable
    private CompanyMemberBean getCurrentLevelDepartment() {

        // Null stands for the top level throughout this class.
        return currentDepartment.isEmpty() ? null : currentDepartment.get(currentDepartment.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CREATE) {
            // Reloading goes through subscribeObserver, which keeps the user at the current level
            // in the new tree.
            dataObserve();
        }
    }
}
