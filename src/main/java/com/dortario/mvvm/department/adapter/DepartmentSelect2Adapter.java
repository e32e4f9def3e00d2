/*
 * Shows one level of the department tree for choosing members, each row labelled with a name and
 * member count. setList swaps in a level and redraws. Each bind enables or disables the row from
 * isClickable, and attaches a click listener only to clickable rows, which report through
 * onNextLevelClick.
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

/**
 * Departments of one level for the member picker, each with its member count. Only departments
 * marked clickable (those on the path to the target) open on tap; the others are greyed.
 */
public class DepartmentSelect2Adapter extends RecyclerView.Adapter<DepartmentSelect2Adapter.SelectViewHolder> {

    private List<CompanyMemberBean> list;
    private DepartmentListener listener;

    public DepartmentSelect2Adapter setListener(DepartmentListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Replaces the rows with one level of the tree; level is its depth, -1 for the top level.
     */
    public void setList(List<CompanyMemberBean> list, int level) {
        // Keeps the caller's list itself, so a later change to it needs another setList or notify
        // call to show.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_authority_choose_member_department, parent, false);
        return new SelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectViewHolder holder, int position) {
        final CompanyMemberBean item = list.get(position);
        // For example, a department "Sales" with 5 users reads "Sales（5人）", with full-width
        // brackets.
        holder.tvDepartment.setText(item.getDepartment_name() + "（" + item.getUser_count() + "人）");
        holder.tvDepartment.setEnabled(item.isClickable());
        holder.tvNextLevel.setEnabled(item.isClickable());
        // Hides the divider under the last row only.
        holder.viewLine.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        if (item.isClickable()) {
            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onNextLevelClick(item);
                }
            });
        } else {
            // Cleared explicitly because rows are recycled; a row last bound to a clickable
            // department would otherwise keep that department's listener.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class SelectViewHolder extends RecyclerView.ViewHolder {

        TextView tvDepartment;
        TextView tvNextLevel;
        View viewLine;

        public SelectViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDepartment = itemView.findViewById(R.id.tv_department);
            tvNextLevel = itemView.findViewById(R.id.tv_next_level);
            viewLine = itemView.findViewById(R.id.view_line);
        }
    }

    public interface DepartmentListener {
        void onItemClick(CompanyMemberBean bean);

        void onNextLevelClick(CompanyMemberBean bean);
    }
}
