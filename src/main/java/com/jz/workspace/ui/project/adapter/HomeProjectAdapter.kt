/*
 * Binds each ProjectGoBean to a home-list row, highlighting the row whose id equals groupId and
 * showing its marked state through the collect icon. Taps on the icon go to collectListener and
 * taps elsewhere on the row go to itemClickListener; the adapter only reports them and never
 * changes marked or groupId itself. Because groupId is a plain var, rows already bound keep their
 * old highlight until they are bound again.
 */
package com.jz.workspace.ui.project.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceItemHomeProjectBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.common.bean.ProjectGoBean

class HomeProjectAdapter(
    var groupId: Int?,
    private val itemClickListener: (ProjectGoBean)->Unit,
    private val collectListener: (ProjectGoBean)->Unit
) : CommonViewBindingAdapter<ProjectGoBean, WorkspaceItemHomeProjectBinding>(){
    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkspaceItemHomeProjectBinding> {
        return ViewBindingHolder<WorkspaceItemHomeProjectBinding>(
            WorkspaceItemHomeProjectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun handleViewData(
        holder: ViewBindingHolder<WorkspaceItemHomeProjectBinding>,
        itemData: ProjectGoBean
    ) {
        val viewBinding = holder.viewBinding
        // A null groupId never matches, so no row is highlighted while nothing is chosen.
        val isSelect = groupId != null && groupId == itemData.id
        val layoutPosition = holder.layoutPosition
        viewBinding.root.setBackgroundResource(
            if (isSelect)
                R.drawable.common_bg_surface_bottom_light_r8
            else
                R.drawable.common_select_bg_surface_top_bottom_light_r8
        )
        viewBinding.ivCollect.setImageResource(
            if (itemData.marked) R.drawable.common_ic_collect_selectd_20dp else R.drawable.common_ic_collect_normal_20dp
        )
        viewBinding.ivSelected.isVisible = isSelect
        viewBinding.tvProName.text = itemData.name
       // A missing or empty type name falls back to the fixed text "无" rather than leaving the
       // label blank.
       viewBinding.tvProType.text = if (itemData.typeInfo?.name.isNullOrEmpty()) "无" else itemData.typeInfo?.name
        viewBinding.ivCollect.singleClick {
            collectListener.invoke(itemData)
        }
        viewBinding.root.singleClick {
            itemClickListener.invoke(itemData)
        }
      // The divider is hidden under the selected row, the last row and the row just above the
      // selected one, so a highlighted row never touches a separator; with 5 rows and position 2
      // selected, positions 1, 2 and 4 lose it.
      viewBinding.viewLineBottom.isInvisible = isSelect || (layoutPosition == itemCount - 1) || getNextGroupIdSelect(layoutPosition)
    }

    private fun getNextGroupIdSelect(position:Int):Boolean{
        // When there is no next item (the last row), the null result returns false instead of
        // comparing.
        val itemOrNull = getItemOrNull(position + 1)?: return false
        return groupId != null && groupId == itemOrNull.id
    }

}
