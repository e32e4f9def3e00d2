/*
 * Binds the scaffold_dialog_double_contained_button_with_title layout to its LinearLayout root and
 * six child views, from the bt_bottom_ buttons to the fl_container FrameLayout and tv_title. Both
 * inflate overloads hand the new root to bind. bind looks the ids up in the order written there
 * and fails at the first one missing. A layout missing several views therefore reports only the
 * earliest in that order.
 */
package com.torlanex.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.R;

/**
 * Views of the scaffold_dialog_double_contained_button_with_title layout that its callers use, each looked up once in bind().
 */
public final class ScaffoldDialogDoubleContainedButtonWithTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBottomEnd;

  @NonNull
  public final Button btBottomStart;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivTitleStartIcon;

  @NonNull
  public final TextView tvTitle;

  private ScaffoldDialogDoubleContainedButtonWithTitleBinding(@NonNull LinearLayout rootView, @NonNull Button btBottomEnd, @NonNull Button btBottomStart, @NonNull FrameLayout flContainer, @NonNull ImageButton ibClose, @NonNull ImageView ivTitleStartIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBottomEnd = btBottomEnd;
    this.btBottomStart = btBottomStart;
    this.flContainer = flContainer;
    this.ibClose = ibClose;
    this.ivTitleStartIcon = ivTitleStartIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldDialogDoubleContainedButtonWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root's layout_ attributes are discarded, since there is no parent to
    // build LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldDialogDoubleContainedButtonWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root, which bind casts; attaching
    // to parent is a separate addView, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.scaffold_dialog_double_contained_button_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldDialogDoubleContainedButtonWithTitleBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // Each found view is cast to its field's type on assignment, so a wrong widget class under
      // an id throws ClassCastException, not the missing-view error.
      id = R.id.bt_bottom_end;
      Button btBottomEnd = rootView.findViewById(id);
      if (btBottomEnd == null) {
        break missingId;
      }

      id = R.id.bt_bottom_start;
      Button btBottomStart = rootView.findViewById(id);
      if (btBottomStart == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.iv_title_start_icon;
      ImageView ivTitleStartIcon = rootView.findViewById(id);
      if (ivTitleStartIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which matches the lookups above; the root
      // cast fails with ClassCastException for a root that is not a LinearLayout.
      return new ScaffoldDialogDoubleContainedButtonWithTitleBinding((LinearLayout) rootView, btBottomEnd, btBottomStart, flContainer, ibClose, ivTitleStartIcon, tvTitle);
    }
    // Example: if fl_container is absent, the two buttons were already found and id still holds
    // fl_container, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
