/*
 * Each row shows the change date and one quantity line. The line is built from the add number when
 * present, otherwise from the reduce number.
 */
package com.dortario.material.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.common.StockRecordList;
import com.dortario.util.AppTextUtils;
import com.dortario.util.DateUtil;
import com.torlanex.jgj.corporate.R;

/** The in and out records of one material: the date and the quantity added or taken out. */
public class StockFlowAdapter extends BaseQuickAdapter<StockRecordList.Detail, BaseViewHolder> {

    public StockFlowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockRecordList.Detail item) {
        String unit = AppTextUtils.setTextNonNull(item.getUnit());
        // A non-empty add number means an entry: add "5" with unit "t" gives "入库 5t". Otherwise
        // the reduce number is shown as "出库 …".
        String number = !TextUtils.isEmpty(item.getAdd_stock_number())
                ? "入库 " + item.getAdd_stock_number() + unit
                : "出库 " + AppTextUtils.setTextNonNull(item.getReduce_stock_number()) + unit;
        helper.setText(R.id.record_date, DateUtil.convertTime(AppTextUtils.setTextNonNull(item.getStock_change_date())))
                .setText(R.id.record_number, number);
    }
}
