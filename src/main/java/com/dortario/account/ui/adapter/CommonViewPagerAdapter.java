/*
 * Gives a ViewPager a fixed list of fragments, one per position. A null list gives zero pages.
 */
package com.dortario.account.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 页面为一组 Fragment
 */
public class CommonViewPagerAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments;

    public CommonViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // With this behaviour only the page on screen is moved to resumed; the other fragments
        // stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
