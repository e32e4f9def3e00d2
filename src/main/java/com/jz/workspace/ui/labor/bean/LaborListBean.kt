package com.jz.workspace.ui.labor.bean

/**
 * Empty only when age is null or 0 and birth is null or not positive.
 */
fun LaborListBean?.isAgeEmpty(): Boolean {
    return (this?.age ?: 0) == 0 && (this?.birth ?: 0L) <= 0L
}

/**
 * Only a null real_name falls back to nick_name; an empty one is returned as is.
 */
fun LaborListBean?.getShowName(): String {
    return this?.real_name ?: this?.nick_name ?: ""
}

fun LaborListBean?.getShowTel(): String {
    return this?.phone ?: ""
}

fun LaborListBean?.getLoginPhone(): String {
    return this?.login_phone ?: ""
}

fun CertificatesBean?.getCerName(): String {
    return this?.cert_name ?: ""
}
