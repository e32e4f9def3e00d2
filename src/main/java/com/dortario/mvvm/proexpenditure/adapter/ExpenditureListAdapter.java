package com.dortario.mvvm.proexpenditure.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.common.ProExpenditure;

/**
 * The expenditure records of a group: the amount, then the payment date, fee item and remark; a tap
 * opens the record.
 */
public class ExpenditureListAdapter extends BaseQuickAdapter<ProExpenditure, BaseViewHolder> {

    public ExpenditureListAdapter() {
        super(android.R.layout.simple_list_item_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProExpenditure item) {
        helper.setText(android.R.id.text1, item.getPay_amount());
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{item.getFormat_time(), item.getCost_type_name(), item.getRemark()}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) text.append("  ");
                text.append(part);
            }
        }
        helper.setText(android.R.id.text2, text.toString());
    }
}
