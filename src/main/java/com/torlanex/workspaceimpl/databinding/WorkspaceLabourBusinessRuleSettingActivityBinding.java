/*
 * Wraps a screen layout whose LinearLayout root holds a SlidingTabLayout, a ScaffoldNavbarView and
 * a ViewPager2, exposing each as a final field. inflate builds the tree from the layout resource
 * and passes the root to bind. bind finds the three views in a fixed order and throws, naming the
 * first missing id, before the private constructor is reached.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.workspaceimpl.R;

public final class WorkspaceLabourBusinessRuleSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ScaffoldNavbarView topBar;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, and reached only from bind after every view is found non-null.
   */
  private WorkspaceLabourBusinessRuleSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull ScaffoldNavbarView topBar,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceLabourBusinessRuleSettingActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, the usual form when the root is passed to an Activity's
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceLabourBusinessRuleSettingActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.workspace_labour_business_rule_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceLabourBusinessRuleSettingActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break leaves it naming the missing view: tabLayout, then
    // top_bar, then viewpager.
    missingId: {
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ScaffoldNavbarView topBar = (ScaffoldNavbarView) rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast after the three lookups. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new WorkspaceLabourBusinessRuleSettingActivityBinding((LinearLayout) rootView,
          tabLayout, topBar, viewpager);
    }
    // Reached only by a break. The full resource name of the failed id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
