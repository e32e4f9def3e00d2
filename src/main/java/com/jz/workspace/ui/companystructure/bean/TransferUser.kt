/*
 * Holds the Gson-mapped entry for one group of transfer candidates, tagged by memberType. The
 * companion holds the three member-type codes that ChooseReferralUserViewModel compares against
 * memberType.
 */
package com.jz.workspace.ui.companystructure.bean

import com.google.gson.annotations.SerializedName

class TransferUser {
    data class ListItem(
        @SerializedName("member_type")
        var memberType: Int? = null,
        @SerializedName("class_id")
        var classId: Long? = null,
        @SerializedName("class_name")
        var className: String? = null,
        @SerializedName("members")
        var members: MutableList<CompanyUserBean>? = null,
        @SerializedName("is_deleted")
        var isDeleted :Boolean? = null
    )

    companion object {
        const val MEMBER_TYPE_USER = 1
        const val MEMBER_TYPE_ROLE = 2
        const val MEMBER_TYPE_DEP = 3
    }
}
