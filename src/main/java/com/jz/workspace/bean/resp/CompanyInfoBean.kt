/*
 * Models the company detail response as nested Gson types. BaseInfo holds the company's identity,
 * authentication status and member count. It also nests the creator and auth info from
 * CompanySummaryResp, a DiskSpace for the team cloud drive, a Share, and an OnlineService contact.
 * BaseInfo fields without a SerializedName map by their own snake_case property names.
 */
package com.jz.workspace.bean.resp

import com.google.gson.annotations.SerializedName
import com.jz.workspace.bean.Share

/**
 * Acts only as a namespace for the nested classes and holds no state of its own. Every DiskSpace
 * field defaults to null, so it can be built with no arguments. BaseInfo and OnlineService need
 * every argument passed, even though each one may be null.
 */
class CompanyInfoBean {


    /**
     * 基础信息
     */

    data class BaseInfo(
        /**
         * 公司名称
         */
        var name: String?,
        /**
         * logo
         */
        var logo: String?,
        /**
         * 认证状态 0未注册 1已注册 2审核中 3未通过
         */
        var auth_status: Int?,
        /**
         * 法人
         */
        var artificial_person: String?,
        /**
         * 信用代码
         */
        var credit_code: String?,
        /**
         * 成员数
         */
        var member_count: Int?,
        /**
         * 功能状态 0 启用 1 关闭
         */
        var role: Int?,
        /**
         * SLB创建信息
         */
        @SerializedName("creator_user_info")
        var creatorUserInfo: CompanySummaryResp.CreatorInfo?,
        /**
         * SLB认证信息
         */
        @SerializedName("auth_info")
        var authInfo: CompanySummaryResp.AuthInfo?,
        /**
         * 团队网盘空间
         */
        @SerializedName("cloud_disk_space")
        var cloudDiskSpace: DiskSpace?,
        /**
         * 团队分享信息
         */
        @SerializedName("share_info")
        var shareInfo: Share?,
        /**
         * 在线客服信息
         */
        @SerializedName("online_service")
        var onlineService: OnlineService?,
        var auth_reason: String?,//失败原因
        var license_img: String?//营业执照

    )

    /**
     * 在线客服信息
     */
    class OnlineService(
        //客服uid
        var uid: String?,
        //客服电话
        var telephone: String?,
        //客服名称
        @SerializedName("real_name")
        var realName: String?
    )

    /**
     * 团队网盘。
     */
    class DiskSpace (
        // 总空间
        @SerializedName("total_space")
        var totalSpace: Float? = null,
        // 空闲空间
        @SerializedName("free_space")
        var freeSpace: Float? = null,
        // 已用空间
        @SerializedName("used_space")
        var usedSpace: Float? = null,
        // 可用空间
        @SerializedName("available_space")
        var availableSpace: Float? = null
    )



}
