/*
 * Keeps seven child views of the workspace_item_department_select layout, whose root is a
 * LinearLayout, as final fields set once by the private constructor. A caller gets an instance by
 * inflating the layout through an inflate overload or by passing an already inflated view to
 * bind(). Both paths end in bind(), which checks the ids in field order and throws on the first
 * one it cannot find. A returned instance therefore never holds a null view.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_item_department_select layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceItemDepartmentSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same view that was passed to bind(), cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGroupTemp;

  /**
   * Declared as a plain View, so a caller that needs a specific widget type must cast it.
   */
  @NonNull
  public final View getLayoutPosition;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final TextView tvItemDepartName;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final View viewBottomDiver;

  @NonNull
  public final View viewLine;

  private WorkspaceItemDepartmentSelectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flGroupTemp, @NonNull View getLayoutPosition, @NonNull ImageView ivCheckbox, @NonNull TextView tvItemDepartName, @NonNull TextView tvNextLevel, @NonNull View viewBottomDiver, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flGroupTemp = flGroupTemp;
    this.getLayoutPosition = getLayoutPosition;
    this.ivCheckbox = ivCheckbox;
    this.tvItemDepartName = tvItemDepartName;
    this.tvNextLevel = tvNextLevel;
    this.viewBottomDiver = viewBottomDiver;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemDepartmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemDepartmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workspace_item_department_select, parent, false);
    if (attachToParent) {
      // Adding the root here, instead of through the inflater, keeps the view passed to bind() the
      // layout's own root. Parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemDepartmentSelectBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.fl_group_temp;
      // findViewById searches rootView and its descendants and returns the first match. If an id
      // appears twice in the layout, the first view in tree order is bound.
      FrameLayout flGroupTemp = rootView.findViewById(id);
      if (flGroupTemp == null) {
        break missingId;
      }

      id = R.id.get_layout_position;
      View getLayoutPosition = rootView.findViewById(id);
      if (getLayoutPosition == null) {
        break missingId;
      }

      id = R.id.iv_checkbox;
      ImageView ivCheckbox = rootView.findViewById(id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_item_depart_name;
      TextView tvItemDepartName = rootView.findViewById(id);
      if (tvItemDepartName == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      TextView tvNextLevel = rootView.findViewById(id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.view_bottom_diver;
      View viewBottomDiver = rootView.findViewById(id);
      if (viewBottomDiver == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new WorkspaceItemDepartmentSelectBinding((LinearLayout) rootView, flGroupTemp, getLayoutPosition, ivCheckbox, tvItemDepartName, tvNextLevel, viewBottomDiver, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
