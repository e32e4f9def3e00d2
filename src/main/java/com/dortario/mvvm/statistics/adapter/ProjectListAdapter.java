/*
 * Binds each ProjectListBean to a department-style row with the project's name and member count.
 * The row has two clickable views: the name picks the whole project, and the next-level view opens
 * its members. Both views show the item's selected flag.
 */
package com.dortario.mvvm.statistics.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.statistics.bean.ProjectListBean;
import com.torlanex.jgj.corporate.R;

/**
 * Projects to pick members from: the project with its member count (tap selects the whole
 * project) and the next-level link into its members.
 */
public class ProjectListAdapter extends BaseQuickAdapter<ProjectListBean, BaseViewHolder> {

    public ProjectListAdapter() {
        super(R.layout.item_authority_choose_member_department);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectListBean item) {
        Context context = helper.itemView.getContext();
        TextView tvDepartment = helper.getView(R.id.tv_department);
        TextView tvNextLevel = helper.getView(R.id.tv_next_level);
        // The member_count_1 format string takes the name first and then the count, so a project
        // named A with 5 members fills both slots in that order.
        tvDepartment.setText(String.format(context.getString(R.string.member_count_1), item.getGroupName(), item.getMembersNum()));
        // Both views get the same selected state so that their selector drawables agree.
        tvDepartment.setSelected(item.isSelected());
        tvNextLevel.setSelected(item.isSelected());
        // The variant without a check box is always hidden in this list.
        helper.getView(R.id.tv_department_no_checkbox).setVisibility(View.GONE);
        // Clicks on these ids reach the host's child-click listener, which uses the view id to
        // tell a whole-project pick from a drill-down.
        helper.addOnClickListener(R.id.tv_department);
        helper.addOnClickListener(R.id.tv_next_level);
    }
}
