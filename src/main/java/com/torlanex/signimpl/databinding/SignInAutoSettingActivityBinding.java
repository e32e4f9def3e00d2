/*
 * Holds typed references to a layout whose root is a LinearLayout and which contains two switch
 * views and a navbar. The inflate overloads create the layout and hand its root to bind. bind
 * looks up each required child by ID and throws if any lookup fails.
 */
package com.torlanex.signimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.scaffold.widget.ScaffoldSwitchView;
import com.torlanex.signimpl.R;

public final class SignInAutoSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaffoldSwitchView switchViewEnd;

  @NonNull
  public final ScaffoldSwitchView switchViewStart;

  @NonNull
  public final ScaffoldNavbarView titleLayout;

  private SignInAutoSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ScaffoldSwitchView switchViewEnd, @NonNull ScaffoldSwitchView switchViewStart,
      @NonNull ScaffoldNavbarView titleLayout) {
    this.rootView = rootView;
    this.switchViewEnd = switchViewEnd;
    this.switchViewStart = switchViewStart;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInAutoSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the parent's layout params are not applied, and the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInAutoSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind gets the right view; attaching, when asked, is done separately just below.
    View root = inflater.inflate(R.layout.sign_in_auto_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInAutoSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path, where id still holds the ID
    // that was last tried, so the message names the view that was missing.
    missingId: {
      id = R.id.switch_view_end;
      ScaffoldSwitchView switchViewEnd = rootView.findViewById(id);
      if (switchViewEnd == null) {
        break missingId;
      }

      id = R.id.switch_view_start;
      ScaffoldSwitchView switchViewStart = rootView.findViewById(id);
      if (switchViewStart == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ScaffoldNavbarView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new SignInAutoSettingActivityBinding((LinearLayout) rootView, switchViewEnd,
          switchViewStart, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
