/*
 * Keeps its own list of groups. updateData copies the given groups into it, move reorders it in
 * place, and getGroups hands back that same list, so the caller reads the order the user dragged
 * to.
 */
package com.dortario.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.bean.convr.ConvrGroup;
import com.torlanex.jgj.corporate.databinding.IncludeGroupFixedBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话设置的分组排序列表：每行一个分组名和拖动把手，拖动时 move 调整顺序
 */
public class ConvrGroupOfSettingAdapter extends RecyclerView.Adapter<ConvrGroupOfSettingAdapter.GroupHolder> {
    private final List<ConvrGroup> groups = new ArrayList<>();

    /** 把 fromPosition 的分组移到 toPosition */
    public void move(int fromPosition, int toPosition) {
        // Removes the group, then inserts it at the target index: moving 0 to 2 in [A, B, C] gives
        // [B, C, A]. Both indexes must lie inside the list, or remove or add throws.
        groups.add(toPosition, groups.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    /** 换成新的分组列表，null 为空 */
    public void updateData(java.util.List<com.dortario.bean.convr.ConvrGroup> groupList) {
        groups.clear();
        if (groupList != null) {
            groups.addAll(groupList);
        }
        notifyDataSetChanged();
    }

    /** 当前顺序的分组 */
    public java.util.List<com.dortario.bean.convr.ConvrGroup> getGroups() {
        // Returns the internal list itself, not a copy; if the caller edits it, the rows change
        // without any notify call.
        return groups;
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupHolder(IncludeGroupFixedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        holder.binding.tvName.setText(groups.get(position).getGroupName());
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final IncludeGroupFixedBinding binding;

        GroupHolder(IncludeGroupFixedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
