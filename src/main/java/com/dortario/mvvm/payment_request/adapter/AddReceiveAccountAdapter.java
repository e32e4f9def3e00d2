/*
 * Binds each receiving account to a card row and forwards edit-button taps, with the row's data
 * position, to editClickListener.
 */
package com.dortario.mvvm.payment_request.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.payment_request.bean.ReceiveAccountBean;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * The unit's receiving bank accounts as cards: holder, bank and card number, a mark on the account
 * whose id is the chosen one, and an edit button that reports its row.
 */
public class AddReceiveAccountAdapter extends BaseQuickAdapter<ReceiveAccountBean, BaseViewHolder> {
    /**
     * Fixed at construction. A null or empty id marks no row, and marking a different account
     * takes a new adapter.
     */
    private final String selectId;
    private OnItemClickListener editClickListener;

    public AddReceiveAccountAdapter(List<ReceiveAccountBean> data, String selectId) {
        super(R.layout.item_receive_account_add, data);
        this.selectId = selectId;
    }

    public void setEditClickListener(OnItemClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveAccountBean item) {
        helper.setText(R.id.tv_receive_account_name, item.getAccount_name());
        helper.setText(R.id.tv_receive_account_bank, item.getOpen_account_bank());
        helper.setText(R.id.tv_receive_account_card, item.getCard_num());
        helper.getView(R.id.iv_receive_account_selected).setVisibility(
                !TextUtils.isEmpty(selectId) && selectId.equals(item.getId()) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_receive_account_edit).setOnClickListener(v -> {
            // Header views count in the adapter position, so they are subtracted to get the data
            // index. A holder with no position gives a negative value, which the check drops.
            int position = helper.getAdapterPosition() - getHeaderLayoutCount();
            if (editClickListener != null && position >= 0) {
                // The listener is read at tap time, so setting it after binding still works.
                editClickListener.onItemClick(this, v, position);
            }
        });
    }
}
