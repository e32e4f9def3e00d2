/*
 * Lets the user enter a payment record's amount and remark and saves it through
 * PaymentManagerViewModel. onCreate reads the optional record id, titles the screen as add or
 * edit, and binds the view model to the group extras. For an edit it asks the view model to load
 * the record, whose detail fills the two fields. The save button requires an amount; when isSaved
 * turns true, the change is posted on the event bus and the screen closes.
 */
package com.dortario.mvvm.proexpenditure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dortario.activity.BaseActivity;
import com.dortario.mvvm.proexpenditure.viewmodel.PaymentManagerViewModel;
import com.dortario.util.CommonMethod;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;

/**
 * Adds a payment record to the group in the extras, or edits the one whose "id" is handed over:
 * its amount and remark. A save is announced on "payment_record_info_change" ("修改" for an edit,
 * "新增" for a new record) and closes the screen.
 */
public class AddOrEditPaymentRecordActivity extends BaseActivity {
    private PaymentManagerViewModel viewModel;
    private String detailId;
    private EditText etAmount;
    private EditText etRemark;

    /**
     * The bundle carries the group extras that the view model reads; a null id opens the add form.
     */
    public static void startAction(Activity activity, Bundle bundle, String id) {
        Intent intent = new Intent(activity, AddOrEditPaymentRecordActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.proexpenditure_activity_add_or_edit_payment_record);
        detailId = getIntent().getStringExtra("id");
        // An empty or missing id means add. The flag is fixed here and reused by the title, the
        // event message and the detail load.
        boolean isEdit = !TextUtils.isEmpty(detailId);
        // The title bar is taken as the first child of the content view, so the layout must put
        // the navigation title layout first.
        NavigationCenterTitleBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0))
                .title.setText(isEdit ? "修改付款记录" : "新增付款记录");
        etAmount = findViewById(R.id.et_payment_record_amount);
        etRemark = findViewById(R.id.et_payment_record_remark);
        viewModel = new ViewModelProvider(this).get(PaymentManagerViewModel.class);
        // Reads the group from the extras before any load or save is requested.
        viewModel.initGroupIdClassType(getIntent());

        viewModel.paymentDetailLiveData.observe(this, detail -> {
            // A null detail leaves the fields as they are.
            if (detail != null) {
                etAmount.setText(detail.getPay_amount());
                etRemark.setText(detail.getRemark());
            }
        });
        viewModel.isSaved.observe(this, saved -> {
            if (Boolean.TRUE.equals(saved)) {
                LiveEventBus.get("payment_record_info_change").post(isEdit ? "修改" : "新增");
                finish();
            }
        });
        findViewById(R.id.bt_payment_record_save).setOnClickListener(v -> {
            String amount = etAmount.getText().toString().trim();
            // Only the amount is required; an empty remark is passed on as an empty string.
            if (TextUtils.isEmpty(amount)) {
                CommonMethod.makeNoticeShort("请输入付款金额", false);
                return;
            }
            viewModel.saveDetail(detailId, amount, etRemark.getText().toString().trim());
        });
        if (isEdit) {
            viewModel.loadDetail(detailId);
        }
    }
}
