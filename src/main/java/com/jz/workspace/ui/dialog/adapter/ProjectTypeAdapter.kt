package com.jz.workspace.ui.dialog.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jz.workspace.ui.project.bean.ProjectTypeBean
import com.torlanex.workspaceimpl.R

/**
 * 项目类型的网格：选中的类型高亮；没有数据时显示一行“暂无项目类型”
 */
class ProjectTypeAdapter : RecyclerView.Adapter<ProjectTypeAdapter.Holder>() {

    val data: MutableList<ProjectTypeBean> = mutableListOf()

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun addNewDataList(list: List<ProjectTypeBean>?) {
        data.clear()
        data.addAll(list.orEmpty())
        notifyDataSetChanged()
    }

    fun addData(list: List<ProjectTypeBean>?) {
        val start = data.size
        data.addAll(list.orEmpty())
        notifyItemRangeInserted(start, list?.size ?: 0)
    }

    override fun getItemCount(): Int = if (data.isEmpty()) 1 else data.size

    /** 空数据行占满一整行 */
    override fun getItemViewType(position: Int): Int = if (data.isEmpty()) EMPTY_VIEW else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val padding = (10 * context.resources.displayMetrics.density).toInt()
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        textView.setPadding(padding, padding, padding, padding)
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(textView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.textView.context
        if (data.isEmpty()) {
            holder.textView.text = "暂无项目类型"
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.scaffold_text_low_dark))
            holder.textView.background = null
            return
        }
        val item = data[position]
        holder.textView.text = item.type_name
        holder.textView.setTextColor(
            ContextCompat.getColor(context, if (item.isSelected) R.color.scaffold_primary else R.color.scaffold_text_high_dark)
        )
        holder.textView.setBackgroundResource(
            if (item.isSelected) R.drawable.common_select_bg_surface_top_bottom_light_r8 else R.drawable.common_bg_surface_bottom_light_r8
        )
    }

    companion object {
        /** 与 BaseQuickAdapter 的空视图类型一致，对话框据此让它占满一行 */
        const val EMPTY_VIEW = 0x10000555
    }
}
