/*
 * Displays the read-only detail of one invoice, which is passed in as a serialized bean plus an
 * operate-type code. preActive runs in a fixed order. It reads the arguments, fills the value
 * fields from the bean or zero placeholders, and sets the captions from the operate type. The
 * observer and listener hooks are left empty.
 */
package com.dortario.mvvm.invoice.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortario.mvvm.invoice.bean.InvoiceManagementBean;
import com.dortario.mvvm.invoice.viewmodel.InvoiceModuleViewModel;
import com.dortario.util.AppTextUtils;
import com.dortario.util.DateUtil;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.FragmentInvoiceDetailBaseBinding;
import com.torlanex.library.core.base.BaseFragment;
import com.torlanex.scaffold.utils.MoneyTextFormatUtil;

public class InvoiceDetailBaseFragment extends BaseFragment<FragmentInvoiceDetailBaseBinding, InvoiceModuleViewModel> {

    /**
     * Argument keys shared by getInstance and initIntent; changing one side alone would drop the
     * value on read.
     */
    private static final String KEY_DATA = "DATA";
    private static final String KEY_OPERATE_TYPE = "key_operate_type";

    private InvoiceManagementBean data;
    private int operateType;

    /**
     * The bean must be Serializable-compatible to go into the Bundle, and the type is stored as an
     * int beside it.
     */
    public static InvoiceDetailBaseFragment getInstance(InvoiceManagementBean bean, int type) {
        InvoiceDetailBaseFragment fragment = new InvoiceDetailBaseFragment();
        Bundle extras = new Bundle();
        extras.putSerializable(KEY_DATA, bean);
        extras.putInt(KEY_OPERATE_TYPE, type);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected void preActive() {
        // initIntent must run first, since initViewData and initView read the fields it fills;
        // otherwise data stays null and the zero placeholders show.
        initIntent();
        initViewData();
        initView();
        initListener();
    }

    private void initView() {
        // A type of 1 gives receive-unit and export-date captions, and anything else, including
        // the default 0 when no arguments were set, gives export-unit and receive-date.
        mViewBinding.tvUnitType.setText(getString(operateType == 1 ? R.string.receive_unit : R.string.export_unit));
        mViewBinding.tvDateType.setText(getString(operateType == 1 ? R.string.export_date : R.string.receive_date));
    }

    private void initViewData() {
        if (data != null) {
            mViewBinding.tvAmount.setText(MoneyTextFormatUtil.formatAmount(data.getInvoiceAmount()));
            // The rate string is inserted into the tax_rate_and_taxAmount resource; the null
            // branch inserts "0" instead.
            mViewBinding.tvRateTax.setText(String.format(getString(R.string.tax_rate_and_taxAmount), data.getRate()));
            mViewBinding.tvTaxAmount.setLayerPaint(AppTextUtils.getTextPaint6F(mViewBinding.tvTaxAmount));
            mViewBinding.tvTaxAmount.setText(data.getTaxAmount());
            mViewBinding.tvNoTaxAmount.setLayerPaint(AppTextUtils.getTextPaint6F(mViewBinding.tvNoTaxAmount));
            mViewBinding.tvNoTaxAmount.setText(data.getNoTaxAmount());
            // The small-change note appears only when the flag equals exactly 1, and is hidden for
            // every other value.
            mViewBinding.tvTaxSmallChange.setVisibility(data.getIs_update_revenue_amount() == 1 ? View.VISIBLE : View.GONE);
            //发票日期
            mViewBinding.tvDate.setText(String.format("%1$s", DateUtil.convertDate(data.getInvoiceDate(), "yyyy-MM-dd", "yyyy年MM月dd日")));
            // The record line joins the creation date and creator name as "date (name)".
            mViewBinding.tvDateRecord.setText(String.format("%1$s (%2$s)", DateUtil.convertDate(data.getCreateTime(), "yyyy-MM-dd", "yyyy年MM月dd日"), data.getCreateUserName()));
            //普票
            mViewBinding.tvInvoiceType.setText(getString(data.getInvoiceType() == 1 ? R.string.normal_invoice : R.string.special_invoice));
            // An empty or null team group name shows a fixed placeholder instead of blank text;
            // the contract name below does the same.
            mViewBinding.tvProName.setText(TextUtils.isEmpty(data.getTeamGroupName()) ? "无" : data.getTeamGroupName());
            mViewBinding.tvContractName.setText(!TextUtils.isEmpty(data.getContractName()) ? data.getContractName() : "无");
            mViewBinding.tvUnitName.setText(data.getUnitName());
            mViewBinding.tvInvoiceNo.setText(data.getInvoiceNo());
        } else {
            // With no bean, amounts show "0.00" and text fields fall back to empty or the
            // placeholder.
            mViewBinding.tvAmount.setText("0.00");
            mViewBinding.tvRateTax.setText(String.format(getString(R.string.tax_rate_and_taxAmount), "0"));
            mViewBinding.tvTaxAmount.setText("0.00");
            mViewBinding.tvNoTaxAmount.setText("0.00");
            mViewBinding.tvDate.setText("");
            mViewBinding.tvDateRecord.setText("");
            mViewBinding.tvProName.setText("无");
            mViewBinding.tvContractName.setText("无");
            mViewBinding.tvUnitName.setText("");
            mViewBinding.tvInvoiceType.setText("");
        }
    }

    /**
     * With no arguments both fields keep their defaults: data null and operateType 0.
     */
    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            data = (InvoiceManagementBean) bundle.getSerializable(KEY_DATA);
            operateType = bundle.getInt(KEY_OPERATE_TYPE);
        }
    }

    @Override
    protected void dataObserve() {
    }

    private void initListener() {

    }

    @Override
    protected void subscribeObserver() {

    }
}
