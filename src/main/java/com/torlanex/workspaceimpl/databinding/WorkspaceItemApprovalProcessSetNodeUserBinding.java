/*
 * Holds direct references to the views of one approval-node user row, so callers can set them
 * without further lookups. Callers either inflate the row layout, which passes the new root
 * straight to bind(), or give bind() a root that is already inflated. bind() fetches the four
 * child views by id in a fixed order and stops at the first one it cannot find, throwing an
 * exception that carries that view's resource name. When all four are found, it stores them with
 * the root in final fields.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.RoundeImageHashCodeTextLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_item_approval_process_set_node_user layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceItemApprovalProcessSetNodeUserBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind() casts the view it receives to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteUserNode;

  @NonNull
  public final RoundeImageHashCodeTextLayout llItemAvatar;

  @NonNull
  public final TextView tvItemDeleted;

  @NonNull
  public final TextView tvItemName;

  private WorkspaceItemApprovalProcessSetNodeUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeleteUserNode, @NonNull RoundeImageHashCodeTextLayout llItemAvatar, @NonNull TextView tvItemDeleted, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivDeleteUserNode = ivDeleteUserNode;
    this.llItemAvatar = llItemAvatar;
    this.tvItemDeleted = tvItemDeleted;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemApprovalProcessSetNodeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemApprovalProcessSetNodeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater uses parent only to build layout params and does not
    // add the view. Attaching happens just below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.workspace_item_approval_process_set_node_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemApprovalProcessSetNodeUserBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Any lookup that returns null breaks out of this block, so reaching the return means all four
    // views exist. Example: if only tv_item_deleted is absent, the first two lookups succeed, id
    // is left at R.id.tv_item_deleted, and the exception names that id.
    missingId: {
      id = R.id.iv_delete_user_node;
      ImageView ivDeleteUserNode = rootView.findViewById(id);
      if (ivDeleteUserNode == null) {
        break missingId;
      }

      id = R.id.ll_item_avatar;
      RoundeImageHashCodeTextLayout llItemAvatar = rootView.findViewById(id);
      if (llItemAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_deleted;
      TextView tvItemDeleted = rootView.findViewById(id);
      if (tvItemDeleted == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      return new WorkspaceItemApprovalProcessSetNodeUserBinding((LinearLayout) rootView, ivDeleteUserNode, llItemAvatar, tvItemDeleted, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
