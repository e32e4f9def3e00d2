/*
 * Wraps the item_of_project_in_dialog layout: a LinearLayout root with delete and modify Buttons,
 * a selection-flag ImageView and two TextViews. bind() resolves the five children in a fixed order
 * and builds the binding only when all exist, else throws naming the first absent id. inflate()
 * creates the tree and delegates to bind().
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the item_of_project_in_dialog layout that its callers use, each looked up once in bind().
 */
public final class ItemOfProjectInDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btModify;

  @NonNull
  public final TextView itemDiver;

  @NonNull
  public final ImageView ivFlagSelected;

  @NonNull
  public final TextView tvNameOfItem;

  /**
   * Private; bind() is the sole caller, so no field is ever null.
   */
  private ItemOfProjectInDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btDelete, @NonNull Button btModify, @NonNull TextView itemDiver, @NonNull ImageView ivFlagSelected, @NonNull TextView tvNameOfItem) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btModify = btModify;
    this.itemDiver = itemDiver;
    this.ivFlagSelected = ivFlagSelected;
    this.tvNameOfItem = tvNameOfItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfProjectInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfProjectInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value for bind(). parent still gives
    // layout params, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_of_project_in_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfProjectInDialogBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.bt_delete;
      // The found view is cast to Button on assignment, so another view class under bt_delete
      // throws ClassCastException instead of breaking out.
      Button btDelete = rootView.findViewById(id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_modify;
      Button btModify = rootView.findViewById(id);
      if (btModify == null) {
        break missingId;
      }

      id = R.id.item_diver;
      TextView itemDiver = rootView.findViewById(id);
      if (itemDiver == null) {
        break missingId;
      }

      id = R.id.iv_flag_selected;
      ImageView ivFlagSelected = rootView.findViewById(id);
      if (ivFlagSelected == null) {
        break missingId;
      }

      // tv_name_of_item is checked last, so it is reported only if the four views before it were
      // all found.
      id = R.id.tv_name_of_item;
      TextView tvNameOfItem = rootView.findViewById(id);
      if (tvNameOfItem == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException unless rootView is the layout's own
      // root.
      return new ItemOfProjectInDialogBinding((LinearLayout) rootView, btDelete, btModify, itemDiver, ivFlagSelected, tvNameOfItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
