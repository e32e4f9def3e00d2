/*
 * Binds a layout with a FrameLayout root to its one required child, the image view ivDel. inflate
 * creates the layout, adds it to the parent only if asked, and passes the root to bind, which
 * finds the child or throws.
 */
package com.torlanex.signimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.signimpl.R;

public final class SignInMapDemoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivDel;

  private SignInMapDemoBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivDel) {
    this.rootView = rootView;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInMapDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInMapDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, not the parent, which bind
    // needs; attaching is a separate step.
    View root = inflater.inflate(R.layout.sign_in_map_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInMapDemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_del;
      AppCompatImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      return new SignInMapDemoBinding((FrameLayout) rootView, ivDel);
    }
    // This is reached only when the iv_del lookup returns null. getResourceName turns the ID into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
