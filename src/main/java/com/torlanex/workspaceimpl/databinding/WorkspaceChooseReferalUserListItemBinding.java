/*
 * Holds the two child views of a referral user list item, an image and a group-name TextView,
 * under a LinearLayout root. inflate creates the item from its layout and hands it to bind. bind
 * either returns a holder with both views or throws an exception naming the first missing id.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

public final class WorkspaceChooseReferalUserListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgQrRight;

  @NonNull
  public final TextView txtGroupName;

  /**
   * Only bind calls this, so both views are always present.
   */
  private WorkspaceChooseReferalUserListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgQrRight, @NonNull TextView txtGroupName) {
    this.rootView = rootView;
    this.imgQrRight = imgQrRight;
    this.txtGroupName = txtGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceChooseReferalUserListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The item is inflated without a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceChooseReferalUserListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView by hand keeps the item as the returned
    // view; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.workspace_choose_referal_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceChooseReferalUserListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // img_qr_right is checked before txt_group_name, so if both are missing, the error names
    // img_qr_right.
    missingId: {
      id = R.id.img_qr_right;
      AppCompatImageView imgQrRight = rootView.findViewById(id);
      if (imgQrRight == null) {
        break missingId;
      }

      id = R.id.txt_group_name;
      TextView txtGroupName = rootView.findViewById(id);
      if (txtGroupName == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast.
      return new WorkspaceChooseReferalUserListItemBinding((LinearLayout) rootView, imgQrRight,
          txtGroupName);
    }
    // Example: when only txt_group_name is missing, id is R.id.txt_group_name and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
