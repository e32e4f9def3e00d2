/*
 * Binds the scaffold_top_radius_bottom_dialog layout to three TextViews, the close, sure and title
 * views, stored under names that differ from their scaffold_ ids. inflate always passes the new
 * root through bind. bind finds each id in order and throws NullPointerException on the first
 * absent one.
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
 * Views of the scaffold_top_radius_bottom_dialog layout (the 取消/title/确定 header of TopRadiusBottomSheetDialog, content
 * following below it in the root) under the names the closeable-title bottom sheets use, each looked up once in bind().
 */
public final class ScaffoldCloseableTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private ScaffoldCloseableTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldCloseableTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldCloseableTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate must return the root, not parent, for bind to work, so attaching is left to the
    // addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.scaffold_top_radius_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldCloseableTitleBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // The ids map to the fields as follows: scaffold_close_dialog is stored as tvClose,
      // scaffold_sure_dialog as tvSure and scaffold_dialog_title as tvTitle.
      id = R.id.scaffold_close_dialog;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.scaffold_sure_dialog;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.scaffold_dialog_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ScaffoldCloseableTitleBinding((LinearLayout) rootView, tvClose, tvSure, tvTitle);
    }
    // E.g. a root that has the close view but no sure view reports scaffold_sure_dialog, the value
    // left in id at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
