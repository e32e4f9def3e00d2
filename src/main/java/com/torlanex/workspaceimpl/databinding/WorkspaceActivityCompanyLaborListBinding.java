/*
 * Inflates one screen layout and holds typed references to seven required views, including a
 * CommonBottomButtonViewGroup, a ScaffoldSearchEditTextContainer, a SlidingTabLayout and a
 * ViewPager2. The two inflate overloads differ only in parent handling, and both hand the new tree
 * to bind. bind resolves the ids in a fixed order and constructs the object only when every view
 * is found. A missing id ends binding with a NullPointerException carrying its resource name, so
 * no partially bound instance is ever returned.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.torlanex.scaffold.edittext.ScaffoldSearchEditTextContainer;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.workspaceimpl.R;
import com.jz.common.widget.CommonBottomButtonViewGroup;

public final class WorkspaceActivityCompanyLaborListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBottomButtonViewGroup flBottomLayout;

  @NonNull
  public final AppCompatImageView ivSift;

  @NonNull
  public final ScaffoldSearchEditTextContainer searchLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ScaffoldNavbarView titleBar;

  @NonNull
  public final AppCompatTextView tvProTypeTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Stores the arguments without checking them, so it stays private; bind is the only caller.
   */
  private WorkspaceActivityCompanyLaborListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBottomButtonViewGroup flBottomLayout, @NonNull AppCompatImageView ivSift,
      @NonNull ScaffoldSearchEditTextContainer searchLayout, @NonNull SlidingTabLayout tabLayout,
      @NonNull ScaffoldNavbarView titleBar, @NonNull AppCompatTextView tvProTypeTitle,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.flBottomLayout = flBottomLayout;
    this.ivSift = ivSift;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvProTypeTitle = tvProTypeTitle;
    this.viewpager = viewpager;
  }

  /**
   * Returns the LinearLayout that bind received and cast, the top of the bound tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityCompanyLaborListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and the caller must attach
    // it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceActivityCompanyLaborListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workspace_activity_company_labor_list, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivityCompanyLaborListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Seven checks follow in field order; a layout lacking both iv_sift and viewpager reports
    // iv_sift, the earlier of the two.
    missingId: {
      id = R.id.fl_bottom_layout;
      CommonBottomButtonViewGroup flBottomLayout = rootView.findViewById(id);
      if (flBottomLayout == null) {
        break missingId;
      }

      id = R.id.iv_sift;
      AppCompatImageView ivSift = rootView.findViewById(id);
      if (ivSift == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ScaffoldSearchEditTextContainer searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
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

      id = R.id.tv_pro_type_title;
      AppCompatTextView tvProTypeTitle = rootView.findViewById(id);
      if (tvProTypeTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new WorkspaceActivityCompanyLaborListBinding((LinearLayout) rootView, flBottomLayout,
          ivSift, searchLayout, tabLayout, titleBar, tvProTypeTitle, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
