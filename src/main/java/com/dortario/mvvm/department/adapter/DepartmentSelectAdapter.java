/*
 * Shows one level of the department tree for picking a department. Each bind compares the row's id
 * with the department from setBean to mark it selected. The next-level button appears only for
 * departments with sub-departments. Taps on the name and on that button are forwarded to the
 * listener, which decides what picking or opening a level does.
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
 * Departments of one level for the department picker. Tapping a name picks that department; the
 * next-level button opens its sub-departments and shows only when it has any. The department
 * passed to setBean is shown as selected.
 */
public class DepartmentSelectAdapter extends RecyclerView.Adapter<DepartmentSelectAdapter.SelectViewHolder> {

    private List<CompanyMemberBean> list;
    /**
     * The chosen department. setBean does not redraw, so call it before setList or notify
     * afterwards.
     */
    private CompanyMemberBean bean;
    private DepartmentListener listener;

    public DepartmentSelectAdapter setBean(CompanyMemberBean bean) {
        this.bean = bean;
        return this;
    }

    public DepartmentSelectAdapter setListener(DepartmentListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Replaces the rows with one level of the tree; level is its depth, -1 for the top level.
     */
    public void setList(List<CompanyMemberBean> list, int level) {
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
        holder.tvDepartment.setText(item.getDepartment_name());
        // Matched by department id rather than by object, so the chosen department is marked in
        // whichever level contains it.
        boolean selected = bean != null && bean.getDepartment_id() == item.getDepartment_id();
        holder.tvDepartment.setSelected(selected);
        // A null or empty child list hides the button, so a leaf department can only be picked.
        boolean hasChild = item.getChild() != null && !item.getChild().isEmpty();
        holder.tvNextLevel.setVisibility(hasChild ? View.VISIBLE : View.GONE);
        holder.viewLine.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        // Listeners are set on every bind, replacing those of the item the recycled row showed
        // before.
        holder.tvDepartment.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
        holder.tvNextLevel.setOnClickListener(view -> {
            if (listener != null) {
                listener.onNextLevelClick(item);
            }
        });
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
