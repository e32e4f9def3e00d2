/*
 * Lists items of any type as a title line above a smaller content line. Both texts come from the
 * two functions given at construction, so one adapter can serve different beans.
 */
package com.jz.workspace.ui.labor.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.scaffold.adapter.base.BaseAppAdapter
import com.torlanex.workspaceimpl.R

/**
 * 两行文字的列表项：标题 + 说明
 */
class LaborTextRowAdapter<T>(
    private val title: (T) -> CharSequence,
    private val content: (T) -> CharSequence,
) : BaseAppAdapter<T, LaborTextRowAdapter.Holder>() {

    /**
     * Holds both TextViews so convert can set text without looking views up.
     */
    class Holder(root: LinearLayout, val tvTitle: TextView, val tvContent: TextView) : RecyclerView.ViewHolder(root)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Uses 16 dp horizontally and half that vertically; for example, at density 2.0 that
            // gives 32 px left and right and 16 px top and bottom.
            val padding = (16 * density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        val tvTitle = TextView(context).apply {
            textSize = 15f
            setTextColor(ContextCompat.getColor(context, R.color.scaffold_text_high_dark))
        }
        val tvContent = TextView(context).apply {
            textSize = 13f
            setTextColor(ContextCompat.getColor(context, R.color.scaffold_text_medium_dark))
        }
        root.addView(tvTitle)
        root.addView(tvContent)
        return Holder(root, tvTitle, tvContent)
    }

    /**
     * Both texts are set on every bind, so a recycled row never keeps the previous item's text.
     */
    override fun convert(holder: Holder, item: T) {
        holder.tvTitle.text = title(item)
        holder.tvContent.text = content(item)
    }
}
