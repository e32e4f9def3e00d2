/*
 * Gives typed access to a SlidingTabLayout and a ViewPager in the
 * activity_statistics_company_team_list layout, under a LinearLayout root. inflate creates the
 * tree with an optional parent and calls bind. bind checks navigationView, then viewPager, and
 * throws NullPointerException naming the first id it cannot find. An instance exists only once
 * both views are found.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_statistics_company_team_list layout that its callers use, each looked up once in bind().
 */
public final class ActivityStatisticsCompanyTeamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout navigationView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so only bind constructs instances.
   */
  private ActivityStatisticsCompanyTeamListBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout navigationView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.navigationView = navigationView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsCompanyTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsCompanyTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added with parent.addView.
    View root = inflater.inflate(R.layout.activity_statistics_company_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsCompanyTeamListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // If navigationView is absent, viewPager is never looked up, and only navigationView is
    // reported.
    missingId: {
      id = R.id.navigationView;
      SlidingTabLayout navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityStatisticsCompanyTeamListBinding((LinearLayout) rootView, navigationView, viewPager);
    }
    // id holds R.id.navigationView or R.id.viewPager, whichever lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
