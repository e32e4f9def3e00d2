/*
 * One status tab: its id in type, a mutable item count in value, and a label in name.
 */
package com.jz.workspace.ui.project.bean

data class TabBean(
    val type: Int,
    var value: Int,
    val name: String?,
)
