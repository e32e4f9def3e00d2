/*
 * Holds final references to four views of the activity_function_show layout, one of them a Banner,
 * found once in bind. inflate builds the tree and forwards its root to bind; bind either returns a
 * complete binding or throws naming the first id it could not find.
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
import com.youth.banner.Banner;

/**
 * Views of the activity_function_show layout that its callers use, each looked up once in bind().
 */
public final class ActivityFunctionShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llAddUnit;

  @NonNull
  public final LinearLayout llBottomActivation;

  @NonNull
  public final TextView tvLoginOut;

  private ActivityFunctionShowBinding(@NonNull LinearLayout rootView, @NonNull Banner banner, @NonNull LinearLayout llAddUnit, @NonNull LinearLayout llBottomActivation, @NonNull TextView tvLoginOut) {
    this.rootView = rootView;
    this.banner = banner;
    this.llAddUnit = llAddUnit;
    this.llBottomActivation = llBottomActivation;
    this.tvLoginOut = tvLoginOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and its layout_
    // attributes are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching manually afterwards keeps the layout root, not
    // parent, as the view given to bind, and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_function_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionShowBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Lookups go banner, ll_add_unit, ll_bottom_activation, tv_login_out; the first null leaves
    // the block with id still set to that entry.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_add_unit;
      LinearLayout llAddUnit = rootView.findViewById(id);
      if (llAddUnit == null) {
        break missingId;
      }

      id = R.id.ll_bottom_activation;
      LinearLayout llBottomActivation = rootView.findViewById(id);
      if (llBottomActivation == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      return new ActivityFunctionShowBinding((LinearLayout) rootView, banner, llAddUnit, llBottomActivation, tvLoginOut);
    }
    // Example: with banner present and ll_add_unit absent, the message reads Missing required view
    // with ID: followed by a name of the form package:id/ll_add_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
