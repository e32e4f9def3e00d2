/*
 * Binds five views of a list item whose root is a LinearLayout: a Button, an AppCompatButton, an
 * ImageView and two TextViews. Both inflate overloads lead to bind, which looks up btn_delete,
 * btn_update, img_select_state, txt_create_group_name and txt_pro in that order. It returns a
 * binding only when all five exist and throws a NullPointerException naming the first missing id
 * otherwise.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the item_child_drawer_group_manager layout that its callers use, each looked up once in bind().
 */
public final class ItemChildDrawerGroupManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed Button, so an AppCompatButton or any other Button subclass under btn_delete is accepted.
   */
  @NonNull
  public final Button btnDelete;

  /**
   * Typed AppCompatButton, which is narrower than Button: a plain Button under btn_update fails
   * the cast in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final ImageView imgSelectState;

  @NonNull
  public final TextView txtCreateGroupName;

  @NonNull
  public final TextView txtPro;

  /**
   * Private: bind is the only caller, and it passes the views in the order it looks them up.
   */
  private ItemChildDrawerGroupManagerBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete, @NonNull AppCompatButton btnUpdate, @NonNull ImageView imgSelectState, @NonNull TextView txtCreateGroupName, @NonNull TextView txtPro) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnUpdate = btnUpdate;
    this.imgSelectState = imgSelectState;
    this.txtCreateGroupName = txtCreateGroupName;
    this.txtPro = txtPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildDrawerGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildDrawerGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the attach step below runs just when attachToParent
    // is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_child_drawer_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildDrawerGroupManagerBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // If btn_update is missing, id holds R.id.btn_update when the block exits, so the message
    // names it, and the last three ids are never searched.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_update;
      AppCompatButton btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.img_select_state;
      ImageView imgSelectState = rootView.findViewById(id);
      if (imgSelectState == null) {
        break missingId;
      }

      id = R.id.txt_create_group_name;
      TextView txtCreateGroupName = rootView.findViewById(id);
      if (txtCreateGroupName == null) {
        break missingId;
      }

      id = R.id.txt_pro;
      TextView txtPro = rootView.findViewById(id);
      if (txtPro == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all five lookups, so a wrong root type fails here
      // rather than at the start.
      return new ItemChildDrawerGroupManagerBinding((LinearLayout) rootView, btnDelete, btnUpdate, imgSelectState, txtCreateGroupName, txtPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
