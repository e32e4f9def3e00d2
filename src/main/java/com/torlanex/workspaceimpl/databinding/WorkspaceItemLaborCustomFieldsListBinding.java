/*
 * Gives direct access to the title text and the enable text of the
 * workspace_item_labor_custom_fields_list layout, whose root is a LinearLayout. inflate() builds
 * the view tree and bind() resolves both views once, so callers change the texts without searching
 * the tree again.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_item_labor_custom_fields_list layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceItemLaborCustomFieldsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Typed as TextView, so the view with id v_enable in the layout must be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView vEnable;

  /**
   * Both tvItemTitle and vEnable are TextViews, so only the argument order in bind() keeps each
   * field on its own view.
   */
  private WorkspaceItemLaborCustomFieldsListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemTitle, @NonNull TextView vEnable) {
    this.rootView = rootView;
    this.tvItemTitle = tvItemTitle;
    this.vEnable = vEnable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemLaborCustomFieldsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemLaborCustomFieldsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workspace_item_labor_custom_fields_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemLaborCustomFieldsListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.v_enable;
      TextView vEnable = rootView.findViewById(id);
      if (vEnable == null) {
        break missingId;
      }

      return new WorkspaceItemLaborCustomFieldsListBinding((LinearLayout) rootView, tvItemTitle, vEnable);
    }
    // When both views are missing, only tv_item_title is reported, because the block exits at the
    // first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
