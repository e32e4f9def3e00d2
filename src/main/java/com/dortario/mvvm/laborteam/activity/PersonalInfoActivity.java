/*
 * Read-only profile screen for the group member whose uid arrives in the intent. dataObserve asks
 * the view model to load the profile. The result comes back through personalInfoLiveData, fills
 * the text views and is cached in memberBean. The bottom buttons pass that bean to the add-card
 * and edit screens. The screen reloads when the edit screen posts "修改" on "personal_info_change"
 * or when anything is posted on "labour_add_info_change".
 */
package com.dortario.mvvm.laborteam.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.common.JgjAddrList;
import com.dortario.mvvm.laborteam.viewmodel.LaborTeamViewModel;
import com.dortario.mvvm.labour_realname.activity.LabourRealNameAddCardActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityPersonalInfoBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.core.base.BaseActivity;

@Route(path = "/labour/personal_info")
public class PersonalInfoActivity extends BaseActivity<ActivityPersonalInfoBinding, LaborTeamViewModel> {

    private JgjAddrList memberBean;

    private String uId;

    public static void startAction(Activity activity, Bundle bundle, String uid) {
        // Started for a result with request code 1.
        ARouter.getInstance().build("/labour/personal_info").with(bundle)
                .withString("uid", uid).navigation(activity, 1);
    }

    @Override
    protected void preActive() {
        initIntentData();
        initView();
        initListener();
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.personalInfoLiveData.observe(this, personalInfo -> {
            if (null != personalInfo) {
                // Cached so the bottom buttons pass the latest loaded data; until the first load
                // arrives they pass null.
                this.memberBean = personalInfo;
                setViewData(personalInfo);
            }
        });
        LiveEventBus.get("personal_info_change").observe(this, o->{
            // Reacts only to the exact value that ModifyPersonalInfoActivity posts.
            if (TextUtils.equals(o.toString(),"修改")){
                dataObserve();
            }
        });
        // Any payload on this event triggers a reload.
        LiveEventBus.get("labour_add_info_change").observe(this, o -> dataObserve());
    }

    @Override
    protected void dataObserve() {
        mViewModel.getPersonalInfo();
    }

    private void initIntentData() {
        mViewModel.initGroupIdClassType(getIntent());
        uId = getIntent().getStringExtra("uid");
        // The uid must be set before dataObserve runs, because getPersonalInfo loads by it.
        mViewModel.setUid(uId);
    }

    private void initView() {
        NavigationCenterTitleBinding titleBinding = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        titleBinding.title.setText(getString(R.string.people_remark_info));
    }

    private void initListener() {
        mViewBinding.bottomLayout.setLeftOnClickListener(v -> {
            Intent intent = LabourRealNameAddCardActivity.createIntent(this, mViewModel.getGroupIdBean().createBundleInner());
            // The add-card screen receives the member under the key "BEAN1".
            intent.putExtra("BEAN1", memberBean);
            startActivity(intent);
        });
        mViewBinding.bottomLayout.setRightOnClickListener(v -> ModifyPersonalInfoActivity.startAction(this, mViewModel.getGroupIdBean().createBundleInner(), memberBean));
    }

    private void setViewData(JgjAddrList memberBean) {
        // The action bar is hidden when the member is verified (is_verify == 1) or has no phone
        // number; for example, a verified member sees no edit or add-card buttons.
        mViewBinding.bottomLayout.setVisibility(memberBean.getIs_verify() == 1 || TextUtils.isEmpty(memberBean.getTelephone()) ? View.GONE : View.VISIBLE);
        mViewBinding.tvName.setText(TextUtils.isEmpty(memberBean.getReal_name()) ? "" : memberBean.getReal_name());
        mViewBinding.tvPhone.setText(TextUtils.isEmpty(memberBean.getTelephone()) ? "" : memberBean.getTelephone());
        mViewBinding.tvIDNumber.setText(TextUtils.isEmpty(memberBean.getIdCardNum()) ? "" : memberBean.getIdCardNum());
        mViewBinding.tvBankCardNum.setText(TextUtils.isEmpty(memberBean.getCardNum()) ? "" : memberBean.getCardNum());
        mViewBinding.tvBankName.setText(TextUtils.isEmpty(memberBean.getBankName()) ? "" : memberBean.getBankName());
        mViewBinding.tvOpenAccountBank.setText(TextUtils.isEmpty(memberBean.getOpenAccountBank()) ? "" : memberBean.getOpenAccountBank());
        mViewBinding.tvContactName.setText(TextUtils.isEmpty(memberBean.getContactName()) ? "" : memberBean.getContactName());
        // Null or empty values are shown as blank text.
        mViewBinding.tvContactPhone.setText(!TextUtils.isEmpty(memberBean.getContactTelephone()) ? memberBean.getContactTelephone() : "");
    }
}
