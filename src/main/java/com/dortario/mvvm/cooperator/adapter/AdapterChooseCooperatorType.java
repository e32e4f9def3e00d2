/*
 * Binds each entry of the bottom type chooser: the row shows the type name and a check-mark image
 * visible only for the entry flagged selected.
 */
package com.dortario.mvvm.cooperator.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.cooperator.bean.CommonTypeDataBean;
import com.torlanex.jgj.corporate.R;

public class AdapterChooseCooperatorType extends BaseQuickAdapter<CommonTypeDataBean,BaseViewHolder> {
    public AdapterChooseCooperatorType() {
        super(R.layout.item_choose_cooperator_type_popwindow);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonTypeDataBean item) {
        TextView tv_name = helper.getView(com.jz.common.R.id.tv_name);
        //勾
        ImageView iv_gou = helper.getView(com.jz.common.R.id.iv_gou);
        tv_name.setText(item.getType_name());
        // Both branches set visibility because rows are recycled, so a row reused for an
        // unselected item must hide a mark left over from before.
        if (item.isSelected()) {
            iv_gou.setVisibility(View.VISIBLE);
        }else {
            iv_gou.setVisibility(View.GONE);
        }
    }



}
