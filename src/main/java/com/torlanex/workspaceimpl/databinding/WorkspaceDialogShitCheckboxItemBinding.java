/*
 * Keeps direct references to four views of one checkbox list row so callers avoid repeated
 * findViewById calls. Both inflate overloads build the view tree and pass its root to bind, which
 * is the only caller of the private constructor. bind checks the views in a fixed order and throws
 * on the first absent one, so every field of a returned instance is non-null.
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
 * Views of the workspace_dialog_shit_checkbox_item layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceDialogShitCheckboxItemBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the root to it; a root of another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final ImageView ivHook;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final View viewBottomDiver;

  private WorkspaceDialogShitCheckboxItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckbox, @NonNull ImageView ivHook, @NonNull TextView tvItemName, @NonNull View viewBottomDiver) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.ivHook = ivHook;
    this.tvItemName = tvItemName;
    this.viewBottomDiver = viewBottomDiver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceDialogShitCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout attributes unresolved and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceDialogShitCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters; attaching happens
    // in the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.workspace_dialog_shit_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceDialogShitCheckboxItemBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Example: if iv_hook is absent, the first lookup passes, the second breaks here with id set
    // to R.id.iv_hook, and the last two never run.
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

      id = R.id.view_bottom_diver;
      View viewBottomDiver = rootView.findViewById(id);
      if (viewBottomDiver == null) {
        break missingId;
      }

      return new WorkspaceDialogShitCheckboxItemBinding((LinearLayout) rootView, ivCheckbox, ivHook, tvItemName, viewBottomDiver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
