/*
 * Binds three required child views that a layout places directly inside a caller's ViewGroup
 * rather than under a root of its own. inflate adds the layout's content to the given parent and
 * then calls bind on that parent, so the parent itself becomes the binding's root and getRoot
 * returns it. bind can also be called on a container that already holds these children. Each child
 * is found by ID before the private constructor runs, and any missing child ends in a
 * NullPointerException.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.jgjui.layout.JGJUIFrameLayout;
import com.torlanex.workspaceimpl.R;
import com.jz.workspace.ui.approval.weight.ApprovalProcessSetNodeUser;
import com.jz.workspace.ui.approval.weight.ApprovalProcessSetNodeUserCcView;

/**
 * 审批节点设置 -  基础设置栏位
 * @see R.layout#workspace_activity_approval_process_set_node_base
 */
public final class WorkspaceActivityApprovalProcessSetNodeBaseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final JGJUIFrameLayout flDelete;

  @NonNull
  public final ApprovalProcessSetNodeUser nodeUserSet;

  @NonNull
  public final ApprovalProcessSetNodeUserCcView nodeUserSetCc;

  private WorkspaceActivityApprovalProcessSetNodeBaseBinding(@NonNull View rootView,
      @NonNull JGJUIFrameLayout flDelete, @NonNull ApprovalProcessSetNodeUser nodeUserSet,
      @NonNull ApprovalProcessSetNodeUserCcView nodeUserSetCc) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.nodeUserSet = nodeUserSet;
    this.nodeUserSetCc = nodeUserSetCc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityApprovalProcessSetNodeBaseBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the inflated content is attached to it and searched from it.
    // A null parent fails here with the message parent rather than deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.workspace_activity_approval_process_set_node_base, parent);
    // Must follow the inflate call, since the children exist in parent only after it; binding
    // first would stop at fl_delete.
    return bind(parent);
  }

  @NonNull
  public static WorkspaceActivityApprovalProcessSetNodeBaseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_delete;
      JGJUIFrameLayout flDelete = rootView.findViewById(id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.node_user_set;
      ApprovalProcessSetNodeUser nodeUserSet = rootView.findViewById(id);
      if (nodeUserSet == null) {
        break missingId;
      }

      id = R.id.node_user_set_cc;
      ApprovalProcessSetNodeUserCcView nodeUserSetCc = rootView.findViewById(id);
      if (nodeUserSetCc == null) {
        break missingId;
      }

      return new WorkspaceActivityApprovalProcessSetNodeBaseBinding(rootView, flDelete,
          nodeUserSet, nodeUserSetCc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
