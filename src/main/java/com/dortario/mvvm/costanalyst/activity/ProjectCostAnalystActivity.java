/*
 * Shows the cost analysis of one project handed over in the launching route, with no request of
 * its own. start puts the bean under BEAN. preActive relabels the shared calculation layout and
 * hides its count, list and empty view. dataObserve copies the bean's five text values into the
 * header views, and subscribeObserver stays empty because nothing is observed.
 */
package com.dortario.mvvm.costanalyst.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.mvvm.costanalyst.bean.CostAnalystBean;
import com.dortario.mvvm.costanalyst.viewmodel.CostAnalystViewModel;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityCostAnalystCaculateBinding;
import com.torlanex.library.core.base.BaseActivity;

/**
 * Cost analysis of one project picked on the company screen: its contract, budget, spent and
 * remaining amounts.
 */
@Route(path = "/mvvm/cost/activity/project_cost_analyst_activity")
public class ProjectCostAnalystActivity extends BaseActivity<ActivityCostAnalystCaculateBinding, CostAnalystViewModel> {

    public static void start(CostAnalystBean bean) {
        ARouter.getInstance().build("/mvvm/cost/activity/project_cost_analyst_activity")
                .withSerializable("BEAN", bean)
                .navigation();
    }

    @Override
    protected void preActive() {
        ((TextView) findViewById(R.id.title)).setText("成本分析");
        View right = findViewById(R.id.right_title);
        // findViewById returns null when the inflated layout has no right_title, so the check
        // avoids a crash.
        if (right != null) {
            right.setVisibility(View.INVISIBLE);
        }
        mViewBinding.tvProjectCount.setText("总合同金额：");
        mViewBinding.tvProjectTotal.setVisibility(View.GONE);
        mViewBinding.rvContent.setVisibility(View.GONE);
        mViewBinding.emptyView.defaultLayout.setVisibility(View.GONE);
    }

    @Override
    protected void subscribeObserver() {
    }

    @Override
    protected void dataObserve() {
        CostAnalystBean bean = (CostAnalystBean) getIntent().getSerializableExtra("BEAN");
        // Without a bean the header keeps the labels set in preActive.
        if (bean == null) {
            return;
        }
        mViewBinding.tvCompanyName.setText(bean.getGroup_name());
        mViewBinding.tvTotalAmount.setText(bean.getTotal_amount());
        mViewBinding.tvExpected.setText(bean.getBudget_amount());
        mViewBinding.tvPaid.setText(bean.getExpend_amount());
        mViewBinding.tvToPay.setText(bean.getSurplus_amount());
    }
}
