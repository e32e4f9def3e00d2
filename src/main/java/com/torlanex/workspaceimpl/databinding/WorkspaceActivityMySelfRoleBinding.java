/*
 * Binds the workspace_activity_my_self_role layout: a navbar, two TextViews and an included block
 * wrapped in its own WorkspaceRoleModulesButtonLayoutBinding. inflate builds the tree and passes
 * its root to bind, which looks up the four IDs in order and throws naming the first missing one.
 * The nested binding is created during that lookup, so the included block's views are reached
 * through roleModules rather than through fields of this class.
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

import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.workspaceimpl.R;

public final class WorkspaceActivityMySelfRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its own getRoot is the view found under role_modules.
   */
  @NonNull
  public final WorkspaceRoleModulesButtonLayoutBinding roleModules;

  @NonNull
  public final ScaffoldNavbarView titleBar;

  @NonNull
  public final TextView tvMySelfRole;

  @NonNull
  public final TextView tvMySelfRoleList;

  private WorkspaceActivityMySelfRoleBinding(@NonNull LinearLayout rootView,
      @NonNull WorkspaceRoleModulesButtonLayoutBinding roleModules,
      @NonNull ScaffoldNavbarView titleBar, @NonNull TextView tvMySelfRole,
      @NonNull TextView tvMySelfRoleList) {
    this.rootView = rootView;
    this.roleModules = roleModules;
    this.titleBar = titleBar;
    this.tvMySelfRole = tvMySelfRole;
    this.tvMySelfRoleList = tvMySelfRoleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityMySelfRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceActivityMySelfRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workspace_activity_my_self_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivityMySelfRoleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    int id;
    missingId: {
      id = R.id.role_modules;
      // Looked up as a plain View because only the nested binding's bind needs it, and that bind
      // takes any View.
      View roleModules = rootView.findViewById(id);
      if (roleModules == null) {
        break missingId;
      }
      // Runs before title_bar and the two text views are checked, so the nested bind is called
      // even when a later lookup then fails.
      WorkspaceRoleModulesButtonLayoutBinding binding_roleModules = WorkspaceRoleModulesButtonLayoutBinding.bind(roleModules);

      id = R.id.title_bar;
      ScaffoldNavbarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_my_self_role;
      TextView tvMySelfRole = rootView.findViewById(id);
      if (tvMySelfRole == null) {
        break missingId;
      }

      id = R.id.tv_my_self_role_list;
      TextView tvMySelfRoleList = rootView.findViewById(id);
      if (tvMySelfRoleList == null) {
        break missingId;
      }

      return new WorkspaceActivityMySelfRoleBinding((LinearLayout) rootView, binding_roleModules,
          titleBar, tvMySelfRole, tvMySelfRoleList);
    }
    // Names the ID from the failed top-level lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
