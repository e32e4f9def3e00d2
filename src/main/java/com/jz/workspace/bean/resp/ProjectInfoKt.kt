/*
 * Adds an Int view of IdNameBean ids that also works on a null receiver.
 */
@file:JvmName("ProjectInfoKt")

package com.jz.workspace.bean.resp

fun ProjectInfo.IdNameBean?.safeToInt(): Int {
    // A null receiver or null id gives 0. toInt keeps only the low 32 bits, so 4294967297 becomes
    // 1.
    return this?.id?.toInt() ?: 0
}
