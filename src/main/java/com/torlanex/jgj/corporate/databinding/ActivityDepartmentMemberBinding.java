/*
 * Binds the views of the activity_department_member layout to typed fields: a LinearLayout
 * container, three RecyclerViews, a plain View, and two includes wrapped in their own bindings,
 * EmptyViewBinding and NavigationRightTitleBinding. The inflate overloads build the tree and pass
 * its root to bind. bind looks each id up in a fixed order and wraps each include as soon as it is
 * found. It builds the binding only when every view exists; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_department_member layout that its callers use, each looked up once in bind().
 */
public final class ActivityDepartmentMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * The binding made from the empty_view include, not the view itself.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView rvDepartment;

  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final RecyclerView rvMember;

  /**
   * The binding made from the title_layout include.
   */
  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  @NonNull
  public final View viewLine1;

  private ActivityDepartmentMemberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull EmptyViewBinding emptyView, @NonNull RecyclerView rvDepartment, @NonNull RecyclerView rvLevel, @NonNull RecyclerView rvMember, @NonNull NavigationRightTitleBinding titleLayout, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.container = container;
    this.emptyView = emptyView;
    this.rvDepartment = rvDepartment;
    this.rvLevel = rvLevel;
    this.rvMember = rvMember;
    this.titleLayout = titleLayout;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepartmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepartmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater, so the view is added
    // once; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_department_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepartmentMemberBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Taken as a plain View and null-checked before EmptyViewBinding.bind runs, so a missing
      // include is reported under empty_view; this wrap happens before rv_department is even
      // looked up.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.rv_department;
      RecyclerView rvDepartment = rootView.findViewById(id);
      if (rvDepartment == null) {
        break missingId;
      }

      id = R.id.rv_level;
      RecyclerView rvLevel = rootView.findViewById(id);
      if (rvLevel == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = rootView.findViewById(id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the root cast comes last, so a missing
      // view is reported before a wrong root type.
      return new ActivityDepartmentMemberBinding((LinearLayout) rootView, container, binding_emptyView, rvDepartment, rvLevel, rvMember, binding_titleLayout, viewLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
