package com.jz.workspace.bean

import java.io.Serializable

/**
 * 套餐下单结果
 */
data class PayComboOrderBean(
    var order_no: String? = null,
) : Serializable
