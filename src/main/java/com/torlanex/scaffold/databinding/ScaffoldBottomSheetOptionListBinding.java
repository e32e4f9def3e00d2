/*
 * Binds the scaffold_bottom_sheet_option_list layout, whose root is a ScrollView, and exposes the
 * ll_options LinearLayout inside it. Callers get it from either inflate overload or from bind on a
 * view they already hold.
 */
package com.torlanex.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.R;

/**
 * Views of the scaffold_bottom_sheet_option_list layout that its callers use, each looked up once in bind().
 */
public final class ScaffoldBottomSheetOptionListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llOptions;

  private ScaffoldBottomSheetOptionListBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llOptions) {
    this.rootView = rootView;
    this.llOptions = llOptions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldBottomSheetOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root's layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldBottomSheetOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the inflated ScrollView rather than parent; a
    // true attachToParent then adds the ScrollView to parent, which must be non-null.
    View root = inflater.inflate(R.layout.scaffold_bottom_sheet_option_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldBottomSheetOptionListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.ll_options;
      LinearLayout llOptions = rootView.findViewById(id);
      if (llOptions == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ScrollView, e.g. a view from another
      // layout that still contains ll_options.
      return new ScaffoldBottomSheetOptionListBinding((ScrollView) rootView, llOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
