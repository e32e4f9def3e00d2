/*
 * Holds typed references to the views of an inflated item_simple_selection tree: a divider text
 * view, a selection flag image and a name text view. The inflate overloads create the tree and
 * hand it to bind(), which checks all three ids before building the binding. The root must be a
 * LinearLayout.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the item_simple_selection layout that its callers use, each looked up once in bind().
 */
public final class ItemSimpleSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDiver;

  @NonNull
  public final ImageView ivFlagSelected;

  @NonNull
  public final TextView tvName;

  /**
   * Private; only bind() constructs an instance, and only after all three lookups returned
   * non-null.
   */
  private ItemSimpleSelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDiver, @NonNull ImageView ivFlagSelected, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemDiver = itemDiver;
    this.ivFlagSelected = ivFlagSelected;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no layout params from a parent, and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleSelectionBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Checks item_diver, then iv_flag_selected, then tv_name. For example, if only
    // iv_flag_selected is absent, id stays at it, tv_name is never looked up, and the message
    // names iv_flag_selected.
    missingId: {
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemSimpleSelectionBinding((LinearLayout) rootView, itemDiver, ivFlagSelected, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
