/*
 * Binds per-project invoice totals into list rows, showing exported and received amounts side by
 * side with their tax figures. The project name gets a custom layer paint from AppTextUtils before
 * its text is set.
 */
package com.dortario.mvvm.invoice.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.invoice.bean.ProjectInvoiceBean;
import com.dortario.util.AppTextUtils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.scaffold.utils.MoneyTextFormatUtil;

public class ProInvoiceListAdapter extends BaseQuickAdapter<ProjectInvoiceBean, BaseViewHolder> {

    public ProInvoiceListAdapter() {
        // No initial list is given, so rows appear only once data is supplied to the adapter.
        super(R.layout.item_project_invoice_list);
    }

    @Override
    public void convert(BaseViewHolder holder, ProjectInvoiceBean item) {
        TextView tvProName = holder.getView(R.id.tv_pro_name);
        // The paint is applied to the TextView before its text is set, so the name renders with
        // the paint from AppTextUtils.
        tvProName.setLayerPaint(AppTextUtils.getTextPaint(tvProName));
        holder.setText(R.id.tv_pro_name, item.getProName());
        // Expended amounts are shown with "+" and income amounts with "-", the same sign
        // convention as export versus receive rows.
        holder.setText(R.id.tv_export_amount, String.format("+%s", MoneyTextFormatUtil.formatAmount(item.getProExpendAmount())));
        holder.setText(R.id.tv_receive_amount, String.format("-%s", MoneyTextFormatUtil.formatAmount(item.getProIncomeAmount())));
        // Both tax lines share a fixed Chinese label prefix and formatted amount, without a sign.
        holder.setText(R.id.tv_export_tax, String.format("税额:  %s", MoneyTextFormatUtil.formatAmount(item.getProExpendTax())));
        holder.setText(R.id.tv_receive_tax, String.format("税额:  %s", MoneyTextFormatUtil.formatAmount(item.getProIncomeTax())));
    }
}
