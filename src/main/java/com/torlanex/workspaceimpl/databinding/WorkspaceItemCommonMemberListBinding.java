/*
 * Wraps one member list row with eleven child views, among them a check box, two image views, an
 * avatar layout and several text views, so an adapter or screen can fill them through fields.
 * inflate creates the row from its layout and hands the root to bind(); bind() can also take a
 * root built elsewhere. Each child is looked up by id in declaration order, and the first absent
 * one aborts with a NullPointerException that names it. The returned instance keeps every
 * reference unchanged, since all its fields are final.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.RoundeImageHashCodeTextLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_item_common_member_list layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceItemCommonMemberListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(). The cast in bind() requires the row root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catalog;

  @NonNull
  public final CheckBox cbFilePick;

  /**
   * Typed as a plain View, so callers must cast it before using any subclass behaviour. bind()
   * checks only that a view with this id exists.
   */
  @NonNull
  public final View getAbsoluteAdapterPosition;

  @NonNull
  public final TextView itemView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final TextView ivSelectTag;

  @NonNull
  public final RoundeImageHashCodeTextLayout roundImageHashText;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberPhone;

  /**
   * Private, so instances come only from bind(), which has already confirmed that every argument
   * was found.
   */
  private WorkspaceItemCommonMemberListBinding(@NonNull LinearLayout rootView, @NonNull TextView catalog, @NonNull CheckBox cbFilePick, @NonNull View getAbsoluteAdapterPosition, @NonNull TextView itemView, @NonNull ImageView ivMore, @NonNull ImageView ivRole, @NonNull TextView ivSelectTag, @NonNull RoundeImageHashCodeTextLayout roundImageHashText, @NonNull TextView tvDelete, @NonNull TextView tvMemberName, @NonNull TextView tvMemberPhone) {
    this.rootView = rootView;
    this.catalog = catalog;
    this.cbFilePick = cbFilePick;
    this.getAbsoluteAdapterPosition = getAbsoluteAdapterPosition;
    this.itemView = itemView;
    this.ivMore = ivMore;
    this.ivRole = ivRole;
    this.ivSelectTag = ivSelectTag;
    this.roundImageHashText = roundImageHashText;
    this.tvDelete = tvDelete;
    this.tvMemberName = tvMemberName;
    this.tvMemberPhone = tvMemberPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemCommonMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemCommonMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent but does not attach the view; the addView call
    // below does that. With attachToParent true and a null parent, the code reaches parent.addView
    // and fails there.
    View root = inflater.inflate(R.layout.workspace_item_common_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemCommonMemberListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Eleven lookups follow in a fixed order. Example: if cb_file_pick is missing, catalog is
    // found, the second lookup returns null, id is R.id.cb_file_pick, and none of the nine later
    // ids are queried.
    missingId: {
      id = R.id.catalog;
      TextView catalog = rootView.findViewById(id);
      if (catalog == null) {
        break missingId;
      }

      id = R.id.cb_file_pick;
      CheckBox cbFilePick = rootView.findViewById(id);
      if (cbFilePick == null) {
        break missingId;
      }

      id = R.id.get_absolute_adapter_position;
      View getAbsoluteAdapterPosition = rootView.findViewById(id);
      if (getAbsoluteAdapterPosition == null) {
        break missingId;
      }

      id = R.id.item_view;
      TextView itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = rootView.findViewById(id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.iv_select_tag;
      TextView ivSelectTag = rootView.findViewById(id);
      if (ivSelectTag == null) {
        break missingId;
      }

      id = R.id.roundImageHashText;
      RoundeImageHashCodeTextLayout roundImageHashText = rootView.findViewById(id);
      if (roundImageHashText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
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

      // Reached only when all eleven lookups returned non-null, so every field of the new instance
      // is set.
      return new WorkspaceItemCommonMemberListBinding((LinearLayout) rootView, catalog, cbFilePick, getAbsoluteAdapterPosition, itemView, ivMore, ivRole, ivSelectTag, roundImageHashText, tvDelete, tvMemberName, tvMemberPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported with a NullPointerException instead of a null return, so callers
    // never receive a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
