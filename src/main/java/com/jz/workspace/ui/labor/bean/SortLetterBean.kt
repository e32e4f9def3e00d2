package com.jz.workspace.ui.labor.bean

/**
 * 按首字母分组：sortLetters 为分组的字母，users 为组内成员
 */
data class SortLetterBean<T>(
    val sortLetters: String?,
    val users: MutableList<T>,
)
