/*
 * Exposes the avatar layout and three text views of a member display row. inflate builds the row
 * from its layout and delegates to bind(). bind() finds each child by id in the order avatar,
 * name, phone, tag, and throws a NullPointerException with the resource name of the first one it
 * cannot find. A successful bind wraps the root and the four views in a holder whose fields are
 * final.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.RoundeImageHashCodeTextLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_item_common_member_show_list layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceItemCommonMemberShowListBinding implements ViewBinding {
  /**
   * bind() casts whatever root it receives to LinearLayout, so this field is set only when the row
   * root has that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundeImageHashCodeTextLayout roundImageHashText;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberPhone;

  @NonNull
  public final TextView tvUserTag;

  private WorkspaceItemCommonMemberShowListBinding(@NonNull LinearLayout rootView, @NonNull RoundeImageHashCodeTextLayout roundImageHashText, @NonNull TextView tvMemberName, @NonNull TextView tvMemberPhone, @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.roundImageHashText = roundImageHashText;
    this.tvMemberName = tvMemberName;
    this.tvMemberPhone = tvMemberPhone;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemCommonMemberShowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemCommonMemberShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent on the next line decides whether the row
    // joins parent, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.workspace_item_common_member_show_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemCommonMemberShowListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each null lookup jumps past the return to the throw below. Example: a layout without
    // tv_user_tag passes three lookups, and id holds R.id.tv_user_tag when the block ends.
    missingId: {
      id = R.id.roundImageHashText;
      RoundeImageHashCodeTextLayout roundImageHashText = rootView.findViewById(id);
      if (roundImageHashText == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = rootView.findViewById(id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_member_phone;
      TextView tvMemberPhone = rootView.findViewById(id);
      if (tvMemberPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      TextView tvUserTag = rootView.findViewById(id);
      if (tvUserTag == null) {
        break missingId;
      }

      return new WorkspaceItemCommonMemberShowListBinding((LinearLayout) rootView, roundImageHashText, tvMemberName, tvMemberPhone, tvUserTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
