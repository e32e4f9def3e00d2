/*
 * Lists the expenditure entries of a labour account detail, showing each entry's pay amount and
 * pay time. Only the detail text is clickable; it hands the entry to the listener set through the
 * chained setListener, and with no listener the tap does nothing.
 */
package com.dortario.mvvm.labouraccount.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.labouraccount.bean.LabourAccountDetailBean;
import com.torlanex.jgj.corporate.R;

import java.util.List;

public class LabourAccountDetailAdapter extends RecyclerView.Adapter<LabourAccountDetailAdapter.AccountViewHolder> {

    /**
     * Held by reference; a null list yields zero rows instead of an error.
     */
    private List<LabourAccountDetailBean.ExpendListBean> list;

    private Consumer<LabourAccountDetailBean.ExpendListBean> listener;

    public LabourAccountDetailAdapter setListener(Consumer<LabourAccountDetailBean.ExpendListBean> listener) {
        this.listener = listener;
        return this;
    }

    public LabourAccountDetailAdapter(List<LabourAccountDetailBean.ExpendListBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AccountViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_labour_account_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AccountViewHolder holder, int position) {
        LabourAccountDetailBean.ExpendListBean bean = list.get(position);
        holder.tvAmount.setText(bean.getPay_amount());
        holder.tvDate.setText(bean.getPay_time());
        // Set again on each bind so a recycled holder reports the entry now at its position, not
        // the one it showed before.
        holder.tvDetail.setOnClickListener(v -> {
            if (listener != null) listener.accept(bean);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding does no view searches.
     */
    public static class AccountViewHolder extends RecyclerView.ViewHolder {
        TextView tvAmount;
        TextView tvDate;
        TextView tvDetail;

        public AccountViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvDate = itemView.findViewById(com.torlanex.workerimpl.R.id.tv_date);
            tvDetail = itemView.findViewById(R.id.tv_detail);
        }
    }
}
