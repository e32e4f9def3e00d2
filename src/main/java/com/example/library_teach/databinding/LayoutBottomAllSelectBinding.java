/*
 * Gives typed access to the layout_bottom_all_select layout. inflate() builds it and passes the
 * root to bind(), which finds three child views by id, in order, and keeps them in final fields.
 * The first id not found stops the search and raises a NullPointerException that names it, so any
 * binding returned holds all three views.
 */
package com.example.library_teach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.library_teach.R;

/**
 * Views of the layout_bottom_all_select layout that its callers use, each looked up once in bind().
 */
public final class LayoutBottomAllSelectBinding implements ViewBinding {
  /**
   * bind() casts the root to LinearLayout, so the layout must start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RelativeLayout reaSelect;

  @NonNull
  public final TextView txtSelectAll;

  private LayoutBottomAllSelectBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm, @NonNull RelativeLayout reaSelect, @NonNull TextView txtSelectAll) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.reaSelect = reaSelect;
    this.txtSelectAll = txtSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomAllSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomAllSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, parent must be non-null
    // for the addView that follows.
    View root = inflater.inflate(R.layout.layout_bottom_all_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomAllSelectBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A break here jumps over the return to the throw after the block.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rea_select;
      RelativeLayout reaSelect = rootView.findViewById(id);
      if (reaSelect == null) {
        break missingId;
      }

      id = R.id.txt_select_all;
      TextView txtSelectAll = rootView.findViewById(id);
      if (txtSelectAll == null) {
        break missingId;
      }

      return new LayoutBottomAllSelectBinding((LinearLayout) rootView, btnConfirm, reaSelect, txtSelectAll);
    }
    // The name has the form package:id/entry, so a missing rea_select is reported with a name
    // ending in id/rea_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
