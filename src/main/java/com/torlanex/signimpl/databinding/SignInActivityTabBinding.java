/*
 * Builds the binding for sign_in_activity_tab: a LinearLayout root holding two RelativeLayout
 * sections and a ScaffoldNavbarView title. The inflate overloads create the view tree, add it to a
 * parent only on request, and pass the root to bind(). bind() resolves the three ids in order and
 * fails fast with a NullPointerException naming the first absent one.
 */
package com.torlanex.signimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.signimpl.R;

/**
 * Views of the sign_in_activity_tab layout that its callers use, each looked up once in bind().
 */
public final class SignInActivityTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mySignInRecordLayout;

  @NonNull
  public final RelativeLayout signInLayout;

  @NonNull
  public final ScaffoldNavbarView titleLayout;

  /**
   * Only bind() calls this, after every lookup has returned non-null.
   */
  private SignInActivityTabBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout mySignInRecordLayout, @NonNull RelativeLayout signInLayout, @NonNull ScaffoldNavbarView titleLayout) {
    this.rootView = rootView;
    this.mySignInRecordLayout = mySignInRecordLayout;
    this.signInLayout = signInLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent must be non-null when it is
    // true or addView throws.
    View root = inflater.inflate(R.layout.sign_in_activity_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInActivityTabBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A successful run returns inside this block, and every break lands at the error path below
    // it.
    missingId: {
      id = R.id.my_sign_in_record_layout;
      RelativeLayout mySignInRecordLayout = rootView.findViewById(id);
      if (mySignInRecordLayout == null) {
        break missingId;
      }

      id = R.id.sign_in_layout;
      RelativeLayout signInLayout = rootView.findViewById(id);
      if (signInLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ScaffoldNavbarView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new SignInActivityTabBinding((LinearLayout) rootView, mySignInRecordLayout, signInLayout, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
