/*
 * Inflates or wraps an item_telephone_book_group_manage view tree and exposes its LinearLayout
 * root plus three TextView children. The one-argument inflate delegates to the three-argument one,
 * which inflates and then calls bind, so every instance comes out of bind. Because bind resolves
 * all children and the constructor is private, a built object never holds a null view.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the item_telephone_book_group_manage layout that its callers use, each looked up once in bind().
 */
public final class ItemTelephoneBookGroupManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvName;

  private ItemTelephoneBookGroupManageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDel, @NonNull TextView tvModify, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvDel = tvDel;
    this.tvModify = tvModify;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTelephoneBookGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies LayoutParams, so layout_width and layout_height
    // set on the layout's root are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTelephoneBookGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows parent for LayoutParams and
    // attaching is done by hand; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_telephone_book_group_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTelephoneBookGroupManageBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing id; if tv_del and tv_name were
      // both absent, the message would name only tv_del.
      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemTelephoneBookGroupManageBinding((LinearLayout) rootView, tvDel, tvModify, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
