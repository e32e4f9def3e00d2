/*
 * Shows the paged project-level labour account for one group, opened with a bean whose class type
 * and group id drive every request. LabourAccountViewModel.getProjectAccountList loads pages, and
 * projectAccountLiveData returns a page number with its result. Page 1 resets the header and list,
 * later pages append, and a short page ends load-more. Pull-to-refresh, load-more and a
 * payment-record change event all go through the same request, and entries open
 * LabourAccountDetailActivity.
 */
package com.dortario.mvvm.labouraccount.activity;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.constance.GlobalVariable;
import com.dortario.mvvm.labouraccount.adapter.LabourAccountAdapter;
import com.dortario.mvvm.labouraccount.bean.LabourAccountBean;
import com.dortario.util.DensityUtils;
import com.dortario.util.HelpCenterUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.library.base.recyclerview.SimpleSpaceDecoration;
import com.torlanex.scaffold.popup.popuowindow.BubblePopupWindowKt;
import com.jz.mqtt.R;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;
import com.torlanex.jgj.corporate.databinding.ActivityProjectAccountBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.dortario.mvvm.labouraccount.viewmodel.LabourAccountViewModel;

/**
 * Hilt generates the Hilt_ProjectAccountActivity superclass; the annotation argument names
 * BaseActivity as the class it in turn extends.
 */
@AndroidEntryPoint(BaseActivity.class)
@Route(path = "/mvvm/labour/activity/project_account_activity")
public class ProjectAccountActivity extends Hilt_ProjectAccountActivity<ActivityProjectAccountBinding, LabourAccountViewModel> {
    private List<LabourAccountBean> list = new ArrayList<>();
    private LabourAccountAdapter adapter;
    /**
     * Starts at 0, but the first load asks for page 1, after which the observer stores each page
     * it receives.
     */
    private int page = 0;

    public static void start(LabourAccountBean bean) {
        ARouter.getInstance().build("/mvvm/labour/activity/project_account_activity")
                .withSerializable("BEAN", bean)
                .navigation();
    }

    @Override
    protected void preActive() {
        int space = DensityUtils.dp2px(this, 10.0F);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new SimpleSpaceDecoration(space, space));
        adapter = new LabourAccountAdapter(list)
                .setJumpListener(LabourAccountDetailActivity::start);
        mViewBinding.rvContent.setAdapter(adapter);
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText("劳务台账");
        findViewById(com.torlanex.workerimpl.R.id.right_title).setVisibility(View.INVISIBLE);
        mViewBinding.emptyView.defaultDesc.setText("暂无劳务支付数据~");

        // Company accounts hide the explanation text; all other accounts initialise it with
        // HelpCenterUtil.LABOUR_ACCOUNT.
        if (GlobalVariable.isCompany()) {
            mViewBinding.explainTextLayout.setVisibility(View.GONE);
        } else {
            mViewBinding.explainTextLayout.initExplainText(HelpCenterUtil.LABOUR_ACCOUNT, null);
        }

        mViewBinding.srl.setOnRefreshListener(refreshLayout -> {
            // A refresh re-enables load-more, which a short page disables.
            mViewBinding.srl.setEnableLoadMore(true);
            mViewModel.getProjectAccountList(getClassType(), getGroupId(),1);
        });
        mViewBinding.srl.setOnLoadMoreListener(refreshLayout -> {
            mViewModel.getProjectAccountList(getClassType(), getGroupId(),page+1);
        });
        mViewBinding.srl.setEnableLoadMoreWhenContentNotFull(false);
    }

    /**
     * Only the RecyclerView is hidden when empty, and the refresh layout keeps its visibility.
     */
    private void setUI() {
        if (list.isEmpty()) {
            mViewBinding.emptyView.defaultLayout.setVisibility(View.VISIBLE);
            mViewBinding.rvContent.setVisibility(View.GONE);
        } else {
            mViewBinding.emptyView.defaultLayout.setVisibility(View.GONE);
            mViewBinding.rvContent.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void subscribeObserver() {
        // it.first is the page number and it.second the result bean; both spinners stop for any
        // page.
        mViewModel.projectAccountLiveData.observe(this, it -> {
            mViewBinding.srl.finishRefresh();
            mViewBinding.srl.finishLoadMore();
            LabourAccountBean bean = it.second;
            // The header fields and list reset only on page 1, so a refresh replaces the content
            // while later pages append to it.
            if (it.first == 1) {
                mViewBinding.tvCompanyName.setRealText(bean.getGroup_name());
                BubblePopupWindowKt.attachFullInfo(mViewBinding.tvCompanyName);
                mViewBinding.tvExpected.setText(bean.getEstimate_pay_amount());
                mViewBinding.tvPaid.setText(bean.getPay_amount());
                mViewBinding.tvToPay.setText(bean.getNot_pay_amount());
                list.clear();
            }
            list.addAll(bean.getGroup_list());
            page = it.first;
            // A page with fewer than PAGE_SIZE items is taken as the last and stops load-more
            // until a refresh.
            if (bean.getGroup_list().size() < LabourAccountViewModel.PAGE_SIZE){
                mViewBinding.srl.setEnableLoadMore(false);
            }
            setUI();
        });
        // On failure the spinners stop and the data already shown stays.
        mViewModel.listExceptionLiveData.observe(this, it -> {
            mViewBinding.srl.finishRefresh();
            mViewBinding.srl.finishLoadMore();
        });

        // A payment-record change elsewhere reloads from page 1.
        LiveEventBus.get("payment_record_info_change").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                dataObserve();
            }
        });
    }

    @Override
    protected void dataObserve() {
        mViewModel.getProjectAccountList(getClassType(), getGroupId(),1);
    }

    /**
     * Both getters re-read the BEAN extra on each call, so every request uses the class type and
     * group id of the bean this screen was started with.
     */
    private String getClassType() {
        LabourAccountBean bean = (LabourAccountBean) getIntent().getSerializableExtra("BEAN");
        return bean.getClass_type();
    }

    private String getGroupId() {
        LabourAccountBean bean = (LabourAccountBean) getIntent().getSerializableExtra("BEAN");
        return bean.getGroup_id();
    }
}
