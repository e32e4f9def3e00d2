/*
 * Binds the title-info-recycler layout: a navbar, an info TextView and a RecyclerView below a
 * LinearLayout root. inflate creates the views and forwards the root to bind. bind resolves
 * rv_list, title_bar and tv_info in that order, stops at the first one missing and reports it by
 * resource name.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_activity_title_info_recycler layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceActivityTitleInfoRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ScaffoldNavbarView titleBar;

  @NonNull
  public final TextView tvInfo;

  /**
   * Only bind calls this, after every lookup succeeded, so none of the three public views can be
   * null.
   */
  private WorkspaceActivityTitleInfoRecyclerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList, @NonNull ScaffoldNavbarView titleBar, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvInfo = tvInfo;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityTitleInfoRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceActivityTitleInfoRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root stays detached, and the caller decides where it
    // goes.
    View root = inflater.inflate(R.layout.workspace_activity_title_info_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivityTitleInfoRecyclerBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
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

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      return new WorkspaceActivityTitleInfoRecyclerBinding((LinearLayout) rootView, rvList, titleBar, tvInfo);
    }
    // getResourceName turns the int id kept at the break into a readable full name. For example,
    // it ends in id/tv_info when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
