/*
 * Gson model of one operation-log entry that maps snake_case JSON keys onto shorter property
 * names, with constants for operation and log types.
 */
package com.jz.workspace.ui.labor.bean

import com.google.gson.annotations.SerializedName
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean

class OperationLog {
    companion object {
        const val OPERATION_TYPE_BLACK_ADD = "blackListJoin"
        const val OPERATION_TYPE_BLACK_REMOVE = "blackListRemove"

        /**
         * Integer log categories, kept separate from the string operation names above.
         */
        const val OPERATION_LOG_TYPE_OTHER = 0
        const val OPERATION_LOG_TYPE_BLACK = 1
    }

    /**
     * Each field is nullable, so a missing JSON key leaves it null instead of failing.
     */
    data class ListItem(
        @SerializedName("operator_name") var name: String? = null,
        @SerializedName("operator_avatar") var avatar: String? = null,
        @SerializedName("created_at") var createTime: Long? = null,
        @SerializedName("operation_name") var type: String? = null,
        @SerializedName("users") var worker: List<CompanyUserBean>? = null
    )


}
