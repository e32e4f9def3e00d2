package com.dortario.mvvm.payment_request.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.payment_request.bean.PaymentRequestBean;
import com.torlanex.jgj.corporate.R;

import java.math.BigDecimal;

/**
 * Rows of the payment request list: applicant, status, amount (sent in fen, shown in yuan) and
 * the time it was made.
 */
public class PaymentRequestAdapter extends BaseQuickAdapter<PaymentRequestBean, BaseViewHolder> {

    public PaymentRequestAdapter() {
        super(R.layout.item_payment_request);
    }

    /** The status names of the detail screen: 0 revoked, 1 in approval, 2 refused, 3 to pay, 4 paid. */
    public static String statusName(String statu) {
        if (TextUtils.equals(statu, "0")) return "已撤销";
        if (TextUtils.equals(statu, "1")) return "审批中";
        if (TextUtils.equals(statu, "2")) return "已拒绝";
        if (TextUtils.equals(statu, "3")) return "待付款";
        if (TextUtils.equals(statu, "4")) return "已付款";
        return "";
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentRequestBean item) {
        helper.setText(R.id.tv_payment_request_name, item.getReal_name() == null ? "" : item.getReal_name() + "的付款申请");
        helper.setText(R.id.tv_payment_request_status, statusName(item.getStatu()));
        String yuan = "";
        if (!TextUtils.isEmpty(item.getPrice())) {
            try {
                yuan = new BigDecimal(item.getPrice()).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            } catch (NumberFormatException ignored) {
            }
        }
        helper.setText(R.id.tv_payment_request_price, "申请金额：" + yuan + "元");
        helper.setText(R.id.tv_payment_request_time, item.getCreate_time() == null ? "" : item.getCreate_time());
    }
}
