/*
 * Gives typed access to the two ConstraintLayout children, cl_company_power and cl_project_power,
 * of the workspace_role_modules_button_layout layout. inflate creates the layout and passes its
 * root to bind. bind resolves both ids in that order and throws a NullPointerException naming the
 * first missing id.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_role_modules_button_layout layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceRoleModulesButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCompanyPower;

  @NonNull
  public final ConstraintLayout clProjectPower;

  private WorkspaceRoleModulesButtonLayoutBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCompanyPower, @NonNull ConstraintLayout clProjectPower) {
    this.rootView = rootView;
    this.clCompanyPower = clCompanyPower;
    this.clProjectPower = clProjectPower;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceRoleModulesButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceRoleModulesButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns the layout root. The addView that follows does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.workspace_role_modules_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceRoleModulesButtonLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // If cl_company_power is missing, the block exits before cl_project_power is looked up. Only
    // the first missing id is ever reported.
    missingId: {
      id = R.id.cl_company_power;
      ConstraintLayout clCompanyPower = rootView.findViewById(id);
      if (clCompanyPower == null) {
        break missingId;
      }

      id = R.id.cl_project_power;
      ConstraintLayout clProjectPower = rootView.findViewById(id);
      if (clProjectPower == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new WorkspaceRoleModulesButtonLayoutBinding((LinearLayout) rootView, clCompanyPower, clProjectPower);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
