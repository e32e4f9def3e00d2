/*
 * Holds typed references to the root LinearLayout and six children of one inflated
 * workspace_activity_company_labor_worker_detail tree, including a SlidingTabLayout, a ViewPager2,
 * a CompanyLaborWorkerDetailHeadView and a plain View. Each inflate overload builds the tree and
 * passes its root to bind, which looks up all six ids in a fixed order. A missing id stops bind
 * with a NullPointerException naming it, so no binding is built with a null field.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.jz.common.widget.CommonBottomButtonViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SlidingTabLayout;
import com.jz.workspace.ui.labor.widget.CompanyLaborWorkerDetailHeadView;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_activity_company_labor_worker_detail layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceActivityCompanyLaborWorkerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBottomButtonViewGroup flBottomLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ScaffoldNavbarView titleBar;

  @NonNull
  public final CompanyLaborWorkerDetailHeadView viewDetailHead;

  /**
   * Typed only as View, so any view type under view_tab_line_bottom satisfies the lookup.
   */
  @NonNull
  public final View viewTabLineBottom;

  @NonNull
  public final ViewPager2 viewpager;

  private WorkspaceActivityCompanyLaborWorkerDetailBinding(@NonNull LinearLayout rootView, @NonNull CommonBottomButtonViewGroup flBottomLayout, @NonNull SlidingTabLayout tabLayout, @NonNull ScaffoldNavbarView titleBar, @NonNull CompanyLaborWorkerDetailHeadView viewDetailHead, @NonNull View viewTabLineBottom, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.flBottomLayout = flBottomLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewDetailHead = viewDetailHead;
    this.viewTabLineBottom = viewTabLineBottom;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityCompanyLaborWorkerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceActivityCompanyLaborWorkerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent, which is the
    // view bind needs. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.workspace_activity_company_labor_worker_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivityCompanyLaborWorkerDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each null lookup breaks out with id unchanged. For example, if view_detail_head is missing
    // after fl_bottom_layout, tabLayout and title_bar were found, the last two lookups never run
    // and the message names view_detail_head.
    missingId: {
      id = R.id.fl_bottom_layout;
      // The found view must be a CommonBottomButtonViewGroup, or this assignment throws a
      // ClassCastException instead of the missing-view error.
      CommonBottomButtonViewGroup flBottomLayout = rootView.findViewById(id);
      if (flBottomLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ScaffoldNavbarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_detail_head;
      CompanyLaborWorkerDetailHeadView viewDetailHead = rootView.findViewById(id);
      if (viewDetailHead == null) {
        break missingId;
      }

      id = R.id.view_tab_line_bottom;
      View viewTabLineBottom = rootView.findViewById(id);
      if (viewTabLineBottom == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new WorkspaceActivityCompanyLaborWorkerDetailBinding((LinearLayout) rootView, flBottomLayout, tabLayout, titleBar, viewDetailHead, viewTabLineBottom, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
