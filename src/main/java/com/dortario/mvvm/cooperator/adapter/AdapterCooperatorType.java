/*
 * Binds type entries as text labels: each shows the type name, and the label's selected state
 * mirrors the entry's flag, so any state-based styling follows it.
 */
package com.dortario.mvvm.cooperator.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.cooperator.bean.CommonTypeDataBean;
import com.torlanex.jgj.corporate.R;

public class AdapterCooperatorType extends BaseQuickAdapter<CommonTypeDataBean,BaseViewHolder> {
    public AdapterCooperatorType() {
        super(R.layout.item_cooperator_list_coopertor_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonTypeDataBean item) {
        TextView tv_name = helper.getView(com.jz.common.R.id.tv_name);
        tv_name.setText(item.getType_name());
        // Selection is set on every bind, true or false, so a recycled label never keeps the
        // previous item's state.
        if (item.isSelected()) {
            tv_name.setSelected(true);
        }else {
            tv_name.setSelected(false);
        }
    }



}
