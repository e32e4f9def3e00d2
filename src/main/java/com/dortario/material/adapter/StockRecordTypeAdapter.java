/*
 * The chosen category gets red text on white. The others get dark text on a grey background.
 */
package com.dortario.material.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.common.StockRecordType;
import com.torlanex.jgj.corporate.R;

/** The material categories beside the stock list; the chosen one stands out. */
public class StockRecordTypeAdapter extends BaseQuickAdapter<StockRecordType.TypeDetail, BaseViewHolder> {

    public StockRecordTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockRecordType.TypeDetail item) {
        // Both colors are set on every bind, so a recycled row never keeps the chosen look of a
        // previous item.
        helper.setText(R.id.cat_name, item.getCat_name())
                .setTextColor(R.id.cat_name, Color.parseColor(item.getSelect() ? "#EB4E4E" : "#333333"));
        helper.itemView.setBackgroundColor(Color.parseColor(item.getSelect() ? "#FFFFFF" : "#F5F5F5"));
    }
}
