package com.jz.workspace.ui.organizationalstructure.bean

import java.io.Serializable

/**
 * 用户基本信息
 */
data class UserBean(
    var uid: Int? = null,
    var real_name: String? = null,
    var head_pic: String? = null,
    var telephone: String? = null,
) : Serializable
