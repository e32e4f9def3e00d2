/*
 * Draws a horizontal breadcrumb over a department path: a fixed whole-company crumb followed by
 * one crumb per department in the list, so the item count is the path length plus one. Tapping an
 * earlier crumb trims the path and reports the department that becomes current, or null for the
 * whole company. The last crumb is the current level and does nothing.
 */
package com.dortario.mvvm.department.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.company.bean.CompanyMemberBean;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

public class DepartmentLevelAdapter extends RecyclerView.Adapter<DepartmentLevelAdapter.TitleViewHolder> {

    private List<CompanyMemberBean> list = new ArrayList<>();
    private DepartmentListener listener;

    /**
     * Keeps the caller's list object, so clearing it here also empties the caller's path.
     */
    public DepartmentLevelAdapter(List<CompanyMemberBean> list) {
        this.list = list;
    }

    public DepartmentLevelAdapter setListener(DepartmentListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_department_level, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        // Position 0 is the whole-company crumb: blue when deeper levels exist, grey when the path
        // is empty. It keeps its click handler even then, since this branch is checked before the
        // last-crumb one.
        if (position == 0) {
            holder.tvText.setText("全企业");
            holder.tvText.setTextColor(ContextCompat.getColor(holder.tvText.getContext(),
                    list.isEmpty() ? com.torlanex.workerimpl.R.color.color_666666 : com.hcs.library_base.R.color.color_349dea));
            holder.ivEnter.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(view -> {
                // Clear in place, then report null with the now-empty path.
                list.clear();
                notifyDataSetChanged();
                listener.onDepartmentClick(null, list);
            });
        } else if (position == list.size()) {// 最后一位
            // The crumb at position p shows path entry p - 1, so with path [A, B] position 2 shows
            // B as the grey, inert current level.
            holder.tvText.setText(list.get(position - 1).getDepartment_name());
            holder.tvText.setTextColor(ContextCompat.getColor(holder.tvText.getContext(),
                    com.torlanex.workerimpl.R.color.color_666666));
            holder.ivEnter.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        } else {
            holder.tvText.setText(list.get(position - 1).getDepartment_name());
            holder.tvText.setTextColor(ContextCompat.getColor(holder.tvText.getContext(),
                    com.hcs.library_base.R.color.color_349dea));
            holder.ivEnter.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(view -> {
                // Tapping position p keeps the first p entries; with path [A, B, C], tapping
                // position 1 keeps [A] and reports A. The kept list is a view over the old one and
                // becomes this adapter's list.
                list = list.subList(0, position);
                notifyDataSetChanged();
                listener.onDepartmentClick(list.get(position - 1), list);
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the whole-company crumb.
        return list.size() + 1;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView tvText;
        View ivEnter;
        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            tvText = itemView.findViewById(com.jz.common.R.id.tv_function);
            ivEnter = itemView.findViewById(R.id.iv_enter);
        }
    }

    public interface DepartmentListener{
        void onDepartmentClick(CompanyMemberBean bean, List<CompanyMemberBean> listLevel);
    }
}
