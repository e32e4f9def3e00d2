/*
 * Builds the payment-record screen: a title bar with an analysis button, and a pager of
 * `ReceivePaymentRecordFragment` tabs. `preActive` first loads the group and class type from the
 * intent, and that decides the page count: company scope gets two tabs and a tab strip, other
 * scopes get one tab and a project-name header. Each fragment receives the group bundle plus its
 * tab position. `openDrawerLayout` is public so other code can place a view in the right-side
 * drawer and open it.
 */
package com.dortario.mvvm.receive_payment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dortario.mvvm.receive_payment.fragment.ReceivePaymentRecordFragment;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.FastClickUtil;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.scaffold.popup.popuowindow.BubblePopupWindowKt;
import com.jz.common.R;

import java.util.ArrayList;
import java.util.List;
import com.torlanex.jgj.corporate.databinding.ActivityReceivePaymentRecordBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.dortario.mvvm.receive_payment.viewmodel.ReceivePaymentViewModel;
import dagger.hilt.android.AndroidEntryPoint;
import com.alibaba.android.arouter.facade.annotation.Route;

@AndroidEntryPoint(BaseActivity.class)
@Route(path = "/mvvm/receive_payment/record")
public class ReceivePaymentRecordActivity extends Hilt_ReceivePaymentRecordActivity<ActivityReceivePaymentRecordBinding, ReceivePaymentViewModel> {

    private NavigationCenterTitleBinding bindingNavigation;
    private View viewShow = null;

    /**
     * Starts by an explicit intent rather than through the router, and copies the bundle into the
     * intent extras.
     */
    public static void startAction(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ReceivePaymentRecordActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void preActive() {
        // Must come first, because both the title actions and the tab setup read the group, the
        // class type and `isCompany()` from the view model.
        mViewModel.initGroupIdClassType(getIntent());
        initTitleView();
        initViewPager();
    }

    private void initTitleView() {
        bindingNavigation = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        bindingNavigation.title.setText("收款管理");

        mViewBinding.tvAnalysis.setOnClickListener((v) -> {
            // The analysis screen is launched only when `FastClickUtil` accepts the click.
            if (FastClickUtil.isSafeFastDoubleClick(v)) {
                ActionStartUtils.launchReceiveManageAnalysis(
                        this,
                        mViewModel.getGroupId(),
                        mViewModel.getClassType()
                );
            }
        });
    }

    @Override
    protected void subscribeObserver() {

    }

    @Override
    protected void dataObserve() {

    }

    private void initViewPager() {
        final List<String> mTitles = new ArrayList<>();
        mTitles.add("项目收款");

        // Company scope adds a second tab and shows the tab strip, and hides the name with its
        // full-text popup detached. Otherwise there is one tab, the name is shown with a colored
        // ellipsis, and the popup is attached.
        if (mViewModel.isCompany()) {
            mTitles.add("非项目收款");
            mViewBinding.navigationView.setVisibility(View.VISIBLE);
            mViewBinding.tvProName.setVisibility(View.GONE);
            mViewBinding.tvProName.setEllipsisColor(null);
            BubblePopupWindowKt.detachFullInfo(mViewBinding.tvProName);
            mViewBinding.viewLineTopBar.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.navigationView.setVisibility(View.GONE);
            mViewBinding.tvProName.setVisibility(View.VISIBLE);
            mViewBinding.tvProName.setRealText(mViewModel.getGroupName());
            mViewBinding.tvProName.setEllipsisColor(ContextCompat.getColor(this, R.color.scaffold_color_349dea));
            BubblePopupWindowKt.attachFullInfo(mViewBinding.tvProName);
            mViewBinding.viewLineTopBar.setVisibility(View.GONE);
        }

        // The current item is read before the adapter is set, then reapplied to the tab strip.
        int currentItem = mViewBinding.viewPager.getCurrentItem();
        mViewBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }

            @Override
            public Fragment getItem(int position) {
                // Creates a new fragment on each call. The "position" argument matches the index
                // in `mTitles`, so the fragment can tell which tab it serves.
                ReceivePaymentRecordFragment receivePaymentRecordFragment = new ReceivePaymentRecordFragment();
                Bundle bundle = mViewModel.getGroupIdBean().createBundleInner();
                bundle.putInt("position", position);
                receivePaymentRecordFragment.setArguments(bundle);
                return receivePaymentRecordFragment;
            }
        });

        mViewBinding.navigationView.setViewPager(mViewBinding.viewPager);
        mViewBinding.navigationView.setCurrentTab(currentItem);
    }


    public void openDrawerLayout(View viewShow) {
        // The container is swapped only for a different view. Re-adding a view that already has a
        // parent would throw.
        if (viewShow != this.viewShow) {
            mViewBinding.flContainer.removeView(this.viewShow);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mViewBinding.flContainer.addView(viewShow, params);
        }
        this.viewShow = viewShow;
        // The right drawer is opened only if it is not already open, so a repeated call only
        // refreshes its content.
        if (!mViewBinding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mViewBinding.drawerLayout.openDrawer(Gravity.RIGHT); //侧滑菜单
        }
    }
}
