/*
 * Hosts a swipeable screen of three project sign-in statistics tabs (daily, weekly, monthly). Each
 * tab is a CompanyTeamListChildFragment whose arguments carry the group ids plus its "position".
 * It listens on a LiveEventBus key for a tab index sent from elsewhere and ignores indexes that
 * are already current or beyond the last tab.
 */
package com.dortario.mvvm.statistics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;

import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.mvvm.statistics.fragment.CompanyTeamListChildFragment;
import com.dortario.mvvm.statistics.viewmodel.SignManagerViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.databinding.ActivityStatisticsCompanyTeamListBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CompanyTeamListSignManagerActivity extends BaseActivity<ActivityStatisticsCompanyTeamListBinding, SignManagerViewModel> {

    /**
     * LiveEventBus key whose Integer payload is a tab index for this screen.
     */
    public static final String CHANGE_INDEX_TAG = "CompanyTeamListSignManagerActivity_Index";

    public static void start(Context context, String groupId, String project_group_id) {
        // GroupIdBean.createBundle takes project_group_id first and groupId second, the reverse of
        // this method's parameter order.
        context.startActivity(new Intent(context, CompanyTeamListSignManagerActivity.class).putExtras(GroupIdBean.createBundle(project_group_id, groupId)));
    }

    @Override
    protected void dataObserve() {
    }

    @Override
    protected void preActive() {
        // Must run before initTabView, because getItem builds each fragment's bundle from the view
        // model's group ids.
        mViewModel.initGroupIdClassType(getIntent());
        NavigationCenterTitleBinding navigationCenterTitleBinding = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        navigationCenterTitleBinding.title.setText("项目签到管理");

        initTabView();
    }


    /**
     * 日/周/月统计，tab切换
     */
    private void initTabView() {
        List<String> mTitles = new ArrayList<>();
        mTitles.add("日统计");
        mTitles.add("周统计");
        mTitles.add( "月统计");


        // Read before the adapter is attached, so this is the pager's page at that moment; it is
        // applied to the tab strip below.
        int index = mViewBinding.viewPager.getCurrentItem();
        mViewBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when no fragment exists yet for the
                // position. Each call gets a fresh bundle with position 0, 1 or 2.
                CompanyTeamListChildFragment fragment = new CompanyTeamListChildFragment();
                Bundle bundle = mViewModel.getGroupIdBean().createBundleInner();
                bundle.putInt("position",position);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }

            @Override
            public int getCount() {
                return mTitles.size();
            }
        });
        // A limit equal to the tab count keeps all three fragments alive while swiping.
        mViewBinding.viewPager.setOffscreenPageLimit(mTitles.size());
        mViewBinding.viewPager.setCurrentItem(0);
        mViewBinding.navigationView.setViewPager(mViewBinding.viewPager);
        mViewBinding.navigationView.setCurrentTab(index);

    }
    @Override
    protected void subscribeObserver() {
        LiveEventBus.get(CHANGE_INDEX_TAG, Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != null) {
                    if (mViewBinding.viewPager.getCurrentItem()== integer) {
                       return;
                    }
                    // Indexes past the last tab are ignored; with three tabs, getTabCount() - 1 is
                    // 2, so an index of 3 returns here.
                    if (mViewBinding.navigationView.getTabCount() - 1 < integer) {
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


}
