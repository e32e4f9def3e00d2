/*
 * Binds each SelectTypeBean item into a row with its name, edit and delete actions, and a check
 * mark. The canEdit flag switches rows between edit mode, where both actions are visible, and
 * select mode, where only a selected item's check mark shows. Edit and delete taps go to the
 * optional ClickListener.
 */
package com.torlanex.scaffold.popup.bottomsheet.selecttype.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torlanex.scaffold.singleClick
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.scaffold.databinding.ScaffoldDialogItemTypeSelectBinding
import com.torlanex.scaffold.popup.bottomsheet.selecttype.bean.SelectStatusTypeBean
import com.torlanex.scaffold.popup.bottomsheet.selecttype.bean.SelectTypeBean
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder

class SelectTypeAdapter<T : SelectTypeBean>(
    var canEdit: Boolean = false,
    private val clickListener: ClickListener<T>? = null
) : CommonViewBindingAdapter<T, ScaffoldDialogItemTypeSelectBinding>() {

    override fun handleViewData(holder: ViewBindingHolder<ScaffoldDialogItemTypeSelectBinding>, itemData: T) {
        val viewBinding = holder.viewBinding

        viewBinding.tvName.text = itemData.tag_type_name
        viewBinding.tvEditItem.isVisible = canEdit
        viewBinding.tvDeleteItem.isVisible = canEdit
        // The check mark shows only when not editing and the item is selected, so a selected row
        // loses it once canEdit is true.
        viewBinding.ivGou.isVisible = !canEdit && itemData.isSelected
        // SelectStatusTypeBean items decide enablement from is_allow and status as well as
        // isDefault; e.g. is_allow 1, isDefault false, status 1 leaves edit enabled but delete
        // disabled.
        if (itemData is SelectStatusTypeBean) {
            viewBinding.tvEditItem.isEnabled = itemData.is_allow == 1
            viewBinding.tvDeleteItem.isEnabled = itemData.is_allow == 1 && !itemData.isDefault && itemData.status != 1
        } else {
            viewBinding.tvEditItem.isEnabled = !itemData.isDefault
            viewBinding.tvDeleteItem.isEnabled = !itemData.isDefault
        }
        // Listeners are set again on every bind, so a recycled row reports the item it currently
        // shows.
        viewBinding.tvEditItem.singleClick {
            clickListener?.onEdit(itemData)
        }
        viewBinding.tvDeleteItem.singleClick {
            clickListener?.onDeleted(itemData)
        }
    }

    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ScaffoldDialogItemTypeSelectBinding> {
        return ScaffoldDialogItemTypeSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { ViewBindingHolder(it) }
    }

    /**
     * onAdd and onSelect have empty defaults, so implementers must supply only onDeleted and
     * onEdit, which are the two this adapter calls.
     */
    interface ClickListener<T : SelectTypeBean> {
        fun onAdd() {}

        fun onDeleted(item: T)

        fun onEdit(item: T)

        fun onSelect(item: T) {}
    }
}
