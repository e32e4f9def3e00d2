/*
 * Holds the members picked so far and shows them as a row of name cells. addSingleData appends a
 * member and scrolls the given RecyclerView to the new end. removeUnSelectedData drops a member.
 * Each change uses an item-level notify, so only that cell animates. Taps are forwarded, with the
 * holder's current position, to the listener set by setOnItemClickLitener.
 */
package com.dortario.account.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.JgjAddrList;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选成员，横向排列，点击取消选中
 */
public class GroupMemberRecyclerViewAdapter extends RecyclerView.Adapter<GroupMemberRecyclerViewAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty and is never replaced. getList returns this same list, so a caller that changes
     * it directly must notify the adapter itself.
     */
    private List<JgjAddrList> list = new ArrayList<>();
    private OnItemClickLitener onItemClickLitener;

    public GroupMemberRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.features_item_group_member_head, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getReal_name());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickLitener != null) {
                // The position is read when the click happens, so it is still right after earlier
                // removals have shifted this cell. The listener is optional.
                onItemClickLitener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 加一个已选成员并滚到最后
     */
    public void addSingleData(JgjAddrList bean, RecyclerView recyclerView) {
        list.add(bean);
        // After the add the new item is at size - 1: with two members already held, it lands at
        // index 2.
        notifyItemInserted(list.size() - 1);
        recyclerView.scrollToPosition(list.size() - 1);
    }

    /**
     * 去掉取消选中的成员
     */
    public void removeUnSelectedData(JgjAddrList bean) {
        // indexOf uses the bean's equals and finds only the first equal entry. With no match,
        // nothing changes.
        int index = list.indexOf(bean);
        if (index >= 0) {
            list.remove(index);
            notifyItemRemoved(index);
        }
    }

    public List<JgjAddrList> getList() {
        return list;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_member_name);
        }
    }
}
