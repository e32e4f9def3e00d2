/*
 * Binds a LinearLayout-rooted tree from the scaffold_empty_no_data layout to a holder exposing an
 * inner LinearLayout and one TextView. Inflation through either overload ends in bind, which
 * requires both ids under the given root and throws otherwise.
 */
package com.torlanex.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.R;

/**
 * Views of the scaffold_empty_no_data layout that its callers use, each looked up once in bind().
 */
public final class ScaffoldEmptyNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final TextView tvTop;

  private ScaffoldEmptyNoDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout defaultLayout, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.defaultLayout = defaultLayout;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldEmptyNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldEmptyNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scaffold_empty_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldEmptyNoDataBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // defaultLayout is looked up before tv_top, so if both ids are missing the exception names
      // defaultLayout.
      id = R.id.defaultLayout;
      LinearLayout defaultLayout = rootView.findViewById(id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; a root of another class
      // throws ClassCastException here even though both children were found.
      return new ScaffoldEmptyNoDataBinding((LinearLayout) rootView, defaultLayout, tvTop);
    }
    // Only reached through a break, when id still holds the id that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
