/*
 * Holds the eleven child views of a role-modules dialog under a LinearLayout root: a close icon, a
 * title, a confirm text and a hint text, plus a switch, a RadioGroup holding two radio buttons,
 * two RelativeLayout sections and a RecyclerView. inflate builds the dialog content from its
 * layout and passes the root to bind. bind looks up every child in a fixed order and returns a
 * holder only if all eleven are found; otherwise it throws with the first missing id. The fields
 * are final and public, so callers wire listeners and adapters straight onto these views.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.widget.ScaffoldSwitchView;
import com.torlanex.workspaceimpl.R;

public final class WorkspaceDialogRoleModulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The two radio buttons are held as separate fields as well as the RadioGroup. Callers can
   * therefore read or set each button directly, without going through the group.
   */
  @NonNull
  public final RadioButton rbCustomerPermission;

  @NonNull
  public final RadioButton rbRolePermission;

  @NonNull
  public final RadioGroup rgProjectPermissionStatus;

  @NonNull
  public final RelativeLayout rlAllPermission;

  @NonNull
  public final RelativeLayout rlProjectPermissionStatus;

  /**
   * Only the RecyclerView is held here; nothing in this class sets an adapter or a layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvRoleModules;

  /**
   * Declared as the scaffold's own ScaffoldSwitchView type, so the view at switch_view must be
   * that class or a subclass of it.
   */
  @NonNull
  public final ScaffoldSwitchView switchView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvSetHintTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, after all eleven lookups have succeeded, so none of the
   * fields can be null.
   */
  private WorkspaceDialogRoleModulesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RadioButton rbCustomerPermission,
      @NonNull RadioButton rbRolePermission, @NonNull RadioGroup rgProjectPermissionStatus,
      @NonNull RelativeLayout rlAllPermission, @NonNull RelativeLayout rlProjectPermissionStatus,
      @NonNull RecyclerView rvRoleModules, @NonNull ScaffoldSwitchView switchView,
      @NonNull TextView tvConfirm, @NonNull AppCompatTextView tvSetHintTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rbCustomerPermission = rbCustomerPermission;
    this.rbRolePermission = rbRolePermission;
    this.rgProjectPermissionStatus = rgProjectPermissionStatus;
    this.rlAllPermission = rlAllPermission;
    this.rlProjectPermissionStatus = rlProjectPermissionStatus;
    this.rvRoleModules = rvRoleModules;
    this.switchView = switchView;
    this.tvConfirm = tvConfirm;
    this.tvSetHintTip = tvSetHintTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceDialogRoleModulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes in the XML get no parent to
    // resolve against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceDialogRoleModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the dialog's own LinearLayout, which bind and
    // its cast rely on. The row is attached only by the addView below, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.workspace_dialog_role_modules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceDialogRoleModulesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Eleven lookups run in field order, from iv_close to tv_title. findViewById searches the
    // whole subtree, so the radio buttons nested in the RadioGroup are found directly from the
    // root.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rb_customer_permission;
      // A view at this id must be a RadioButton. Assigning a different view type to this local
      // fails with ClassCastException, not with the missing-view error below.
      RadioButton rbCustomerPermission = rootView.findViewById(id);
      if (rbCustomerPermission == null) {
        break missingId;
      }

      id = R.id.rb_role_permission;
      RadioButton rbRolePermission = rootView.findViewById(id);
      if (rbRolePermission == null) {
        break missingId;
      }

      id = R.id.rg_project_permission_status;
      RadioGroup rgProjectPermissionStatus = rootView.findViewById(id);
      if (rgProjectPermissionStatus == null) {
        break missingId;
      }

      id = R.id.rl_all_permission;
      RelativeLayout rlAllPermission = rootView.findViewById(id);
      if (rlAllPermission == null) {
        break missingId;
      }

      id = R.id.rl_project_permission_status;
      RelativeLayout rlProjectPermissionStatus = rootView.findViewById(id);
      if (rlProjectPermissionStatus == null) {
        break missingId;
      }

      id = R.id.rv_role_modules;
      RecyclerView rvRoleModules = rootView.findViewById(id);
      if (rvRoleModules == null) {
        break missingId;
      }

      id = R.id.switch_view;
      // If switch_view resolves to a view that is not a ScaffoldSwitchView, assigning it here
      // throws ClassCastException.
      ScaffoldSwitchView switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_set_hint_tip;
      AppCompatTextView tvSetHintTip = rootView.findViewById(id);
      if (tvSetHintTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; the dialog root supplied to bind
      // must match.
      return new WorkspaceDialogRoleModulesBinding((LinearLayout) rootView, ivClose,
          rbCustomerPermission, rbRolePermission, rgProjectPermissionStatus, rlAllPermission,
          rlProjectPermissionStatus, rvRoleModules, switchView, tvConfirm, tvSetHintTip, tvTitle);
    }
    // Example: if the first six views exist but rv_role_modules does not, the search stops at the
    // seventh lookup, id equals R.id.rv_role_modules, and that id's resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
