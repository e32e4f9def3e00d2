/*
 * Holds one member of a transfer range, mapped by Gson to class_* keys, and bases equality and
 * hashing on member type and id only, so two entries differing just in name, deleted flag or the
 * transient extra value match in sets and list lookups.
 */
package com.jz.workspace.ui.approval.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * [member_type] 成员类型 0 组织单元 1 成员 2职务 3职级 4扩展  5 标签
 *  [id] id
 * [name] 名称
 * [is_deleted] 是否删除
 * [otherInner] 相关参数
 */
data class ProcessReferralMembersBean(
    @SerializedName("member_type") var memberType: Int? = 0,
    @SerializedName("class_id") var id: Long? = 0,
    @SerializedName("class_name") var name: String? = "",
    @SerializedName("is_deleted") var isDeleted: Boolean? = false,
    @Transient var otherInner : Any? = null,
): Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals this class.
        if (javaClass != other?.javaClass) return false

        other as ProcessReferralMembersBean

        if (memberType != other.memberType) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = memberType ?: 0
        // For memberType 1 and id 5 this gives 31 * 1 + 5 = 36; null fields count as 0.
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }
}
