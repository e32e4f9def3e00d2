/*
 * Each row shows name, size and remaining stock. A tick appears only while selection is turned on
 * and the item is marked selected.
 */
package com.dortario.material.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.common.StockList;
import com.dortario.util.AppTextUtils;
import com.torlanex.jgj.corporate.R;

/**
 * The materials in stock: name, standard/model and the quantity left; when choosing materials to
 * take out, the chosen ones carry a tick.
 */
public class StockOutListAdapter extends BaseQuickAdapter<StockList.Stock, BaseViewHolder> {
    private boolean showSelectView;

    public StockOutListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * notifyDataSetChanged rebinds every row, because the flag changes the tick on all of them.
     */
    public void setShowSelectView(boolean showSelectView) {
        this.showSelectView = showSelectView;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StockList.Stock item) {
        // Missing standard or model becomes "-": standard "A" with no model gives "A/-".
        String size = (TextUtils.isEmpty(item.getStandard()) ? "-" : item.getStandard()) + "/"
                + (TextUtils.isEmpty(item.getModel()) ? "-" : item.getModel());
        helper.setText(R.id.material_name, item.getMaterial_name())
                .setText(R.id.material_size, size)
                .setText(R.id.stock_number, "库存：" + AppTextUtils.setTextNonNull(item.getSurplus_stock_number())
                        + AppTextUtils.setTextNonNull(item.getUnit()))
                .setGone(R.id.select_mark, showSelectView && item.isSelect());
    }
}
