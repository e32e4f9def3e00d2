/*
 * Project status settings on UnitFragmentHostActivity. The base activity draws the navbar and
 * collects a name. This class creates ProjectStatusNewListFragment over all statuses and wraps the
 * entered name in a ProjectStatus.ListResp for ProjectStatusNewViewModel.addUnit. start() launches
 * the screen with the two extras the base class reads.
 */
package com.jz.workspace.ui.unit.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jz.workspace.bean.req.ProjectStatus
import com.jz.workspace.ui.unit.fragment.ProjectStatusNewListFragment
import com.jz.workspace.viewmodel.unit.ProjectStatusNewViewModel
import com.jz.workspace.viewmodel.unit.clip.AbsUnitClip

/**
 * 项目状态设置：拖动排序、修改、启停、删除、新增
 */
class ProjectStatusNewActivity : UnitFragmentHostActivity() {

    /**
     * Lazy without locking; it is first used from the add callback on the UI thread.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[ProjectStatusNewViewModel::class.java]
    }

    override fun getUnitTitle(): String = "项目状态"

    override fun createListFragment(): Fragment =
        ProjectStatusNewListFragment.newInstance(classType, groupId, AbsUnitClip.STATUS_FULL)

    override fun addUnit(name: String) {
        // The name goes in the third position, with the two leading fields left null.
        mViewModel.addUnit(classType, groupId, ProjectStatus.ListResp(null, null, name, 1))
    }

    companion object {
        @JvmStatic
        fun start(context: Context, groupId: String, classType: String) {
            context.startActivity(Intent(context, ProjectStatusNewActivity::class.java).apply {
                putExtra(ARG_GROUP_ID, groupId)
                putExtra(ARG_CLASS_TYPE, classType)
            })
        }
    }
}
