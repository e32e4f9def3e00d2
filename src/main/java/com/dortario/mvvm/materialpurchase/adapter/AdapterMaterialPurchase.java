/*
 * Binds each purchase request to a two-line system list row. The project name goes on top. Below
 * it goes the supplier name, two spaces and the stock label, or the label alone when there is no
 * supplier.
 */
package com.dortario.mvvm.materialpurchase.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.materialpurchase.bean.MaterialPurchaseBean;

/**
 * Purchase requests, each with its project, and its supplier with whether it went into stock.
 */
public class AdapterMaterialPurchase extends BaseQuickAdapter<MaterialPurchaseBean, BaseViewHolder> {

    public AdapterMaterialPurchase() {
        super(android.R.layout.simple_list_item_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialPurchaseBean item) {
        helper.setText(android.R.id.text1, item.getPro_name());
        // Status 1 and 2 get the two stock labels. Any other value, including the int default 0,
        // shows no label, so a row with no supplier then has an empty second line.
        String status = item.getStatus() == 1 ? "未入库" : item.getStatus() == 2 ? "已入库" : "";
        helper.setText(android.R.id.text2, TextUtils.isEmpty(item.getSupplier_name()) ? status : item.getSupplier_name() + "  " + status);
    }
}
