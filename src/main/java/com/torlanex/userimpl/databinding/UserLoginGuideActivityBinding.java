/*
 * Turns the user_login_guide_activity layout into a binding that holds six of its views as typed
 * fields. Both inflate overloads inflate the layout without attaching it and then hand the root to
 * bind. bind searches the tree for each id in a fixed order and builds the binding only when all
 * six are found. The first id that finds nothing stops the search and becomes a
 * NullPointerException naming that resource. The root passed to bind must be a LinearLayout,
 * because the constructor receives it through a cast.
 */
package com.torlanex.userimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.userimpl.R;

/**
 * Views of the user_login_guide_activity layout that its callers use, each looked up once in bind().
 */
public final class UserLoginGuideActivityBinding implements ViewBinding {
  /**
   * Kept as LinearLayout rather than View so getRoot can return the narrower type; the cast in
   * bind is what guarantees it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLoginByTourist;

  @NonNull
  public final ImageView ivCheckProtocol;

  @NonNull
  public final LinearLayout layoutTelephoneLogin;

  @NonNull
  public final LinearLayout layoutWxLogin;

  @NonNull
  public final ScaffoldNavbarView navTitle;

  @NonNull
  public final TextView tvProtocol;

  private UserLoginGuideActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btLoginByTourist, @NonNull ImageView ivCheckProtocol, @NonNull LinearLayout layoutTelephoneLogin, @NonNull LinearLayout layoutWxLogin, @NonNull ScaffoldNavbarView navTitle, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.btLoginByTourist = btLoginByTourist;
    this.ivCheckProtocol = ivCheckProtocol;
    this.layoutTelephoneLogin = layoutTelephoneLogin;
    this.layoutWxLogin = layoutWxLogin;
    this.navTitle = navTitle;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until whoever
    // adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to build fitting layout params for the root. Attaching is
    // left to the next step so that the inflater returns the layout's own root, not parent, and
    // bind receives that root.
    View root = inflater.inflate(R.layout.user_login_guide_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginGuideActivityBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.bt_login_by_tourist;
      // A view with this id that is not a Button throws ClassCastException on assignment rather
      // than taking the missing-view path.
      Button btLoginByTourist = rootView.findViewById(id);
      if (btLoginByTourist == null) {
        break missingId;
      }

      id = R.id.iv_check_protocol;
      ImageView ivCheckProtocol = rootView.findViewById(id);
      if (ivCheckProtocol == null) {
        break missingId;
      }

      id = R.id.layout_telephone_login;
      LinearLayout layoutTelephoneLogin = rootView.findViewById(id);
      if (layoutTelephoneLogin == null) {
        break missingId;
      }

      id = R.id.layout_wx_login;
      LinearLayout layoutWxLogin = rootView.findViewById(id);
      if (layoutWxLogin == null) {
        break missingId;
      }

      id = R.id.nav_title;
      ScaffoldNavbarView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      return new UserLoginGuideActivityBinding((LinearLayout) rootView, btLoginByTourist, ivCheckProtocol, layoutTelephoneLogin, layoutWxLogin, navTitle, tvProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
