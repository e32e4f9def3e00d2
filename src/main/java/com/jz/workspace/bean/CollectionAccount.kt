package com.jz.workspace.bean

import java.io.Serializable

/**
 * 合伙人收款账户（认证信息）
 */
data class CollectionAccount(
    var name: String? = null,
    var id_number: String? = null,
    var bank_account: String? = null,
    var mobile: String? = null,
) : Serializable
