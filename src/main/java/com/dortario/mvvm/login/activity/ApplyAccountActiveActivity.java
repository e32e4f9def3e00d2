/*
 * Shows the account-activation review screen and swallows the back key, so the screen is left
 * through logout or the use button rather than back. The view model is asked for the account
 * status in dataObserve. Each non-null UserStatusBean posted to userStatusLiveData is rendered by
 * setViewInfo. setViewInfo picks one of three lazily inflated status panels and then fills in the
 * applicant details shared by all of them. Logout and use results arrive through LiveData
 * observers, which clear session data or record activation before navigating away and finishing
 * this screen.
 */
package com.dortario.mvvm.login.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.db.datacenter.dataoperations.dbimpl.WorkTypeListDbHelperImpl;
import com.dortario.mvvm.login.bean.UserStatusBean;
import com.dortario.mvvm.login.viewmodel.LoginViewModel;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.AppTextUtils;
import com.dortario.util.DataUtil;
import com.dortario.util.DateUtil;
import com.dortario.util.FastClickUtil;
import com.dortario.util.SPUtils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityApplyAccountActiveBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.torlanex.userimpl.databinding.UserLayoutAccountActiveStatusNotPassBinding;
import com.torlanex.userimpl.databinding.UserLayoutAccountActiveStatusPassBinding;
import com.torlanex.userimpl.databinding.UserLayoutAccountActiveStatusProcessBinding;
import com.jz.common.constance.IntentConstance;
import com.jz.common.i.IUserExitProvider;
import com.jz.common.utils.CallPhoneUtil;

/**
 * @Description 账户激活审核
 */
@Deprecated
@Route(path = "/mvvm/login/account_activation_detail")
public class ApplyAccountActiveActivity extends BaseActivity<ActivityApplyAccountActiveBinding, LoginViewModel> {

    /**
     * Each status panel keeps the view returned by its ViewStub and a binding over that view. The
     * view stays null until that status is first shown, because a ViewStub can be inflated only
     * once.
     */
    private View noActiveView;
    private UserLayoutAccountActiveStatusNotPassBinding notPassBinding;

    private View processView;
    private UserLayoutAccountActiveStatusProcessBinding processBinding;

    private View passedView;
    private UserLayoutAccountActiveStatusPassBinding passedBinding;

    public static void startAction(Activity activity){
        ARouter.getInstance().build("/mvvm/login/account_activation_detail")
                .navigation(activity);
    }

    @Override
    protected void preActive() {
        initView();
        // Fills the hotline text from CallPhoneUtil right away. The phone observer may later
        // replace it with the value the view model posts.
        mViewBinding.tvHotline.setText(CallPhoneUtil.getCallCustomerServicePhone(this));
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.phone.observe(this, phone -> mViewBinding.tvHotline.setText(phone));
        //退出登录
        mViewModel.logoutLiveData.observe(this, aBoolean -> {
            // The order matters: local work-type rows and the stored login are cleared before the
            // login screen opens, and finish removes this screen so it cannot be returned to.
            if (aBoolean) {
                WorkTypeListDbHelperImpl.initialize().deleteMyWorkAll();
                DataUtil.logonOut(this);
                ARouter.getInstance().navigation(IUserExitProvider.class).jumpToLogin(this, IntentConstance.REQUEST_LOGIN, 4);
                finish();
            }

        });

        mViewModel.userStatusLiveData.observe(this, userStatusBean -> {
            // Null statuses are ignored, so the screen keeps whatever it last showed.
            if (userStatusBean != null){
                setViewInfo(userStatusBean);
            }
        });
        mViewModel.useLiveData.observe(this, aBoolean -> {
            if (aBoolean){
                // Stores 0 under account_active before opening the main screen with the
                // to_operating_floor tag, then finishes so this screen is not left behind.
                SPUtils.put("account_active", 0);
                ActionStartUtils.actionStartToMain(ApplyAccountActiveActivity.this, "to_operating_floor");
                finish();
            }
        });
    }

    @Override
    protected void dataObserve() {
        mViewModel.getAccountActiveInfo();
    }

    /**
     * @description 初始化view
     */
    private void initView() {
        // The title bar is part of the root layout, so it is bound from the root rather than
        // inflated. Its left button and divider are hidden because this screen offers no way back.
        NavigationRightTitleBinding binding = NavigationRightTitleBinding.bind(mViewBinding.getRoot());
        binding.tvLeft.setVisibility(View.GONE);
        binding.navigationBottomLine.setVisibility(View.GONE);
        binding.title.setText(getString(R.string.account_active_apply));
        binding.rightTitle.setText(getString(R.string.logout));
        binding.rightTitle.setOnClickListener(v -> {
            // The logout request is sent only when FastClickUtil accepts the click, which filters
            // repeated taps.
            if (FastClickUtil.isSafeFastDoubleClick(v)) {

                logout();

            }
        });
        mViewBinding.tvCall.setOnClickListener(v -> {
            CallPhoneUtil.callCustomerServicePhone(this);
        });
    }

    /**
     * @description 注销
     */
    private void logout() {
        // Only starts the request; the screen reacts when logoutLiveData posts true.
        mViewModel.logout(getApplicationContext());
    }


    private void setViewInfo(UserStatusBean userStatusBean) {
        // Status 2 shows the rejection panel and 1 the approved panel. Any other value, including
        // unexpected ones, shows the in-review panel. The shared fields below are filled in every
        // case.
        if (userStatusBean.getAdminAuditStatus() == 2){
            //不通过
            lazyNoActiveView(userStatusBean);
        }else if (userStatusBean.getAdminAuditStatus() == 1){
            //通过
            lazyPassedView();
        }else {
            //审核
            lazyProcessView();
        }

        mViewBinding.tvApplyInfo.setLayerPaint(AppTextUtils.getTextPaint(mViewBinding.tvApplyInfo));
        mViewBinding.tvApplyInfo.setText(getString(R.string.account_active_apply_info));

        mViewBinding.tvContactUs.setLayerPaint(AppTextUtils.getTextPaint(mViewBinding.tvContactUs));
        mViewBinding.tvContactUs.setText(getString(R.string.contact_us_2));

        // createDate is treated as seconds and multiplied into milliseconds. The long literal
        // makes the product a long, so a seconds value near the int limit does not overflow.
        String data = DateUtil.getDateToString(userStatusBean.getCreateDate()*1000L, "yyyy年MM月dd日");
        mViewBinding.tvSubmitDate.setText(data);

        mViewBinding.tvRealName.setText(userStatusBean.getUsername());
        // An empty or null job shows 无.
        mViewBinding.tvPost.setText(TextUtils.isEmpty(userStatusBean.getJob()) ? "无" : userStatusBean.getJob());
        mViewBinding.tvMobile.setText(userStatusBean.getTelephone());
        mViewBinding.tvCompanyName.setText(userStatusBean.getCompanyName());
        mViewBinding.tvProvinceCity.setText(userStatusBean.getAddr());

        // Staff scope codes 1 to 7 map to size ranges; for example, 3 gives 21-50人. Zero, negative
        // or larger codes show 未知.
        String staffCountText = "";
        if (userStatusBean.getStaffScope() == 1){
            staffCountText = "1-10人";
        }else if(userStatusBean.getStaffScope() == 2){
            staffCountText = "11-20人";
        }else if(userStatusBean.getStaffScope() == 3){
            staffCountText = "21-50人";
        }else if(userStatusBean.getStaffScope() == 4){
            staffCountText = "51-100人";
        }else if(userStatusBean.getStaffScope() == 5){

            staffCountText = "101-200人";
        }else if(userStatusBean.getStaffScope() == 6){
            staffCountText = "201-500人";
        }else if(userStatusBean.getStaffScope() == 7){
            staffCountText = "500人以上";
        }else{
            staffCountText = "未知";
        }

        mViewBinding.tvPersonCount.setText(staffCountText);

    }

    private void lazyNoActiveView(UserStatusBean userStatusBean) {
        // Inflates the stub on first use only, since inflating a ViewStub a second time throws.
        // Later calls rebind the cached view and refresh its texts.
        if (noActiveView == null) {
            ViewStub stub = mViewBinding.notPassStub;
            noActiveView = stub.inflate();
        }
        notPassBinding = UserLayoutAccountActiveStatusNotPassBinding.bind(noActiveView);
        notPassBinding.tvNotPassTitle.setLayerPaint(AppTextUtils.getTextPaint(notPassBinding.tvNotPassTitle));
        notPassBinding.tvNotPassTitle.setText(getString(R.string.active_not_pass));
        notPassBinding.tvNotPassReason.setText(userStatusBean.getContent());
        // The reapply listener captures this bean, and each later call replaces the listener, so
        // reapply uses the most recent rejected status.
        notPassBinding.tvReapply.setOnClickListener(v -> {
            AccountActivationApplyActivity.startAction(ApplyAccountActiveActivity.this, userStatusBean);
        });

    }

    private void lazyProcessView() {
        if (processView == null) {
            ViewStub stub = mViewBinding.processStub;
            processView = stub.inflate();
        }
        processBinding = UserLayoutAccountActiveStatusProcessBinding.bind(processView);
        processBinding.tvProcessTitle.setLayerPaint(AppTextUtils.getTextPaint(processBinding.tvProcessTitle));

    }

    private void lazyPassedView() {
        if (passedView == null) {
            ViewStub stub = mViewBinding.passStub;
            passedView = stub.inflate();
        }
        passedBinding = UserLayoutAccountActiveStatusPassBinding.bind(passedView);
        // Each call replaces the listener. The result of commitUse comes back through useLiveData.
        passedBinding.tvUse.setOnClickListener(v -> {
            mViewModel.commitUse();
        });

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed, so back cannot close this screen; other keys fall through to
        // the default handling.
        if (event.getAction()== KeyEvent.ACTION_DOWN){
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
                //按下是--返回键
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
