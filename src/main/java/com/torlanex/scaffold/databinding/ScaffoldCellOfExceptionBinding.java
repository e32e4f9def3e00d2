/*
 * Wraps the scaffold_cell_of_exception layout, which exposes only its root LinearLayout and no
 * child views, so bind just checks and casts the given view.
 */
package com.torlanex.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.R;

/**
 * Views of the scaffold_cell_of_exception layout that its callers use, each looked up once in bind().
 */
public final class ScaffoldCellOfExceptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ScaffoldCellOfExceptionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldCellOfExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldCellOfExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind needs, while parent only supplies
    // LayoutParams; attaching happens below when asked for.
    View root = inflater.inflate(R.layout.scaffold_cell_of_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldCellOfExceptionBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation bind performs; a root that is
    // not a LinearLayout still fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ScaffoldCellOfExceptionBinding((LinearLayout) rootView);
  }
}
