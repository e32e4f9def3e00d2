/*
 * Binds project types into plain centred TextViews built in code, with no layout file. The
 * selected flag on each bean chooses both the text colour and the background drawable, so changing
 * isSelected and rebinding is all it takes to move the highlight.
 */
package com.jz.workspace.ui.dialog.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.scaffold.adapter.base.BaseAppAdapter
import com.jz.workspace.ui.project.bean.ProjectTypeBean
import com.torlanex.workspaceimpl.R

/**
 * 项目类型的网格：选中的类型高亮；没有数据时显示设置的空页面（类型为[BaseAppAdapter.EMPTY_VIEW]，对话框据此让它占满一行）
 */
class ProjectTypeAdapter : BaseAppAdapter<ProjectTypeBean, ProjectTypeAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        /**
         * Converts ten density-independent pixels to pixels and applies them on all four sides;
         * for example, 10 × 3.0 = 30 px on a screen with density 3.0.
         */
        val padding = (10 * context.resources.displayMetrics.density).toInt()
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        textView.setPadding(padding, padding, padding, padding)
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(textView)
    }

    override fun convert(holder: Holder, item: ProjectTypeBean) {
        val context = holder.textView.context
        holder.textView.text = item.type_name
        holder.textView.setTextColor(
            ContextCompat.getColor(context, if (item.isSelected) R.color.scaffold_primary else R.color.scaffold_text_high_dark)
        )
        // Colour and background are set in both branches because holders are recycled; without the
        // else case, a reused row would keep a stale highlight.
        holder.textView.setBackgroundResource(
            if (item.isSelected) R.drawable.common_select_bg_surface_top_bottom_light_r8 else R.drawable.common_bg_surface_bottom_light_r8
        )
    }
}
