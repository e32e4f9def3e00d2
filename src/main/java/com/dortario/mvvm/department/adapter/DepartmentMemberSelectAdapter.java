/*
 * Binds group members into selectable rows with a check mark, name, phone, first department and
 * role badge. Every literal occurrence of the current filter text in the name and phone is
 * highlighted. On clickable rows, tapping a selected row deselects it locally and reports a
 * cancel, while tapping an unselected row only reports the tap and leaves selecting it to the
 * listener. Rows that are not clickable get no tap handler and lighter text colors.
 */
package com.dortario.mvvm.department.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.application.UclientApplication;
import com.dortario.common.GroupMemberInfo;
import com.dortario.mvvm.company.bean.CompanyMemberBean;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.torlanex.jgj.corporate.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DepartmentMemberSelectAdapter extends RecyclerView.Adapter<DepartmentMemberSelectAdapter.SelectViewHolder> {

    private List<GroupMemberInfo> list;
    private DepartmentListener listener;
    /**
     * Search text to highlight; null or empty turns highlighting off.
     */
    private String filterValue;

    /**
     * Only stores the value; rows pick it up on their next bind, such as after setList.
     */
    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    public DepartmentMemberSelectAdapter setListener(DepartmentListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Replaces the rows with the caller's list and redraws all of them.
     */
    public DepartmentMemberSelectAdapter setList(List<GroupMemberInfo> list) {
        this.list = list;
        notifyDataSetChanged();
        return this;
    }

    @NonNull
    @Override
    public SelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_department_person, parent, false);
        return new SelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectViewHolder holder, int position) {
        final GroupMemberInfo info = list.get(position);
        // The check icon follows the member's own selected flag, so selection lives in the data,
        // not in the view.
        if (info.isSelected()) {
            holder.ivSelect.setImageResource(com.jz.common.R.drawable.scaffold_ic_checkbox_oval_checked_enable_24dp);
        } else {
            holder.ivSelect.setImageResource(com.jz.common.R.drawable.scaffold_ic_checkbox_oval_unchecked_enable_24dp);
        }
        // Each bind sets or clears the handler and the colors, because a recycled holder keeps
        // whatever the previous row left on it.
        if (info.isClickable()) {
            holder.itemView.setOnClickListener(view -> {
                // Deselection happens here and refreshes all rows before the listener hears of it;
                // selection is left to onItemClick.
                if (info.isSelected()) {
                    info.setSelected(false);
                    notifyDataSetChanged();
                    listener.onCancelClick(info);
                } else {
                    listener.onItemClick(info);
                }
            });
            holder.tvName.setTextColor(ContextCompat.getColor(holder.tvName.getContext(), com.torlanex.workerimpl.R.color.color_333333));
            holder.tvDepartment.setTextColor(ContextCompat.getColor(holder.tvDepartment.getContext(), com.hcs.library_base.R.color.color_999999));
            holder.tvPhone.setTextColor(ContextCompat.getColor(holder.tvPhone.getContext(), com.hcs.library_base.R.color.color_999999));
        } else {
            holder.itemView.setOnClickListener(null);
            holder.tvName.setTextColor(ContextCompat.getColor(holder.tvName.getContext(), com.hcs.library_base.R.color.color_999999));
            holder.tvDepartment.setTextColor(ContextCompat.getColor(holder.tvDepartment.getContext(), com.hcs.library_base.R.color.color_cccccc));
            holder.tvPhone.setTextColor(ContextCompat.getColor(holder.tvPhone.getContext(), com.hcs.library_base.R.color.color_cccccc));
        }
        if (!TextUtils.isEmpty(filterValue)) {
            // 搜索文本按字面匹配，避免特殊字符被当作正则
            Pattern patternCompile = Pattern.compile(Pattern.quote(filterValue));
            if (!TextUtils.isEmpty(info.getReal_name())) {
                SpannableStringBuilder builder = new SpannableStringBuilder(info.getReal_name());
                Matcher matcher = patternCompile.matcher(info.getReal_name());
                // Each match of the filter in the name gets its own span in the primary color,
                // read through the application context.
                while (matcher.find()) {
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(),
                            com.torlanex.useri.R.color.scaffold_primary)), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                holder.tvName.setText(builder);
            } else {
                holder.tvName.setText(info.getReal_name());
            }
            // The phone row is shown only when the number is non-empty, with or without a filter.
            if (!TextUtils.isEmpty(info.getTelephone())) {
                SpannableStringBuilder builder = new SpannableStringBuilder(info.getTelephone());
                // With filter 13 and phone 13813, the matches span characters 0 to 2 and 3 to 5
                // and both are colored.
                Matcher matcher = patternCompile.matcher(info.getTelephone());
                while (matcher.find()) {
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(),
                            com.torlanex.useri.R.color.scaffold_primary)), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                holder.tvPhone.setText(builder);
                holder.tvPhone.setVisibility(View.VISIBLE);
            } else {
                holder.tvPhone.setText(info.getTelephone());
                holder.tvPhone.setVisibility(View.GONE);
            }
        } else {
            holder.tvName.setText(info.getReal_name());
            holder.tvPhone.setText(info.getTelephone());
            holder.tvPhone.setVisibility(TextUtils.isEmpty(info.getTelephone()) ? View.GONE : View.VISIBLE);
        }
        // Only the first of the member's departments is shown, and its entries are cast to
        // CompanyMemberBean.
        if (info.getDepartments() != null && !info.getDepartments().isEmpty()) {
            holder.tvDepartment.setText(((CompanyMemberBean) info.getDepartments().get(0)).getDepartment_name());
            holder.tvDepartment.setVisibility(View.VISIBLE);
        } else {
            holder.tvDepartment.setVisibility(View.GONE);
        }
        // The role text is always hidden; the role shows only as the icon below.
        holder.tvRole.setVisibility(View.GONE);
        // The avatar gets the head picture, the name and the row position.
        holder.roundImageHashText.setView(info.getHead_pic(),info.getReal_name(),position);
        // Role type 2 shows the creator badge and 3 the admin badge; any other value hides the
        // badge.
        if (info.getRole_type() == 2) {
            holder.ivRole.setVisibility(View.VISIBLE);
            holder.ivRole.setImageResource(com.jz.common.R.drawable.common_ic_creator);
        } else if (info.getRole_type() == 3) {
            holder.ivRole.setVisibility(View.VISIBLE);
            holder.ivRole.setImageResource(com.jz.common.R.drawable.common_ic_admin);
        } else {
            holder.ivRole.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class SelectViewHolder extends RecyclerView.ViewHolder {

        TextView tvRole;
        TextView tvDepartment;
        ImageView ivSelect;
        RoundeImageHashCodeTextLayout roundImageHashText;
        TextView tvName;
        TextView tvPhone;
        ImageView ivRole;

        public SelectViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRole = itemView.findViewById(R.id.tv_role);
            tvDepartment = itemView.findViewById(R.id.tv_department);
            ivSelect = itemView.findViewById(com.torlanex.workerimpl.R.id.iv_select);
            tvName = itemView.findViewById(com.jz.common.R.id.tv_name);
            tvPhone = itemView.findViewById(com.torlanex.signimpl.R.id.tv_phone);
            roundImageHashText = itemView.findViewById(R.id.roundImageHashText);
            ivRole = itemView.findViewById(R.id.iv_role);
        }
    }

    /**
     * onItemClick fires for taps on unselected rows, and onCancelClick after a selected row has
     * been deselected.
     */
    public interface DepartmentListener {
        void onItemClick(GroupMemberInfo info);

        void onCancelClick(GroupMemberInfo info);
    }
}
