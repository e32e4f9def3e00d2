/*
 * Gives direct fields for the two EditTexts and the ScaffoldNavbarView of the
 * activity_update_publicity layout, found under et_company_intro, et_publicity_title and
 * nav_title. Both inflate methods build the tree and pass it to bind. bind returns an instance
 * only when all three ids resolve, and otherwise throws a NullPointerException naming the first
 * one absent.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

/**
 * Views of the activity_update_publicity layout, each looked up once in bind().
 */
public final class ActivityUpdatePublicityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are assigned once in the private constructor and, having passed the null checks in
   * bind, are never null afterwards.
   */
  @NonNull
  public final EditText etCompanyIntro;

  @NonNull
  public final EditText etPublicityTitle;

  @NonNull
  public final ScaffoldNavbarView navTitle;

  private ActivityUpdatePublicityBinding(@NonNull LinearLayout rootView, @NonNull EditText etCompanyIntro, @NonNull EditText etPublicityTitle, @NonNull ScaffoldNavbarView navTitle) {
    this.rootView = rootView;
    this.etCompanyIntro = etCompanyIntro;
    this.etPublicityTitle = etPublicityTitle;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePublicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePublicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. attachToRoot stays false so inflate returns the
    // inflated root, not parent, and bind gets the right view.
    View root = inflater.inflate(R.layout.activity_update_publicity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePublicityBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.et_company_intro;
      EditText etCompanyIntro = rootView.findViewById(id);
      if (etCompanyIntro == null) {
        break missingId;
      }

      id = R.id.et_publicity_title;
      EditText etPublicityTitle = rootView.findViewById(id);
      if (etPublicityTitle == null) {
        break missingId;
      }

      id = R.id.nav_title;
      // A view under nav_title that is not a ScaffoldNavbarView throws ClassCastException at this
      // assignment, not the missing-view error.
      ScaffoldNavbarView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      return new ActivityUpdatePublicityBinding((LinearLayout) rootView, etCompanyIntro, etPublicityTitle, navTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
