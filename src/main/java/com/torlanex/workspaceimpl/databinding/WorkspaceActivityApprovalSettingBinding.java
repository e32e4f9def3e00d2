/*
 * Holds typed references to the root LinearLayout, an EditText, a RecyclerView and a
 * ScaffoldNavbarView of one inflated workspace_activity_approval_setting tree. Both inflate
 * overloads end in bind. bind finds the three children in order and throws a NullPointerException
 * naming the first id not found.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_activity_approval_setting layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceActivityApprovalSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ScaffoldNavbarView titleBar;

  private WorkspaceActivityApprovalSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull RecyclerView rvList, @NonNull ScaffoldNavbarView titleBar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityApprovalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceActivityApprovalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view as the layout root rather than parent. A non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.workspace_activity_approval_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivityApprovalSettingBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Stops at the first null lookup. For example, if rv_list is missing, id keeps rv_list,
    // title_bar is never checked, and the message names rv_list.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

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

      // Reached only after all three lookups succeed, and only if the root is a LinearLayout.
      return new WorkspaceActivityApprovalSettingBinding((LinearLayout) rootView, etSearch, rvList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
