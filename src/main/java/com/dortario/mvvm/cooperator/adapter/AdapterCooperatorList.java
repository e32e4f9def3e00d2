/*
 * Shows each cooperator as a single text row holding its unit name. Nothing else on the bean is
 * bound, and clicks are left to whoever registers item listeners on this adapter.
 */
package com.dortario.mvvm.cooperator.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.cooperator.bean.CooperatorDataBean;
import com.torlanex.jgj.corporate.R;

public class AdapterCooperatorList extends BaseQuickAdapter<CooperatorDataBean,BaseViewHolder> {
    public AdapterCooperatorList() {
        super(R.layout.item_cooperator_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CooperatorDataBean item) {
        TextView tv_name = helper.getView(com.jz.common.R.id.tv_name);
        tv_name.setText(item.getUnit_name());
    }



}
