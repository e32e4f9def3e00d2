/*
 * Lists a company's projects with their cost totals, fetched page by page through the view model
 * for the class type and group id passed in extras BEAN and BEAN1. Refresh asks for page 1 and
 * load more asks for page + 1. The observer uses the returned page number to decide whether to
 * fill the header and replace the list, or just append. A right-title toggle enters a selection
 * mode where checked projects are confirmed and passed, with the current group, to the calculation
 * screen. The adapter's jump callback starts the project screen.
 */
package com.dortario.mvvm.costanalyst.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.mvvm.costanalyst.adapter.CostAnalystAdapter;
import com.dortario.mvvm.costanalyst.bean.CostAnalystBean;
import com.dortario.mvvm.costanalyst.viewmodel.CostAnalystViewModel;
import com.dortario.util.CommonMethod;
import com.dortario.util.DensityUtils;
import com.torlanex.jgj.corporate.databinding.ActivityCostAnalystBinding;
import com.torlanex.library.base.recyclerview.SimpleSpaceDecoration;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.mqtt.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mvvm/cost/activity/cost_analyst_activity")
public class CompanyCostAnalystActivity extends BaseActivity<ActivityCostAnalystBinding, CostAnalystViewModel> {
    private final List<CostAnalystBean> list = new ArrayList<>();
    private CostAnalystAdapter adapter;
    private TextView tvRight;
    private boolean edit = false;
    private CostAnalystBean bean;
    /**
     * Last page number received; 0 until the first result, then set from each response so load
     * more requests the following page.
     */
    private int page = 0;


    public static void start(String classType, String groupId) {
        ARouter.getInstance().build("/mvvm/cost/activity/cost_analyst_activity")
                .withString("BEAN", classType)
                .withString("BEAN1", groupId)
                .navigation();
    }

    @Override
    protected void preActive() {
        int spaceDecoration = DensityUtils.dp2px(this, 10);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new SimpleSpaceDecoration(0, spaceDecoration, spaceDecoration));
        adapter = new CostAnalystAdapter(list)
                .setJumpListener(ProjectCostAnalystActivity::start)
                .setSelectListener(list ->
                        mViewBinding.tvConfirm.setText("确定" + (list.isEmpty() ? "" : "(" + list.size() + ")"))
                );
        mViewBinding.rvContent.setAdapter(adapter);
        ((TextView) findViewById(R.id.title)).setText("成本分析");
        tvRight = findViewById(com.torlanex.workerimpl.R.id.right_title);
        tvRight.setOnClickListener(v -> {
            // Toggling the mode clears every check, so selections don't carry over between
            // entering and leaving selection mode.
            edit = !edit;
            for (CostAnalystBean bean : list) {
                bean.setCheck(false);
            }
            setUI();
        });

        mViewBinding.tvConfirm.setOnClickListener(v -> {
            if (adapter.getCheckedList().isEmpty()) {
                CommonMethod.makeNoticeShort("请选择项目", false);
                return;
            }
            calculateAndJump();
        });
        mViewBinding.emptyView.defaultDesc.setText("暂无数据~");
        mViewBinding.srl.setOnRefreshListener(refreshLayout -> {
            mViewBinding.srl.setEnableLoadMore(true);
            mViewModel.getCompanyCostList(getClassType(), getGroupId(), 1);
        });
        mViewBinding.srl.setOnLoadMoreListener(refreshLayout -> {
            mViewModel.getCompanyCostList(getClassType(), getGroupId(), page + 1);
        });
        mViewBinding.srl.setEnableLoadMoreWhenContentNotFull(false);
    }

    private void setUI() {
        // With no projects, the select toggle and refresh layout are hidden and only the empty
        // view shows; the edit flag isn't pushed to the adapter in that case.
        if (list.isEmpty()) {
            tvRight.setVisibility(View.INVISIBLE);
            mViewBinding.emptyView.defaultLayout.setVisibility(View.VISIBLE);
            mViewBinding.srl.setVisibility(View.GONE);
        } else {
            adapter.setEdit(edit);
            tvRight.setVisibility(View.VISIBLE);
            mViewBinding.emptyView.defaultLayout.setVisibility(View.GONE);
            mViewBinding.srl.setVisibility(View.VISIBLE);
            mViewBinding.tvConfirm.setText("确定");
            if (edit) {
                tvRight.setText("取消");
                mViewBinding.llBottom.setVisibility(View.VISIBLE);
            } else {
                tvRight.setText("选择");
                mViewBinding.llBottom.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void calculateAndJump() {
        // Builds a fresh bean for the calculation screen from the group name of the latest
        // response, the checked projects, and the class type and group id from the extras.
        CostAnalystBean beans = new CostAnalystBean();
        beans.setGroup_name(bean.getGroup_name());
        beans.setGroup_list(adapter.getCheckedList());
        beans.setClass_type(getClassType());
        beans.setGroup_id(getGroupId());
        CostAnalystCalculateActivity.start(beans);
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.costLiveData.observe(this, result -> {
            mViewBinding.srl.finishRefresh();
            mViewBinding.srl.finishLoadMore();
            bean = result.second;
            // Page 1 means a first load or a refresh: header amounts are set from this response
            // and the old rows are dropped; later pages only append.
            if (result.first == 1) {
                mViewBinding.tvCompanyName.setText(bean.getGroup_name());
                mViewBinding.tvTotalAmount.setText(bean.getTotal_amount());
                mViewBinding.tvExpected.setText(bean.getBudget_amount());
                mViewBinding.tvPaid.setText(bean.getExpend_amount());
                mViewBinding.tvToPay.setText(bean.getSurplus_amount());
                // An empty group id shows the plain label; otherwise the label counts only the
                // projects in this first page.
                mViewBinding.tvProjectCount.setText("总合同金额" + (bean.getGroup_id().isEmpty() ? "：" : "(以下" + bean.getGroup_list().size() + "个项目)："));
                list.clear();
            }
            list.addAll(bean.getGroup_list());
            page = result.first;

            // A page shorter than PAGE_SIZE is taken as the last one, so load more is switched off
            // until the next refresh re-enables it. For example, once page 3 returns fewer rows,
            // no request for page 4 is made.
            if (bean.getGroup_list().size() < CostAnalystViewModel.PAGE_SIZE) {
                mViewBinding.srl.setEnableLoadMore(false);
            }
            setUI();
        });
        // On failure only the refresh and load-more indicators stop; the list, page number and
        // header stay as they were.
        mViewModel.listExceptionLiveData.observe(this, throwable -> {
            mViewBinding.srl.finishRefresh();
            mViewBinding.srl.finishLoadMore();
        });
    }

    @Override
    protected void dataObserve() {
        mViewModel.getCompanyCostList(getClassType(), getGroupId(), 1);
    }

    private String getClassType() {
        return getIntent().getStringExtra("BEAN");
    }

    private String getGroupId() {
        return getIntent().getStringExtra("BEAN1");
    }
}
