/*
 * Holds typed references to an ImageButton and a TextView found inside a LinearLayout root. A
 * binding comes from inflating the layout or from binding a tree inflated elsewhere; both paths
 * end in bind. bind looks up ib_handle before tv_name and stops at the first id it cannot find,
 * throwing with that id's resource name.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the include_group_fixed layout that its callers use, each looked up once in bind().
 */
public final class IncludeGroupFixedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibHandle;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes out of bind, which passes only references it has already
   * checked for null.
   */
  private IncludeGroupFixedBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibHandle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ibHandle = ibHandle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGroupFixedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is free-standing until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGroupFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_group_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGroupFixedBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // If both ids are missing, only ib_handle is reported, because the block is left at the first
    // null.
    missingId: {
      id = R.id.ib_handle;
      // The assignment casts the result of findViewById to ImageButton, so a view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      ImageButton ibHandle = rootView.findViewById(id);
      if (ibHandle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new IncludeGroupFixedBinding((LinearLayout) rootView, ibHandle, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
