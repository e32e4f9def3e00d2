package com.jz.workspace.ui.labor.bean

import java.io.Serializable

/**
 * 邀请工人的分享内容
 */
data class ShareBean(
    var title: String? = null,
    var describe: String? = null,
    var url: String? = null,
    var imgUrl: String? = null,
) : Serializable
