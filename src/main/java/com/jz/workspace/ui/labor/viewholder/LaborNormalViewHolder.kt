/*
 * Binds one label/value row of a labor-info list. create inflates the row's binding and attaches
 * the copy action once per holder. bindData then runs for each item shown in that holder. bindData
 * sets every view property it touches in both branches, including the right-text click listener,
 * so a recycled holder keeps nothing from its previous item.
 */
package com.jz.workspace.ui.labor.viewholder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceItemCompanyLaborInfoNormalViewBinding
import com.jz.workspace.ui.labor.bean.LaborDetailListBean

class LaborNormalViewHolder(val viewBinding: WorkspaceItemCompanyLaborInfoNormalViewBinding) : LaborBaseViewHolder(viewBinding.root) {
    override fun bindData(index: Int, itemData: LaborDetailListBean) {
        viewBinding.tvItemLeft.text = itemData.leftText
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the "无"
        // placeholder rather than a blank cell.
        viewBinding.tvItemRight.text = if (TextUtils.isEmpty(itemData.rightText)) "无" else itemData.rightText
        viewBinding.ivItemCopy.visibility =
            if (itemData.copyShow) View.VISIBLE else View.GONE
        viewBinding.viewLineBottom.visibility =
            if (itemData.lineShow) View.VISIBLE else View.GONE
        // A rightTextColor of 0 means no custom color and falls back to the scaffold theme color;
        // any non-zero value is used as a color int.
        if (itemData.rightTextColor != 0) {
            viewBinding.tvItemRight.setTextColor(itemData.rightTextColor)
        } else {
            viewBinding.tvItemRight.setTextColor(
                ContextCompat.getColor(
                    viewBinding.tvItemRight.context,
                    R.color.scaffold_text_high_dark
                )
            )
        }

        // The listener is cleared before the check so that a recycled row without a jumpUrl does
        // not keep opening the link of an earlier item.
        viewBinding.tvItemRight.setOnClickListener(null)
        if (!TextUtils.isEmpty(itemData.jumpUrl)) {
            // Tapping the right text routes to "/open/webview" through ARouter, passing jumpUrl
            // under the key "web_url".
            viewBinding.tvItemRight.setOnClickListener { view ->
                ARouter.getInstance().build("/open/webview")
                    .withString("web_url", itemData.jumpUrl)
                    .navigation(view.context)
            }
        }
    }

    companion object {
        /**
         * The copy listener is attached here instead of in bindData, so it is set once per holder.
         * It captures the binding and reads tvItemRight at click time, so it copies whatever is
         * displayed then, including the "无" placeholder.
         */
        fun create(parent: ViewGroup): LaborNormalViewHolder {
            val viewBinding = WorkspaceItemCompanyLaborInfoNormalViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // 复制右侧文本到剪贴板
            viewBinding.ivItemCopy.singleClick(onClickListener = { view ->
                val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(null, viewBinding.tvItemRight.text))
            })
            return LaborNormalViewHolder(viewBinding)
        }
    }
}
