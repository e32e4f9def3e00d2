/*
 * Shows labour account rows in a RecyclerView, each with a project name, estimated total, paid and
 * unpaid or overspent amounts, a progress bar and a checkbox. The adapter holds the caller's list
 * and one edit flag. Outside edit mode a row tap goes to the jump listener; in edit mode it flips
 * the bean's check flag and reports the whole checked list to the select listener.
 */
package com.dortario.mvvm.labouraccount.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.labouraccount.bean.LabourAccountBean;
import com.dortario.util.Utils;
import com.dortario.widget.ProjectProgressView;
import com.torlanex.jgj.corporate.R;

import java.util.List;

public class LabourAccountAdapter extends RecyclerView.Adapter<LabourAccountAdapter.AccountViewHolder> {

    /**
     * Kept by reference, so check flags are written straight into the caller's beans.
     */
    private List<LabourAccountBean> list;
    private Consumer<LabourAccountBean> jumpListener;

    private Consumer<List<LabourAccountBean>> selectListener;
    private boolean edit = false;

    public LabourAccountAdapter(List<LabourAccountBean> list) {
        this.list = list;
    }

    public LabourAccountAdapter setJumpListener(Consumer<LabourAccountBean> jumpListener) {
        this.jumpListener = jumpListener;
        return this;
    }

    public LabourAccountAdapter setSelectListener(Consumer<List<LabourAccountBean>> selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    /**
     * Only stores the flag: rows already on screen keep their checkbox visibility until they are
     * bound again, while taps read the flag when they happen.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public List<LabourAccountBean> getCheckedList() {
        // Passes getCheck to Utils.filter as the predicate, so the result comes from the beans'
        // flags rather than from the checkboxes.
        return Utils.filter(list, LabourAccountBean::getCheck);
    }

    @NonNull
    @Override
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AccountViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_labour_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AccountViewHolder holder, int position) {
        LabourAccountBean bean = list.get(position);
        holder.tvProjectName.setText(bean.getGroup_name());
        holder.tvTotalPay.setText(bean.getEstimate_pay_amount());
        holder.tvPaid.setText("已付金额：" + bean.getPay_amount());
        // An is_over of 1 picks the overspend label and the primary colour; any other value, such
        // as 0, shows the unpaid label in grey.
        holder.tvToPay.setText((bean.getIs_over() == 1 ? "超支金额：" : "未付金额：") + bean.getNot_pay_amount());
        holder.tvToPay.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), bean.getIs_over() == 1 ? com.torlanex.useri.R.color.scaffold_primary : com.torlanex.workerimpl.R.color.color_666666));
        holder.progressView.setProgress(bean.getProportion());
        holder.checkBox.setVisibility(edit ? View.VISIBLE : View.GONE);
        // Set on every bind because holders are recycled; otherwise a reused row would keep the
        // previous bean's tick.
        holder.checkBox.setChecked(bean.getCheck());

        // Replaced on each bind, so the captured bean is the one now at this position; in edit
        // mode with no select listener a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (!edit && jumpListener != null) {
                jumpListener.accept(bean);
                return;
            }
            if (edit && selectListener != null) {
                bean.setCheck(!bean.getCheck());
                holder.checkBox.setChecked(bean.getCheck());
                selectListener.accept(getCheckedList());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return list == null ? 0 : list.size();
    }

    public static class AccountViewHolder extends RecyclerView.ViewHolder {
        TextView tvProjectName;
        TextView tvTotalPay;
        TextView tvPaid;
        TextView tvToPay;
        ProjectProgressView progressView;
        CheckBox checkBox;

        public AccountViewHolder(@NonNull View itemView) {
            super(itemView);
            tvProjectName = itemView.findViewById(R.id.tv_project_name);
            tvTotalPay = itemView.findViewById(R.id.tv_total_pay);
            tvPaid = itemView.findViewById(R.id.tv_paid);
            tvToPay = itemView.findViewById(R.id.tv_to_pay);
            progressView = itemView.findViewById(R.id.view_progress);
            checkBox = itemView.findViewById(com.hcs.library_base.R.id.cb_box);
        }
    }
}
