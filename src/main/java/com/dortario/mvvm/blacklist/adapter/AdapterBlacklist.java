package com.dortario.mvvm.blacklist.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.blacklist.bean.BlacklistBean;

/**
 * Blacklisted people, each with name and phone number; a tap opens the entry.
 */
public class AdapterBlacklist extends BaseQuickAdapter<BlacklistBean, BaseViewHolder> {

    public AdapterBlacklist() {
        super(android.R.layout.simple_list_item_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlacklistBean item) {
        helper.setText(android.R.id.text1, item.getReal_name());
        helper.setText(android.R.id.text2, item.getTelephone());
    }
}
