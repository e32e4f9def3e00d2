/*
 * Inflates a screen layout and holds typed references to its four required views: a RecyclerView,
 * a ScaffoldSmartRefreshLayoutWrap, a ScaffoldMultipleStatusView and a ScaffoldNavbarView. Both
 * inflate overloads end in bind. bind finds each view by id in a fixed order and builds the object
 * only when none is null; otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.scaffold.widget.ScaffoldMultipleStatusView;
import com.torlanex.scaffold.widget.ScaffoldSmartRefreshLayoutWrap;
import com.torlanex.workspaceimpl.R;

public final class WorkspaceActivityCommonRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScaffoldSmartRefreshLayoutWrap refreshLayout;

  @NonNull
  public final ScaffoldMultipleStatusView statusView;

  @NonNull
  public final ScaffoldNavbarView titleLayout;

  private WorkspaceActivityCommonRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ScaffoldSmartRefreshLayoutWrap refreshLayout,
      @NonNull ScaffoldMultipleStatusView statusView, @NonNull ScaffoldNavbarView titleLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityCommonRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceActivityCommonRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workspace_activity_common_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivityCommonRefreshBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks run recyclerView, refresh_layout, status_view, title_layout; if both status_view and
    // title_layout are missing, only status_view is reported, because the first break leaves the
    // block.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      ScaffoldSmartRefreshLayoutWrap refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      ScaffoldMultipleStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ScaffoldNavbarView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new WorkspaceActivityCommonRefreshBinding((LinearLayout) rootView, recyclerView,
          refreshLayout, statusView, titleLayout);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, so the message
    // points at the view's id name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
