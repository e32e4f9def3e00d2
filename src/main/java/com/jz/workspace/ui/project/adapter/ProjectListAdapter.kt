/*
 * Binds each ProjectGoBean to a project-list row showing its name, member count and a fixed
 * project icon, and passes row taps to itemClickListener. When filterValue is set, the first match
 * inside the name is tinted in the primary color, so rows change only after they are bound again.
 */
package com.jz.workspace.ui.project.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.scaffold.singleClick
import com.torlanex.scaffold.widget.ScaffoldAvatarView
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceProjectListItemBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.basic.tools.CharSequenceTools
import com.jz.common.bean.ProjectGoBean

class ProjectListAdapter(
    var groupId: String?,
    var context: Context,
    private val itemClickListener: (ProjectGoBean)->Unit
) : CommonViewBindingAdapter<ProjectGoBean, WorkspaceProjectListItemBinding>(){

    /**
     * Null or empty turns highlighting off and shows names unchanged.
     */
    var filterValue:String? = null

    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkspaceProjectListItemBinding> {
        return ViewBindingHolder<WorkspaceProjectListItemBinding>(
            WorkspaceProjectListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun handleViewData(
        holder: ViewBindingHolder<WorkspaceProjectListItemBinding>,
        itemData: ProjectGoBean
    ) {
        val viewBinding = holder.viewBinding
        val layoutPosition = holder.layoutPosition
        val projectName = itemData.name
        // An empty name cannot be tinted, so it is shown as is; the else-if therefore only runs
        // with both strings present.
        if (TextUtils.isEmpty(filterValue) || TextUtils.isEmpty(projectName)){
            viewBinding.txtGroupName.text = projectName
        }else if (!TextUtils.isEmpty(projectName)){
            // The context field supplies the color, so it must stay valid while rows bind.
            val changeValue = CharSequenceTools.tintFirstTarget(projectName,filterValue, ContextCompat.getColor(context, R.color.scaffold_primary))
            viewBinding.txtGroupName.text = changeValue
        }
        // The avatar is the same drawable on every row and does not come from itemData.
        viewBinding.teamHeads.loadSingleAvatar(ScaffoldAvatarView.AvatarInfo(R.drawable.workspace_project_icon, ""))
        // Only the last row shows the total, e.g. 12 items put "共12个项目" under position 11; the
        // else branch is needed because recycled holders may still show it.
        if (layoutPosition == data.size-1 ){
            viewBinding.bottomDesc.isVisible = true
            viewBinding.bottomDesc.text = "共" + data.size + "个项目"
        }else{
            viewBinding.bottomDesc.isVisible = false
        }
        // A member count of 8 displays as "(8人)".
        viewBinding.tvPersonCount.text = "(${itemData.projectMemberNum}人)"
        viewBinding.root.singleClick {
            itemClickListener.invoke(itemData)
        }
    }




}
