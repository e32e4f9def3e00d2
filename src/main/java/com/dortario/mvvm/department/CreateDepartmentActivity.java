/*
 * The mode follows the intent: a department_id from startModify makes isModify true, while
 * startCreate leaves it null. In modify mode the whole department tree is loaded after the
 * observers are set. The tree is then searched depth-first for the id, and the match prefills the
 * name. Both modes send the name, parent and id to saveDepartment, and the view model's reply ends
 * the screen.
 */
package com.dortario.mvvm.department;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.dortario.constance.GlobalVariable;
import com.dortario.mvvm.company.bean.CompanyMemberBean;
import com.dortario.mvvm.department.viewmodel.DepartmentViewModel;
import com.dortario.util.CommonMethod;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.jgj.corporate.databinding.UpdateRemarkBinding;
import com.torlanex.library.core.base.BaseActivity;

import java.util.List;

/**
 * 新建部门 / 修改部门名称。新建时部门建在所传的上级部门下（无上级部门时建在顶级），修改时先从部门列表中
 * 取出该部门的名称。保存成功后以 RESULT_OK 返回，并带回部门名称 "STRING"。
 */
public class CreateDepartmentActivity extends BaseActivity<UpdateRemarkBinding, DepartmentViewModel> {

    private NavigationRightTitleBinding navigationRightTitleBinding;
    /** 上级部门，新建在顶级时为 null */
    private CompanyMemberBean parent;
    /** 所修改的部门 id，新建时为 null */
    private String departmentId;

    /**
     * Only the parent goes into the intent, under "BEAN"; no department_id is set, so the screen
     * opens in create mode.
     */
    public static void startCreate(Activity activity, CompanyMemberBean parent, int requestCode, boolean isSelect) {
        Intent intent = new Intent(activity, CreateDepartmentActivity.class);
        intent.putExtra("BEAN", parent);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Only department_id is set, so parent reads back as null.
     */
    public static void startModify(Activity activity, String departmentId, int requestCode) {
        Intent intent = new Intent(activity, CreateDepartmentActivity.class);
        intent.putExtra("department_id", departmentId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void preActive() {
        navigationRightTitleBinding = NavigationRightTitleBinding.bind(mViewBinding.getRoot());
        parent = (CompanyMemberBean) getIntent().getSerializableExtra("BEAN");
        departmentId = getIntent().getStringExtra("department_id");
        navigationRightTitleBinding.title.setText(isModify() ? "修改部门" : "新建部门");
        navigationRightTitleBinding.rightTitle.setText("保存");
        navigationRightTitleBinding.rightTitle.setOnClickListener(this);
        mViewBinding.remarkEdit.setHint("请输入部门名称");
        // Caps the name at 20 characters as the user types.
        mViewBinding.remarkEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }

    /**
     * A blank id counts as create mode as well as a missing one.
     */
    private boolean isModify() {
        return !TextUtils.isEmpty(departmentId);
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.departmentLiveData.observe(this, list -> {
            CompanyMemberBean department = findDepartment(list);
            // Fills the name only while the field is empty, so a later tree update does not
            // overwrite what the user has typed; the cursor then moves to the end.
            if (department != null && TextUtils.isEmpty(mViewBinding.remarkEdit.getText())) {
                mViewBinding.remarkEdit.setText(department.getDepartment_name());
                mViewBinding.remarkEdit.setSelection(mViewBinding.remarkEdit.getText().length());
            }
        });
        // The name posted by the view model is shown nowhere here; it is returned unchanged to the
        // caller.
        mViewModel.saveDepartmentLiveData.observe(this, name -> {
            CommonMethod.makeNoticeShort(this, "保存成功", true);
            setResult(RESULT_OK, new Intent().putExtra("STRING", name));
            finish();
        });
    }

    /**
     * Depth-first search: each department is checked before its sub-departments, and the first
     * match wins. Ids are compared as strings, so a department id of 12 matches "12", and a null
     * departmentId matches nothing.
     */
    private CompanyMemberBean findDepartment(List<CompanyMemberBean> list) {
        if (list == null) {
            return null;
        }
        for (CompanyMemberBean item : list) {
            if (TextUtils.equals(String.valueOf(item.getDepartment_id()), departmentId)) {
                return item;
            }
            // A null child list ends this branch through the null check at the top.
            CompanyMemberBean child = findDepartment(item.getChild());
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void dataObserve() {
        // Create mode loads no list, since the name field starts empty.
        if (isModify()) {
            mViewModel.getDepartmentList(GlobalVariable.getClassType(), GlobalVariable.getGroupId());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == navigationRightTitleBinding.rightTitle) {
            String name = mViewBinding.remarkEdit.getText().toString().trim();
            // Trimmed first, so a name made only of spaces is rejected.
            if (TextUtils.isEmpty(name)) {
                CommonMethod.makeNoticeShort(this, "请输入部门名称", false);
                return;
            }
            // In create mode departmentId is null; in modify mode parent is null.
            mViewModel.saveDepartment(GlobalVariable.getClassType(), GlobalVariable.getGroupId(), parent, departmentId, name);
        }
    }
}
