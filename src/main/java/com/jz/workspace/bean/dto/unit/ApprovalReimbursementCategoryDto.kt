/*
 * Reimbursement category read by Gson and shown in unit lists through UnitVo. readStatus turns the
 * server's 1/2 status into the list adapter's own constants.
 */
package com.jz.workspace.bean.dto.unit

import com.google.gson.annotations.SerializedName
import com.jz.workspace.bean.vo.UnitVo
import com.jz.workspace.ui.unit.adapter.UnitListAdapter

data class ApprovalReimbursementCategoryDto(
    @SerializedName("id")
    var id:Long?= null,
    @SerializedName("name")
    var name:String? = null,
    /**分类状态（1-关闭，2-开启）*/
    @SerializedName("status")
    var status:Int? = null
) : UnitVo {

    companion object {
        /**
         * Outside the 1 and 2 values documented on status, and not read anywhere in this class.
         */
        const val STATUS_FULL = 0
        const val STATUS_DISABLE = 1
        const val STATUS_ENABLE = 2
    }

    override fun readUnitName(): CharSequence? {
        return this.name

    }

    override fun isAllow(): Int? {
        return 2
    }

    override fun isPreset(): Int? {
        return 2
    }

    /**开启时返回 1，其余（含空）返回 2*/
    override fun readStatus(): Int? {
        return if (status == STATUS_ENABLE) UnitListAdapter.STATUS_ENABLE else UnitListAdapter.STATUS_DISABLE
    }

    override fun sameAs(other: UnitVo): Boolean {
        // Matching uses id alone, so a renamed category still matches, and two categories whose
        // ids are both null also match.
        return (other is ApprovalReimbursementCategoryDto) && other.id == this.id
    }
}
