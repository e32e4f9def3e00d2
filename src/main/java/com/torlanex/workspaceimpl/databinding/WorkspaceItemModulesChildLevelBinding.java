/*
 * Binds five child views of the workspace_item_modules_child_level layout, rooted in a
 * LinearLayout, including llChildren, a LinearLayout inside the item. inflate() inflates the
 * layout without letting the inflater attach it, adds it to the parent if asked, and hands the
 * root to bind(). bind() resolves the views in field order and either returns a fully populated
 * binding or throws, naming the first id not found.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_item_modules_child_level layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceItemModulesChildLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Resolved with findViewById, which also checks rootView itself. If the root carried this id,
   * this field and the root would point at the same view.
   */
  @NonNull
  public final LinearLayout llChildren;

  /**
   * Typed as TextView; the layout's switch_help view must be a TextView or a subclass, or the
   * assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final TextView switchHelp;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView verticalBottomLine;

  private WorkspaceItemModulesChildLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect, @NonNull LinearLayout llChildren, @NonNull TextView switchHelp, @NonNull AppCompatTextView tvName, @NonNull TextView verticalBottomLine) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llChildren = llChildren;
    this.switchHelp = switchHelp;
    this.tvName = tvName;
    this.verticalBottomLine = verticalBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemModulesChildLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemModulesChildLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params, while the value returned stays
    // the inflated root.
    View root = inflater.inflate(R.layout.workspace_item_modules_child_level, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, in which case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemModulesChildLevelBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_children;
      LinearLayout llChildren = rootView.findViewById(id);
      if (llChildren == null) {
        break missingId;
      }

      id = R.id.switch_help;
      TextView switchHelp = rootView.findViewById(id);
      if (switchHelp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vertical_bottom_line;
      TextView verticalBottomLine = rootView.findViewById(id);
      if (verticalBottomLine == null) {
        break missingId;
      }

      // The binding is created only after all five checks pass, so a caller never sees a partly
      // bound instance.
      return new WorkspaceItemModulesChildLevelBinding((LinearLayout) rootView, ivSelect, llChildren, switchHelp, tvName, verticalBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
