/*
 * Binds one department row per CompanyMemberBean, showing its name and member count and reporting
 * taps on the name and on the next-level control. The type set by setType chooses how the count is
 * computed and which format and divider each row uses. setShowCheckBox set to false switches every
 * row to a plain label.
 */
package com.dortario.mvvm.company.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.company.bean.CompanyMemberBean;
import com.dortario.mvvm.company.util.CompanyMemberUtil;
import com.torlanex.jgj.corporate.R;

public class AdapterDepartmentList extends BaseQuickAdapter<CompanyMemberBean, BaseViewHolder> {

    private boolean showCheckBox = true;
    /**
     * Scratch value rewritten for each row in convert; it carries nothing between rows.
     */
    private int count;
    private int type;

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AdapterDepartmentList() {
        super(R.layout.item_authority_choose_member_department);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyMemberBean item) {
        Context context = helper.itemView.getContext();
        TextView tvDepartmentNoCheckBox = (TextView) helper.getView(R.id.tv_department_no_checkbox);
        TextView tvDepartment = (TextView) helper.getView(R.id.tv_department);
        TextView tvNextLevel = (TextView) helper.getView(R.id.tv_next_level);
        View viewLine = helper.getView(R.id.view_line);
        // Type 13 counts members through CompanyMemberUtil.getDepartmentMemberExcludeUnregister;
        // every other type uses user_count as given.
        if (type == 13) {
            count = CompanyMemberUtil.getDepartmentMemberExcludeUnregister(item);
        } else {
            count = item.getUser_count();
        }
        // Types 15, 2 and 1 use an HTML-formatted string and hide the divider; other types use
        // plain formatting with the divider shown.
        if (type == 15 || type == 2 || type == 1) {
            tvDepartment.setText(Html.fromHtml(String.format(helper.itemView.getContext().getString(R.string.department_name_and_member_list), item.getDepartment_name(),count)));
            viewLine.setVisibility(View.INVISIBLE);
        } else {
            tvDepartment.setText(String.format(context.getString(R.string.member_count_1), item.getDepartment_name(), count));
            viewLine.setVisibility(View.VISIBLE);
        }
        tvDepartment.setSelected(item.isSelected());

        tvNextLevel.setSelected(item.isSelected());

        // The plain label always uses user_count, not the count computed above, e.g. name "Sales"
        // with 5 users reads "Sales（5人）".
        if (!showCheckBox) {
            tvDepartment.setVisibility(View.GONE);
            tvDepartmentNoCheckBox.setVisibility(View.VISIBLE);
            tvDepartmentNoCheckBox.setText(item.getDepartment_name() + "（" + item.getUser_count() + "人）");
        }
        // Both taps reach the adapter's item-child-click listener along with the row position.
        helper.addOnClickListener(R.id.tv_department);
        helper.addOnClickListener(R.id.tv_next_level);

    }

}
