/*
 * Shows a paged list of labour-payment groups, with header totals, for the class type and group id
 * passed as intent extras, and lets the user pick entries to open a summary screen. Loads go
 * through LabourAccountViewModel, whose labourAccountLiveData delivers a pair of page number and
 * result bean. Page 1 resets the list and header, and later pages append to them. A right-title
 * toggle switches selection mode, the adapter's select listener relabels the confirm button, and
 * confirm hands the checked entries to LabourAccountCalculateActivity. A payment-record change
 * event reloads from page 1.
 */
package com.dortario.mvvm.labouraccount.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.mvvm.labouraccount.adapter.LabourAccountAdapter;
import com.dortario.mvvm.labouraccount.bean.LabourAccountBean;
import com.dortario.mvvm.labouraccount.viewmodel.LabourAccountViewModel;
import com.dortario.util.CommonMethod;
import com.dortario.util.DensityUtils;
import com.dortario.util.HelpCenterUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.databinding.ActivityLabourAccountBinding;
import com.torlanex.library.base.recyclerview.SimpleSpaceDecoration;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.mqtt.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mvvm/labour/activity/labour_account_activity")
public class LabourAccountActivity extends BaseActivity<ActivityLabourAccountBinding, LabourAccountViewModel> {
    /**
     * Handed to the adapter at construction; the code only mutates it in place and then calls
     * notifyDataSetChanged.
     */
    private final List<LabourAccountBean> list = new ArrayList<>();
    private TextView tvRight;
    private LabourAccountAdapter adapter;
    private boolean edit = false;
    /**
     * Result bean of the latest load; calculateAndJump takes the group name from it, so it is null
     * until the first response arrives.
     */
    private LabourAccountBean bean;
    /**
     * Last page number received; load-more asks for page + 1, while refresh and dataObserve
     * restart at 1.
     */
    private int page = 1;

    /**
     * Class type travels as extra BEAN and group id as BEAN1; getClassType and getGroupId read
     * them back under the same keys.
     */
    public static void start(String classType, String groupId) {
        ARouter.getInstance().build("/mvvm/labour/activity/labour_account_activity")
                .withString("BEAN", classType)
                .withString("BEAN1", groupId)
                .navigation();
    }

    @Override
    protected void preActive() {
        int space = DensityUtils.dp2px(this, 10.0F);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new SimpleSpaceDecoration(space, space));
        adapter = new LabourAccountAdapter(list)
                .setJumpListener(ProjectAccountActivity::start)
                .setSelectListener(it -> {
                    // The label gains the selection count in parentheses, e.g. three checked
                    // entries give the base text followed by (3); with none it is the bare text.
                    mViewBinding.tvConfirm.setText("确定" + (it.isEmpty() ? "" : "(" + it.size() + ")"));
                });
        mViewBinding.rvContent.setAdapter(adapter);

        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText("劳务台账");
        tvRight = findViewById(com.torlanex.workerimpl.R.id.right_title);

        tvRight.setOnClickListener(v -> {
            // Toggling in either direction clears every check, so leaving selection mode discards
            // picks and entering it starts with none.
            edit = !edit;
            // 标记成未选择状态
            for (LabourAccountBean labourAccountBean : list) {
                labourAccountBean.setCheck(false);
            }
            setUI();
        });

        mViewBinding.tvConfirm.setOnClickListener(v -> {
            // With nothing checked, confirm only shows a notice and does not leave the screen.
            if (adapter.getCheckedList().isEmpty()) {
                CommonMethod.makeNoticeShort("请选择项目", false);
                return;
            }
            calculateAndJump();
        });

        mViewBinding.emptyView.defaultDesc.setText("暂无劳务支付数据~");

        mViewBinding.explainTextLayout.initExplainText(HelpCenterUtil.LABOUR_ACCOUNT, null);

        mViewBinding.srl.setOnRefreshListener(refreshLayout -> {
            // A refresh re-enables load-more, which the observer turns off after a short page.
            mViewBinding.srl.setEnableLoadMore(true);
            mViewModel.getCompanyAccountList(getClassType(),getGroupId(),1);
        });
        mViewBinding.srl.setOnLoadMoreListener(refreshLayout -> {
            mViewModel.getCompanyAccountList(getClassType(),getGroupId(),page+1);
        });
        mViewBinding.srl.setEnableLoadMoreWhenContentNotFull(false);
    }

    /**
     * Applies the edit flag and list contents to the views; it runs after each load and each mode
     * toggle.
     */
    private void setUI() {
        // While the list is empty the refresh layout is gone and the right title invisible, so
        // neither pull-to-refresh nor the mode toggle can be used; reloads then come only from
        // dataObserve or the payment-record event.
        if (list.isEmpty()) {
            tvRight.setVisibility(View.INVISIBLE);
            mViewBinding.emptyView.defaultLayout.setVisibility(View.VISIBLE);
            mViewBinding.srl.setVisibility(View.GONE);
        } else {
            adapter.setEdit(edit);
            tvRight.setVisibility(View.VISIBLE);
            mViewBinding.emptyView.defaultLayout.setVisibility(View.GONE);
            mViewBinding.srl.setVisibility(View.VISIBLE);
            // Recomputed here so the label matches the checks after the toggle has cleared them
            // directly on the beans.
            mViewBinding.tvConfirm.setText("确定" + (adapter.getCheckedList().isEmpty() ? "" : "(" + adapter.getCheckedList().size() + ")"));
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

    /**
     * Builds a fresh bean rather than reusing this.bean: it carries the group name from the last
     * load, only the checked entries as its group list, and the intent's class type and group id.
     */
    private void calculateAndJump() {
        LabourAccountBean bean = new LabourAccountBean();
        bean.setGroup_name(this.bean.getGroup_name());
        bean.setGroup_list(adapter.getCheckedList());
        bean.setClass_type(getClassType());
        bean.setGroup_id(getGroupId());
        LabourAccountCalculateActivity.start(bean);
    }

    @Override
    protected void subscribeObserver() {
        // it.first is the page number and it.second the result; both refresh and load-more
        // spinners stop whichever page arrived.
        mViewModel.labourAccountLiveData.observe(this, it -> {
            mViewBinding.srl.finishRefresh();
            mViewBinding.srl.finishLoadMore();
            bean = it.second;
            if (it.first == 1) {
                mViewBinding.tvCompanyName.setText(bean.getGroup_name());
                mViewBinding.tvExpected.setText(bean.getEstimate_pay_amount());
                mViewBinding.tvPaid.setText(bean.getPay_amount());
                mViewBinding.tvToPay.setText(bean.getNot_pay_amount());
                mViewBinding.tvProjectCount.setText("(以下" + bean.getGroup_list().size() + "个项目)");
                list.clear();
            }
            list.addAll(bean.getGroup_list());
            page = it.first;
            // A page shorter than PAGE_SIZE is taken as the last one, e.g. a page holding one item
            // fewer than PAGE_SIZE disables load-more until the next refresh.
            if (bean.getGroup_list().size() < LabourAccountViewModel.PAGE_SIZE){
                mViewBinding.srl.setEnableLoadMore(false);
            }
            setUI();
        });
        // On a failed load only the spinners stop; list, page and header keep their previous
        // values.
        mViewModel.listExceptionLiveData.observe(this, it -> {
            mViewBinding.srl.finishRefresh();
            mViewBinding.srl.finishLoadMore();
        });
        // A payment-record change reloads from page 1 through dataObserve.
        LiveEventBus.get("payment_record_info_change").observe(this, it -> dataObserve());
    }

    @Override
    protected void dataObserve() {
        mViewModel.getCompanyAccountList(getClassType(),getGroupId(),1);
    }

    private String getClassType() {
        return getIntent().getStringExtra("BEAN");
    }

    private String getGroupId() {
        return getIntent().getStringExtra("BEAN1");
    }
}
