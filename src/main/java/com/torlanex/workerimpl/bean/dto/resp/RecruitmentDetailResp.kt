/*
 * Gson model for one recruitment post's detail response, with Root as the object to deserialize
 * into: the post itself, its publisher, a config entry and a message for the viewer's role. The
 * outer RecruitmentDetailResp has no properties and only groups the nested classes. All fields are
 * nullable and default to null, so any missing key or sub-object leaves a null for the screen to
 * handle.
 */
package com.torlanex.workerimpl.bean.dto.resp

import com.google.gson.annotations.SerializedName

/**
 * 招工贴详情。
 */
class RecruitmentDetailResp {

    class Root {
        @SerializedName("recruitment_info")
        var recruitmentInfo: RecruitmentInfo? = null

        @SerializedName("publisher_info")
        var publisherInfo: PublisherInfo? = null

        @SerializedName("config")
        var config: Config? = null

        @SerializedName("receiver_info")
        var receiverInfo: ReceiverInfo? = null
    }

    /**
     * status：1、3 已发布，2、4 审核未通过（reasonContent 为原因）；stickStatus：0、4 未置顶，1、2 置顶中，3 已暂停；
     * expiredStatus 1 已过期；recruitmentStatus 1 招工中；closeStatus 1 已关闭。createTime 为秒。
     */
    class RecruitmentInfo {
        @SerializedName("pid")
        var pid: Long? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("address")
        var address: String? = null

        /**
         * A Long, so the seconds value can be multiplied by 1000 for millisecond-based time APIs
         * without Int overflow.
         */
        @SerializedName("create_time")
        var createTime: Long? = null

        @SerializedName("status")
        var status: Int? = null

        @SerializedName("reason_content")
        var reasonContent: String? = null

        @SerializedName("stick_status")
        var stickStatus: Int? = null

        @SerializedName("expired_status")
        var expiredStatus: Int? = null

        @SerializedName("recruitment_status")
        var recruitmentStatus: Int? = null

        @SerializedName("close_status")
        var closeStatus: Int? = null

        /**
         * Tags of every level share this list; filter by level to get only the work types.
         */
        @SerializedName("tags")
        var tags: List<Tag?>? = null

        @SerializedName("city_info")
        var cityInfo: CityInfo? = null
    }

    /**
     * level 3 为工种。
     */
    class Tag {
        @SerializedName("id")
        var id: Long? = null

        @SerializedName("level")
        var level: Int? = null

        @SerializedName("name")
        var name: String? = null
    }

    class CityInfo {
        @SerializedName("city_code")
        var cityCode: String? = null

        @SerializedName("city_name")
        var cityName: String? = null
    }

    /**
     * realNameAuth 1 已实名。
     */
    class PublisherInfo {
        @SerializedName("avatar_url")
        var avatarUrl: String? = null

        @SerializedName("show_name")
        var showName: String? = null

        @SerializedName("real_name_auth")
        var realNameAuth: Int? = null

        /**
         * Several numbers may arrive, and a null entry is kept as null.
         */
        @SerializedName("phones")
        var phones: List<String?>? = null
    }

    class Config {
        @SerializedName("contact_us")
        var contactUs: String? = null
    }

    class ReceiverInfo {
        @SerializedName("role_info")
        var roleInfo: RoleInfo? = null
    }

    class RoleInfo {
        /**
         * Free text from the server about the viewer's role; nothing here interprets it.
         */
        @SerializedName("msg")
        var msg: String? = null
    }
}
