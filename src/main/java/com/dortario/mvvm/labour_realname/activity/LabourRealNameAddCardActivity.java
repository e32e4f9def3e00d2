/*
 * Shows a form prefilled with the member's name, phone, ID, bank and contact details and saves it
 * through LaborTeamViewModel.modifyPersonalInfo. Only the name is required. The screen closes only
 * when the view model reports success.
 */
package com.dortario.mvvm.labour_realname.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dortario.common.JgjAddrList;
import com.dortario.mvvm.laborteam.viewmodel.LaborTeamViewModel;
import com.dortario.util.AppTextUtils;
import com.dortario.util.CommonMethod;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.databinding.ActivityModifyPersonalInfoBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.core.base.BaseActivity;

/**
 * Adds a member's ID and bank card details for real-name registration. The member comes under
 * "BEAN1" with the group extras; after saving, "labour_add_info_change" tells the member's info
 * screen to reload.
 */
public class LabourRealNameAddCardActivity extends BaseActivity<ActivityModifyPersonalInfoBinding, LaborTeamViewModel> {

    private JgjAddrList memberBean;

    /**
     * Copies the bundle's extras, so callers put "BEAN1" and the group extras into it; a null
     * bundle gives an intent with no extras, and the form then starts empty.
     */
    public static Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, LabourRealNameAddCardActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    @Override
    protected void preActive() {
        // Runs first so the project id is in place when save posts pro_id.
        mViewModel.initGroupIdClassType(getIntent());
        memberBean = (JgjAddrList) getIntent().getSerializableExtra("BEAN1");
        NavigationCenterTitleBinding titleBinding = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        titleBinding.title.setText("添加证件信息");
        // Without a member bean the uid is never set, so a save would send uid as null.
        if (memberBean != null) {
            mViewModel.setUid(memberBean.getUid());
            // TextUtils.isEmpty is true for null too, so a missing value shows as an empty field
            // instead of the text null.
            mViewBinding.etName.setText(TextUtils.isEmpty(memberBean.getReal_name()) ? "" : memberBean.getReal_name());
            mViewBinding.tvTelPhone.setText(TextUtils.isEmpty(memberBean.getTelephone()) ? "" : memberBean.getTelephone());
            mViewBinding.etIdNumber.setText(TextUtils.isEmpty(memberBean.getIdCardNum()) ? "" : memberBean.getIdCardNum());
            mViewBinding.etBankCardNum.setText(TextUtils.isEmpty(memberBean.getCardNum()) ? "" : memberBean.getCardNum());
            mViewBinding.etBankName.setText(TextUtils.isEmpty(memberBean.getBankName()) ? "" : memberBean.getBankName());
            mViewBinding.etOpeningBank.setText(TextUtils.isEmpty(memberBean.getOpenAccountBank()) ? "" : memberBean.getOpenAccountBank());
            mViewBinding.etContactName.setText(TextUtils.isEmpty(memberBean.getContactName()) ? "" : memberBean.getContactName());
            mViewBinding.etContactPhone.setText(TextUtils.isEmpty(memberBean.getContactTelephone()) ? "" : memberBean.getContactTelephone());
        }
        mViewBinding.btnSave.setOnClickListener(v -> save());
    }

    @Override
    protected void subscribeObserver() {
        // Only true closes the screen; on false the form stays open with what was typed, so the
        // user can try again.
        mViewModel.isSuccess.observe(this, success -> {
            if (Boolean.TRUE.equals(success)) {
                LiveEventBus.get("labour_add_info_change").post("添加");
                finish();
            }
        });
    }

    @Override
    protected void dataObserve() {
    }

    /**
     * Only the name is checked; the other fields are sent even when empty.
     */
    private void save() {
        String name = AppTextUtils.getEditText(mViewBinding.etName);
        if (TextUtils.isEmpty(name)) {
            CommonMethod.makeNoticeShort("请输入姓名", false);
            return;
        }
        mViewModel.modifyPersonalInfo(name, AppTextUtils.getEditText(mViewBinding.etIdNumber),
                AppTextUtils.getEditText(mViewBinding.etBankCardNum), AppTextUtils.getEditText(mViewBinding.etBankName),
                AppTextUtils.getEditText(mViewBinding.etOpeningBank), AppTextUtils.getEditText(mViewBinding.etContactName),
                AppTextUtils.getEditText(mViewBinding.etContactPhone));
    }
}
