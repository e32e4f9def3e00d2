/*
 * Binds the activity_old_education_courses layout to typed fields. inflate() builds the view tree
 * from the layout resource and hands its root to bind(). bind() finds each required child by id in
 * a fixed order and builds the binding only when all five are found. At the first gap it stops and
 * throws a NullPointerException naming that id. The binding holds nothing but final view
 * references, which never change after construction.
 */
package com.example.library_teach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.widget.SmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.library_teach.R;

/**
 * Views of the activity_old_education_courses layout that its callers use, each looked up once in bind().
 */
public final class ActivityOldEducationCoursesBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind() casts the view it is given to LinearLayout, so a root of another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView canDownTip;

  @NonNull
  public final TextView emptyView;

  /**
   * Typed as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View goSetEdu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayoutWrap refreshLayout;

  /**
   * Private, so instances come only from bind(), which has already checked every argument for
   * null.
   */
  private ActivityOldEducationCoursesBinding(@NonNull LinearLayout rootView, @NonNull TextView canDownTip, @NonNull TextView emptyView, @NonNull View goSetEdu, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayoutWrap refreshLayout) {
    this.rootView = rootView;
    this.canDownTip = canDownTip;
    this.emptyView = emptyView;
    this.goSetEdu = goSetEdu;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityOldEducationCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldEducationCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, because inflate(..., true) returns the parent
    // rather than the new root, and bind() needs the root. The parent is still passed so layout
    // params are built from it.
    View root = inflater.inflate(R.layout.activity_old_education_courses, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldEducationCoursesBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.can_down_tip;
      // findViewById searches the root and its descendants. Its generic result is cast to the
      // declared type on assignment, so a view of the wrong widget class throws ClassCastException
      // instead of reaching the null check.
      TextView canDownTip = rootView.findViewById(id);
      if (canDownTip == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.go_set_edu;
      View goSetEdu = rootView.findViewById(id);
      if (goSetEdu == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayoutWrap refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view.
      return new ActivityOldEducationCoursesBinding((LinearLayout) rootView, canDownTip, emptyView, goSetEdu, recyclerView, refreshLayout);
    }
    // Lookups stop at the first missing id, so only that id is reported. For example, with
    // can_down_tip present and empty_view absent, the message gives empty_view's full resource
    // name, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
