package com.jz.user.ui.bean

import com.google.gson.annotations.SerializedName

/**
 * “我的”页的服务入口。type：click_to_web 打开网页 jumpUrl，click_to_native 打开路由 jumpUrl，
 * click_to_dialog 打开弹窗 jumpUrl，click_to_ynu_zhu 打开小程序
 */
class ServiceItemBean {
    @SerializedName("describe")
    var describe: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("jump_url")
    var jumpUrl: String? = null

    /**
     * 1 待处理订单，6 意见反馈：这两项显示 redCount 角标
     */
    @SerializedName("tag")
    var tag: Int? = null

    var redCount: Int? = null
}
