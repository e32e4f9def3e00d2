/*
 * Builds tag chips as new JGJUITextView instances, with no shared state, so each call returns an
 * independent view bound to the given context. Every factory sets a colour-resource background,
 * padding, 14sp text, a text colour and a corner radius. The first gives a single-line, ellipsized
 * chip with primary-coloured text and a 1dp primary border. The other two put a close icon to the
 * right of the text through compound drawables and differ in background, icon, icon size and
 * padding.
 */
package com.jz.workspace.utils

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torlanex.scaffold.dp
import com.torlanex.scaffold.jgjui.layout.JGJUITextView
import com.torlanex.workspaceimpl.R

/**
 * 标签样式工具
 * @package com.jz.workspace.utils
 */
object TagViewUtils {

    /**
     * 标签字样
     * 主题色文字、主题色边框
     */
    @JvmStatic
    fun createTagView(context: Context): TextView {
        return JGJUITextView(context).apply {
            this.setBackgroundResource(R.color.scaffold_primary_a10)
            this.gravity = Gravity.CENTER
            this.setPadding(8.dp,2.dp,8.dp,2.dp)
            // One line plus END ellipsizing keeps a long tag on a single row that ends in an
            // ellipsis instead of wrapping.
            this.setLines(1)
            this.ellipsize = TextUtils.TruncateAt.END
            this.textSize = 14f
            this.setTextColor(ContextCompat.getColor(context, R.color.scaffold_primary))
            this.setBorderColor(ContextCompat.getColor(context, R.color.scaffold_primary))
            // The border width and radius go through the view's own setters, so the border follows
            // the 16dp rounded corners.
            this.setBorderWidth(1.dp)
            this.setRadius(16.dp)
        }
    }

    /**
     * 标签字样（工作台样式）
     * 黑字 x图标
     */
    @JvmStatic
    fun createTagViewWork(context: Context): TextView {
        return JGJUITextView(context).apply {
            this.setBackgroundResource(R.color.scaffold_bg_tab_active)
            val drawable = ContextCompat.getDrawable(context, R.drawable.scaffold_ic_close_medium_dark_12dp)
            drawable?.let {
                // setCompoundDrawables draws nothing without bounds, so the icon keeps its
                // intrinsic size; a null drawable leaves the right slot empty.
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            }
            this.setCompoundDrawables(null, null, drawable, null)
            this.compoundDrawablePadding = 8.dp
            this.setPadding(8.dp,4.dp,8.dp,4.dp)
            this.setTextColor(ContextCompat.getColor(context, R.color.scaffold_text_high_dark))
            this.textSize = 14f
            this.setRadius(4.dp)
        }
    }

    /**
     * 标签字样（透传人员）
     * 黑字 x图标
     */
    fun createTagViewReferral(context: Context): TextView {
        return JGJUITextView(context).apply {
            this.setChangeAlphaWhenDisable(true)
            this.setBackgroundResource(R.color.scaffold_surface_bottom_light)
            val drawable = ContextCompat.getDrawable(context, R.drawable.scaffold_ic_close)
            drawable?.let {
                // These bounds force a 16dp square icon whatever the drawable's intrinsic size is.
                it.setBounds(0, 0, 16.dp, 16.dp)
            }
            this.setCompoundDrawables(null, null, drawable, null)
            this.compoundDrawablePadding = 8.dp
            this.setPadding(12.dp,8.dp,8.dp,8.dp)
            this.setTextColor(ContextCompat.getColor(context, R.color.scaffold_text_high_dark))
            this.textSize = 14f
            this.setRadius(4.dp)
        }
    }
}
