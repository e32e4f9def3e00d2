package com.torlanex.scaffold.popup.bottomsheet

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.torlanex.scaffold.dp

/**
 * 底部弹窗的标题行（左侧取消/关闭、居中标题、右侧确定），内容追加在[root]中标题行下方
 */
class CloseableTitleViews(context: Context) : ViewBinding {

    val root: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            val radius = 12.dp.toFloat()
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        }
    }

    val tvCancel: TextView = textOf(context, "取消", Gravity.START or Gravity.CENTER_VERTICAL)
    val tvTitle: TextView = textOf(context, null, Gravity.CENTER).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
    }
    val tvSure: TextView = textOf(context, "确定", Gravity.END or Gravity.CENTER_VERTICAL).apply {
        setTextColor(Color.parseColor("#FF249AF2"))
    }

    /** 与[tvCancel]为同一个View */
    val tvClose: TextView get() = tvCancel

    init {
        val titleRow = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(16.dp, 0, 16.dp, 0)
            addView(tvCancel, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 52.dp))
            addView(tvTitle, LinearLayout.LayoutParams(0, 52.dp, 1f))
            addView(tvSure, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 52.dp))
        }
        root.addView(titleRow, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun getRoot(): View = root

    private fun textOf(context: Context, text: String?, gravity: Int) = TextView(context).apply {
        this.text = text
        this.gravity = gravity
        setTextColor(Color.parseColor("#FF333333"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
    }
}
