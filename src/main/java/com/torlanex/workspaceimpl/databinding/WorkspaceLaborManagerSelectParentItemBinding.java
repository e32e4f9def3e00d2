/*
 * Gives typed access to the workspace_labor_manager_select_parent_item layout: a LinearLayout root
 * with two icons, two labels, two plain views and a con_labor_item_root TextView. bind() looks up
 * the seven children by id in order and throws naming the first absent id. Otherwise it passes
 * them, with the root, to the private constructor. inflate() creates the tree and calls bind().
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_labor_manager_select_parent_item layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceLaborManagerSelectParentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conLaborItemRoot;

  /**
   * ivLaborManagerChoose and ivLaborManagerSelect have separate ids, and this class keeps no state
   * about which one is shown.
   */
  @NonNull
  public final ImageView ivLaborManagerChoose;

  @NonNull
  public final ImageView ivLaborManagerSelect;

  @NonNull
  public final View lineView;

  /**
   * Takes the place of the tv_labor_manager_id and tv_labor_group_person labels that
   * WorkspaceLaborManagerItemBinding looks up.
   */
  @NonNull
  public final TextView tvLaborGroupId;

  @NonNull
  public final TextView tvLaborManagerName;

  @NonNull
  public final View viewIv;

  private WorkspaceLaborManagerSelectParentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView conLaborItemRoot, @NonNull ImageView ivLaborManagerChoose, @NonNull ImageView ivLaborManagerSelect, @NonNull View lineView, @NonNull TextView tvLaborGroupId, @NonNull TextView tvLaborManagerName, @NonNull View viewIv) {
    this.rootView = rootView;
    this.conLaborItemRoot = conLaborItemRoot;
    this.ivLaborManagerChoose = ivLaborManagerChoose;
    this.ivLaborManagerSelect = ivLaborManagerSelect;
    this.lineView = lineView;
    this.tvLaborGroupId = tvLaborGroupId;
    this.tvLaborManagerName = tvLaborManagerName;
    this.viewIv = viewIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceLaborManagerSelectParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is left unattached and its layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceLaborManagerSelectParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is this layout's root rather than parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.workspace_labor_manager_select_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceLaborManagerSelectParentItemBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // Ids such as con_labor_item_root and view_iv are also used by
      // WorkspaceLaborManagerItemBinding. Each lookup is confined to rootView's subtree, so the
      // two layouts do not interfere.
      id = R.id.con_labor_item_root;
      TextView conLaborItemRoot = rootView.findViewById(id);
      if (conLaborItemRoot == null) {
        break missingId;
      }

      id = R.id.iv_labor_manager_choose;
      ImageView ivLaborManagerChoose = rootView.findViewById(id);
      if (ivLaborManagerChoose == null) {
        break missingId;
      }

      id = R.id.iv_labor_manager_select;
      ImageView ivLaborManagerSelect = rootView.findViewById(id);
      if (ivLaborManagerSelect == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_labor_group_id;
      TextView tvLaborGroupId = rootView.findViewById(id);
      if (tvLaborGroupId == null) {
        break missingId;
      }

      id = R.id.tv_labor_manager_name;
      TextView tvLaborManagerName = rootView.findViewById(id);
      if (tvLaborManagerName == null) {
        break missingId;
      }

      id = R.id.view_iv;
      View viewIv = rootView.findViewById(id);
      if (viewIv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new WorkspaceLaborManagerSelectParentItemBinding((LinearLayout) rootView, conLaborItemRoot, ivLaborManagerChoose, ivLaborManagerSelect, lineView, tvLaborGroupId, tvLaborManagerName, viewIv);
    }
    // Example: if tv_labor_group_id is absent, id holds R.id.tv_labor_group_id and the four views
    // found before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
