/*
 * Binds the edit-switch dialog layout: a LinearLayout root with an android.widget.Switch and a
 * TextView. inflate builds the views and passes the root to bind. bind requires switch_view and
 * then tv_switch, and throws naming the first one missing.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_dialog_edit_switch layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceDialogEditSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the framework Switch, so the view under switch_view must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final Switch switchView;

  @NonNull
  public final TextView tvSwitch;

  private WorkspaceDialogEditSwitchBinding(@NonNull LinearLayout rootView, @NonNull Switch switchView, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceDialogEditSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceDialogEditSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached yet, even when attachToParent is true. Adding happens just below,
    // so the returned root is the layout's own.
    View root = inflater.inflate(R.layout.workspace_dialog_edit_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceDialogEditSwitchBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.switch_view;
      Switch switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      // Requires the layout root itself to be a LinearLayout, while both children may sit at any
      // depth under it.
      return new WorkspaceDialogEditSwitchBinding((LinearLayout) rootView, switchView, tvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
