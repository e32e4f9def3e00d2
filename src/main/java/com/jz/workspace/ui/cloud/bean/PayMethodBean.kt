/*
 * Lists the payment methods offered, each as a type code with a display name.
 */
package com.jz.workspace.ui.cloud.bean

import java.io.Serializable

/**
 * 可用的支付方式
 */
data class PayMethodBean(
    var list: List<PayMethod>? = null,
) : Serializable {
    data class PayMethod(
        var type: Int? = null,
        var name: String? = null,
    ) : Serializable
}
