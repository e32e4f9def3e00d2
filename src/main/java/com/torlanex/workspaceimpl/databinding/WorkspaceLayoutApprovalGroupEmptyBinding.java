/*
 * Wraps a layout with no identified children: bind() only checks and casts the root, and inflate()
 * creates the tree and passes its root to bind(). With no ids to look up, the only failures are a
 * null root or a root that is not a LinearLayout.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_layout_approval_group_empty layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceLayoutApprovalGroupEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WorkspaceLayoutApprovalGroupEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceLayoutApprovalGroupEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceLayoutApprovalGroupEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workspace_layout_approval_group_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceLayoutApprovalGroupEmptyBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check bind() would return a binding whose getRoot()
    // is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new WorkspaceLayoutApprovalGroupEmptyBinding((LinearLayout) rootView);
  }
}
