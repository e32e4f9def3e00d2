/*
 * Gives typed access to four TextViews of the inflated dialog_approval_set_choose_member tree.
 * bind finds them by id in a fixed order and builds the binding only when all four exist; the
 * inflate methods are thin wrappers that create the tree and call bind.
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
 * Views of the dialog_approval_set_choose_member layout that its callers use, each looked up once in bind().
 */
public final class DialogApprovalSetChooseMemberBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAssignPerson;

  @NonNull
  public final TextView tvAssignRole;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInitiateDirector;

  /**
   * Only bind calls this, after its null checks.
   */
  private DialogApprovalSetChooseMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAssignPerson, @NonNull TextView tvAssignRole, @NonNull TextView tvCancel, @NonNull TextView tvInitiateDirector) {
    this.rootView = rootView;
    this.tvAssignPerson = tvAssignPerson;
    this.tvAssignRole = tvAssignRole;
    this.tvCancel = tvCancel;
    this.tvInitiateDirector = tvInitiateDirector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApprovalSetChooseMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): unparented, unattached, with the root's layout
    // params not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApprovalSetChooseMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so this returns the inflated root; attaching, when asked, is
    // done by addView so bind still receives that root.
    View root = inflater.inflate(R.layout.dialog_approval_set_choose_member, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApprovalSetChooseMemberBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // Lookup order sets which id is reported: with tv_assign_person present and tv_assign_role
      // missing, the error names tv_assign_role.
      id = R.id.tv_assign_person;
      TextView tvAssignPerson = rootView.findViewById(id);
      if (tvAssignPerson == null) {
        break missingId;
      }

      id = R.id.tv_assign_role;
      TextView tvAssignRole = rootView.findViewById(id);
      if (tvAssignRole == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_initiate_director;
      TextView tvInitiateDirector = rootView.findViewById(id);
      if (tvInitiateDirector == null) {
        break missingId;
      }

      return new DialogApprovalSetChooseMemberBinding((LinearLayout) rootView, tvAssignPerson, tvAssignRole, tvCancel, tvInitiateDirector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, e.g. ending in id/tv_cancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
