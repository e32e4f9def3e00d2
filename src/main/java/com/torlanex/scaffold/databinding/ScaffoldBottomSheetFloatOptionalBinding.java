/*
 * Holds the scaffold_bottom_sheet_float_optional root LinearLayout, the bt_action TextView and the
 * ll_optionals container. These come from inflating the layout or from binding an existing view
 * tree. bind looks the views up in declaration order and stops at the first one missing, naming
 * its resource in a NullPointerException.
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
 * Views of the scaffold_bottom_sheet_float_optional layout that its callers use, each looked up once in bind().
 */
public final class ScaffoldBottomSheetFloatOptionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAction;

  @NonNull
  public final LinearLayout llOptionals;

  private ScaffoldBottomSheetFloatOptionalBinding(@NonNull LinearLayout rootView, @NonNull TextView btAction, @NonNull LinearLayout llOptionals) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.llOptionals = llOptionals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldBottomSheetFloatOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root's XML layout_ attributes are dropped, since no parent builds
    // LayoutParams from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldBottomSheetFloatOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; passing false means inflate returns the layout root
    // itself, which is what bind needs.
    View root = inflater.inflate(R.layout.scaffold_bottom_sheet_float_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldBottomSheetFloatOptionalBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.bt_action;
      TextView btAction = rootView.findViewById(id);
      if (btAction == null) {
        break missingId;
      }

      // Reached only once bt_action was found, so at most one missing id is reported per call.
      id = R.id.ll_optionals;
      LinearLayout llOptionals = rootView.findViewById(id);
      if (llOptionals == null) {
        break missingId;
      }

      return new ScaffoldBottomSheetFloatOptionalBinding((LinearLayout) rootView, btAction, llOptionals);
    }
    // getResourceName gives the full package:type/entry name of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
