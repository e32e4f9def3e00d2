/*
 * Gives typed access to three TextViews of the inflated dialog_choose_attendance_member tree. bind
 * looks each up by id and builds the binding only when all exist; the two inflate overloads differ
 * only in whether a parent is supplied and the root attached.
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
 * Views of the dialog_choose_attendance_member layout that its callers use, each looked up once in bind().
 */
public final class DialogChooseAttendanceMemberBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; the three TextViews are found by searching from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddFromOrganization;

  @NonNull
  public final TextView tvAddFromProject;

  @NonNull
  public final TextView tvCancel;

  /**
   * Reachable only from bind, after every lookup.
   */
  private DialogChooseAttendanceMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddFromOrganization, @NonNull TextView tvAddFromProject, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvAddFromOrganization = tvAddFromOrganization;
    this.tvAddFromProject = tvAddFromProject;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseAttendanceMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseAttendanceMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the new root; attaching happens below so bind
    // never sees parent.
    View root = inflater.inflate(R.layout.dialog_choose_attendance_member, parent, false);
    if (attachToParent) {
      // Precondition: parent non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseAttendanceMemberBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // Order decides the report: if tv_add_from_organization and tv_cancel are both missing, only
      // tv_add_from_organization is named.
      id = R.id.tv_add_from_organization;
      TextView tvAddFromOrganization = rootView.findViewById(id);
      if (tvAddFromOrganization == null) {
        break missingId;
      }

      id = R.id.tv_add_from_project;
      TextView tvAddFromProject = rootView.findViewById(id);
      if (tvAddFromProject == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogChooseAttendanceMemberBinding((LinearLayout) rootView, tvAddFromOrganization, tvAddFromProject, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as NullPointerException, with its resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
