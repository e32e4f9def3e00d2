package com.dortario.mvvm.statistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.statistics.bean.SignListBean;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * One row per project or team: its name, and how many should sign in, signed in and did not.
 */
public class SignInStatisticsAdapter extends BaseQuickAdapter<SignListBean, BaseViewHolder> {

    public SignInStatisticsAdapter(List<SignListBean> data) {
        super(R.layout.statistics_item_sign_in_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignListBean item) {
        helper.setText(R.id.tv_sign_group_name, item.getGroup_name());
        helper.setText(R.id.tv_sign_counts, "应签" + item.getTotal_count() + "人  已签" + item.getSign_count()
                + "人  未签" + item.getNot_sign() + "人");
    }
}
