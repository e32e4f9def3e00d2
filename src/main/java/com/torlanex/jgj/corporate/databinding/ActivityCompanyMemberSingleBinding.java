/*
 * Wraps an inflated activity_company_member_single view tree in an object with typed references to
 * its root LinearLayout, a DepartmentFlowLayout, two plain Views and two RecyclerViews. Both
 * inflate overloads build the tree and pass it to bind. bind is the only caller of the private
 * constructor. It resolves each id once and throws if any is absent, so no public field of a
 * returned instance is ever null.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.mvvm.company.widget.DepartmentFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_company_member_single layout that its callers use, each looked up once in bind().
 */
public final class ActivityCompanyMemberSingleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DepartmentFlowLayout departmentFlow;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView rvCommonMember;

  @NonNull
  public final RecyclerView rvDepartment;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityCompanyMemberSingleBinding(@NonNull LinearLayout rootView, @NonNull DepartmentFlowLayout departmentFlow, @NonNull View line1, @NonNull View line2, @NonNull RecyclerView rvCommonMember, @NonNull RecyclerView rvDepartment) {
    this.rootView = rootView;
    this.departmentFlow = departmentFlow;
    this.line1 = line1;
    this.line2 = line2;
    this.rvCommonMember = rvCommonMember;
    this.rvDepartment = rvDepartment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyMemberSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyMemberSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced off lets the inflater build layout params for the root
    // from parent without adding it. The add happens below only when asked for, which also means
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_company_member_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyMemberSingleBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Lookups run in alphabetical id order, and each failure breaks out with id still naming the
    // view not found. If department_flow exists but line1 does not, the message ends with the full
    // resource name of line1, such as package:id/line1.
    missingId: {
      id = R.id.department_flow;
      DepartmentFlowLayout departmentFlow = rootView.findViewById(id);
      if (departmentFlow == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rv_common_member;
      RecyclerView rvCommonMember = rootView.findViewById(id);
      if (rvCommonMember == null) {
        break missingId;
      }

      id = R.id.rv_department;
      RecyclerView rvDepartment = rootView.findViewById(id);
      if (rvDepartment == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the layout's root element
      // to be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new ActivityCompanyMemberSingleBinding((LinearLayout) rootView, departmentFlow, line1, line2, rvCommonMember, rvDepartment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
