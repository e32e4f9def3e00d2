/*
 * Lists departments as rows that either open on tap or, in edit mode, show modify and delete
 * buttons in place of the arrow. setList replaces the rows and the mode together and redraws them
 * all, and each tap is reported through DepartmentListener.
 */
package com.dortario.mvvm.department.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.company.bean.CompanyMemberBean;
import com.torlanex.jgj.corporate.R;

import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.DepartmentViewHolder> {

    private List<CompanyMemberBean> list;
    /**
     * While true, row taps are ignored and only the modify and delete buttons report.
     */
    private boolean edit = false;
    private DepartmentListener listener;

    public DepartmentAdapter setListener(DepartmentListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Takes the caller's list as is and redraws every row.
     */
    public void setList(List<CompanyMemberBean> list, boolean edit) {
        this.list = list;
        this.edit = edit;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DepartmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_department_manage, parent, false);
        return new DepartmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentViewHolder holder, int position) {
        final CompanyMemberBean bean = list.get(position);
        holder.tvText.setText(bean.getDepartment_name());
        holder.tvModify.setVisibility(edit ? View.VISIBLE : View.GONE);
        holder.tvDelete.setVisibility(edit ? View.VISIBLE : View.GONE);
        holder.ivArrow.setVisibility(edit ? View.GONE : View.VISIBLE);
        // The divider is hidden under the last row only.
        holder.viewLine.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(view -> {
            // Taps are dropped when no listener is set or edit mode is on.
            if (listener != null && !edit) {
                listener.onItemClick(bean);
            }
        });
        // These two buttons report in any mode, but they are visible only in edit mode.
        holder.tvModify.setOnClickListener(view -> {
            if (listener != null) {
                listener.onModify(bean);
            }
        });
        holder.tvDelete.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDelete(bean);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setList is called.
        return list == null ? 0 : list.size();
    }

    static class DepartmentViewHolder extends RecyclerView.ViewHolder {

        TextView tvText;
        TextView tvModify;
        TextView tvDelete;
        View ivArrow;
        View viewLine;

        public DepartmentViewHolder(@NonNull View itemView) {
            super(itemView);
            tvText = itemView.findViewById(com.jz.common.R.id.tv_function);
            tvModify = itemView.findViewById(R.id.tv_modify);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            ivArrow = itemView.findViewById(com.torlanex.workerimpl.R.id.iv_arrow);
            viewLine = itemView.findViewById(R.id.view_line);
        }
    }

    public interface DepartmentListener {
        void onItemClick(CompanyMemberBean bean);

        void onModify(CompanyMemberBean bean);

        void onDelete(CompanyMemberBean bean);
    }
}
