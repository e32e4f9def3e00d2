/*
 * Reimbursement approval type settings on the fragment-hosted unit screen. The base activity draws
 * the navbar and asks for a name. This class creates ApprovalReimbursementCategoryFragment over
 * all statuses and sends each entered name to its view model as an enabled category with no id.
 */
package com.jz.workspace.ui.unit.activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jz.workspace.bean.dto.unit.ApprovalReimbursementCategoryDto
import com.jz.workspace.ui.unit.fragment.ApprovalReimbursementCategoryFragment
import com.jz.workspace.viewmodel.unit.ApprovalReimbursementCategoryViewModel
import com.jz.workspace.viewmodel.unit.clip.AbsUnitClip

/**
 * 报销审批类型设置；参数 arg_group_id、arg_class_type
 */
class ApprovalReimbursementCategoryActivity : UnitFragmentHostActivity() {

    /**
     * NONE skips locking, so it must be read from one thread only, here the activity's UI
     * callbacks.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[ApprovalReimbursementCategoryViewModel::class.java]
    }

    override fun getUnitTitle(): String = "报销审批类型"

    override fun createListFragment(): Fragment =
        ApprovalReimbursementCategoryFragment.newInstance(classType, groupId, AbsUnitClip.STATUS_FULL)

    override fun addUnit(name: String) {
        mViewModel.addUnit(
            classType, groupId,
            ApprovalReimbursementCategoryDto(null, name, ApprovalReimbursementCategoryDto.STATUS_ENABLE)
        )
    }
}
