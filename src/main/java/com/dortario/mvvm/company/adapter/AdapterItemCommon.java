/*
 * Renders ItemCommonData rows in two layouts: type 0 shows a name and a description, type 1 shows
 * a name and an on/off switch. convert sets each row's separator style, fills the fields for the
 * row's type, and then hides all separators on the last row.
 */
package com.dortario.mvvm.company.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.company.bean.ItemCommonData;
import com.torlanex.jgj.corporate.R;

public class AdapterItemCommon extends BaseMultiItemQuickAdapter<ItemCommonData, BaseViewHolder> {
    public AdapterItemCommon() {
        super(null);
        // Maps item types to layouts; convert fills fields only for these two types.
        addItemType(0, R.layout.item_common_layout);
        addItemType(1, R.layout.item_common_switch_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemCommonData item) {
        // isLine picks which of the two separators a row shows; the last-row check at the end
        // overrides this.
        if (item.isLine()) {
            helper.getView(R.id.view_common_layout_empty_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_common_layout_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_common_layout_empty_line).setVisibility(View.GONE);
            helper.getView(R.id.view_common_layout_line).setVisibility(View.VISIBLE);
        }
        if (item.getItemType() == 1) {
            TextView tvName = helper.getView(com.jz.common.R.id.tv_name);
            ImageView ivSwitch = helper.getView(R.id.iv_switch);
            // An empty name is set to an empty string explicitly, so a recycled row does not keep
            // an earlier name.
            if (!TextUtils.isEmpty(item.getName())) {
                tvName.setText(item.getName());
            } else {
                tvName.setText("");
            }
            // Only status 1 selects the switch; any other value shows it off.
            if (item.getStatus() == 1) {
                ivSwitch.setSelected(true);
            } else {
                ivSwitch.setSelected(false);
            }
        } else if (item.getItemType() == 0) {
            TextView tvName = helper.getView(com.jz.common.R.id.tv_name);
            TextView tvDesc = helper.getView(com.jz.mqtt.R.id.tv_desc);
            if (!TextUtils.isEmpty(item.getName())) {
                tvName.setText(item.getName());
            } else {
                tvName.setText("");
            }
            if (!TextUtils.isEmpty(item.getDesc())) {
                // Descriptions flagged as HTML are parsed with Html.fromHtml; otherwise the text
                // is shown as is.
                if (item.isHtmlString()) {
                    tvDesc.setText(Html.fromHtml(item.getDesc()));
                } else {
                    tvDesc.setText(item.getDesc());
                }
            } else {
                tvDesc.setText("");
            }

        }

        // Compares the position with the data size, so the final row, e.g. position 4 of 5, gets
        // no separator at all.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.getView(R.id.view_common_layout_empty_line).setVisibility(View.GONE);
            helper.getView(R.id.view_common_layout_line).setVisibility(View.GONE);
        }
    }

}
