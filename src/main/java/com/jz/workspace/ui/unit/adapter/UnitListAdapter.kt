/*
 * Shows UnitVo rows as a name with a status label and relies on ListAdapter diffing. Rows are
 * matched by sameAs and count as unchanged when both the name text and the status are equal. Each
 * row is built in code as a 56dp horizontal layout with the name stretched and the status on the
 * right. A tap reports the holder's current position and the item at that position, not the values
 * captured when the row was bound.
 */
package com.jz.workspace.ui.unit.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jz.workspace.bean.vo.UnitVo
import com.torlanex.workspaceimpl.R

/**
 * 单位列表：名称 + 状态（关闭的显示“已停用”）
 */
class UnitListAdapter<T : UnitVo>(
    private val onItemClick: (position: Int, item: T) -> Unit,
) : ListAdapter<T, UnitListAdapter.Holder>(object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.sameAs(newItem)

    /**
     * Names are compared as strings, so two different CharSequence objects with the same text
     * count as equal.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        oldItem.readUnitName()?.toString() == newItem.readUnitName()?.toString() && oldItem.readStatus() == newItem.readStatus()
}) {

    class Holder(root: LinearLayout, val tvName: TextView, val tvStatus: TextView) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // For example, at density 2.75 the fixed row height is 154 px.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (56 * density).toInt())
            setPadding((16 * density).toInt(), 0, (16 * density).toInt(), 0)
            gravity = android.view.Gravity.CENTER_VERTICAL
            setBackgroundColor(ContextCompat.getColor(context, R.color.scaffold_surface_bottom_light))
        }
        val tvName = TextView(context).apply {
            textSize = 15f
            setTextColor(ContextCompat.getColor(context, R.color.scaffold_text_high_dark))
        }
        val tvStatus = TextView(context).apply {
            textSize = 13f
            setTextColor(ContextCompat.getColor(context, R.color.scaffold_text_low_dark))
        }
        /**
         * Zero width with weight 1 lets the name take all the space the status label leaves.
         */
        root.addView(tvName, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(tvStatus)
        return Holder(root, tvName, tvStatus)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.tvName.text = item.readUnitName()
        // Only status 2 shows a label; status 1 and a null status leave the label empty.
        holder.tvStatus.text = if (item.readStatus() == STATUS_DISABLE) "已停用" else ""
        holder.itemView.setOnClickListener {
            // The position is looked up at tap time because the row may have moved since binding,
            // and NO_POSITION during a pending removal drops the click.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClick(pos, getItem(pos))
        }
    }

    companion object {
        /**
         * The values compared with readStatus(); SimpleUnitListActivity also sends them in update
         * requests.
         */
        const val STATUS_ENABLE = 1
        const val STATUS_DISABLE = 2
    }
}
