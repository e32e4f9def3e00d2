/*
 * Shows a summary of the labour-account entries picked on the list screen. dataObserve reads the
 * bean holding the picks from the intent, shows its group name and asks
 * LabourAccountViewModel.getSelectLabourAccountList for data. The accountSelectedLiveData observer
 * sums the expected, paid and unpaid amounts of the returned group list into the header and fills
 * the list. Entries open ProjectAccountActivity, and this screen has no selection mode.
 */
package com.dortario.mvvm.labouraccount.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.constance.GlobalVariable;
import com.dortario.mvvm.labouraccount.adapter.LabourAccountAdapter;
import com.dortario.mvvm.labouraccount.bean.LabourAccountBean;
import com.dortario.mvvm.labouraccount.viewmodel.LabourAccountViewModel;
import com.dortario.util.DensityUtils;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.databinding.ActivityLabourAccountCaculateBinding;
import com.torlanex.library.base.recyclerview.SimpleSpaceDecoration;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.mqtt.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mvvm/labour/activity/labour_account_calculate_activity")
public class LabourAccountCalculateActivity extends BaseActivity<ActivityLabourAccountCaculateBinding, LabourAccountViewModel> {
    /**
     * Filled only by the observer, which appends to it without clearing it first.
     */
    private List<LabourAccountBean> list = new ArrayList<>();
    private LabourAccountAdapter adapter;

    /**
     * The bean goes across as serializable extra BEAN, and dataObserve reads it back under that
     * key.
     */
    public static void start(LabourAccountBean bean) {
        ARouter.getInstance().build("/mvvm/labour/activity/labour_account_calculate_activity")
                .withSerializable("BEAN", bean)
                .navigation();
    }

    @Override
    protected void preActive() {
        int space = DensityUtils.dp2px(this, 10.0F);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new SimpleSpaceDecoration(space, space));
        adapter = new LabourAccountAdapter(list)
                .setJumpListener(ProjectAccountActivity::start);
        mViewBinding.rvContent.setAdapter(adapter);
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText("劳务台账");
        findViewById(com.torlanex.workerimpl.R.id.right_title).setVisibility(View.INVISIBLE);
        mViewBinding.emptyView.defaultDesc.setText("暂无劳务支付数据~");
        // The count label stays blank until results arrive.
        mViewBinding.tvProjectCount.setText("");
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.accountSelectedLiveData.observe(this, it -> {
            double estimateAmountSum = 0;
            double payAmountSum = 0;
            double notPayAmountSum = 0;
            // Amounts arrive as strings and are parsed per entry; a parse failure is printed and
            // ends that entry's contribution at that point.
            for (LabourAccountBean labourAccountBean : it.getGroup_list()) {
                try {
                    // Parsed only as a check, so an entry whose total fails to parse adds none of
                    // its three amounts. A later failure keeps what was already added, e.g. an
                    // unparsable paid amount still counts the expected amount but skips paid and
                    // unpaid.
                    Double.parseDouble(labourAccountBean.getTotal_amount());
                    double estimateAmount = Double.parseDouble(labourAccountBean.getEstimate_pay_amount());
                    estimateAmountSum += estimateAmount;
                    double payAmount = Double.parseDouble(labourAccountBean.getPay_amount());
                    payAmountSum += payAmount;
                    double notPayAmount = Double.parseDouble(labourAccountBean.getNot_pay_amount());
                    notPayAmountSum += notPayAmount;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            list.addAll(it.getGroup_list());

            mViewBinding.tvExpected.setText(Utils.m2(estimateAmountSum));
            mViewBinding.tvPaid.setText(Utils.m2(payAmountSum));
            mViewBinding.tvToPay.setText(Utils.m2(notPayAmountSum));
            mViewBinding.tvProjectCount.setText("(以下" + it.getGroup_list().size() + "个项目)");
            mViewBinding.tvProjectTotal.setText("已选择以下" + it.getGroup_list().size() + "个项目");
            // An empty result shows the empty view and hides the list, while the header still
            // shows the zero sums.
            if (list.isEmpty()) {
                mViewBinding.emptyView.defaultLayout.setVisibility(View.VISIBLE);
                mViewBinding.rvContent.setVisibility(View.GONE);
            } else {
                mViewBinding.emptyView.defaultLayout.setVisibility(View.GONE);
                mViewBinding.rvContent.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void dataObserve() {
        LabourAccountBean bean = (LabourAccountBean) getIntent().getSerializableExtra("BEAN");
        mViewBinding.tvCompanyName.setText(bean.getGroup_name());
        // Class type and group id come from GlobalVariable rather than from the bean, which is
        // passed whole to the view model.
        mViewModel.getSelectLabourAccountList(GlobalVariable.getClassType(), GlobalVariable.getGroupId(),bean);
    }
}
