package com.dortario.mvvm.receive_payment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dortario.activity.BaseActivity;
import com.dortario.functionmodule.widget.personfiltrate.secondlevel.FiltrateCommonOptionView;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.mvvm.receive_payment.fragment.ReceivePaymentRecordFragment;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;

import java.util.List;

/**
 * The collection records of one project: one ReceivePaymentRecordFragment for the group in the
 * bundle, showing the tab given by position, narrowed to the first project of the checked list.
 */
public class ReceivePaymentRecordListActivity extends BaseActivity {
    private static final String KEY_POSITION = "position";

    /**
     * @param position     the payment kind to show (0 project payments, 1 non-project payments)
     * @param typePosition the collection type filter, -1 for all
     * @param projectList  the checked projects; the first one narrows the list
     * @param unitList     the checked units (not used for filtering here)
     * @param typeList     the checked collection types (not used for filtering here)
     * @param dateList     the chosen dates (not used for filtering here)
     * @param bundle       the group the records belong to (GroupIdBean.createBundleInner)
     * @param from         where the screen was opened from ("1" the project view)
     */
    public static void startAction(Context context, int position, int typePosition,
                                   List<FiltrateCommonOptionView.CommonOptionBean> projectList,
                                   List<FiltrateCommonOptionView.CommonOptionBean> unitList,
                                   List<FiltrateCommonOptionView.CommonOptionBean> typeList,
                                   List<String> dateList, Bundle bundle, String from) {
        Intent intent = new Intent(context, ReceivePaymentRecordListActivity.class);
        intent.putExtras(bundle);
        intent.putExtra(KEY_POSITION, position);
        if (projectList != null && !projectList.isEmpty()) {
            intent.putExtra(GroupIdBean.KEY_PRO_ID, projectList.get(0).getPro_id());
            intent.putExtra("pro_name", projectList.get(0).getPro_name());
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.receive_payment_activity_record_list);
        String proName = getIntent().getStringExtra("pro_name");
        NavigationCenterTitleBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0))
                .title.setText(proName == null ? "收款记录" : proName);
        if (savedInstanceState == null) {
            ReceivePaymentRecordFragment fragment = new ReceivePaymentRecordFragment();
            fragment.setArguments(getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras()));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_record_list_container, fragment)
                    .commit();
        }
    }
}
