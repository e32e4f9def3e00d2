package com.jz.user.ui.bean

import com.google.gson.annotations.SerializedName

/**
 * 游客登录数据
 */
data class LoginByTouristResp(
    /**
     * 用户ID
     */
    @SerializedName("uid")
    var uid: Long?,
    /**
     * go-service侧token
     */
    @SerializedName("go_token")
    var goToken: String?,
    /**
     * user-service侧token
     */
    @SerializedName("token")
    var token: String?,
    /**
     * 手机号
     */
    @SerializedName("telephone")
    var telephone: String?,
    /**
     * 是否绑定微信
     */
    @SerializedName("is_bind")
    var hasBoundWx: Int?,
    /**
     * 真实用户姓名
     */
    @SerializedName("real_name")
    var realName: String?,
    /**
     * 用户姓名
     */
    @SerializedName("user_name")
    var userNAme: String?,
    /**
     * 头像地址
     */
    @SerializedName("head_pic")
    var headPic: String?,
    /**
     * 是否认证
     */
    @SerializedName("verified")
    var hasVerified: Int?,
    /**
     *  是否新用户
     */
    @SerializedName("is_new")
    var newUser: Int?
)
