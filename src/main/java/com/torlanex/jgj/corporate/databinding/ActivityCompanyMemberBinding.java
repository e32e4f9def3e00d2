/*
 * Wraps the activity_company_member view tree and exposes thirteen children as fields: three
 * lists, a department flow layout, two plain Views, a confirm container, a bottom frame and five
 * text views. The inflate overloads create the tree and pass its root to bind. bind searches for
 * the children in field order and throws on the first one it cannot find, naming it by resource
 * name. Every field is assigned only from a successful search, so a constructed instance holds no
 * null view.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.mvvm.company.widget.DepartmentFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_company_member layout that its callers use, each looked up once in bind().
 */
public final class ActivityCompanyMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final DepartmentFlowLayout departmentFlow;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * Declared as plain View, so any view type under line1 is accepted; bind checks only that it is
   * present. The same holds for line2.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView rvCommonMember;

  @NonNull
  public final RecyclerView rvDepartment;

  @NonNull
  public final RecyclerView rvSelectedMember;

  @NonNull
  public final TextView tvAllChoose;

  @NonNull
  public final TextView tvChooseCount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvSure;

  /**
   * Fourteen parameters in a fixed order that must match the argument list in bind. Several
   * neighbours share a type (two Views, three RecyclerViews, five TextViews), so a swapped pair
   * would still compile.
   */
  private ActivityCompanyMemberBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clConfirm, @NonNull DepartmentFlowLayout departmentFlow, @NonNull FrameLayout flBottom, @NonNull View line1, @NonNull View line2, @NonNull RecyclerView rvCommonMember, @NonNull RecyclerView rvDepartment, @NonNull RecyclerView rvSelectedMember, @NonNull TextView tvAllChoose, @NonNull TextView tvChooseCount, @NonNull TextView tvConfirm, @NonNull TextView tvExpand, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.clConfirm = clConfirm;
    this.departmentFlow = departmentFlow;
    this.flBottom = flBottom;
    this.line1 = line1;
    this.line2 = line2;
    this.rvCommonMember = rvCommonMember;
    this.rvDepartment = rvDepartment;
    this.rvSelectedMember = rvSelectedMember;
    this.tvAllChoose = tvAllChoose;
    this.tvChooseCount = tvChooseCount;
    this.tvConfirm = tvConfirm;
    this.tvExpand = tvExpand;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root that bind needs, while the parent supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_company_member, parent, false);
    // Passing true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyMemberBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Thirteen checks follow. Each sets id before searching, and a miss skips every later search.
    missingId: {
      id = R.id.cl_confirm;
      ConstraintLayout clConfirm = rootView.findViewById(id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.department_flow;
      DepartmentFlowLayout departmentFlow = rootView.findViewById(id);
      if (departmentFlow == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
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

      // Example: if everything up to rv_department is found but rv_selected_member is missing, the
      // block exits here with id equal to R.id.rv_selected_member, and the five text views are
      // never searched.
      id = R.id.rv_selected_member;
      RecyclerView rvSelectedMember = rootView.findViewById(id);
      if (rvSelectedMember == null) {
        break missingId;
      }

      id = R.id.tv_all_choose;
      TextView tvAllChoose = rootView.findViewById(id);
      if (tvAllChoose == null) {
        break missingId;
      }

      id = R.id.tv_choose_count;
      TextView tvChooseCount = rootView.findViewById(id);
      if (tvChooseCount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCompanyMemberBinding((LinearLayout) rootView, clConfirm, departmentFlow, flBottom, line1, line2, rvCommonMember, rvDepartment, rvSelectedMember, tvAllChoose, tvChooseCount, tvConfirm, tvExpand, tvSure);
    }
    // getResourceName maps the numeric id to its full name, so the message shows which view was
    // missing. Only the first missing view in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
