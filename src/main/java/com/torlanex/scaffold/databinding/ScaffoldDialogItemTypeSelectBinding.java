/*
 * Binds the scaffold_dialog_item_type_select layout to its LinearLayout root and four children:
 * the iv_gou ImageView, the delete and edit TextViews and the tv_name AppCompatTextView. inflate
 * always finishes in bind. bind resolves the ids in order and throws on the first one the view
 * tree lacks.
 */
package com.torlanex.scaffold.databinding;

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

import com.torlanex.scaffold.R;

/**
 * Views of the scaffold_dialog_item_type_select layout that its callers use, each looked up once in bind().
 */
public final class ScaffoldDialogItemTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGou;

  @NonNull
  public final TextView tvDeleteItem;

  @NonNull
  public final TextView tvEditItem;

  @NonNull
  public final AppCompatTextView tvName;

  private ScaffoldDialogItemTypeSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGou, @NonNull TextView tvDeleteItem, @NonNull TextView tvEditItem, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivGou = ivGou;
    this.tvDeleteItem = tvDeleteItem;
    this.tvEditItem = tvEditItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldDialogItemTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the layout root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldDialogItemTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root rather than parent requires false here; attachToParent then adds the root
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.scaffold_dialog_item_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldDialogItemTypeSelectBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.iv_gou;
      ImageView ivGou = rootView.findViewById(id);
      if (ivGou == null) {
        break missingId;
      }

      id = R.id.tv_delete_item;
      TextView tvDeleteItem = rootView.findViewById(id);
      if (tvDeleteItem == null) {
        break missingId;
      }

      id = R.id.tv_edit_item;
      TextView tvEditItem = rootView.findViewById(id);
      if (tvEditItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // tvName is typed AppCompatTextView, so the view under tv_name must be one; a plain TextView
      // there throws ClassCastException at this assignment.
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails with ClassCastException for a root of any other
      // class.
      return new ScaffoldDialogItemTypeSelectBinding((LinearLayout) rootView, ivGou, tvDeleteItem, tvEditItem, tvName);
    }
    // E.g. a tree with iv_gou and tv_delete_item but no tv_edit_item reports tv_edit_item, since
    // id was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
