/*
 * Binds the item_no_verify_dialog layout to its two TextViews. inflate() creates the tree and
 * bind() finds txt_name and then txt_verify. The binding is built only when both exist; otherwise
 * a NullPointerException names the first missing id.
 */
package com.example.library_teach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.library_teach.R;

/**
 * Views of the item_no_verify_dialog layout that its callers use, each looked up once in bind().
 */
public final class ItemNoVerifyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for the life of the binding, since bind() checks it before construction.
   */
  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtVerify;

  private ItemNoVerifyDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView txtName, @NonNull TextView txtVerify) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.txtVerify = txtVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this root and not the parent.
    View root = inflater.inflate(R.layout.item_no_verify_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoVerifyDialogBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.txt_name;
      // findViewById also checks the root itself, so a root carrying this id would satisfy the
      // lookup.
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_verify;
      TextView txtVerify = rootView.findViewById(id);
      if (txtVerify == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemNoVerifyDialogBinding((LinearLayout) rootView, txtName, txtVerify);
    }
    // If both views are missing, only txt_name is reported, because the block breaks at the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
