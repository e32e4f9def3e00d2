/*
 * Binds the views of one top-level module row: an expand button, a selection image, a child
 * container and a name label. Callers either inflate the layout or bind an existing root. bind()
 * resolves each id in turn and either returns a holder with all four references or throws an
 * exception naming the first id it cannot find.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_item_common_modules_top_level layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceItemCommonModulesTopLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandBtn;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Typed as LinearLayout, so callers can add or remove its child views through this field. bind()
   * only checks that a view with this id is present.
   */
  @NonNull
  public final LinearLayout llChildren;

  @NonNull
  public final AppCompatTextView tvName;

  private WorkspaceItemCommonModulesTopLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpandBtn, @NonNull ImageView ivSelect, @NonNull LinearLayout llChildren, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivExpandBtn = ivExpandBtn;
    this.ivSelect = ivSelect;
    this.llChildren = llChildren;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemCommonModulesTopLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemCommonModulesTopLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row its layout params from parent. The
    // attach step follows and requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.workspace_item_common_modules_top_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemCommonModulesTopLevelBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Checks run in the order iv_expand_btn, iv_select, ll_children, tv_name. If ll_children were
    // absent, id would be R.id.ll_children and tv_name would not be looked up.
    missingId: {
      id = R.id.iv_expand_btn;
      ImageView ivExpandBtn = rootView.findViewById(id);
      if (ivExpandBtn == null) {
        break missingId;
      }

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

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new WorkspaceItemCommonModulesTopLevelBinding((LinearLayout) rootView, ivExpandBtn, ivSelect, llChildren, tvName);
    }
    // Resolves the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
