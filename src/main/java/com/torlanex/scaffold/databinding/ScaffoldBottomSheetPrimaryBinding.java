/*
 * Binds the scaffold_bottom_sheet_primary layout: a LinearLayout root with Buttons for
 * bt_top_start and bt_top_end and the tv_top_title TextView. Inflation always goes through bind,
 * which resolves the three ids in turn and fails on the first absent one.
 */
package com.torlanex.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.R;

/**
 * Views of the scaffold_bottom_sheet_primary layout that its callers use, each looked up once in bind().
 */
public final class ScaffoldBottomSheetPrimaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btTopEnd;

  @NonNull
  public final Button btTopStart;

  @NonNull
  public final TextView tvTopTitle;

  private ScaffoldBottomSheetPrimaryBinding(@NonNull LinearLayout rootView, @NonNull Button btTopEnd, @NonNull Button btTopStart, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btTopEnd = btTopEnd;
    this.btTopStart = btTopStart;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldBottomSheetPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload without a parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldBottomSheetPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is needed so inflate returns the new root instead of parent; attaching follows by hand
    // below.
    View root = inflater.inflate(R.layout.scaffold_bottom_sheet_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldBottomSheetPrimaryBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.bt_top_end;
      // The assignment casts the found view to Button, so a view of another class under this id
      // throws ClassCastException instead of being reported as missing.
      Button btTopEnd = rootView.findViewById(id);
      if (btTopEnd == null) {
        break missingId;
      }

      id = R.id.bt_top_start;
      Button btTopStart = rootView.findViewById(id);
      if (btTopStart == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      return new ScaffoldBottomSheetPrimaryBinding((LinearLayout) rootView, btTopEnd, btTopStart, tvTopTitle);
    }
    // Reached only by break, with id naming the failed lookup; e.g. a layout lacking bt_top_start
    // reports that id after bt_top_end was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
