/*
 * Holds typed references to the root LinearLayout, two buttons and a text view of one inflated
 * dialog_company_mutil_department_delete_content tree. Each inflate overload builds the tree and
 * passes its root to bind. bind looks the three children up in a fixed order and throws a
 * NullPointerException naming the first missing id.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the dialog_company_mutil_department_delete_content layout that its callers use, each looked up once in bind().
 */
public final class DialogCompanyMutilDepartmentDeleteContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDeleteFromCompany;

  @NonNull
  public final Button btDeleteFromDepartment;

  @NonNull
  public final TextView tvContent;

  private DialogCompanyMutilDepartmentDeleteContentBinding(@NonNull LinearLayout rootView, @NonNull Button btDeleteFromCompany, @NonNull Button btDeleteFromDepartment, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btDeleteFromCompany = btDeleteFromCompany;
    this.btDeleteFromDepartment = btDeleteFromDepartment;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompanyMutilDepartmentDeleteContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompanyMutilDepartmentDeleteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root rather than parent, which is
    // the view bind needs. A given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_company_mutil_department_delete_content, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompanyMutilDepartmentDeleteContentBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A lookup that returns null breaks out here. For example, if bt_delete_from_department is
    // missing, id holds that id, the tv_content lookup never runs, and the message names
    // bt_delete_from_department.
    missingId: {
      id = R.id.bt_delete_from_company;
      Button btDeleteFromCompany = rootView.findViewById(id);
      if (btDeleteFromCompany == null) {
        break missingId;
      }

      id = R.id.bt_delete_from_department;
      Button btDeleteFromDepartment = rootView.findViewById(id);
      if (btDeleteFromDepartment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogCompanyMutilDepartmentDeleteContentBinding((LinearLayout) rootView, btDeleteFromCompany, btDeleteFromDepartment, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
