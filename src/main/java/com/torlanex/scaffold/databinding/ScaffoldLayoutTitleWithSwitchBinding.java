/*
 * Exposes an ImageButton, a CheckBox and a TextView from the scaffold_layout_title_with_switch
 * layout through one holder whose root is a LinearLayout. Both inflate overloads end in bind,
 * which resolves ib_help, sw and tv_title in that order and throws naming the first that is
 * absent.
 */
package com.torlanex.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.R;

/**
 * Views of the scaffold_layout_title_with_switch layout that its callers use, each looked up once in bind().
 */
public final class ScaffoldLayoutTitleWithSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibHelp;

  @NonNull
  public final CheckBox sw;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each field once; bind has already ensured none of the arguments is null.
   */
  private ScaffoldLayoutTitleWithSwitchBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibHelp, @NonNull CheckBox sw, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibHelp = ibHelp;
    this.sw = sw;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldLayoutTitleWithSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldLayoutTitleWithSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent when one is given, but is added to it only by the
    // following step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.scaffold_layout_title_with_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldLayoutTitleWithSwitchBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.ib_help;
      ImageButton ibHelp = rootView.findViewById(id);
      if (ibHelp == null) {
        break missingId;
      }

      id = R.id.sw;
      CheckBox sw = rootView.findViewById(id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // children exist.
      return new ScaffoldLayoutTitleWithSwitchBinding((LinearLayout) rootView, ibHelp, sw, tvTitle);
    }
    // If only tv_title is missing, two lookups succeed and the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
