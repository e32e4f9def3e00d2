package com.jz.workspace.bean

import java.io.Serializable

/**
 * 企业成员数量：当前人数 / 人数上限
 */
data class CompanyUserNumBean(
    var user_num: Int = 0,
    var limit_num: Int = 0,
) : Serializable
