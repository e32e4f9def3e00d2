/*
 * Lists contracts through the BaseQuickAdapter library. The constructor fixes the item layout, and
 * convert fills each row from one Contract. It hides the amount and its unit when the amount is
 * empty and hides the divider under the last row.
 */
package com.dortario.account.ui.adapter.contract;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.common.Contract;
import com.torlanex.jgj.corporate.R;

/**
 * description：合同列表
 */
public class ContractAdapter extends BaseQuickAdapter<Contract, BaseViewHolder> {

    public ContractAdapter() {
        super(R.layout.item_contract);
    }

    @Override
    protected void convert(BaseViewHolder helper, Contract item) {
        // Type and number get fixed label prefixes through String.format, and a null or empty
        // amount hides both the amount view and its unit view.
        helper.setText(R.id.txt_contract_name, item.getContractName())
                .setText(R.id.txt_contract_type, String.format("合同类型：%s", item.getContractTypeName()))
                .setText(R.id.txt_contract_number, String.format("合同编号：%s", item.getContractSn()))
                .setText(R.id.txt_contract_money, item.getContractAmount())
                .setText(R.id.txt_time_value, item.getSignDateFormat())
                .setVisible(R.id.txt_contract_money, !TextUtils.isEmpty(item.getContractAmount()))
                .setVisible(R.id.txt_contract_money_unit, !TextUtils.isEmpty(item.getContractAmount()));

        // INVISIBLE keeps the last row's divider space instead of collapsing it. With 3 items,
        // position 2 equals getItemCount() - 1, so only that row's divider is hidden.
        helper.getView(R.id.item_diver).setVisibility(helper.getAdapterPosition() == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
