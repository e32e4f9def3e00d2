/*
 * Keeps direct references to four views of a checkbox row that also carries a labor name TextView,
 * sparing callers repeated findViewById calls. The inflate overloads create the tree and delegate
 * to bind, which alone calls the private constructor. Because bind throws on the first view it
 * cannot find, a returned instance never holds a null field.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_dialog_shit_checkbox_labor_group_item layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceDialogShitCheckboxLaborGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final ImageView ivHook;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvLaborName;

  private WorkspaceDialogShitCheckboxLaborGroupItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckbox, @NonNull ImageView ivHook, @NonNull TextView tvItemName, @NonNull TextView tvLaborName) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.ivHook = ivHook;
    this.tvItemName = tvItemName;
    this.tvLaborName = tvLaborName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceDialogShitCheckboxLaborGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: the root stays detached and its layout attributes get
    // no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceDialogShitCheckboxLaborGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView separately means parent is used for layout
    // parameters even when attachToParent is false.
    View root = inflater.inflate(R.layout.workspace_dialog_shit_checkbox_labor_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceDialogShitCheckboxLaborGroupItemBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // The four lookups run in field order; the first null exits the block, e.g. a missing
    // tv_labor_name leaves id at R.id.tv_labor_name after the other three succeed.
    missingId: {
      id = R.id.iv_checkbox;
      ImageView ivCheckbox = rootView.findViewById(id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.iv_hook;
      ImageView ivHook = rootView.findViewById(id);
      if (ivHook == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_labor_name;
      TextView tvLaborName = rootView.findViewById(id);
      if (tvLaborName == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a LinearLayout; anything else throws
      // ClassCastException.
      return new WorkspaceDialogShitCheckboxLaborGroupItemBinding((LinearLayout) rootView, ivCheckbox, ivHook, tvItemName, tvLaborName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
