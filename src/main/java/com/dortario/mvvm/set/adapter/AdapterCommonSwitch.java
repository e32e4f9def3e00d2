/*
 * Binds each CommonSwitchData row to the item_common_switch_list layout by writing its name into a
 * text view and selecting the switch image only when the status is 1. Both views are reset on
 * every bind because rows are recycled.
 */
package com.dortario.mvvm.set.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.set.bean.CommonSwitchData;
import com.torlanex.jgj.corporate.R;

/**
 * 已废弃
 */
@Deprecated
public class AdapterCommonSwitch extends BaseQuickAdapter<CommonSwitchData, BaseViewHolder> {

    public AdapterCommonSwitch() {
        super(R.layout.item_common_switch_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommonSwitchData bean) {
        TextView tvName = baseViewHolder.getView(com.jz.common.R.id.tv_name);
        ImageView ivSwitch = baseViewHolder.getView(R.id.iv_switch);
        // An empty or null name clears whatever text the recycled row already shows.
        if (!TextUtils.isEmpty(bean.getName())) {
            tvName.setText(bean.getName());
        } else {
            tvName.setText("");
        }
        // Any status other than 1, including 0, leaves the switch unselected, so a recycled row
        // never keeps a stale selected state.
        if (bean.getStatus() == 1) {
            ivSwitch.setSelected(true);
        } else {
            ivSwitch.setSelected(false);
        }
    }
}
