/*
 * Binds payment records to list rows and treats the row at position 0 as a column header, so the
 * record bound there is not shown. Each bind attaches the generated view binding to the recycled
 * item view. It then either shows fixed header labels or the record's formatted date and amount.
 * Taps on the amount cell go to an optional listener as the row's position.
 */
package com.dortario.mvvm.proexpenditure.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dortario.mvvm.proexpenditure.bean.GetPaymentRecordByRequestBean
import com.dortario.util.TimesUtils
import com.torlanex.jgj.corporate.R
import com.torlanex.jgj.corporate.databinding.ItemPaymentRecordBillBinding
import com.torlanex.scaffold.utils.MoneyTextFormatUtil

class PaymentRecordBillAdapter(data: List<GetPaymentRecordByRequestBean>) :
    BaseQuickAdapter<GetPaymentRecordByRequestBean, BaseViewHolder>(
        R.layout.item_payment_record_bill,
        data
    ) {

    /**
     * Optional callback for amount taps; while it is null, taps do nothing.
     */
    var cLickItemListener: CLickItemListener? = null
    override fun convert(holder: BaseViewHolder, item: GetPaymentRecordByRequestBean) {
        val viewBinding = ItemPaymentRecordBillBinding.bind(holder.itemView)
        // the first row is the header row
        val isTitle = holder.layoutPosition == 0
        // Both branches set the visibility of all three toggled views, because recycled holders
        // would otherwise keep header or record state from their previous position.
        if (isTitle) {
            viewBinding.tvText2.visibility = View.VISIBLE
            viewBinding.viewText1.visibility = View.GONE
            viewBinding.tvAmountCurrent.visibility = View.GONE
            viewBinding.tvDateCurrent.text = "付款日期"
            viewBinding.tvText2.text = "付款金额(元)"
        } else {
            viewBinding.tvText2.visibility = View.GONE
            viewBinding.viewText1.visibility = View.VISIBLE
            viewBinding.tvAmountCurrent.visibility = View.VISIBLE
            // The payment time is passed with an input pattern and an output pattern, and the
            // result replaces the header label in this same view.
            viewBinding.tvDateCurrent.text = TimesUtils.getMsgListTime(
                item.payment_time,
                "yyyy-MM-dd",
                "yyyy年MM月dd日"
            )
            viewBinding.tvAmountCurrent.text =
                MoneyTextFormatUtil.formatAmount(item.payment_amount)
        }
        // The position is read when the tap happens, not when the row is bound, so it follows
        // later moves. The listener is also attached on the header row, where the amount cell is
        // GONE.
        viewBinding.tvAmountCurrent.setOnClickListener {
            cLickItemListener?.clickItem(holder.layoutPosition)
        }
    }

    interface CLickItemListener {
        fun clickItem(index: Int)
    }
}
