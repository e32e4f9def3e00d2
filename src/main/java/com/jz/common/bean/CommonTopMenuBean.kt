package com.jz.common.bean

import androidx.annotation.DrawableRes

/**
 * 顶部弹出菜单的一项
 */
class CommonTopMenuBean(
    var title: String?,
    var menuType: Int,
    @DrawableRes var icon: Int?
)
