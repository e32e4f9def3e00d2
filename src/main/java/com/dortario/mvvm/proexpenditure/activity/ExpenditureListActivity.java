/*
 * Pages through a group's expenditure records using PaymentManagerViewModel and a
 * SmartRefreshLayoutWrap that tracks the page number. Pull-to-refresh, load-more and the first
 * load all call load(), which asks for the wrap's current page. Each result arrives on
 * expendListLiveData and is handed to the wrap, with the rows cleared first when it is page 1.
 * Opening a record or the add form passes the group bundle on, and any post on
 * payment_record_info_change resets to page 1 and loads again.
 */
package com.dortario.mvvm.proexpenditure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.activity.BaseActivity;
import com.dortario.common.ProExpenditure;
import com.dortario.mvvm.proexpenditure.adapter.ExpenditureListAdapter;
import com.dortario.mvvm.proexpenditure.viewmodel.PaymentManagerViewModel;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.widget.SmartRefreshLayoutWrap;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;

/**
 * 项目支出: the expenditure records of the group in the extras, a page at a time. A tap opens the
 * record, the add button a new one; the list loads again from page 1 when either screen announces
 * a change on "payment_record_info_change".
 */
public class ExpenditureListActivity extends BaseActivity {
    private PaymentManagerViewModel viewModel;
    private SmartRefreshLayoutWrap refreshLayout;
    /**
     * Created with the activity, so the click listener and the refresh wrap share one instance.
     */
    private final ExpenditureListAdapter adapter = new ExpenditureListAdapter();

    public static void startAction(Activity activity, String classType, String groupId) {
        Intent intent = new Intent(activity, ExpenditureListActivity.class);
        intent.putExtras(GroupIdBean.createBundle(groupId, classType));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.proexpenditure_activity_expenditure_list);
        NavigationCenterTitleBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0))
                .title.setText("项目支出");
        viewModel = new ViewModelProvider(this).get(PaymentManagerViewModel.class);
        viewModel.initGroupIdClassType(getIntent());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ProExpenditure bean = (ProExpenditure) adapter1.getItem(position);
            // The detail screen receives the group extras and the tapped row's record id.
            PaymentRecordDetailActivity.startAction(this, viewModel.getGroupIdBean().createBundleInner(), bean.getId());
        });
        // A null id opens the add form rather than an edit.
        findViewById(R.id.bt_expenditure_add).setOnClickListener(v ->
                AddOrEditPaymentRecordActivity.startAction(this, viewModel.getGroupIdBean().createBundleInner(), null));

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setBaseQuickAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> load());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> load());

        viewModel.expendListLiveData.observe(this, list -> {
            // Page 1 means a first load, refresh or reload, so old rows are cleared before the new
            // page is handed to the wrap.
            if (refreshLayout.getPageNum() == 1) {
                adapter.setNewData(null);
            }
            refreshLayout.loadDataFinish(list);
        });
        // added, edited or deleted: the list is loaded again from the first page
        LiveEventBus.get("payment_record_info_change").observe(this, o -> reload());
        load();
    }

    private void reload() {
        // Resetting the no-more-data state lets load-more work again after an earlier list had
        // reached its end.
        refreshLayout.setPageNum(1);
        refreshLayout.setNoMoreData(false);
        load();
    }

    private void load() {
        // The page size comes from the wrap, so its paging and the request agree.
        viewModel.loadList(refreshLayout.getPageNum(), SmartRefreshLayoutWrap.PAGE_SIZE);
    }
}
