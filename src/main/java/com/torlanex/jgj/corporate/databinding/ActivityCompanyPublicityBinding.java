/*
 * Holds typed references to the views of an inflated activity_company_publicity tree: a Banner, a
 * MultipleStatusView, a ScaffoldNavbarView and two TextViews under a LinearLayout root. Either
 * inflate overload creates the tree and hands it to bind. bind checks each required id in turn and
 * either returns a complete instance or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.MultipleStatusView;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_company_publicity layout that its callers use, each looked up once in bind().
 */
public final class ActivityCompanyPublicityBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is what a caller passes to setContentView or adds to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MultipleStatusView multiImageView;

  @NonNull
  public final ScaffoldNavbarView navTitle;

  @NonNull
  public final TextView tvCompanyIntro;

  @NonNull
  public final TextView tvPublicityTitle;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private ActivityCompanyPublicityBinding(@NonNull LinearLayout rootView, @NonNull Banner banner, @NonNull MultipleStatusView multiImageView, @NonNull ScaffoldNavbarView navTitle, @NonNull TextView tvCompanyIntro, @NonNull TextView tvPublicityTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.multiImageView = multiImageView;
    this.navTitle = navTitle;
    this.tvCompanyIntro = tvCompanyIntro;
    this.tvPublicityTitle = tvPublicityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyPublicityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyPublicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent, so the root's layout params are sized for it, but attachment is
    // left to the next step. A true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_company_publicity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyPublicityBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // The id variable is updated before each lookup, so after a break it holds the id that
    // returned null. Because ids are checked alphabetically, if both multi_image_view and
    // tv_company_intro are missing, only multi_image_view is reported.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.multi_image_view;
      MultipleStatusView multiImageView = rootView.findViewById(id);
      if (multiImageView == null) {
        break missingId;
      }

      id = R.id.nav_title;
      ScaffoldNavbarView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.tv_company_intro;
      TextView tvCompanyIntro = rootView.findViewById(id);
      if (tvCompanyIntro == null) {
        break missingId;
      }

      id = R.id.tv_publicity_title;
      TextView tvPublicityTitle = rootView.findViewById(id);
      if (tvPublicityTitle == null) {
        break missingId;
      }

      // Only reached with all five views found. The root must itself be a LinearLayout for this
      // cast to succeed.
      return new ActivityCompanyPublicityBinding((LinearLayout) rootView, banner, multiImageView, navTitle, tvCompanyIntro, tvPublicityTitle);
    }
    // Turns the numeric id into its readable resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
