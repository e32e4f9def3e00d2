/*
 * Gives typed access to five child views of the inflated dialog_attendance_selected_member tree: a
 * LinearLayout, a MaxHeightRecyclerView and three TextViews. The inflate methods create the tree
 * and pass its root to bind, which resolves each id and throws on the first missing view, so a
 * returned binding never holds null.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jz.basic.widget.MaxHeightRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the dialog_attendance_selected_member layout that its callers use, each looked up once in bind().
 */
public final class DialogAttendanceSelectedMemberBinding implements ViewBinding {
  /**
   * Typed LinearLayout like llEmpty, but this is the root passed to bind, not a looked-up child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView tvEndInSnake;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTitleInSnake;

  /**
   * Private; bind supplies every argument non-null.
   */
  private DialogAttendanceSelectedMemberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty, @NonNull MaxHeightRecyclerView recyclerView, @NonNull TextView tvEndInSnake, @NonNull TextView tvSelectedCount, @NonNull TextView tvTitleInSnake) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.tvEndInSnake = tvEndInSnake;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTitleInSnake = tvTitleInSnake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttendanceSelectedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttendanceSelectedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, which would return parent; addView below attaches
    // instead so bind gets the root.
    View root = inflater.inflate(R.layout.dialog_attendance_selected_member, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttendanceSelectedMemberBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // Checked first; if ll_empty is absent the error names it even when later views are missing
      // too.
      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The layout must declare a MaxHeightRecyclerView, or a subclass, under this id, or the
      // implicit cast throws.
      MaxHeightRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_end_in_snake;
      TextView tvEndInSnake = rootView.findViewById(id);
      if (tvEndInSnake == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = rootView.findViewById(id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_title_in_snake;
      TextView tvTitleInSnake = rootView.findViewById(id);
      if (tvTitleInSnake == null) {
        break missingId;
      }

      // Built only after all five lookups; the root cast needs a LinearLayout root.
      return new DialogAttendanceSelectedMemberBinding((LinearLayout) rootView, llEmpty, recyclerView, tvEndInSnake, tvSelectedCount, tvTitleInSnake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
