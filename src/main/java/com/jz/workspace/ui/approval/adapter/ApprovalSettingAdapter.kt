/*
 * Lists approval modules with their names, a label tied to isSet and a row click callback,
 * colouring every literal occurrence of searchKey in the name. searchKey is a plain var with no
 * refresh of its own, so a new value shows only on rows bound after it changes.
 */
package com.jz.workspace.ui.approval.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceItemApprovalSettingBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.workspace.ui.approval.bean.ApprovalModuleBean

import java.util.regex.Pattern

class ApprovalSettingAdapter(
    private val onClick: (position: Int, itemData: ApprovalModuleBean) -> Unit,
    var searchKey: String? = null
) :
    CommonViewBindingAdapter<ApprovalModuleBean,
        WorkspaceItemApprovalSettingBinding>() {


    override fun handleViewData(
        holder: ViewBindingHolder<WorkspaceItemApprovalSettingBinding>,
        itemData: ApprovalModuleBean
    ) {

        holder.viewBinding.run {
            if (searchKey.isNullOrEmpty()) {
                tvModuleName.text = itemData.moduleName
            } else {
                // 搜索词按字面匹配并高亮
                val matcher =
                    Pattern.compile(Pattern.quote(searchKey!!)).matcher(itemData.moduleName)
                val spanName = SpannableString.valueOf(itemData.moduleName)
                while (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    spanName.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                root.context, R.color.scaffold_primary
                            )
                        ),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                tvModuleName.text = spanName

            }
            // The label is visible for any isSet value other than 1.
            tvIsSet.isVisible = itemData.isSet != 1
            llParent.setOnClickListener {
                // The position is looked up from itemData when the click happens, rather than
                // captured at bind time.
                onClick.invoke(getItemPosition(itemData), itemData)
            }
        }
    }

    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkspaceItemApprovalSettingBinding> {
        // The generated static inflate(LayoutInflater, ViewGroup, boolean) is found by reflection;
        // Boolean::class.java is the primitive boolean type that signature needs, and the receiver
        // passed to invoke is ignored for a static method. Passing false leaves attaching the view
        // to the RecyclerView.
        val method = WorkspaceItemApprovalSettingBinding::class.java.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        val viewBinding = method.invoke(
            WorkspaceItemApprovalSettingBinding::class.java,
            LayoutInflater.from(parent.context),
            parent,
            false
        ) as WorkspaceItemApprovalSettingBinding
        return ViewBindingHolder(viewBinding)
    }
}
