/*
 * Inflates or wraps an item_telephone_book_tag view tree and exposes its LinearLayout root and two
 * TextView children. Both inflate paths end in bind, which checks each child before the private
 * constructor is reached, so the fields are non-null once an object exists.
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
 * Views of the item_telephone_book_tag layout that its callers use, each looked up once in bind().
 */
public final class ItemTelephoneBookTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView child found under R.id.root_layout; it is a separate object from rootView, which is
   * what getRoot returns.
   */
  @NonNull
  public final TextView rootLayout;

  @NonNull
  public final TextView txtTagName;

  private ItemTelephoneBookTagBinding(@NonNull LinearLayout rootView, @NonNull TextView rootLayout, @NonNull TextView txtTagName) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.txtTagName = txtTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTelephoneBookTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTelephoneBookTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_telephone_book_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTelephoneBookTagBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.root_layout;
      // findViewById also tests rootView itself before its descendants, and a view of another
      // class under this id fails the implicit cast with ClassCastException rather than reaching
      // the null check.
      TextView rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.txt_tag_name;
      TextView txtTagName = rootView.findViewById(id);
      if (txtTagName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; a different root type throws
      // ClassCastException here even after both children were found.
      return new ItemTelephoneBookTagBinding((LinearLayout) rootView, rootLayout, txtTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
