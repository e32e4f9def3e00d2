/*
 * Hosts the fragments for one collection record. The caller's bundle and the record travel in the
 * intent. The DETAIL flag picks the title and decides whether DetailShowMoreFragment is added
 * below DetailInfoShowTopFragment. The top fragment runs in history mode exactly when DETAIL is
 * absent.
 */
package com.dortario.mvvm.receive_payment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.dortario.activity.BaseActivity;
import com.dortario.mvvm.receive_payment.bean.CollectDetailBean;
import com.dortario.mvvm.receive_payment.fragment.DetailInfoShowTopFragment;
import com.dortario.mvvm.receive_payment.fragment.DetailShowMoreFragment;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * History of one collection record: the record's amount rows, shown by DetailInfoShowTopFragment
 * in history mode, for the group handed over in the extras. Opened by startDetail it is the record's
 * detail: DetailInfoShowTopFragment in detail mode above DetailShowMoreFragment.
 */
@AndroidEntryPoint(BaseActivity.class)
public class ReceivePaymentDetailHistoryActivity extends Hilt_ReceivePaymentDetailHistoryActivity {
    private static final String KEY_BEAN = "BEAN";
    private static final String KEY_DETAIL = "DETAIL";

    public static void startDetail(Context context, CollectDetailBean data, Bundle bundle) {
        // This writes into the caller's bundle, so that same Bundle object now carries DETAIL
        // true.
        bundle.putBoolean(KEY_DETAIL, true);
        startAction(context, data, bundle);
    }

    public static void startAction(Context context, CollectDetailBean data, Bundle bundle) {
        Intent intent = new Intent(context, ReceivePaymentDetailHistoryActivity.class);
        intent.putExtras(bundle);
        // Put after the extras are copied, so this record overrides any BEAN key already in the
        // bundle.
        intent.putExtra(KEY_BEAN, data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.receive_payment_activity_detail_history);
        // The layout's root view must be the centered title bar, because it is bound from the
        // content view's first child.
        NavigationCenterTitleBinding navigation = NavigationCenterTitleBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        boolean detail = getIntent().getBooleanExtra(KEY_DETAIL, false);
        navigation.title.setText(detail ? "收款详情" : "历史记录");
        // Fragments are added only on the first creation; after a recreation the fragment manager
        // restores them itself.
        if (savedInstanceState == null) {
            // A copy is made so that removing BEAN and DETAIL does not change the intent's extras.
            // Only the caller's group keys reach the fragments.
            Bundle bundle = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
            CollectDetailBean data = (CollectDetailBean) getIntent().getSerializableExtra(KEY_BEAN);
            bundle.remove(KEY_BEAN);
            bundle.remove(KEY_DETAIL);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_history_container, DetailInfoShowTopFragment.getInstance(data, !detail, new Bundle(bundle)));
            if (detail) {
                transaction.replace(R.id.fl_more_container, DetailShowMoreFragment.getInstance(data, bundle));
            }
            transaction.commit();
        }
    }
}
