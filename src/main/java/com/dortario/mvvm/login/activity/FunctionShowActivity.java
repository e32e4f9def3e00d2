/*
 * Shows a guide screen with an image banner, a button leading to the activation application and a
 * logout link, with the back key disabled. After each onStart, the banner is resized from its
 * measured width so that the banner and the llAddUnit block fit in the screen height. Logout
 * clears local work-type data and the stored login, opens the login screen, then finishes.
 */
package com.dortario.mvvm.login.activity;

import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.db.datacenter.dataoperations.dbimpl.WorkTypeListDbHelperImpl;
import com.dortario.mvvm.login.viewmodel.FunctionShowViewModel;
import com.dortario.util.DataUtil;
import com.dortario.util.DensityUtils;
import com.dortario.util.FastClickUtil;
import com.torlanex.jgj.corporate.databinding.ActivityFunctionShowBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.common.constance.IntentConstance;
import com.jz.common.i.IUserExitProvider;
import com.jz.user.ui.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

@Deprecated
@Route(path = "/user/account_active/guide")
public class FunctionShowActivity extends BaseActivity<ActivityFunctionShowBinding, FunctionShowViewModel> {

    @Override
    protected void preActive() {
        // Opens the activation application and finishes this guide so it is not left on the back
        // stack. Repeated taps are filtered by FastClickUtil.
        mViewBinding.llBottomActivation.setOnClickListener(v -> {
            if (FastClickUtil.isSafeFastDoubleClick(v)) {
                AccountActivationApplyActivity.startAction(this);
                finish();
            }
        });
        mViewBinding.tvLoginOut.setOnClickListener(v -> {
            if (FastClickUtil.isSafeFastDoubleClick(v)) {
                mViewModel.logout(getApplicationContext());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted to the banner so the sizes are read after layout, when getWidth and getHeight
        // return measured values rather than 0.
        mViewBinding.banner.post(new Runnable() {
            @Override
            public void run() {
                int bannerWidth = mViewBinding.banner.getWidth();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewBinding.banner.getLayoutParams();

                // Image height is the width divided by 0.56, rounded up; a 560 px banner gives
                // 1000 px, before adding the 50 dp indicator strip.
                int imageHeight = (int)Math.ceil(bannerWidth / 0.56);

                int indicatorViewHeight = DensityUtils.dp2px(FunctionShowActivity.this, 50);

                int bannerHeight = imageHeight + indicatorViewHeight;

                int llAddUnitHeight = mViewBinding.llAddUnit.getHeight();

                int screenHeight = DensityUtils.getScreenHeight(FunctionShowActivity.this) - DensityUtils.getStatusHeight(FunctionShowActivity.this);

                int totalHeight = llAddUnitHeight + bannerHeight;
                // If the banner plus llAddUnit exceed the screen below the status bar, the width
                // is reduced by the overflow and the height is recomputed. Example: llAddUnit 400,
                // screen 1400, and a banner 560 wide with a 150 px indicator give 1550, which is
                // 150 too tall. Width 410 then gives ceil(732.1)=733 plus 150 = 883, a total of
                // 1283, which fits.
                if (totalHeight > screenHeight){
                    bannerWidth = mViewBinding.banner.getWidth() - (totalHeight - screenHeight);

                    imageHeight = (int)Math.ceil(bannerWidth / 0.56);

                    indicatorViewHeight = DensityUtils.dp2px(FunctionShowActivity.this, 50);

                    bannerHeight = imageHeight + indicatorViewHeight;

                    LinearLayout.LayoutParams btnParams = (LinearLayout.LayoutParams) mViewBinding.llBottomActivation.getLayoutParams();

                    // The activation button is narrowed to the same width so it lines up with the
                    // smaller banner.
                    btnParams.width = bannerWidth;

                    mViewBinding.llBottomActivation.setLayoutParams(btnParams);

                }

                params.width = bannerWidth;

                params.height =  bannerHeight;

                mViewBinding.banner.setLayoutParams(params);

            }
        });
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.logoutLiveData.observe(this, aBoolean -> {
            if (aBoolean) {
                WorkTypeListDbHelperImpl.initialize().deleteMyWorkAll();
                DataUtil.logonOut(this);
                ARouter.getInstance().navigation(IUserExitProvider.class).jumpToLogin(this, IntentConstance.REQUEST_LOGIN, 4);
                finish();
            }

        });
    }

    @Override
    protected void dataObserve() {
        // Builds the banner from the view model's image list with a circle indicator and starts
        // it.
        mViewBinding.banner.setAdapter(new BannerAdapter(mViewModel.getImageList()))
                .setIndicator(new CircleIndicator(this))
                .start();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed, so this guide cannot be dismissed with back; other keys reach
        // the default handling.
        if (event.getAction()==KeyEvent.ACTION_DOWN){
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
                //按下是--返回键
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
