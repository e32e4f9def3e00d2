/*
 * Holds typed references to the root LinearLayout and six views of one inflated
 * dialog_role_data_permission tree: a LinearLayout, three RadioButtons, a RadioGroup and a
 * TextView. Each inflate overload builds the tree and passes the root to bind. bind checks all six
 * ids in order and throws a NullPointerException for the first one that is absent.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the dialog_role_data_permission layout that its callers use, each looked up once in bind().
 */
public final class DialogRoleDataPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDepartments;

  @NonNull
  public final RadioButton rbScopeCompany;

  @NonNull
  public final RadioButton rbScopeDepartment;

  @NonNull
  public final RadioButton rbScopePersonal;

  @NonNull
  public final RadioGroup rgScope;

  @NonNull
  public final TextView tvConfirm;

  private DialogRoleDataPermissionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDepartments, @NonNull RadioButton rbScopeCompany, @NonNull RadioButton rbScopeDepartment, @NonNull RadioButton rbScopePersonal, @NonNull RadioGroup rgScope, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.llDepartments = llDepartments;
    this.rbScopeCompany = rbScopeCompany;
    this.rbScopeDepartment = rbScopeDepartment;
    this.rbScopePersonal = rbScopePersonal;
    this.rgScope = rgScope;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoleDataPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoleDataPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root that bind casts;
    // attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.dialog_role_data_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoleDataPermissionBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // The six lookups run top to bottom and stop at the first null. For example, if
    // rb_scope_personal and tv_confirm are both missing, id is left at rb_scope_personal and that
    // is the name reported.
    missingId: {
      id = R.id.ll_departments;
      LinearLayout llDepartments = rootView.findViewById(id);
      if (llDepartments == null) {
        break missingId;
      }

      id = R.id.rb_scope_company;
      // findViewById searches the root and its descendants. A view with this id but another type
      // fails the assignment with a ClassCastException.
      RadioButton rbScopeCompany = rootView.findViewById(id);
      if (rbScopeCompany == null) {
        break missingId;
      }

      id = R.id.rb_scope_department;
      RadioButton rbScopeDepartment = rootView.findViewById(id);
      if (rbScopeDepartment == null) {
        break missingId;
      }

      id = R.id.rb_scope_personal;
      RadioButton rbScopePersonal = rootView.findViewById(id);
      if (rbScopePersonal == null) {
        break missingId;
      }

      id = R.id.rg_scope;
      RadioGroup rgScope = rootView.findViewById(id);
      if (rgScope == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws a ClassCastException even
      // though every child was found.
      return new DialogRoleDataPermissionBinding((LinearLayout) rootView, llDepartments, rbScopeCompany, rbScopeDepartment, rbScopePersonal, rgScope, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
