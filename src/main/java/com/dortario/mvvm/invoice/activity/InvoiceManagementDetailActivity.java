/*
 * Shows one invoice's detail. The extras carry the group bundle, the invoice id and an operate
 * type. The view model reads the group and requests the detail by id, and each non-null result
 * fills both containers with new base and more fragments.
 */
package com.dortario.mvvm.invoice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dortario.activity.BaseActivity;
import com.dortario.mvvm.invoice.fragment.InvoiceDetailBaseFragment;
import com.dortario.mvvm.invoice.fragment.InvoiceDetailMoreFragment;
import com.dortario.mvvm.invoice.viewmodel.InvoiceModuleViewModel;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;

/**
 * One invoice of the management list: its detail is requested by id for the group in the extras,
 * then shown by InvoiceDetailBaseFragment (amounts, unit, dates) and InvoiceDetailMoreFragment
 * (invoice data, images and attachments).
 */
public class InvoiceManagementDetailActivity extends BaseActivity {
    /**
     * Extra keys read only by this screen; startAction fills them.
     */
    private static final String KEY_ID = "key_invoice_id";
    private static final String KEY_OPERATE_TYPE = "key_operate_type";

    /**
     * The bundle goes in first so initGroupIdClassType finds its group extras. The id and operate
     * type are added after it and win over same-named keys.
     */
    public static void startAction(Context context, Bundle bundle, String id, int operateType) {
        Intent intent = new Intent(context, InvoiceManagementDetailActivity.class);
        intent.putExtras(bundle);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_OPERATE_TYPE, operateType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_activity_management_detail);
        // Binds the layout's root, the first child of the content frame, as the centred title bar.
        NavigationCenterTitleBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0)).title.setText("发票详情");
        InvoiceModuleViewModel viewModel = new ViewModelProvider(this).get(InvoiceModuleViewModel.class);
        viewModel.initGroupIdClassType(getIntent());
        // 0 when the caller gave no operate type. Only the base fragment receives it.
        int operateType = getIntent().getIntExtra(KEY_OPERATE_TYPE, 0);
        viewModel.invoiceDetailData.observe(this, bean -> {
            // A failed request posts null, which leaves the containers as they are.
            if (bean == null) {
                return;
            }
            // commitNow applies both replacements at once. A later posted value replaces both
            // fragments again.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_invoice_detail_base, InvoiceDetailBaseFragment.getInstance(bean, operateType))
                    .replace(R.id.fl_invoice_detail_more, InvoiceDetailMoreFragment.getInstance(bean))
                    .commitNow();
        });
        viewModel.loadInvoiceDetail(getIntent().getStringExtra(KEY_ID));
    }
}
