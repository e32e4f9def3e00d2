/*
 * Holds the five child views of the workspace_item_home_project layout, rooted in a LinearLayout:
 * two image views, a name text, a type text typed as AppCompatTextView, and a bottom line. Callers
 * get an instance from inflate(), which inflates the layout and defers to bind(), or from bind()
 * on a view already inflated. bind() resolves the ids in order and stops at the first missing one.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_item_home_project layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceItemHomeProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvProName;

  /**
   * findViewById is generic, so the assignment in bind() casts to AppCompatTextView. If the
   * layout's tv_pro_type is another widget class, that assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvProType;

  @NonNull
  public final View viewLineBottom;

  private WorkspaceItemHomeProjectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect, @NonNull ImageView ivSelected, @NonNull TextView tvProName, @NonNull AppCompatTextView tvProType, @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivSelected = ivSelected;
    this.tvProName = tvProName;
    this.tvProType = tvProType;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemHomeProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemHomeProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps root pointing at the inflated item; with true, the inflater would return
    // the parent instead.
    View root = inflater.inflate(R.layout.workspace_item_home_project, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemHomeProjectBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_pro_name;
      TextView tvProName = rootView.findViewById(id);
      if (tvProName == null) {
        break missingId;
      }

      id = R.id.tv_pro_type;
      AppCompatTextView tvProType = rootView.findViewById(id);
      if (tvProType == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = rootView.findViewById(id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Swapping ivCollect and ivSelected
      // would still compile, since both are ImageView, but would bind each field to the other
      // view.
      return new WorkspaceItemHomeProjectBinding((LinearLayout) rootView, ivCollect, ivSelected, tvProName, tvProType, viewLineBottom);
    }
    // For example, with iv_selected absent, the message names iv_selected, and the views after it
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
