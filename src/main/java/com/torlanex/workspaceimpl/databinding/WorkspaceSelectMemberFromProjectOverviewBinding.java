/*
 * Binds the member-selection panel opened from the project overview, which holds two buttons, a
 * member list and a select-ratio text inside a LinearLayout root. inflate builds the view tree and
 * passes its root to bind. bind resolves the four required children by ID, stops at the first one
 * missing, and otherwise wraps them together with the root.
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
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;
import com.jz.basic.widget.MaxHeightRecyclerView;

/**
 * 从项目总览选择人员。
 */
public final class WorkspaceSelectMemberFromProjectOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btCollapse;

  @NonNull
  public final AppCompatButton btConfirm;

  /**
   * Assigned from findViewById, so the view at rv_members must be a MaxHeightRecyclerView or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MaxHeightRecyclerView rvMembers;

  @NonNull
  public final AppCompatTextView tvSelectRatio;

  private WorkspaceSelectMemberFromProjectOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btCollapse, @NonNull AppCompatButton btConfirm,
      @NonNull MaxHeightRecyclerView rvMembers, @NonNull AppCompatTextView tvSelectRatio) {
    this.rootView = rootView;
    this.btCollapse = btCollapse;
    this.btConfirm = btConfirm;
    this.rvMembers = rvMembers;
    this.tvSelectRatio = tvSelectRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceSelectMemberFromProjectOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceSelectMemberFromProjectOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. attachToRoot stays false so the returned view
    // is the panel root that bind expects.
    View root = inflater.inflate(R.layout.workspace_select_member_from_project_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceSelectMemberFromProjectOverviewBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order. The first null breaks out with id still holding that
    // view's ID and skips the constructor.
    missingId: {
      id = R.id.bt_collapse;
      AppCompatButton btCollapse = rootView.findViewById(id);
      if (btCollapse == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      AppCompatButton btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.rv_members;
      MaxHeightRecyclerView rvMembers = rootView.findViewById(id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tv_select_ratio;
      AppCompatTextView tvSelectRatio = rootView.findViewById(id);
      if (tvSelectRatio == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the root handed to bind is not a LinearLayout.
      return new WorkspaceSelectMemberFromProjectOverviewBinding((LinearLayout) rootView, btCollapse,
          btConfirm, rvMembers, tvSelectRatio);
    }
    // Reached only after a break. The message carries the resource name of the missing ID, not the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
