/*
 * Holds typed references to the root LinearLayout and five children of one inflated
 * workspace_activity_approval_process_set tree: an ApprovalProcessSetListView, an
 * ApprovalProcessSetSettingView, a Button, a SegmentTabLayout and a ScaffoldNavbarView. Each
 * inflate overload builds the tree and passes its root to bind. bind resolves the five ids in
 * order and throws a NullPointerException naming the first one it cannot find. Callers reach the
 * views only through final fields set at construction.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.jz.workspace.ui.approval.weight.ApprovalProcessSetListView;
import com.jz.workspace.ui.approval.weight.ApprovalProcessSetSettingView;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_activity_approval_process_set layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceActivityApprovalProcessSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ApprovalProcessSetListView approvalListView;

  @NonNull
  public final ApprovalProcessSetSettingView approvalSettingView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final SegmentTabLayout navigationView;

  @NonNull
  public final ScaffoldNavbarView titleBar;

  private WorkspaceActivityApprovalProcessSetBinding(@NonNull LinearLayout rootView, @NonNull ApprovalProcessSetListView approvalListView, @NonNull ApprovalProcessSetSettingView approvalSettingView, @NonNull Button btnSure, @NonNull SegmentTabLayout navigationView, @NonNull ScaffoldNavbarView titleBar) {
    this.rootView = rootView;
    this.approvalListView = approvalListView;
    this.approvalSettingView = approvalSettingView;
    this.btnSure = btnSure;
    this.navigationView = navigationView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityApprovalProcessSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so it is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceActivityApprovalProcessSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root, which bind requires.
    // Attaching, when requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.workspace_activity_approval_process_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivityApprovalProcessSetBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each miss breaks to the throw with id unchanged. For example, if only navigationView is
    // missing, the first three lookups pass and the message names the navigationView id.
    missingId: {
      id = R.id.approval_list_view;
      ApprovalProcessSetListView approvalListView = rootView.findViewById(id);
      if (approvalListView == null) {
        break missingId;
      }

      id = R.id.approval_setting_view;
      ApprovalProcessSetSettingView approvalSettingView = rootView.findViewById(id);
      if (approvalSettingView == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.navigationView;
      // A view with this id but of another type fails the assignment with a ClassCastException.
      SegmentTabLayout navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ScaffoldNavbarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; after it, every field is non-null as
      // annotated.
      return new WorkspaceActivityApprovalProcessSetBinding((LinearLayout) rootView, approvalListView, approvalSettingView, btnSure, navigationView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
