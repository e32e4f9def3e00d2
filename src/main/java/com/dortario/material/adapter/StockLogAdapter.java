/*
 * Each log row puts the user's name and time on one line, two spaces apart, and the change content
 * below.
 */
package com.dortario.material.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.common.StockDetail;
import com.dortario.util.AppTextUtils;
import com.torlanex.jgj.corporate.R;

/** The change log of a stock record: who changed it and when, then what changed. */
public class StockLogAdapter extends BaseQuickAdapter<StockDetail.Log, BaseViewHolder> {

    public StockLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockDetail.Log item) {
        // Each field passes through AppTextUtils.setTextNonNull before being joined.
        helper.setText(R.id.log_user_time, AppTextUtils.setTextNonNull(item.getReal_name()) + "  "
                        + AppTextUtils.setTextNonNull(item.getCreate_time()))
                .setText(R.id.log_content, AppTextUtils.setTextNonNull(item.getContent()));
    }
}
