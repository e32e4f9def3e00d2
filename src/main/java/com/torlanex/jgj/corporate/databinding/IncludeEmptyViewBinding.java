/*
 * Gives callers typed handles on a LinearLayout and three TextViews inside it: add_material,
 * search and text. Both inflate overloads build the view tree and pass it to bind. bind checks
 * each id and either builds the binding or throws a NullPointerException naming the first id it
 * could not find. getRoot then returns the top view to place in a screen or list.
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
 * Views of the include_empty_view layout that its callers use, each looked up once in bind().
 */
public final class IncludeEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addMaterial;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView text;

  private IncludeEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView addMaterial, @NonNull TextView search, @NonNull TextView text) {
    this.rootView = rootView;
    this.addMaterial = addMaterial;
    this.search = search;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and the caller
   * must add getRoot() somewhere itself.
   */
  @NonNull
  public static IncludeEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build matching layout params, but attaching is left
    // to addView below; passing attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.include_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the return throws ClassCastException after
   * every lookup has succeeded.
   */
  @NonNull
  public static IncludeEmptyViewBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.add_material;
      TextView addMaterial = rootView.findViewById(id);
      if (addMaterial == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new IncludeEmptyViewBinding((LinearLayout) rootView, addMaterial, search, text);
    }
    // If add_material is found but search is not, id still holds R.id.search here, so the message
    // ends with a name in package:id/search form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
