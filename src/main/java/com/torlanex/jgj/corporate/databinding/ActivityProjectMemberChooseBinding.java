/*
 * Binds the activity_project_member_choose layout. inflate creates the tree, and bind finds seven
 * required children by id, including two separate RecyclerViews and three TextViews. It stores
 * them with the root in an immutable binding. Lookups run in a fixed order and stop at the first
 * one that finds nothing, which is then named in a NullPointerException.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.mvvm.company.widget.DepartmentFlowLayout;
import com.dortario.widget.MultipleStatusView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_project_member_choose layout that its callers use, each looked up once in bind().
 */
public final class ActivityProjectMemberChooseBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed LinearLayout because bind casts the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DepartmentFlowLayout departmentFlow;

  @NonNull
  public final MultipleStatusView multipleView;

  @NonNull
  public final RecyclerView rvCommonMember;

  @NonNull
  public final RecyclerView rvProject;

  @NonNull
  public final TextView tvAllChoose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExpand;

  /**
   * Private, so bind is the only way in, and it passes nothing null.
   */
  private ActivityProjectMemberChooseBinding(@NonNull LinearLayout rootView, @NonNull DepartmentFlowLayout departmentFlow, @NonNull MultipleStatusView multipleView, @NonNull RecyclerView rvCommonMember, @NonNull RecyclerView rvProject, @NonNull TextView tvAllChoose, @NonNull TextView tvConfirm, @NonNull TextView tvExpand) {
    this.rootView = rootView;
    this.departmentFlow = departmentFlow;
    this.multipleView = multipleView;
    this.rvCommonMember = rvCommonMember;
    this.rvProject = rvProject;
    this.tvAllChoose = tvAllChoose;
    this.tvConfirm = tvConfirm;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectMemberChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectMemberChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned root is the layout's own. The parent, if any,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_project_member_choose, parent, false);
    if (attachToParent) {
      // parent is required when attachToParent is true because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectMemberChooseBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A break anywhere in this block skips the return and falls through to the throw below. For
    // example, with rv_project and tv_confirm both absent, the message names rv_project, the
    // earlier of the two.
    missingId: {
      id = R.id.department_flow;
      DepartmentFlowLayout departmentFlow = rootView.findViewById(id);
      if (departmentFlow == null) {
        break missingId;
      }

      id = R.id.multipleView;
      MultipleStatusView multipleView = rootView.findViewById(id);
      if (multipleView == null) {
        break missingId;
      }

      id = R.id.rv_common_member;
      // rv_common_member and rv_project are two different RecyclerViews, looked up under separate
      // ids and stored in separate fields.
      RecyclerView rvCommonMember = rootView.findViewById(id);
      if (rvCommonMember == null) {
        break missingId;
      }

      id = R.id.rv_project;
      RecyclerView rvProject = rootView.findViewById(id);
      if (rvProject == null) {
        break missingId;
      }

      id = R.id.tv_all_choose;
      // The TextView type comes from this variable, so a view with this id of an unrelated class
      // throws ClassCastException instead of reaching the null check.
      TextView tvAllChoose = rootView.findViewById(id);
      if (tvAllChoose == null) {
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

      // Casting rootView to LinearLayout fails with ClassCastException if the layout's root is
      // some other view class.
      return new ActivityProjectMemberChooseBinding((LinearLayout) rootView, departmentFlow, multipleView, rvCommonMember, rvProject, tvAllChoose, tvConfirm, tvExpand);
    }
    // id still holds the failed lookup, and getResourceName expands it into the resource's full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
