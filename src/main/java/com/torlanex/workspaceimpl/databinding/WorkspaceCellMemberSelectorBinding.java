/*
 * Holds the views of a member-selector row: an avatar, a role-flag image, a selection image, and
 * name and telephone texts under a LinearLayout root. inflate builds the row from its layout and
 * passes it to bind. bind fetches the five children in order and returns a holder only when every
 * one of them exists. The fields are final, so a holder keeps pointing at the same views for as
 * long as it lives.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.widget.RadiusImageView;
import com.torlanex.workspaceimpl.R;

public final class WorkspaceCellMemberSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivRoleFlag;

  @NonNull
  public final AppCompatImageView ivSelection;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTelephone;

  /**
   * Only bind calls this, so no field ever holds null.
   */
  private WorkspaceCellMemberSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusImageView ivAvatar, @NonNull AppCompatImageView ivRoleFlag,
      @NonNull AppCompatImageView ivSelection, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTelephone) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRoleFlag = ivRoleFlag;
    this.ivSelection = ivSelection;
    this.tvName = tvName;
    this.tvTelephone = tvTelephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceCellMemberSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row whose root layout_ attributes are not applied, because there is no
    // parent to read them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceCellMemberSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the row itself, not the parent. The
    // manual addView that follows gives the same result as attaching, and it requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.workspace_cell_member_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceCellMemberSelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in field order (avatar, role flag, selection, name, telephone). When several
    // children are missing, the first one in this order is the one reported.
    missingId: {
      id = R.id.iv_avatar;
      RadiusImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_role_flag;
      AppCompatImageView ivRoleFlag = rootView.findViewById(id);
      if (ivRoleFlag == null) {
        break missingId;
      }

      id = R.id.iv_selection;
      AppCompatImageView ivSelection = rootView.findViewById(id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      AppCompatTextView tvTelephone = rootView.findViewById(id);
      if (tvTelephone == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new WorkspaceCellMemberSelectorBinding((LinearLayout) rootView, ivAvatar, ivRoleFlag,
          ivSelection, tvName, tvTelephone);
    }
    // Example: if only tv_telephone is absent, the first four lookups pass, id ends as
    // R.id.tv_telephone, and getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
