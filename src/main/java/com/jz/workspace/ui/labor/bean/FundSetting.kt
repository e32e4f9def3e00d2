/*
 * Describes a fund settings record whose contract-amount switch uses 1 for selected and 2 for not
 * selected, starting at 2.
 */
package com.jz.workspace.ui.labor.bean

import com.google.gson.annotations.SerializedName

class FundSetting {
    data class ResultData(
        var id: Long? = null,
        @SerializedName(value = "allow_settle_amount_beyond_contract_amount")
        var switchContractPrice: Int? = CHECKBOX_SELECT_NOT
    )

    companion object{
        const val CHECKBOX_SELECT  = 1
        const val CHECKBOX_SELECT_NOT  = 2

        /**
         * Only the id of old is kept, null when old is null, so the switch resets to
         * CHECKBOX_SELECT_NOT.
         */
        fun createDefault(old:ResultData? = null): ResultData {
            return ResultData(old?.id)
        }
    }
}
