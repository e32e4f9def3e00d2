/*
 * Binds each invoice record into one list row, choosing labels, colours and the amount's sign from
 * the record's numeric codes. An operate type of 1 gets the export style: a "+" amount in the
 * primary colour. Any other value gets the receive style: a "-" amount in green. The invoice type
 * picks the normal or special label, and the unit name and converted date are then written for
 * both styles.
 */
package com.dortario.mvvm.invoice.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.invoice.bean.InvoiceManagementBean;
import com.dortario.util.DateUtil;
import com.torlanex.jgj.corporate.R;
import com.torlanex.scaffold.utils.MoneyTextFormatUtil;

import java.util.List;

/**
 * Rows use a single layout, and the list passed to the constructor becomes the adapter's starting
 * data.
 */
public class InvoiceManagementListAdapter extends BaseQuickAdapter<InvoiceManagementBean, BaseViewHolder> {
    public InvoiceManagementListAdapter(List<InvoiceManagementBean> data) {
        super(R.layout.invoice_item_view_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceManagementBean item) {
        Context context = helper.itemView.getContext();
        // Only 1 selects the export style, so 0, 2 or any unexpected code all render as received
        // invoices.
        if (item.getOperateType() == 1) {
            helper.setText(R.id.tv_invoice_source, context.getString(R.string.export_invoice))
                    .setBackgroundRes(R.id.tv_invoice_source, R.drawable.bgs_border_eb4e4e_r2)
                    .setTextColor(R.id.tv_invoice_source, ContextCompat.getColor(context, com.torlanex.useri.R.color.scaffold_primary));
            // In the export style the unit and date captions read receiving unit and invoicing
            // date, matching the other party of an outgoing invoice.
            helper.setText(R.id.tv_unit_type, context.getString(R.string.receiving_unit));
            helper.setText(R.id.tv_date_desc, context.getString(R.string.invoicing_date));
            // The sign is prepended to the formatted amount, so an export row reads "+" followed
            // by what formatAmount returns.
            helper.setText(R.id.tv_amount, String.format("+%s", MoneyTextFormatUtil.formatAmount(item.getInvoiceAmount())))
                    .setTextColor(R.id.tv_amount, ContextCompat.getColor(context, com.torlanex.useri.R.color.scaffold_primary));
        } else {
            helper.setText(R.id.tv_invoice_source, context.getString(R.string.receive_invoice))
                    .setBackgroundRes(R.id.tv_invoice_source, R.drawable.bgs_border_41a448_r2)
                    .setTextColor(R.id.tv_invoice_source, ContextCompat.getColor(context, R.color.color_41a448));
            helper.setText(R.id.tv_unit_type, context.getString(R.string.invoicing_unit));
            helper.setText(R.id.tv_date_desc, context.getString(R.string.receiving_date));
            // Received amounts get a "-" prefix and the same green as the source tag, so the two
            // styles stay visually distinct.
            helper.setText(R.id.tv_amount, String.format("-%s", MoneyTextFormatUtil.formatAmount(item.getInvoiceAmount())))
                    .setTextColor(R.id.tv_amount, ContextCompat.getColor(context, R.color.color_41a448));
        }
        //normal
        if (item.getInvoiceType() == 1) {
            // Only type 1 is labelled normal, and every other code falls through to special.
            helper.setText(R.id.tv_invoice_type, context.getString(R.string.normal_invoice));
        } else {
            helper.setText(R.id.tv_invoice_type, context.getString(R.string.special_invoice));
        }
        helper.setText(R.id.tv_unit_name, item.getUnitName());
        // This id is taken from another module's R class, and the invoice date passes through
        // DateUtil.convertTime before display.
        helper.setText(com.torlanex.workerimpl.R.id.tv_date, DateUtil.convertTime(item.getInvoiceDate()));
    }
}
