/*
 * Holds typed references to the five required child views of one inflated screen layout: a
 * ScaffoldBottomOneButtonLayout, a ScaffoldInfoRow, a SlidingTabLayout, a ScaffoldNavbarView and a
 * ViewPager2. Either inflate overload builds the view tree from the layout resource and passes it
 * to bind. bind looks each child up by id and calls the private constructor only when all five are
 * present. A missing child ends in a NullPointerException naming its id, so callers get a fully
 * populated object or none at all.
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
import com.torlanex.scaffold.widget.ScaffoldBottomOneButtonLayout;
import com.torlanex.scaffold.widget.ScaffoldInfoRow;
import com.torlanex.workspaceimpl.R;

public final class WorkspaceActivityApprovalProcessSetNodeOaBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; bind casts the inflated root to
   * LinearLayout, so a layout whose top view is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaffoldBottomOneButtonLayout btnSure;

  @NonNull
  public final ScaffoldInfoRow scaffoldRowNodeName;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ScaffoldNavbarView titleBar;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private so that bind is the only way in, which is what lets every public field be treated as
   * non-null.
   */
  private WorkspaceActivityApprovalProcessSetNodeOaBinding(@NonNull LinearLayout rootView,
      @NonNull ScaffoldBottomOneButtonLayout btnSure, @NonNull ScaffoldInfoRow scaffoldRowNodeName,
      @NonNull SlidingTabLayout tabLayout, @NonNull ScaffoldNavbarView titleBar,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.scaffoldRowNodeName = scaffoldRowNodeName;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityApprovalProcessSetNodeOaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails at parent.addView with a
   * NullPointerException.
   */
  @NonNull
  public static WorkspaceActivityApprovalProcessSetNodeOaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because inflating with true would
    // return the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.workspace_activity_approval_process_set_node_oa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivityApprovalProcessSetNodeOaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_sure;
      ScaffoldBottomOneButtonLayout btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.scaffold_row_node_name;
      ScaffoldInfoRow scaffoldRowNodeName = rootView.findViewById(id);
      if (scaffoldRowNodeName == null) {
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

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new WorkspaceActivityApprovalProcessSetNodeOaBinding((LinearLayout) rootView, btnSure,
          scaffoldRowNodeName, tabLayout, titleBar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
