/*
 * Renders the top row of home function shortcuts from a fixed item layout, giving each item its
 * label, a red-dot view and an icon. The icon is either a URL string loaded through GlideUtils or
 * a drawable resource id. setShowAgency makes the item keyed "qt_gn_db" pass true for the red dot,
 * as if its own red-dot flag were set, and redraws the whole list.
 */
package com.dortario.fragment.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.fragment.home.bean.TopListFunctionBean;
import com.dortario.util.GlideUtils;
import com.torlanex.jgj.corporate.R;

import java.util.List;

public class TopFunctionAdapter extends BaseQuickAdapter<TopListFunctionBean, BaseViewHolder> {
    public boolean showAgency = false;

    public TopFunctionAdapter(List<TopListFunctionBean> arrayList) {
        super(R.layout.item_fragment_home_work_function_top, arrayList);
    }

    public void setShowAgency(boolean showAgency) {
        this.showAgency = showAgency;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TopListFunctionBean item) {
        helper.setText(R.id.tv_item_text, item.getText());
        // When the flag is off, this item falls back to its own red-dot flag like every other
        // item.
        if (showAgency && TextUtils.equals("qt_gn_db", item.getKey())) {
            helper.setGone(R.id.iv_red,true);
        }else {
            //是否显示红点
            if (item.isRedShow()) {
                helper.setGone(R.id.iv_red,true);
            }else {
                helper.setGone(R.id.iv_red,false);
            }
        }
        ImageView ivIcon = helper.getView(com.jz.common.R.id.iv_icon);
        // An icon of any other type, or null, sets no image here.
        if (item.getIcon() instanceof String) {
            GlideUtils.loadGlideUrlForImage(mContext, (String) item.getIcon(), ivIcon);
        }else if (item.getIcon() instanceof Integer) {
            ivIcon.setImageResource((Integer) item.getIcon());
        }
    }
}
