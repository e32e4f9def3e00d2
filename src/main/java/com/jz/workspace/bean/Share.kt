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
    /** 分享弹窗顶部的提示语（可含html） */
    var playload: String? = null
    /** 转发到项目的截图文件 */
    @Transient
    var shareFile: java.io.File? = null
    /** 面对面邀请页的标题 */
    var codeTitle: String? = null
    /** 小程序缩略图：2为合伙人图 */
    var wxMiniDrawable: Int = 0
    /** 小程序缩略图类型：jobIndex、invite */
    var typeImg: String? = null
}
