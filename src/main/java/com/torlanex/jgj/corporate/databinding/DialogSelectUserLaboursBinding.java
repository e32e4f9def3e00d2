/*
 * Holds direct references to the five child views of the dialog_select_user_labours layout, plus
 * its LinearLayout root, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind. bind walks the ids in a fixed order and either builds an instance or throws, naming
 * the first id it could not find. All fields are final, so an instance always points at the view
 * tree it was bound to.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the dialog_select_user_labours layout that its callers use, each looked up once in bind().
 */
public final class DialogSelectUserLaboursBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout. getRoot hands back this reference itself,
   * not a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAttendanceGroup;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGroupUser;

  @NonNull
  public final TextView tvLabours;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewAttendanceGroupLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogSelectUserLaboursBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAttendanceGroup, @NonNull TextView tvCancel, @NonNull TextView tvGroupUser, @NonNull TextView tvLabours, @NonNull View viewAttendanceGroupLine) {
    this.rootView = rootView;
    this.tvAttendanceGroup = tvAttendanceGroup;
    this.tvCancel = tvCancel;
    this.tvGroupUser = tvGroupUser;
    this.tvLabours = tvLabours;
    this.viewAttendanceGroupLine = viewAttendanceGroupLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectUserLaboursBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach. The root's layout_ attributes
    // then have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectUserLaboursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. That makes inflate return the new root rather than the
    // parent, and the parent serves only to build layout params. The add happens explicitly below,
    // and bind always searches the inflated layout.
    View root = inflater.inflate(R.layout.dialog_select_user_labours, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectUserLaboursBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each lookup either keeps its view and moves on or breaks out of this block. Only reaching
    // the return skips the throw after the block.
    missingId: {
      id = R.id.tv_attendance_group;
      TextView tvAttendanceGroup = rootView.findViewById(id);
      if (tvAttendanceGroup == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_group_user;
      TextView tvGroupUser = rootView.findViewById(id);
      if (tvGroupUser == null) {
        break missingId;
      }

      id = R.id.tv_labours;
      TextView tvLabours = rootView.findViewById(id);
      if (tvLabours == null) {
        break missingId;
      }

      id = R.id.view_attendance_group_line;
      View viewAttendanceGroupLine = rootView.findViewById(id);
      if (viewAttendanceGroupLine == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout. Any other root fails here with
      // ClassCastException, even after all five lookups passed.
      return new DialogSelectUserLaboursBinding((LinearLayout) rootView, tvAttendanceGroup, tvCancel, tvGroupUser, tvLabours, viewAttendanceGroupLine);
    }
    // Example: if tv_cancel is absent, tv_attendance_group was found, then id was set to
    // R.id.tv_cancel and the block was left. The message then ends with that entry's name in
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
