/*
 * Draws the operation log as a vertical timeline: each row shows the time, the operator's avatar,
 * a bold HTML action label and the workers it affected. The row position sets the first row's top
 * margin and whether the line segments above and below the time marker are drawn, so the first row
 * has no upper line and the last has no lower one. Row bindings are built by calling the binding's
 * generated inflate method through reflection.
 */
package com.jz.workspace.ui.labor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.scaffold.dp
import com.torlanex.scaffold.extension.load
import com.torlanex.workspaceimpl.databinding.WorkspaceOperationLogListItemBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.basic.tools.date.DateUtils
import com.jz.common.utils.CommonImageLoader
import com.jz.workspace.ui.labor.bean.OperationLog

class OperationLogAdapter :
    CommonViewBindingAdapter<OperationLog.ListItem, WorkspaceOperationLogListItemBinding>() {

    /**
     * The static inflate(LayoutInflater, ViewGroup, boolean) is invoked with false, so the view is
     * not attached to the parent here and the RecyclerView attaches it itself. The receiver passed
     * to invoke is not used for a static method.
     */
    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkspaceOperationLogListItemBinding> {
        // 通过反射调用生成的 inflate(LayoutInflater, ViewGroup, boolean)
        val binding = WorkspaceOperationLogListItemBinding::class.java
            .getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            .invoke(
                WorkspaceOperationLogListItemBinding::class.java,
                LayoutInflater.from(parent.context),
                parent,
                false
            ) as WorkspaceOperationLogListItemBinding
        return ViewBindingHolder(binding)
    }

    override fun handleViewData(
        holder: ViewBindingHolder<WorkspaceOperationLogListItemBinding>,
        itemData: OperationLog.ListItem
    ) {
        // The existing layout params are changed in place and then assigned back to the view, so
        // the view lays itself out again with the new margin.
        val layoutParam = holder.viewBinding.tvItemTime.layoutParams
        if (layoutParam is ViewGroup.MarginLayoutParams) {
            // Row 0 gets a 24dp top margin and loses its upper line; every other row has no top
            // margin and shows it.
            if (holder.layoutPosition == 0) {
                layoutParam.topMargin = 24.dp
                holder.viewBinding.viewLineLeftTop.isGone = true
            } else {
                layoutParam.topMargin = 0.dp
                holder.viewBinding.viewLineLeftTop.isGone = false
            }
        }

        // Compared with itemCount at bind time, so if rows are appended, the old last row keeps
        // its lower line hidden until it is bound again.
        holder.viewBinding.viewLineLeftBottom.isGone =
            holder.layoutPosition == (this@OperationLogAdapter.itemCount - 1)
        holder.viewBinding.tvItemTime.layoutParams = layoutParam
        // createTime is in seconds and is multiplied by 1000 to get milliseconds; a null time
        // becomes 0.
        holder.viewBinding.tvItemTime.text =
            DateUtils.getCurrentYearMonthDaySecondZh((itemData.createTime ?: 0L) * 1000L)
        holder.viewBinding.ivAvatar.load(
            CommonImageLoader.transformRes(itemData.avatar),
            itemData.name
        )
        // Only the two blacklist types produce a label; any other type leaves the label empty.
        val operationName = when (itemData.type) {
            "blackListJoin" -> {
                "${itemData.name} <b><font color='#333333'>拉黑了</font></b> 工人"
            }

            "blackListRemove" -> {
                "${itemData.name} <b><font color='#333333'>移除黑名单</font></b>"
            }

            else -> {
                ""
            }
        }
        holder.viewBinding.tvOperationName.text =
            HtmlCompat.fromHtml(operationName, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Each worker is written as name(phone), joined by the Chinese list comma; for example,
        // two workers give "A(123)、B(456)". A null worker list sets the text to null.
        holder.viewBinding.tvItemContent.text = itemData.worker?.joinToString("、") {
            it.name + "(${it.phone})"
        }
    }
}
