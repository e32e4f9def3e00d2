/*
 * Supplies AbsInfoFastListFragment with the view model, copy rule and display labels for
 * ApprovalReimbursementCategoryDto items.
 */
package com.jz.workspace.ui.unit.fragment

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.jz.workspace.bean.dto.unit.ApprovalReimbursementCategoryDto
import com.jz.workspace.viewmodel.unit.AbsUnitMultiStatusViewModel
import com.jz.workspace.viewmodel.unit.ApprovalReimbursementCategoryViewModel

internal class ApprovalReimbursementCategoryFragment :
    AbsInfoFastListFragment<ApprovalReimbursementCategoryDto>() {

    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance and
     * its data.
     */
    private val mViewModel: ApprovalReimbursementCategoryViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ApprovalReimbursementCategoryViewModel::class.java)
    }

    override fun getMViewModel(): AbsUnitMultiStatusViewModel<ApprovalReimbursementCategoryDto> {
        return mViewModel
    }

    override fun modify(
        item: ApprovalReimbursementCategoryDto,
        title: String,
        status: Int
    ): ApprovalReimbursementCategoryDto {
        // Builds a new DTO that keeps only the original id and takes title and status from the
        // arguments.
        return ApprovalReimbursementCategoryDto(item.id,title,status)
    }

    override fun getFullUnitName(): String {
      return  "报销审批类型"
    }

    override fun getShortUnitName(): String {
       return "审批报销类型"
    }

    companion object {

        /**
         * Stores the arguments under the keys arg_class_type, arg_group_id and arg_unit_status.
         */
        fun newInstance(classType: String, groupId: String, @AbsUnitListFragment.Status status: Int) =
            ApprovalReimbursementCategoryFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_class_type", classType)
                    putString("arg_group_id", groupId)
                    putInt("arg_unit_status", status)
                }
            }
    }


}
