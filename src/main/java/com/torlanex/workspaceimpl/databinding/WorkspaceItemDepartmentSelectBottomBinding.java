/*
 * Binds the two child views of the workspace_item_department_select_bottom layout, whose root is a
 * LinearLayout, so callers can set the name text and reach the delete container directly.
 * inflate() creates the view tree, and bind() resolves the ids, throwing if either view is absent.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_item_department_select_bottom layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceItemDepartmentSelectBottomBinding implements ViewBinding {
  /**
   * Set from the view handed to bind(), cast to LinearLayout; getRoot() exposes it to callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final TextView tvItemDepartName;

  private WorkspaceItemDepartmentSelectBottomBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flDelete, @NonNull TextView tvItemDepartName) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.tvItemDepartName = tvItemDepartName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemDepartmentSelectBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemDepartmentSelectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards means bind() receives the new item view, not
    // the parent.
    View root = inflater.inflate(R.layout.workspace_item_department_select_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemDepartmentSelectBottomBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A break out of this block skips the return and falls through to the exception, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.fl_delete;
      FrameLayout flDelete = rootView.findViewById(id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_depart_name;
      TextView tvItemDepartName = rootView.findViewById(id);
      if (tvItemDepartName == null) {
        break missingId;
      }

      return new WorkspaceItemDepartmentSelectBottomBinding((LinearLayout) rootView, flDelete, tvItemDepartName);
    }
    // If fl_delete is missing, the block exits at the first check. tv_item_depart_name is then
    // never looked up, and only fl_delete is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
