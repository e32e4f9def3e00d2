/*
 * Keeps the views of one approval setting row, a parent container and two text views, so callers
 * reach them as fields. The inflate overloads create the row and pass its root to bind(). bind()
 * looks up each child by id and throws an exception naming the first id it cannot find. Otherwise
 * it builds the instance around that root.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_item_approval_setting layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceItemApprovalSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvIsSet;

  @NonNull
  public final TextView tvModuleName;

  private WorkspaceItemApprovalSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent, @NonNull TextView tvIsSet, @NonNull TextView tvModuleName) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvIsSet = tvIsSet;
    this.tvModuleName = tvModuleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemApprovalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemApprovalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The row is added to parent just below when
    // asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.workspace_item_approval_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemApprovalSettingBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Lookups run in the order ll_parent, tv_is_set, tv_module_name. The first one that returns
    // null ends the block with id still holding its value, so later ids are never checked.
    missingId: {
      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tv_is_set;
      TextView tvIsSet = rootView.findViewById(id);
      if (tvIsSet == null) {
        break missingId;
      }

      id = R.id.tv_module_name;
      TextView tvModuleName = rootView.findViewById(id);
      if (tvModuleName == null) {
        break missingId;
      }

      return new WorkspaceItemApprovalSettingBinding((LinearLayout) rootView, llParent, tvIsSet, tvModuleName);
    }
    // getResourceName turns the int id into its full name, such as package:id/tv_is_set, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
