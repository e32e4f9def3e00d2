/*
 * Binds each DirectorLevelBean to one row of item_choose_director_level, putting its level text
 * into a fixed label.
 */
package com.dortario.mvvm.payment_request.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.payment_request.bean.DirectorLevelBean;
import com.torlanex.jgj.corporate.R;

/**
 * The director levels an approval node can go to, e.g. level 2 reads "第2级主管".
 */
public class ChooseDirectorLevelAdapter extends BaseQuickAdapter<DirectorLevelBean, BaseViewHolder> {

    public ChooseDirectorLevelAdapter() {
        super(R.layout.item_choose_director_level);
    }

    @Override
    protected void convert(BaseViewHolder helper, DirectorLevelBean item) {
        // %s takes the level string as it is, so a null level shows as "null" inside the label.
        helper.setText(R.id.tv_director_level, String.format("第%s级主管", item.getLevel()));
    }
}
