/*
 * Binds the title-recycler layout, a LinearLayout root holding a navbar and a RecyclerView.
 * Inflation always funnels into bind, which needs both ids present under the root. It returns the
 * binding when rv_list and title_bar are found and otherwise throws, naming whichever failed
 * first.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_activity_title_recycler layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceActivityTitleRecyclerBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. getRoot hands this back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ScaffoldNavbarView titleBar;

  private WorkspaceActivityTitleRecyclerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList, @NonNull ScaffoldNavbarView titleBar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityTitleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceActivityTitleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workspace_activity_title_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivityTitleRecyclerBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // rv_list is checked before title_bar, so if both are missing the message names rv_list.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ScaffoldNavbarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even when both
      // children were found.
      return new WorkspaceActivityTitleRecyclerBinding((LinearLayout) rootView, rvList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
