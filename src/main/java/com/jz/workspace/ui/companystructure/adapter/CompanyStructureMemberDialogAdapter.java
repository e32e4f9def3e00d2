/*
 * Binds member rows for a list. One flag, fixed at construction, shows or hides the delete text on
 * every row. Each bind resets the role icon and then picks it from the bean: a creator or admin
 * icon only when labels are non-null, and a manager icon that replaces either one. It also toggles
 * the more icon by status, shows the phone only when it is non-empty, and fills the avatar view
 * from avatar, name and item position.
 */
package com.jz.workspace.ui.companystructure.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torlanex.scaffold.adapter.CommonViewBindingAdapter;
import com.torlanex.workspaceimpl.R;
import com.torlanex.workspaceimpl.databinding.WorkspaceItemCommonMemberListBinding;
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder;
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean;

import java.util.List;

public class CompanyStructureMemberDialogAdapter extends CommonViewBindingAdapter<CompanyUserBean, WorkspaceItemCommonMemberListBinding> {

    private boolean isShowDelete;//是否可以删除

    public CompanyStructureMemberDialogAdapter(List<CompanyUserBean> data, boolean isShowDelete) {
        super(data);
        this.isShowDelete = isShowDelete;
    }

    @NonNull
    @Override
    public ViewBindingHolder<WorkspaceItemCommonMemberListBinding> onCreateViewBindingHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewBindingHolder<>(WorkspaceItemCommonMemberListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void handleViewData(ViewBindingHolder<WorkspaceItemCommonMemberListBinding> holder, CompanyUserBean entity) {


        // The icon is reset first because holders are reused; a row without a role must not keep
        // the previous row's icon.
        holder.viewBinding.ivRole.setVisibility(View.GONE);
        if (entity.getLabels() != null) {
            if (entity.isEnterpriseCreator()) {
                holder.viewBinding.ivRole.setVisibility(View.VISIBLE);
                holder.viewBinding.ivRole.setImageResource(R.drawable.common_ic_creator);
            } else if (entity.isEnterpriseAdmin()) {
                holder.viewBinding.ivRole.setVisibility(View.VISIBLE);
                holder.viewBinding.ivRole.setImageResource(R.drawable.common_ic_admin);
            }
        }

        // This is checked after the label roles, so a manager's icon wins over a creator or admin
        // icon.
        if (entity.isIs_manager()) {
            holder.viewBinding.ivRole.setVisibility(View.VISIBLE);
            holder.viewBinding.ivRole.setImageResource(R.drawable.workspace_icon_group_boss_40);
        }

        // Only status 0 shows the more icon.
        if (entity.getStatus() == 0) {
            holder.viewBinding.ivMore.setVisibility(View.VISIBLE);
        } else {
            holder.viewBinding.ivMore.setVisibility(View.GONE);
        }

        holder.viewBinding.tvDelete.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);
        holder.viewBinding.tvMemberName.setText(entity.getName());
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the phone
        // view; the text is only set when the view shows.
        holder.viewBinding.tvMemberPhone.setVisibility(TextUtils.isEmpty(entity.getPhone()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(entity.getPhone())) {
            holder.viewBinding.tvMemberPhone.setText(entity.getPhone());
        }

        // The position is looked up from the entity in the adapter's data rather than taken from
        // the holder.
        holder.viewBinding.roundImageHashText.setView(entity.getAvatar(),
                entity.getName(), getItemPosition(entity));

    }
}
