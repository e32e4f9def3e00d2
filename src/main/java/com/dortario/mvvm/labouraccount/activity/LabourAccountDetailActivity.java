/*
 * Shows the labour payments of one ledger entry. The entry arrives as a Serializable under "BEAN".
 * Its group name becomes the title, and its class type and group id request the detail. The view
 * model answers through detailLiveData, and each answer refills the list the adapter shows and
 * switches between the list and the empty view.
 */
package com.dortario.mvvm.labouraccount.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.mvvm.labouraccount.adapter.LabourAccountDetailAdapter;
import com.dortario.mvvm.labouraccount.bean.LabourAccountBean;
import com.dortario.mvvm.labouraccount.bean.LabourAccountDetailBean;
import com.dortario.mvvm.labouraccount.viewmodel.LabourAccountViewModel;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityLabourAccountDetailBinding;
import com.torlanex.library.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The payments made to one labour group of the ledger, opened from an entry on the project ledger.
 */
@Route(path = "/mvvm/labour/activity/labour_account_detail_activity")
public class LabourAccountDetailActivity extends BaseActivity<ActivityLabourAccountDetailBinding, LabourAccountViewModel> {
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced, then the adapter is notified.
     */
    private final List<LabourAccountDetailBean.ExpendListBean> list = new ArrayList<>();
    private LabourAccountDetailAdapter adapter;

    /**
     * Puts the entry under "BEAN", the key getBean reads back from the intent.
     */
    public static void start(LabourAccountBean bean) {
        ARouter.getInstance().build("/mvvm/labour/activity/labour_account_detail_activity")
                .withSerializable("BEAN", bean)
                .navigation();
    }

    @Override
    protected void preActive() {
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(getBean().getGroup_name());
        mViewBinding.emptyView.defaultDesc.setText("暂无劳务支付数据~");
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LabourAccountDetailAdapter(list);
        mViewBinding.rvContent.setAdapter(adapter);
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.detailLiveData.observe(this, detail -> {
            list.clear();
            // A null detail or a null expend_list leaves the list empty, which shows the empty
            // view with its message.
            if (detail != null && detail.getExpend_list() != null) {
                list.addAll(detail.getExpend_list());
            }
            mViewBinding.emptyView.defaultLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            mViewBinding.rvContent.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void dataObserve() {
        // The result does not come back here; it arrives through detailLiveData, which
        // subscribeObserver watches.
        mViewModel.getLabourAccountDetail(getBean().getClass_type(), getBean().getGroup_id());
    }

    private LabourAccountBean getBean() {
        return (LabourAccountBean) getIntent().getSerializableExtra("BEAN");
    }
}
