/*
 * Lays out a node's people with two registered view types, a person card and an add slot, and
 * routes taps to one OnItemClickListener. The add slot calls addPerson, a director entry calls
 * showSelectManager, and any other person calls onItemClick with its position. A person's delete
 * mark removes that row from the data directly, without telling the listener.
 */
package com.dortario.mvvm.payment_request.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.payment_request.bean.ApprovalProcessChildBean;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * The people of an approval node in a grid, each with a delete mark, and the add slot after them.
 * A director-level entry (no uid) opens the level choice again when tapped.
 */
public class ApprovalNodeAddPersonAdapter extends BaseMultiItemQuickAdapter<ApprovalProcessChildBean, BaseViewHolder> {

    public interface OnItemClickListener {
        void addPerson();

        void showSelectManager();

        void onItemClick(android.view.View view, int pos);
    }

    private OnItemClickListener onItemClickListener;

    public ApprovalNodeAddPersonAdapter(List<ApprovalProcessChildBean> data) {
        super(data);
        // Each item's getItemType picks one of these two layouts.
        addItemType(ApprovalProcessChildBean.TYPE_USER, R.layout.item_approval_node_person);
        addItemType(ApprovalProcessChildBean.TYPE_ADD, R.layout.item_approval_node_add_person);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Takes the person at pos off the list. */
    public void removeMultiItem(int pos) {
        // BaseQuickAdapter's remove also notifies the adapter, so the grid redraws.
        remove(pos);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalProcessChildBean item) {
        if (item.getItemType() == ApprovalProcessChildBean.TYPE_ADD) {
            // The add slot returns early, so it gets no name or delete binding.
            helper.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.addPerson();
                }
            });
            return;
        }
        // Decided at bind time: an entry whose user_info has an empty uid counts as a director
        // level. An entry with no user_info counts as a person and shows an empty name.
        boolean isDirector = item.getUser_info() != null && TextUtils.isEmpty(item.getUser_info().getUid());
        helper.setText(R.id.tv_approval_person_name, item.getUser_info() == null ? "" : item.getUser_info().getReal_name());
        helper.getView(R.id.iv_approval_person_delete).setOnClickListener(v -> {
            // The position is read at tap time, so it stays correct after rows above are removed.
            // A holder no longer shown gives -1, which is skipped.
            int pos = helper.getAdapterPosition();
            if (pos >= 0) {
                removeMultiItem(pos);
            }
        });
        helper.itemView.setOnClickListener(v -> {
            if (onItemClickListener == null) {
                return;
            }
            if (isDirector) {
                onItemClickListener.showSelectManager();
            } else {
                // Header views are not subtracted here, so this position equals the data index
                // only while the adapter has no header.
                onItemClickListener.onItemClick(v, helper.getAdapterPosition());
            }
        });
    }
}
