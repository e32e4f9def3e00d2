/*
 * Shows a list of RoleBean rows whose selection is stored on the beans themselves. Each tap flips
 * the bean's selection and redraws only that row, changing the text color and swapping the
 * trailing checkbox icon. The list is held by reference, so the caller can see the selections
 * through its own list.
 */
package com.jz.workspace.ui.company.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jz.workspace.ui.company.bean.RoleBean
import com.torlanex.workspaceimpl.R

/**
 * 角色多选列表：点击切换选中
 */
class RoleSelectBottomAdapter : RecyclerView.Adapter<RoleSelectBottomAdapter.Holder>() {

    private var data: List<RoleBean> = emptyList()

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /** 直接使用传入的列表（外部可原地更新后刷新） */
    fun setData(list: List<RoleBean>) {
        data = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        // 16dp converted to pixels with the screen density, applied to all four sides.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.textSize = 15f
        textView.setPadding(padding, padding, padding, padding)
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(textView)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val role = data[position]
        val context = holder.textView.context
        holder.textView.text = role.itemName
        holder.textView.setTextColor(
            ContextCompat.getColor(context, if (role.isSelect()) R.color.scaffold_primary else R.color.scaffold_text_high_dark)
        )
        // The icon goes on the end side; 0 for the other sides means no drawable there.
        holder.textView.setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            if (role.isSelect()) R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp else R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp,
            0
        )
        holder.textView.setOnClickListener {
            // The bean is changed before the row is redrawn, so the rebind reads the new state.
            role.changeSelect(!role.isSelect())
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
