/*
 * Wraps one inflated layout whose top view is a LinearLayout and exposes its six required child
 * views as final fields. Callers get an instance in one of two ways. Either inflate overload
 * inflates R.layout.workspace_activity_approval_group_setting and passes the result to bind, or
 * bind is called directly on a view tree they already hold. bind resolves every child by ID before
 * the private constructor runs, so an instance never exists with a null field; a missing child
 * ends in a NullPointerException instead. The binding keeps no other state and does not change the
 * views it holds.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.workspaceimpl.R;

/**
 * 审批组设置 - 页面
 *
 * @link {@link R.layout#workspace_activity_approval_group_setting}
 */
public final class WorkspaceActivityApprovalGroupSettingBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btUpdate;

  @NonNull
  public final LinearLayout llBottomFuncButton;

  @NonNull
  public final ScaffoldNavbarView navbar;

  @NonNull
  public final RecyclerView rvApprovalGroup;

  @NonNull
  public final AppCompatTextView tvTips;

  private WorkspaceActivityApprovalGroupSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btCancel, @NonNull AppCompatButton btUpdate,
      @NonNull LinearLayout llBottomFuncButton, @NonNull ScaffoldNavbarView navbar,
      @NonNull RecyclerView rvApprovalGroup, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btUpdate = btUpdate;
    this.llBottomFuncButton = llBottomFuncButton;
    this.navbar = navbar;
    this.rvApprovalGroup = rvApprovalGroup;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityApprovalGroupSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached tree with no parent layout
    // parameters applied; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceActivityApprovalGroupSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so a non-null parent can supply
    // layout parameters while the tree is added afterwards by addView. With attachToParent true
    // and a null parent, the addView call below throws.
    View root = inflater.inflate(R.layout.workspace_activity_approval_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivityApprovalGroupSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      AppCompatButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_update;
      AppCompatButton btUpdate = rootView.findViewById(id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.ll_bottom_func_button;
      LinearLayout llBottomFuncButton = rootView.findViewById(id);
      if (llBottomFuncButton == null) {
        break missingId;
      }

      id = R.id.navbar;
      ScaffoldNavbarView navbar = rootView.findViewById(id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.rv_approval_group;
      RecyclerView rvApprovalGroup = rootView.findViewById(id);
      if (rvApprovalGroup == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new WorkspaceActivityApprovalGroupSettingBinding((LinearLayout) rootView, btCancel,
          btUpdate, llBottomFuncButton, navbar, rvApprovalGroup, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
