/*
 * Maps the views of the activity_department_select layout to typed fields: the empty_layout
 * include wrapped in an EmptyViewBinding, three text views, two RecyclerViews and a plain View.
 * The inflate overloads build the tree and hand its root to bind. bind looks each id up in a fixed
 * order and builds the binding only when all seven were found; the first missing id ends in a
 * NullPointerException that names it.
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
 * Views of the activity_department_select layout that its callers use, each looked up once in bind().
 */
public final class ActivityDepartmentSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding made from the view with id empty_layout, not that view.
   */
  @NonNull
  public final EmptyViewBinding emptyLayout;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final RecyclerView rvDepartment;

  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final View viewLine;

  private ActivityDepartmentSelectBinding(@NonNull LinearLayout rootView, @NonNull EmptyViewBinding emptyLayout, @NonNull TextView rightTitle, @NonNull RecyclerView rvDepartment, @NonNull RecyclerView rvLevel, @NonNull TextView title, @NonNull TextView tvLeft, @NonNull View viewLine) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rightTitle = rightTitle;
    this.rvDepartment = rvDepartment;
    this.rvLevel = rvLevel;
    this.title = title;
    this.tvLeft = tvLeft;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepartmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepartmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds the root's layout params here; the root is attached below at most once,
    // and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_department_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepartmentSelectBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // The include is checked first, so a layout missing both empty_layout and right_title is
    // reported as missing empty_layout.
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Wrapped right after its null check, before the other lookups run.
      EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

      id = R.id.right_title;
      TextView rightTitle = rootView.findViewById(id);
      if (rightTitle == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityDepartmentSelectBinding((LinearLayout) rootView, binding_emptyLayout, rightTitle, rvDepartment, rvLevel, title, tvLeft, viewLine);
    }
    // getResourceName expands the id to a name of the form package:id/entry, for example one
    // ending in id/view_line when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
