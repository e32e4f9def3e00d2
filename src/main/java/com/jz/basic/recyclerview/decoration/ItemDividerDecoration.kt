package com.jz.basic.recyclerview.decoration

import androidx.annotation.ColorInt

/**
 * 条目间分隔线：高[dividerHeight]，左右缩进[inset]
 */
class ItemDividerDecoration(dividerHeight: Int, inset: Int, @ColorInt color: Int) :
    HorizontalDividerDecoration(inset, dividerHeight, color)
