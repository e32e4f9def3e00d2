/*
 * Shows the combined costs of the projects chosen on the company screen. dataObserve reads the
 * serialized bean from extra BEAN, shows its group name, and asks the view model for the selection
 * data using its class type, its group id and the bean itself. The observer sums the four amount
 * fields across the returned projects, formats each with Utils.m2, fills both count labels and
 * appends the projects to the list. Only a jump callback is registered on the adapter, and it
 * starts the project screen.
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
import com.dortario.util.DensityUtils;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.databinding.ActivityCostAnalystCaculateBinding;
import com.torlanex.library.base.recyclerview.SimpleSpaceDecoration;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.mqtt.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mvvm/cost/activity/cost_analyst_calculate_activity")
public class CostAnalystCalculateActivity extends BaseActivity<ActivityCostAnalystCaculateBinding, CostAnalystViewModel> {
    private List<CostAnalystBean> list = new ArrayList<>();
    private CostAnalystAdapter adapter;

    public static void start(CostAnalystBean bean) {
        ARouter.getInstance().build("/mvvm/cost/activity/cost_analyst_calculate_activity")
                .withSerializable("BEAN", bean)
                .navigation();
    }

    @Override
    protected void preActive() {
        int spaceDecoration = DensityUtils.dp2px(this, 10);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new SimpleSpaceDecoration(0, spaceDecoration, spaceDecoration));
        adapter = new CostAnalystAdapter(list)
                .setJumpListener(ProjectCostAnalystActivity::start);
        mViewBinding.rvContent.setAdapter(adapter);
        ((TextView) findViewById(R.id.title)).setText("成本分析");
        // The selection toggle from the company screen has no use here, so the right title is made
        // invisible but keeps its space.
        findViewById(com.torlanex.workerimpl.R.id.right_title).setVisibility(View.INVISIBLE);
        mViewBinding.emptyView.defaultDesc.setText("暂无数据~");
        // Stays cleared until the result arrives and fills it with the project count.
        mViewBinding.tvProjectCount.setText("");
    }

    private void setUI() {
        // Here the list itself, not a refresh layout, swaps places with the empty view.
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
        mViewModel.selectListLiveData.observe(this, result -> {
            // Sums as doubles. For example, total amounts of "100.5", null and "abc" give 100.5,
            // since parseAmount turns the last two into 0.
            double totalAmount = 0, budgetAmount = 0, expendAmount = 0, surplusAmount = 0;
            for (CostAnalystBean bean : result.getGroup_list()) {
                // Each field is parsed on its own; a missing or non-numeric value counts as 0 and
                // does not affect that project's other fields.
                try {
                    totalAmount += parseAmount(bean.getTotal_amount());
                    budgetAmount += parseAmount(bean.getBudget_amount());
                    expendAmount += parseAmount(bean.getExpend_amount());
                    surplusAmount += parseAmount(bean.getSurplus_amount());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mViewBinding.tvExpected.setText(Utils.m2(budgetAmount));
            mViewBinding.tvTotalAmount.setText(Utils.m2(totalAmount));
            mViewBinding.tvPaid.setText(Utils.m2(expendAmount));
            mViewBinding.tvToPay.setText(Utils.m2(surplusAmount));
            mViewBinding.tvProjectCount.setText("总合同金额(以下" + result.getGroup_list().size() + "个项目)");
            mViewBinding.tvProjectTotal.setText("已选择以下" + result.getGroup_list().size() + "个项目");
            list.addAll(result.getGroup_list());
            setUI();
        });

    }

    /**
     * Returns 0 for null or any text Double.parseDouble rejects, so one bad field never aborts the
     * sum; the stack trace is still printed.
     */
    private static double parseAmount(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    protected void dataObserve() {
        // getGroup_name on a null bean would throw, so this screen needs the BEAN extra, as set by
        // start.
        CostAnalystBean bean = (CostAnalystBean) getIntent().getSerializableExtra("BEAN");
        mViewBinding.tvCompanyName.setText(bean.getGroup_name());
        mViewModel.getSelectLabourAccountList(bean.getClass_type(), bean.getGroup_id(), bean);
    }
}
