/*
 * Shows the current user's own roles and permissions in a read-only screen. The view model is
 * built through ViewModelProvider, getData loads the data, and two LiveData observers write the
 * role count and role list into the bound views. initView sets up the title bar and two permission
 * entries. Each entry opens a non-editable RoleModulesDialog with the enterprise or project
 * modules currently held in roleModules. When the dialog asks for the department tree, the request
 * is passed on to the view model.
 */
package com.jz.workspace.ui.company.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityMySelfRoleBinding
import com.jz.workspace.base.WorkSpaceBaseActivity
import com.jz.workspace.ui.company.i.LoadTreeListener
import com.jz.workspace.ui.company.i.LoadTreeResultListener
import com.jz.workspace.ui.company.viewmodel.RoleSelfViewModel
import com.jz.workspace.ui.dialog.RoleModulesDialog

/**
 * desc   : 展示自己的角色
 */

@Route(path = "/workspace_impl/role_my_self")
internal class ShowMySelfRoleActivity : WorkSpaceBaseActivity<RoleSelfViewModel>() {

    /**
     * The first read of mViewBinding inflates the layout and also calls setContentView, so
     * whichever callback touches it first installs the screen's content view.
     */
    private val mViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        WorkspaceActivityMySelfRoleBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun createViewModel(): RoleSelfViewModel {
        return ViewModelProvider(this).get(RoleSelfViewModel::class.java)
    }

    override fun preActive() {
        initView()

    }

    override fun subscribeObserver() {

        // The count is wrapped in the heading text; for example, a value of 3 shows "我的角色和权限(3)".
        mViewModel.roleNumberLiveData.observe(this) {
            mViewBinding.tvMySelfRole.text = "我的角色和权限($it)"
        }
        mViewModel.roleStringLiveData.observe(this) {
            mViewBinding.tvMySelfRoleList.text = it
        }
    }

    override fun dataObserve() {
        // This starts the load whose results arrive through the LiveData observers registered in
        // subscribeObserver.
        mViewModel.getData()
    }


    private fun initView() {
        mViewBinding.titleBar.setNavbarTitleText("我的权限")
        mViewBinding.titleBar.setOnNavbarLeftClickListener {
            finish()
        }

        // The project permission entry is only shown outside of a company context
        mViewBinding.roleModules.clProjectPower.visibility =
            if (mViewModel.isCompany()) View.GONE else View.VISIBLE

        // The dialog is built with whatever roleModules holds when the entry is clicked, so before
        // loading finishes it receives null modules.
        mViewBinding.roleModules.clCompanyPower.singleClick {
            RoleModulesDialog.Builder { RoleModulesDialog(this) }
                .setTitleText("企业工作台权限")
                .showHintText("如需修改权限，请联系管理员到【企业设置】-【角色管理】下进行编辑")
                .setCanEdit(false)
                .setRoleModules(mViewModel.roleModules.value?.enterprise_modules)
                .setDepartmentTreeListener(object : LoadTreeListener {
                    // The dialog supplies the callback, and the view model delivers the department
                    // tree through it.
                    override fun loadTree(result: LoadTreeResultListener) {
                        mViewModel.getDepartmentTreeResult(result)
                    }

                })
                .build()
                .show()
        }

        // This handler only matters outside a company context, because the entry is set to GONE
        // when isCompany() is true.
        mViewBinding.roleModules.clProjectPower.singleClick {
            RoleModulesDialog.Builder { RoleModulesDialog(this) }
                .setTitleText("项目工作台权限")
                .showHintText("如需修改权限，请联系管理员到【企业设置】-【角色管理】下进行编辑")
                .setCanEdit(false)
                .setRoleModules(mViewModel.roleModules.value?.project_modules)
                .setDepartmentTreeListener(object : LoadTreeListener {
                    override fun loadTree(result: LoadTreeResultListener) {
                        mViewModel.getDepartmentTreeResult(result)
                    }

                })
                .build()
                .show()
        }
    }
}
