package com.jz.workspace.bean

import java.io.Serializable

/**
 * 分享内容（网页 / 小程序）
 */
class Share : Serializable {
    var title: String? = null
    var describe: String? = null
    var url: String? = null
    var imgUrl: String? = null
    /** 小程序 id */
    var appId: String? = null
    /** 小程序页面路径 */
    var path: String? = null
}
