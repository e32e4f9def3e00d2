/*
 * Edit form for one member's personal details. It is prefilled from the serializable bean in the
 * intent, the name is validated, and the data is submitted through the view model. On success it
 * posts "修改" on the "personal_info_change" event, which PersonalInfoActivity watches to reload,
 * and it closes 1.5 seconds later. The save button's listener is removed while a request is in
 * flight and restored on failure.
 */
package com.dortario.mvvm.laborteam.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.common.JgjAddrList;
import com.dortario.mvvm.laborteam.viewmodel.LaborTeamViewModel;
import com.dortario.util.AppTextUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.Utils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityModifyPersonalInfoBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.core.base.BaseActivity;

@Route(path = "/labour/modify_personal_info")
public class ModifyPersonalInfoActivity extends BaseActivity<ActivityModifyPersonalInfoBinding, LaborTeamViewModel> {

    private JgjAddrList userBean;

    /**
     * Kept as a field so onDestroy can remove this same instance from the button's message queue.
     */
    public final Runnable runnable = ModifyPersonalInfoActivity.this::finish;

    public static void startAction(Context context, Bundle bundle, JgjAddrList userBean) {
        // The path must match the @Route annotation. The bean travels under "BEAN", which
        // initIntentData reads back.
        ARouter.getInstance().build("/labour/modify_personal_info").with(bundle)
                .withSerializable("BEAN", userBean).navigation(context);
    }

    @Override
    protected void preActive() {
        initIntentData();
        initView();
    }

    @Override
    protected void dataObserve() {
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.isSuccess.observe(this, aBoolean -> {
            // A true result fires the event, shows a notice and schedules finish. False or null
            // puts the save listener back so the user can retry. On success the button stays
            // disabled, which blocks a second submit during the 1500 ms delay.
            if (null != aBoolean && aBoolean) {
                LiveEventBus.get("personal_info_change").post("修改");
                CommonMethod.makeNoticeLong(this, getString(R.string.update_success), true);
                mViewBinding.btnSave.postDelayed(runnable, 1500);
            } else {
                enableBtn(true);
            }
        });
    }

    private void initIntentData() {
        mViewModel.initGroupIdClassType(getIntent());
        userBean = (JgjAddrList) getIntent().getSerializableExtra("BEAN");
        // Without a bean, the fields stay empty and no uid is set on the view model.
        if (userBean == null) {
            return;
        }
        setViewData(userBean);
        mViewModel.setUid(userBean.getUid());
    }

    private void initView() {
        NavigationCenterTitleBinding titleBinding = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        titleBinding.title.setText(getString(R.string.people_remark_info));
        Utils.setEditViewMustSelectText(mViewBinding.tvName, getString(R.string.real_name));
        Utils.setEditViewMustSelectText(mViewBinding.tvPhone, getString(R.string.phone_number));
        // The 46-character cap matches the upper bound checked in modify. The contact name shares
        // the cap but is not validated.
        mViewBinding.etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(46)});
        mViewBinding.etContactName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(46)});
        enableBtn(true);
    }

    private void setViewData(JgjAddrList jgjAddList) {
        // Null or empty values become "" so each field shows blank.
        mViewBinding.etName.setText(TextUtils.isEmpty(jgjAddList.getReal_name()) ? "" : jgjAddList.getReal_name());
        // The phone is only displayed; modify never reads tvTelPhone back, so it is not submitted.
        mViewBinding.tvTelPhone.setText(TextUtils.isEmpty(jgjAddList.getTelephone()) ? "" : jgjAddList.getTelephone());
        mViewBinding.etIdNumber.setText(TextUtils.isEmpty(jgjAddList.getIdCardNum()) ? "" : jgjAddList.getIdCardNum());
        mViewBinding.etBankCardNum.setText(TextUtils.isEmpty(jgjAddList.getCardNum()) ? "" : jgjAddList.getCardNum());
        mViewBinding.etBankName.setText(TextUtils.isEmpty(jgjAddList.getBankName()) ? "" : jgjAddList.getBankName());
        mViewBinding.etOpeningBank.setText(TextUtils.isEmpty(jgjAddList.getOpenAccountBank()) ? "" : jgjAddList.getOpenAccountBank());
        mViewBinding.etContactName.setText(TextUtils.isEmpty(jgjAddList.getContactName()) ? "" : jgjAddList.getContactName());
        mViewBinding.etContactPhone.setText(!TextUtils.isEmpty(jgjAddList.getContactTelephone()) ? jgjAddList.getContactTelephone() : "");

    }

    private void modify() {
        String name = AppTextUtils.getEditText(mViewBinding.etName);
        String idCardNum = AppTextUtils.getEditText(mViewBinding.etIdNumber);
        String cardNum = AppTextUtils.getEditText(mViewBinding.etBankCardNum);
        String bankName = AppTextUtils.getEditText(mViewBinding.etBankName);
        String openAccountBank = AppTextUtils.getEditText(mViewBinding.etOpeningBank);
        String contactName = AppTextUtils.getEditText(mViewBinding.etContactName);
        String contactPhone = AppTextUtils.getEditText(mViewBinding.etContactPhone);
        // The name is required and must be 2 to 46 characters; a one-character name such as "王" is
        // rejected. The other fields are sent as typed, even when empty.
        if (TextUtils.isEmpty(name)) {
            CommonMethod.makeNoticeLong(getString(R.string.input_name_hint), false);
            return;
        }
        if (name.length() < 2 || name.length() > 46) {
            CommonMethod.makeNoticeShort("请输入正确的姓名", false);
            return;
        }
        mViewModel.modifyPersonalInfo(name, idCardNum, cardNum, bankName, openAccountBank, contactName, contactPhone);
        // The button is disabled only after the request has been issued. The isSuccess observer
        // re-enables it on failure.
        enableBtn(false);
    }

    private void enableBtn(boolean enable) {
        // The button is enabled or disabled by swapping its listener rather than through
        // setEnabled, so its look does not change.
        mViewBinding.btnSave.setOnClickListener(enable ? (view) -> modify() : null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mViewBinding != null) {
            // Removes the pending delayed finish when the screen is destroyed before the 1.5
            // seconds pass.
            mViewBinding.btnSave.removeCallbacks(runnable);
        }
    }
}
