/*
 * Supplies the list rows for ChooseReferralUserActivity: each row inflates its own item binding
 * and shows the String of its pair.
 */
package com.jz.workspace.ui.companystructure.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.workspaceimpl.databinding.WorkspaceChooseReferalUserListItemBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder

class ChooseReferralUserAdapter: CommonViewBindingAdapter<Pair<Int,String>, WorkspaceChooseReferalUserListItemBinding>(){
    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<WorkspaceChooseReferalUserListItemBinding> {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return ViewBindingHolder(
            WorkspaceChooseReferalUserListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Only the second value is displayed; the Int in first is never shown here and is read by the
     * activity on click as NODE_USER_TYPE.
     */
    override fun handleViewData(holder: ViewBindingHolder<WorkspaceChooseReferalUserListItemBinding>, itemData: Pair<Int, String>) {
        holder.viewBinding.txtGroupName.text = itemData.second
    }
}
