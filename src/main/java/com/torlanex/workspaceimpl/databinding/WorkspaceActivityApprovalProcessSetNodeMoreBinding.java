/*
 * Holds typed references to the two required child views of a layout rooted in a
 * ScaffoldSmartRefreshLayoutWrap. Inflating goes through
 * R.layout.workspace_activity_approval_process_set_node_more and then bind. bind looks up
 * node_more_callback before node_more_referral and returns a binding only if both exist. getRoot
 * returns the cast root, typed as ScaffoldSmartRefreshLayoutWrap, so callers need no cast of their
 * own.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.widget.ScaffoldSmartRefreshLayoutWrap;
import com.torlanex.workspaceimpl.R;
import com.jz.workspace.ui.approval.weight.ApprovalProcessSetNodeCallBackMore;
import com.jz.workspace.ui.approval.weight.ApprovalProcessSetNodeReferralMore;

/**
 * 审批节点设置页面 - 更多选项
 *
 * @see R.layout#workspace_activity_approval_process_set_node_more
 */
public final class WorkspaceActivityApprovalProcessSetNodeMoreBinding implements ViewBinding {
  @NonNull
  private final ScaffoldSmartRefreshLayoutWrap rootView;

  @NonNull
  public final ApprovalProcessSetNodeCallBackMore nodeMoreCallback;

  @NonNull
  public final ApprovalProcessSetNodeReferralMore nodeMoreReferral;

  private WorkspaceActivityApprovalProcessSetNodeMoreBinding(
      @NonNull ScaffoldSmartRefreshLayoutWrap rootView,
      @NonNull ApprovalProcessSetNodeCallBackMore nodeMoreCallback,
      @NonNull ApprovalProcessSetNodeReferralMore nodeMoreReferral) {
    this.rootView = rootView;
    this.nodeMoreCallback = nodeMoreCallback;
    this.nodeMoreReferral = nodeMoreReferral;
  }

  @Override
  @NonNull
  public ScaffoldSmartRefreshLayoutWrap getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityApprovalProcessSetNodeMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form inflates a detached tree; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceActivityApprovalProcessSetNodeMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workspace_activity_approval_process_set_node_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivityApprovalProcessSetNodeMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // If node_more_callback is absent, id still holds R.id.node_more_callback and
    // node_more_referral is never searched. If the first is present and the second absent, the
    // message names node_more_referral instead.
    missingId: {
      id = R.id.node_more_callback;
      ApprovalProcessSetNodeCallBackMore nodeMoreCallback = rootView.findViewById(id);
      if (nodeMoreCallback == null) {
        break missingId;
      }

      id = R.id.node_more_referral;
      ApprovalProcessSetNodeReferralMore nodeMoreReferral = rootView.findViewById(id);
      if (nodeMoreReferral == null) {
        break missingId;
      }

      // The lookups do not check the root type. A view passed to bind that is not a
      // ScaffoldSmartRefreshLayoutWrap throws ClassCastException here.
      return new WorkspaceActivityApprovalProcessSetNodeMoreBinding(
          (ScaffoldSmartRefreshLayoutWrap) rootView, nodeMoreCallback, nodeMoreReferral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
