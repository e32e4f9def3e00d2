/*
 * Binds each plan of the chosen day to one row of item_plan_schedule, filling the row's content
 * and time text views. The list handed to the constructor becomes the adapter's data.
 */
package com.dortario.mvvm.plan_schedule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.plan_schedule.bean.PlanScheduleListBean;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * The plans of the selected day: the plan's content and its time.
 */
public class PlanScheduleAdapter extends BaseQuickAdapter<PlanScheduleListBean.ItemScheduleBean, BaseViewHolder> {

    public PlanScheduleAdapter(List<PlanScheduleListBean.ItemScheduleBean> data) {
        super(R.layout.item_plan_schedule, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanScheduleListBean.ItemScheduleBean item) {
        helper.setText(R.id.tv_plan_schedule_content, item.getContent());
        helper.setText(R.id.tv_plan_schedule_time, item.getTime());
    }
}
