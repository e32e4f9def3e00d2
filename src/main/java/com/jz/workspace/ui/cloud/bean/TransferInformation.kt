package com.jz.workspace.ui.cloud.bean

import java.io.Serializable

/**
 * 对公转账的收款信息
 */
data class TransferInformation(
    var account_name: String? = null,
    var bank_name: String? = null,
    var bank_account: String? = null,
) : Serializable
