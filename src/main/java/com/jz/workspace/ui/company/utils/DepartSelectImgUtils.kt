/*
 * Helpers for department selection screens. One picks the checkbox icon shape from the select mode
 * and state. The other builds the member-limit text, coloring only the current count.
 */
package com.jz.workspace.ui.company.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.DrawableRes
import com.jz.workspace.bean.CompanyUserNumBean
import com.torlanex.workspaceimpl.R

/**
 * 部门选择的图标与成员上限文案
 */
object DepartSelectImgUtils {

    /** 单选模式 */
    const val SELECT_MODE_SINGLE = 1

    /**
     * 单选用圆形选择框，其余（多选）用方形选择框
     */
    @JvmStatic
    @DrawableRes
    fun getSelectImg(selectMode: Int, select: Boolean): Int {
        // Any mode other than SELECT_MODE_SINGLE, including an unknown value, gets the square
        // icons.
        return if (selectMode == SELECT_MODE_SINGLE) {
            if (select) R.drawable.scaffold_ic_checkbox_oval_checked_enable_24dp else R.drawable.scaffold_ic_checkbox_oval_unchecked_enable_24dp
        } else {
            if (select) R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp else R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp
        }
    }

    /**
     * “成员上限：当前人数/上限人数”，人数达到上限时当前人数标红
     */
    @JvmStatic
    fun getShowMemberLimitStringColor(bean: CompanyUserNumBean?): CharSequence {
        // A null bean or null fields are shown as 0/0.
        val userNum = bean?.user_num ?: 0
        val limitNum = bean?.limit_num ?: 0
        val prefix = "成员上限："
        val numStr = userNum.toString()
        val text = SpannableString("$prefix$numStr/$limitNum")
        // limitNum in 1..userNum means the limit is positive and has been reached. For example,
        // 5/5 and 6/5 use the first color and 4/5 uses the second; a limit of 0 never uses the
        // first.
        val color = if (limitNum in 1..userNum) Color.parseColor("#F54A45") else Color.parseColor("#3370FF")
        // The span covers only the digits of the current count. In the text for 12/20, it starts
        // right after the prefix and is two characters long.
        text.setSpan(ForegroundColorSpan(color), prefix.length, prefix.length + numStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
