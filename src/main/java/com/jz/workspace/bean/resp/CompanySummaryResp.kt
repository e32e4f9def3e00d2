/*
 * Gson response models for a company summary. Company carries identity and role fields plus a
 * nested CreatorInfo and AuthInfo, and each property is bound to a snake_case JSON key by
 * @SerializedName. The outer class only groups these types. Every property is nullable, so a key
 * missing from the JSON leaves its property null.
 */
package com.jz.workspace.bean.resp

import com.google.gson.annotations.SerializedName

class CompanySummaryResp {

    /**
     * As a data class, equals and hashCode compare all ten properties. The JSON key auth_info is
     * read into the property auth.
     */
    data class Company(
        @SerializedName("eid")
        var eid: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("logo")
        var logo: String?,
        @SerializedName("auth_status")
        var authStatus: Int?,
        @SerializedName("artificial_person")
        var artificialPerson: String?,
        @SerializedName("credit_code")
        var creditCode: String?,
        @SerializedName("group_id")
        var groupId: Long?,
        @SerializedName("role")
        var role: Int?,
        @SerializedName("creator_user_info")
        var creatorUserInfo: CreatorInfo?,
        @SerializedName("auth_info")
        var auth: AuthInfo?,
    )

    class CreatorInfo(
        @SerializedName("uid")
        var uid: Long?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("phone")
        var phone: String?,
        @SerializedName("avatar")
        var avatar: String?,
    )

    /**
     * Every parameter defaults to null, so Kotlin also generates a no-arg constructor that Gson
     * can call before it fills the fields.
     */
    class AuthInfo(
        @SerializedName("status")
        var status: Int? = null,
        @SerializedName("member_count")
        var memberCount: Int? = null,
        @SerializedName("expire_time")
        var expireTime: Long? = null,
        @SerializedName("expire_day")
        var expireDay: Int? = null,
        @SerializedName("limit_number")
        var limitNumber: Int? = null,
        @SerializedName("free_day")
        var freeDay: Int? = null,
        @SerializedName("buy_day")
        var buyDay: Int? = null,
        @SerializedName("buy_people_num")
        var buyPeopleNum: Int? = null,
    )
}
