/*
 * Collects an account activation application: name, job, phone, enterprise name, enterprise city
 * and staff-size band, prefilled from a UserStatusBean when the second startAction passes one.
 * preActive sets up the form and dataObserve fills it from the intent. commitApply checks the
 * required fields, sends them to saveApplyInfo and unhooks the submit button until saveLiveData
 * answers: true stores account_active as 2, opens ApplyAccountActiveActivity and finishes, false
 * rehooks the button. Back and the left navbar are disabled, leaving the right navbar logout as
 * the other way out.
 */
package com.dortario.mvvm.login.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.application.UclientApplication;
import com.dortario.common.CityInfoMode;
import com.dortario.db.datacenter.dataoperations.dbimpl.WorkTypeListDbHelperImpl;
import com.dortario.mvvm.login.bean.UserStatusBean;
import com.dortario.mvvm.login.viewmodel.AccountActivationApplyModel;
import com.dortario.util.CommonMethod;
import com.dortario.util.DataUtil;
import com.dortario.util.SPUtils;
import com.dortario.util.Utils;
import com.dortario.work.dialog.DialogSelectCity;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.library.base.utils.AppTextUtils;
import com.torlanex.library.core.base.BaseActivity;
import com.torlanex.scaffold.inputFilter.CNInputFilter;
import com.torlanex.userimpl.databinding.UserAccountActiveApplyActivityBinding;
import com.torlanex.workerimpl.R;
import com.jz.common.constance.IntentConstance;
import com.jz.common.i.IUserExitProvider;

/**
 * 账号激活申请
 */
@Deprecated
@Route(path = "/mvvm/login/account_activation_apply")
public class AccountActivationApplyActivity extends BaseActivity<UserAccountActiveApplyActivityBinding, AccountActivationApplyModel> implements View.OnClickListener {

    private NavigationRightTitleBinding bindingNavigation;
    private DialogSelectCity dialogSelectCity;
    /**
     * City code sent on submit; set from the intent bean or a dialog pick, and used to preselect
     * the dialog.
     */
    private String city_code;
    /**
     * Tag of the checked staff-size button; null until a button is checked or the intent supplies
     * one, and commitApply refuses to submit while it is empty.
     */
    private String enterprisePeopleNumTag = null;

    protected static void startAction(Context context) {
        ARouter.getInstance()
                .build("/mvvm/login/account_activation_apply")
                .navigation(context);
    }


    /**
     * The bean travels under the key userBean, which initIntentData reads back, so both places
     * must use the same key.
     */
    protected static void startAction(Context context, UserStatusBean userBean) {
        ARouter.getInstance()
                .build("/mvvm/login/account_activation_apply")
                .withSerializable("userBean", userBean)
                .navigation(context);
    }

    @Override
    protected void preActive() {

        initView();
    }

    public void initView() {
        if (mViewBinding.titleLayout.getNavbarLeftLayoutView() != null) {
            mViewBinding.titleLayout.getNavbarLeftLayoutView()
                    .setVisibility(View.GONE);
        }

        mViewBinding.titleLayout
                .setOnNavbarRightClickListener(v -> mViewModel.logout(getApplicationContext()));

        mViewBinding.etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), new CNInputFilter()});//设置输入框长度
        mViewBinding.etJob.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), new CNInputFilter()});//设置输入框长度
        mViewBinding.etEnterpriseName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});//设置输入框长度

        // Starts as the logged-in telephone; initIntentData overwrites it with the bean's
        // telephone when a bean was passed.
        String userTel = UclientApplication.getTelephone();
        mViewBinding.etPhone.setText(userTel);

        // Arms the submit button from the start; commitApply later removes the listener so taps
        // send nothing while a save is pending.
        enableBtn(true);
        setOnClick(mViewBinding.etEnterpriseCity);

        // Only the newly checked event counts, and the button's tag, not its label, becomes the
        // staff size sent on submit.
        mViewBinding.rgPeopleNum.setOnCheckedChangeListener((group, checkedId, isChecked) -> {
            if (isChecked) {
                enterprisePeopleNumTag = ((RadioButton) findViewById(checkedId)).getTag().toString();
            }
        });
    }


    private void initIntentData() {
        UserStatusBean userBean = (UserStatusBean) getIntent().getSerializableExtra("userBean");
        if (userBean == null) return;
        mViewBinding.etName.setText(userBean.getUsername());
        mViewBinding.etJob.setText(userBean.getJob());
        mViewBinding.etPhone.setText(userBean.getTelephone());
        mViewBinding.etEnterpriseName.setText(userBean.getCompanyName());
        mViewBinding.etEnterpriseCity.setText(userBean.getAddr());
        city_code = userBean.getCityCode();
        // Turned into a string so it can be compared with the radio button tags in
        // checkedRadioButton.
        enterprisePeopleNumTag = userBean.getStaffScope() + "";
        checkedRadioButton(enterprisePeopleNumTag);

    }

    private void checkedRadioButton(String checkName) {
        // Searches two levels, the group's LinearLayout rows and the radio buttons inside them; a
        // button placed directly in the group is never matched.
        for (int i = 0; i < mViewBinding.rgPeopleNum.getChildCount(); i++) {
            View ll = mViewBinding.rgPeopleNum.getChildAt(i);
            if (ll instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) ll;
                for (int j = 0; j < linearLayout.getChildCount(); j++) {
                    View view = linearLayout.getChildAt(j);
                    if (view instanceof RadioButton) {
                        RadioButton radioButton = (RadioButton) view;
                        String name = radioButton.getTag().toString();
                        if (name.equals(checkName)) {
                            radioButton.setChecked(true);
                        }
                    }
                }
            }

        }
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.saveLiveData.observe(this, ok -> {
            // A failed save re-enables the submit button so the user can retry; nothing else
            // changes.
            if (!ok) {
                enableBtn(true);
                return;
            }
            CommonMethod.makeNoticeLong(this, "申请成功", true);
            SPUtils.put("account_active", 2);
            ApplyAccountActiveActivity.startAction(this);
            finish();
        });
        mViewModel.logoutLiveData.observe(this, ok -> {
            // On a confirmed logout, local work types are deleted and the session cleared before
            // the login screen opens and this activity finishes.
            if (ok) {
                WorkTypeListDbHelperImpl.initialize()
                        .deleteMyWorkAll();
                DataUtil.logonOut(AccountActivationApplyActivity.this);
                ARouter.getInstance().navigation(IUserExitProvider.class).jumpToLogin(this, IntentConstance.REQUEST_LOGIN, 4);
                finish();
            }
        });

    }


    @Override
    protected void dataObserve() {
        initIntentData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.et_enterprise_city) {
            // Built once and reused; its callback keeps writing into the field and city_code on
            // every later pick.
            if (dialogSelectCity == null) {
                (dialogSelectCity = new DialogSelectCity(this, false, 2, false, false, false, "选择企业所在省市", o -> {
                    dialogSelectCity.dismiss();
                    if (o instanceof CityInfoMode) {
                        CityInfoMode cityInfoMode = (CityInfoMode) o;
                        // Hong Kong, Taiwan and Macau show only the province name, cities accepted
                        // by isSpecialCity only the city name, others province | city, or city |
                        // hometown when a hometown name exists; for example city A with hometown B
                        // gives A | B inside str_formate.
                        if (Utils.isHongKongTaiWanAoMen(cityInfoMode.getProvince_name())) {
                            mViewBinding.etEnterpriseCity.setText(String.format(getString(com.torlanex.jgj.corporate.R.string.str_formate),
                                    cityInfoMode.getProvince_name()));
                        } else if (Utils.isSpecialCity(cityInfoMode.getCity_name())) {
                            mViewBinding.etEnterpriseCity.setText(String.format(getString(com.torlanex.jgj.corporate.R.string.str_formate),
                                    cityInfoMode.getCity_name()));
                        } else {
                            if (TextUtils.isEmpty(cityInfoMode.getHometown_name())) {
                                mViewBinding.etEnterpriseCity.setText(String.format(getString(com.torlanex.jgj.corporate.R.string.str_formate),
                                        cityInfoMode.getProvince_name() + " | " + cityInfoMode.getCity_name()));
                            } else {
                                mViewBinding.etEnterpriseCity.setText(String.format(getString(com.torlanex.jgj.corporate.R.string.str_formate),
                                        cityInfoMode.getCity_name() + " | " + cityInfoMode.getHometown_name()));
                            }
                        }
                        // city_code changes only for a CityInfoMode result; any other result just
                        // closes the dialog.
                        city_code = cityInfoMode.getCity_code();
                    }
                })).styleAccountActivation();
            }

            dialogSelectCity.setAlpha(true);
            // Reopening preselects the last chosen city code at level 2.
            dialogSelectCity.setDefaultCodes(city_code, 2);
            dialogSelectCity.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    private void commitApply() {

        // Checks run in order and stop at the first gap: name, enterprise name, city text, staff
        // size; job and phone are sent unchecked.
        if (TextUtils.isEmpty(AppTextUtils.getEditText(mViewBinding.etName))) {
            CommonMethod.makeNoticeLong(this, "请输入姓名", false);
            return;
        }

        if (TextUtils.isEmpty(AppTextUtils.getEditText(mViewBinding.etEnterpriseName))) {
            CommonMethod.makeNoticeLong(this, "请输入企业名称", false);
            return;
        }
        // The city is checked by its displayed text, not by city_code.
        if (TextUtils.isEmpty(mViewBinding.etEnterpriseCity.getText().toString().trim())) {
            CommonMethod.makeNoticeLong(this, "请选择企业所在省市", false);
            return;
        }

        if (TextUtils.isEmpty(enterprisePeopleNumTag)) {
            CommonMethod.makeNoticeLong(this, "请选择企业人数", false);
            return;
        }
        mViewModel.saveApplyInfo(AppTextUtils.getEditText(mViewBinding.etName),
                AppTextUtils.getEditText(mViewBinding.etJob),
                AppTextUtils.getEditText(mViewBinding.etPhone),
                AppTextUtils.getEditText(mViewBinding.etEnterpriseName),
                city_code,
                enterprisePeopleNumTag, true);

        // Unhooked after sending, so further taps do nothing until saveLiveData reports false; on
        // true the activity finishes.
        enableBtn(false);
    }

    private void enableBtn(boolean enable) {
        // Passing null removes the listener instead of calling setEnabled, so the button's view
        // state is left as it is.
        mViewBinding.btnCommit.setOnClickListener(enable ? v -> commitApply() : null);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key press, so back never leaves this screen; other keys get the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
