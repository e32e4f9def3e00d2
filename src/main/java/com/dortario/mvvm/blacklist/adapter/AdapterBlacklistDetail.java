/*
 * Binds each log string of a blacklist entry, unchanged, into the platform's one-line list item,
 * one row per string.
 */
package com.dortario.mvvm.blacklist.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The log of one blacklist entry, one line per record.
 */
public class AdapterBlacklistDetail extends BaseQuickAdapter<String, BaseViewHolder> {

    public AdapterBlacklistDetail() {
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((TextView) helper.getView(android.R.id.text1)).setText(item);
    }
}
