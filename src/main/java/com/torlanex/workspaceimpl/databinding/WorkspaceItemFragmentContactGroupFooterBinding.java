/*
 * Wraps the workspace_item_fragment_contact_group_footer layout, rooted in a LinearLayout, and
 * exposes its single top line view. bind() resolves that view after inflation or from a view the
 * caller already holds.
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
 * Views of the workspace_item_fragment_contact_group_footer layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceItemFragmentContactGroupFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null in a constructed binding, because bind() throws before calling the constructor when
   * view_line_top is absent.
   */
  @NonNull
  public final View viewLineTop;

  private WorkspaceItemFragmentContactGroupFooterBinding(@NonNull LinearLayout rootView, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemFragmentContactGroupFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemFragmentContactGroupFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens below, so the
    // inflated root, not the parent, reaches bind().
    View root = inflater.inflate(R.layout.workspace_item_fragment_contact_group_footer, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemFragmentContactGroupFooterBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.view_line_top;
      View viewLineTop = rootView.findViewById(id);
      if (viewLineTop == null) {
        break missingId;
      }

      return new WorkspaceItemFragmentContactGroupFooterBinding((LinearLayout) rootView, viewLineTop);
    }
    // With only one lookup, the message can only ever name view_line_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
