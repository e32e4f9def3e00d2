/*
 * Renders each tax-rate option as a selectable text chip, reflecting the selection flag held on
 * its TaxRateBean.
 */
package com.dortario.mvvm.invoice.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.invoice.bean.TaxRateBean;
import com.torlanex.jgj.corporate.R;

public class TaxRateAdapter extends BaseQuickAdapter<TaxRateBean, BaseViewHolder> {

    public TaxRateAdapter() {
        super(R.layout.flow_layout_tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaxRateBean item) {
        TextView tvChooser = helper.getView(R.id.tv_rate);
        tvChooser.setText(item.getRate());
        // Selection is restored from the bean on every bind, so recycled views never keep another
        // item's highlight.
        tvChooser.setSelected(item.isSelected());
    }

}
