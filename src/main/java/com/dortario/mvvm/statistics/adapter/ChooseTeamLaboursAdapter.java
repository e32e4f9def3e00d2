package com.dortario.mvvm.statistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.statistics.bean.CompanyGroupLaboursBean;
import com.torlanex.jgj.corporate.R;

/**
 * Labour teams to pick from: the team name and its selected mark.
 */
public class ChooseTeamLaboursAdapter extends BaseQuickAdapter<CompanyGroupLaboursBean, BaseViewHolder> {
    /** whether the rows are the team's workers rather than the teams */
    private final boolean showLabourUser;

    public ChooseTeamLaboursAdapter(boolean showLabourUser) {
        super(R.layout.item_simple_selection);
        this.showLabourUser = showLabourUser;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyGroupLaboursBean item) {
        helper.setText(R.id.tv_name, item.getGroup_name());
        helper.getView(R.id.iv_flag_selected).setSelected(item.isSelected());
        helper.setGone(R.id.iv_flag_selected, item.isSelected());
    }
}
