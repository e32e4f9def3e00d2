/*
 * Validates the typed amount and reason, converts the amount to whole hundredths, and hands both
 * to PaymentRequestViewModel to save. The same screen edits an existing request when an id extra
 * is present, and the title follows that choice. A true isSaveSuccess closes the screen.
 */
package com.dortario.mvvm.payment_request.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.mvvm.payment_request.viewmodel.PaymentRequestViewModel;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.util.CommonMethod;
import com.dortario.util.FastClickUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.databinding.ActivityAddPaymentRequestBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.library.core.base.BaseActivity;

import java.math.BigDecimal;

/**
 * Adds a payment request to the group (or changes the one under "id"): the amount asked for, in
 * yuan, and the reason. A saved request tells the list through "payment_request_type_change".
 */
@Route(path = "/mvvm/payment_request/add_payment_request")
public class AddPaymentRequestActivity extends BaseActivity<ActivityAddPaymentRequestBinding, PaymentRequestViewModel> {

    /**
     * Packs the group fields with GroupIdBean.createBundle, plus the request id. A null or empty
     * id opens the screen for adding.
     */
    public static void startAction(Activity activity, String groupId, String groupName, String classType, String companyId, String id) {
        ARouter.getInstance().build("/mvvm/payment_request/add_payment_request")
                .with(GroupIdBean.createBundle(groupId, groupName, classType, companyId))
                .withString("id", id)
                .navigation(activity);
    }

    @Override
    protected void preActive() {
        mViewModel.initIntentData(getIntent());
        String id = getIntent().getStringExtra("id");
        NavigationRightTitleBinding.bind(mViewBinding.getRoot()).title.setText(TextUtils.isEmpty(id) ? "添加付款申请" : "修改付款申请");
        mViewBinding.btnPaymentRequestSubmit.setOnClickListener(v -> {
            // A tap the click guard rejects does nothing.
            if (!FastClickUtil.isSafeFastDoubleClick(v)) {
                return;
            }
            String price = mViewBinding.etPaymentRequestPrice.getText().toString().trim();
            String reason = mViewBinding.etPaymentRequestReason.getText().toString().trim();
            BigDecimal yuan;
            // Text BigDecimal cannot parse, such as an empty field or a lone ".", counts as zero
            // and so fails the positive-amount check below.
            try {
                yuan = new BigDecimal(price);
            } catch (NumberFormatException e) {
                yuan = BigDecimal.ZERO;
            }
            if (yuan.signum() <= 0) {
                CommonMethod.makeNoticeLong(this, "请输入申请金额", false);
                return;
            }
            if (TextUtils.isEmpty(reason)) {
                CommonMethod.makeNoticeLong(this, "请输入付款事由", false);
                return;
            }
            // Yuan become whole hundredths. For example, 12.345 becomes 1234.5 after
            // movePointRight(2), then 1235 after HALF_UP rounding to scale 0. toPlainString keeps
            // large amounts out of exponent notation.
            mViewModel.addOrEditPaymentRequest(id, yuan.movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString(), reason);
        });
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.isSaveSuccess.observe(this, success -> {
            if (Boolean.TRUE.equals(success)) {
                // The same word is posted after an edit as after an add, so listeners receive only
                // a change signal.
                LiveEventBus.get("payment_request_type_change").post("添加");
                finish();
            }
        });
    }

    @Override
    protected void dataObserve() {
    }
}
