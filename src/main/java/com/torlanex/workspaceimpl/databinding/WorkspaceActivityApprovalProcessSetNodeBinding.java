/*
 * Holds typed references to the four required child views of a layout whose top view is a
 * LinearLayout. Both inflate overloads inflate
 * R.layout.workspace_activity_approval_process_set_node and hand the tree to bind. bind finds
 * approval_set_node_base, btn_sure, scaffold_row_node_name and title_bar in that order and builds
 * the binding only when all four are present. The first absent view stops the search and is named
 * in a NullPointerException, so a partly bound instance is never returned.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.scaffold.widget.ScaffoldBottomOneButtonLayout;
import com.torlanex.scaffold.widget.ScaffoldInfoRow;
import com.torlanex.workspaceimpl.R;
import com.jz.workspace.ui.approval.weight.ApprovalProcessSetNodeBase;

/**
 * 审批编辑节点
 *
 * @link {@link R.layout#workspace_activity_approval_process_set_node}
 */
public final class WorkspaceActivityApprovalProcessSetNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ApprovalProcessSetNodeBase approvalSetNodeBase;

  @NonNull
  public final ScaffoldBottomOneButtonLayout btnSure;

  @NonNull
  public final ScaffoldInfoRow scaffoldRowNodeName;

  @NonNull
  public final ScaffoldNavbarView titleBar;

  private WorkspaceActivityApprovalProcessSetNodeBinding(@NonNull LinearLayout rootView,
      @NonNull ApprovalProcessSetNodeBase approvalSetNodeBase,
      @NonNull ScaffoldBottomOneButtonLayout btnSure,
      @NonNull ScaffoldInfoRow scaffoldRowNodeName, @NonNull ScaffoldNavbarView titleBar) {
    this.rootView = rootView;
    this.approvalSetNodeBase = approvalSetNodeBase;
    this.btnSure = btnSure;
    this.scaffoldRowNodeName = scaffoldRowNodeName;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityApprovalProcessSetNodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceActivityApprovalProcessSetNodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, then adds the root with addView only when attachToParent
    // is true. A non-null parent can thus provide layout parameters without the tree being
    // attached twice.
    View root = inflater.inflate(R.layout.workspace_activity_approval_process_set_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivityApprovalProcessSetNodeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Example: approval_set_node_base and btn_sure are found but scaffold_row_node_name is not.
    // The break leaves id equal to R.id.scaffold_row_node_name, so that name appears in the
    // exception message, and title_bar is never looked up.
    missingId: {
      id = R.id.approval_set_node_base;
      ApprovalProcessSetNodeBase approvalSetNodeBase = rootView.findViewById(id);
      if (approvalSetNodeBase == null) {
        break missingId;
      }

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

      id = R.id.title_bar;
      ScaffoldNavbarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout. Any other view type throws
      // ClassCastException here, even after all four children were found.
      return new WorkspaceActivityApprovalProcessSetNodeBinding((LinearLayout) rootView,
          approvalSetNodeBase, btnSure, scaffoldRowNodeName, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
