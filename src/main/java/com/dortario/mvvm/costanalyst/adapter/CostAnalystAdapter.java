/*
 * Binds project cost rows over a list the caller passes in and keeps. With edit off, a row tap
 * passes its bean to jumpListener. With edit on, a tap toggles the bean's check, updates the
 * checkbox and sends the current checked rows to selectListener. setEdit only stores the flag, so
 * the rows on screen change only after the caller notifies the adapter.
 */
package com.dortario.mvvm.costanalyst.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.costanalyst.bean.CostAnalystBean;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * Lists the projects' cost analysis. In edit mode a row tap toggles its check; otherwise it opens
 * the project.
 */
public class CostAnalystAdapter extends RecyclerView.Adapter<CostAnalystAdapter.CostViewHolder> {

    /**
     * The caller's list itself, so changes to it appear after a notify call, and check flags set
     * here are visible to the caller.
     */
    private final List<CostAnalystBean> list;
    private Consumer<CostAnalystBean> jumpListener;
    private Consumer<List<CostAnalystBean>> selectListener;
    private boolean edit = false;

    public CostAnalystAdapter(List<CostAnalystBean> list) {
        this.list = list;
    }

    public CostAnalystAdapter setJumpListener(Consumer<CostAnalystBean> jumpListener) {
        this.jumpListener = jumpListener;
        return this;
    }

    public CostAnalystAdapter setSelectListener(Consumer<List<CostAnalystBean>> selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * Rows whose check flag is set, filtered from the whole list, not just the visible rows.
     */
    public List<CostAnalystBean> getCheckedList() {
        return Utils.filter(list, CostAnalystBean::isCheck);
    }

    @NonNull
    @Override
    public CostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CostViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cost_analyst, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CostViewHolder holder, int position) {
        CostAnalystBean bean = list.get(position);
        holder.tvProjectName.setText(bean.getGroup_name());
        holder.tvTotalAmount.setText("合同金额：" + bean.getTotal_amount());
        holder.tvBudgetAmount.setText("预算金额：" + bean.getBudget_amount());
        holder.tvExpendAmount.setText("支出金额：" + bean.getExpend_amount());
        holder.tvSurplusAmount.setText("剩余金额：" + bean.getSurplus_amount());
        holder.checkBox.setVisibility(edit ? View.VISIBLE : View.GONE);
        // Rebinding restores the checkbox from the bean, so a recycled view never shows another
        // row's check.
        holder.checkBox.setChecked(bean.isCheck());
        // The listener reads edit when the row is tapped, not when it is bound, so a mode change
        // affects taps even before rows rebind.
        holder.itemView.setOnClickListener(v -> {
            if (!edit && jumpListener != null) {
                jumpListener.accept(bean);
                return;
            }
            // In edit mode without a selectListener a tap changes nothing.
            if (edit && selectListener != null) {
                bean.setCheck(!bean.isCheck());
                // Updates this holder's checkbox directly instead of notifying the adapter.
                holder.checkBox.setChecked(bean.isCheck());
                selectListener.accept(getCheckedList());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public static class CostViewHolder extends RecyclerView.ViewHolder {
        TextView tvProjectName;
        TextView tvTotalAmount;
        TextView tvBudgetAmount;
        TextView tvExpendAmount;
        TextView tvSurplusAmount;
        CheckBox checkBox;

        public CostViewHolder(@NonNull View itemView) {
            super(itemView);
            tvProjectName = itemView.findViewById(R.id.tv_project_name);
            tvTotalAmount = itemView.findViewById(R.id.tv_total_amount);
            tvBudgetAmount = itemView.findViewById(R.id.tv_budget_amount);
            tvExpendAmount = itemView.findViewById(R.id.tv_expend_amount);
            tvSurplusAmount = itemView.findViewById(R.id.tv_surplus_amount);
            checkBox = itemView.findViewById(R.id.cb_box);
        }
    }
}
