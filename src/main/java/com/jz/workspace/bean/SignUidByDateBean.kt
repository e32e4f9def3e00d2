package com.jz.workspace.bean

import java.io.Serializable

/**
 * 当天已签到的员工 id
 */
data class SignUidByDateBean(
    var uids: List<Long>? = null,
) : Serializable
