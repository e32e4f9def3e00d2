/*
 * Shows the top summary of one collection record and the entry point to its history. preActive
 * runs initIntent first, so the record, the history flag and the view model's group id all come
 * from the arguments before any view code reads them. initView then sets which rows are visible.
 * initViewData fills the text and hides the contract-only rows when they do not apply.
 * initListener opens the history screen with the same record.
 */
package com.dortario.mvvm.receive_payment.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.dortario.mvvm.receive_payment.activity.ReceivePaymentDetailHistoryActivity;
import com.dortario.mvvm.receive_payment.bean.CollectDetailBean;
import com.dortario.util.TimesUtils;
import com.torlanex.library.base.utils.MathUtils;
import com.torlanex.scaffold.utils.MoneyTextFormatUtil;

import dagger.hilt.android.AndroidEntryPoint;
import com.torlanex.jgj.corporate.databinding.FragmentDetailInfoShowTopBinding;
import com.torlanex.library.core.base.BaseFragment;
import com.dortario.mvvm.receive_payment.viewmodel.ReceivePaymentViewModel;

@AndroidEntryPoint(BaseFragment.class)
public class DetailInfoShowTopFragment extends Hilt_DetailInfoShowTopFragment<FragmentDetailInfoShowTopBinding, ReceivePaymentViewModel> {

    private static final String KEY_EDIT = "EDIT";
    private static final String KEY_BOOLEAN = "KEY_BOOLEAN";
    private CollectDetailBean data;
    private boolean history;

    /**
     * The caller's bundle is written into and becomes the fragment's arguments, so any entries it
     * already holds travel with it and are read later by initGroupIdClassType; the record must be
     * Serializable to be stored here.
     */
    public static DetailInfoShowTopFragment getInstance(
            CollectDetailBean bean, boolean history, Bundle bundle
    ) {
        DetailInfoShowTopFragment fragment = new DetailInfoShowTopFragment();
        bundle.putSerializable(KEY_EDIT, bean);
        bundle.putBoolean(KEY_BOOLEAN, history);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void subscribeObserver() {

    }

    /**
     * The order matters: initIntent must set data and history before initView and initViewData
     * read them, and before the click listener uses the view model's group id.
     */
    @Override
    protected void preActive() {
        initIntent();
        initView();
        initViewData();
        initListener();
    }

    private void initListener() {
        mViewBinding.llShowHistory.setOnClickListener(view -> {
            // Passes the record that was loaded from the arguments plus a fresh bundle built from
            // the view model's group id bean, so the history screen gets the same project context.
            ReceivePaymentDetailHistoryActivity.startAction(getContext(), data, mViewModel.getGroupIdBean().createBundleInner());
        });
    }

    private void initView() {
        // 历史记录模式下隐藏所有子项，随后仅显示金额相关的项
        LinearLayout llRootTemp = mViewBinding.llRootTemp;
        int childCount = llRootTemp.getChildCount();
        // This loop must run before the five calls below, because they re-show views the loop may
        // just have hidden; outside history mode every child ends up visible and those calls
        // change nothing.
        for (int i = 0; i < childCount; i++) {
            View childAt = llRootTemp.getChildAt(i);
            childAt.setVisibility(history ? View.GONE : View.VISIBLE);
        }
        mViewBinding.viewTemp1.setVisibility(View.VISIBLE);
        mViewBinding.tvAmount.setVisibility(View.VISIBLE);
        mViewBinding.viewTemp2.setVisibility(View.VISIBLE);
        mViewBinding.viewTemp3.setVisibility(View.VISIBLE);
        mViewBinding.viewTemp4.setVisibility(View.VISIBLE);
    }


    private void initViewData() {
        if (data != null) {
            mViewBinding.tvContractName.setText(TextUtils.isEmpty(data.getContract_name()) ? "未关联合同" : data.getContract_name());
            mViewBinding.tvContractName.setTextColor(TextUtils.isEmpty(data.getContract_name()) ? Color.parseColor("#349DEA") : Color.parseColor("#333333"));
            mViewBinding.tvDateReceive.setText(TimesUtils.getMsgListTime(data.getCollect_date(), "yyyy-MM-dd", "yyyy年MM月dd日"));
            mViewBinding.tvDateRecord.setText(TimesUtils.getMsgListTime(data.getCreate_time(), "yyyy-MM-dd", "yyyy年MM月dd日") + "(" + data.getCreate_user_name() + ")");
            // Each stored amount is divided by 100 before formatting, e.g. a stored value of 12345
            // is formatted from 123.45.
            mViewBinding.tvMoneyAll.setText(MoneyTextFormatUtil.formatAmount(MathUtils.divide(data.getCv_price(), "100")));
            mViewBinding.tvMoneyCurrent.setText(MoneyTextFormatUtil.formatAmount(MathUtils.divide(data.getIs_done_price(), "100")));
            mViewBinding.tvProName.setText(TextUtils.isEmpty(data.getGroup_name()) ? "未关联项目" : data.getGroup_name());
            mViewBinding.tvProName.setTextColor(TextUtils.isEmpty(data.getGroup_name()) ? Color.parseColor("#349DEA") : Color.parseColor("#333333"));
            mViewBinding.tvUnitName.setText(data.getCooper_name());
            mViewBinding.tvReceivePaymentType.setText(TextUtils.isEmpty(data.getCollection_type_name()) ? "无" : data.getCollection_type_name());
            mViewBinding.tvAmount.setText(MoneyTextFormatUtil.formatAmount(MathUtils.divide(data.getPrice(), "100")));
            // The total-amount and history rows show only when a contract name exists and the
            // fragment is not in history mode; either condition alone hides all four views.
            if (TextUtils.isEmpty(data.getContract_name()) || history) {
                mViewBinding.viewShowAllMonty.setVisibility(View.GONE);
                mViewBinding.llShowAllMonty.setVisibility(View.GONE);
                mViewBinding.viewShowHistory.setVisibility(View.GONE);
                mViewBinding.llShowHistory.setVisibility(View.GONE);
            } else {
                mViewBinding.viewShowAllMonty.setVisibility(View.VISIBLE);
                mViewBinding.llShowAllMonty.setVisibility(View.VISIBLE);
                mViewBinding.viewShowHistory.setVisibility(View.VISIBLE);
                mViewBinding.llShowHistory.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a record, the text fields get empty or zero defaults, and the row visibility
            // stays as initView left it.
            mViewBinding.tvContractName.setText("");
            mViewBinding.tvDateReceive.setText("");
            mViewBinding.tvDateRecord.setText("");
            mViewBinding.tvMoneyAll.setText("0.00");
            mViewBinding.tvMoneyCurrent.setText("0.00");
            mViewBinding.tvProName.setText("");
            mViewBinding.tvUnitName.setText("");
            mViewBinding.tvReceivePaymentType.setText("无");
            mViewBinding.tvAmount.setText("0.00");
        }
    }

    private void initIntent() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            data = (CollectDetailBean) arguments.getSerializable(KEY_EDIT);
            // A missing flag defaults to false, which is the normal non-history layout.
            history = arguments.getBoolean(KEY_BOOLEAN, false);
            // Reads group id and class type from the same bundle, which is why getInstance reuses
            // the caller's bundle.
            mViewModel.initGroupIdClassType(arguments);
        }
    }

    @Override
    protected void dataObserve() {

    }

}
