/*
 * Keeps direct references to the root and fourteen views of one layout: three ViewStubs, a navbar
 * and ten text views. inflate creates the layout and passes its root to bind, and bind can also be
 * called on a view tree that already exists. Lookups run in a fixed order and the first missing
 * view aborts with an exception, so an instance exists only when all fourteen were found.
 */
package com.torlanex.userimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.userimpl.R;

/**
 * Views of the user_account_active_status_activity layout that its callers use, each looked up once in bind().
 */
public final class UserAccountActiveStatusActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three stubs are held as ViewStub. Inflating a stub replaces it in the hierarchy, so these
   * fields keep pointing at the stub and not at the view it produced.
   */
  @NonNull
  public final ViewStub notPassStub;

  @NonNull
  public final ViewStub passStub;

  @NonNull
  public final ViewStub processStub;

  @NonNull
  public final ScaffoldNavbarView titleLayout;

  @NonNull
  public final TextView tvApplyInfo;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvHotline;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPersonCount;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvProvinceCity;

  @NonNull
  public final TextView tvRealName;

  /**
   * Private constructor; instances are made only by bind, once every lookup has succeeded.
   */
  private UserAccountActiveStatusActivityBinding(@NonNull LinearLayout rootView, @NonNull ViewStub notPassStub, @NonNull ViewStub passStub, @NonNull ViewStub processStub, @NonNull ScaffoldNavbarView titleLayout, @NonNull TextView tvApplyInfo, @NonNull TextView tvCall, @NonNull TextView tvCompanyName, @NonNull TextView tvContactUs, @NonNull TextView tvHotline, @NonNull TextView tvMobile, @NonNull TextView tvPersonCount, @NonNull TextView tvPost, @NonNull TextView tvProvinceCity, @NonNull TextView tvRealName) {
    this.rootView = rootView;
    this.notPassStub = notPassStub;
    this.passStub = passStub;
    this.processStub = processStub;
    this.titleLayout = titleLayout;
    this.tvApplyInfo = tvApplyInfo;
    this.tvCall = tvCall;
    this.tvCompanyName = tvCompanyName;
    this.tvContactUs = tvContactUs;
    this.tvHotline = tvHotline;
    this.tvMobile = tvMobile;
    this.tvPersonCount = tvPersonCount;
    this.tvPost = tvPost;
    this.tvProvinceCity = tvProvinceCity;
    this.tvRealName = tvRealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountActiveStatusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is created without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountActiveStatusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent still supplies layout params while the add is deferred;
    // parent must be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.user_account_active_status_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountActiveStatusActivityBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // bind must run before any stub is inflated, because an inflated ViewStub leaves the tree and
    // its id would no longer resolve to a ViewStub, so binding would fail.
    missingId: {
      id = R.id.not_pass_stub;
      // A null result leaves id at the id just tried and breaks out, skipping all later lookups.
      ViewStub notPassStub = rootView.findViewById(id);
      if (notPassStub == null) {
        break missingId;
      }

      id = R.id.pass_stub;
      ViewStub passStub = rootView.findViewById(id);
      if (passStub == null) {
        break missingId;
      }

      id = R.id.process_stub;
      ViewStub processStub = rootView.findViewById(id);
      if (processStub == null) {
        break missingId;
      }

      // titleLayout is typed as ScaffoldNavbarView; a view with this id but another type makes the
      // assignment throw ClassCastException instead of being reported missing.
      id = R.id.title_layout;
      ScaffoldNavbarView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_apply_info;
      TextView tvApplyInfo = rootView.findViewById(id);
      if (tvApplyInfo == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_hotline;
      TextView tvHotline = rootView.findViewById(id);
      if (tvHotline == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_person_count;
      TextView tvPersonCount = rootView.findViewById(id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_province_city;
      TextView tvProvinceCity = rootView.findViewById(id);
      if (tvProvinceCity == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new UserAccountActiveStatusActivityBinding((LinearLayout) rootView, notPassStub, passStub, processStub, titleLayout, tvApplyInfo, tvCall, tvCompanyName, tvContactUs, tvHotline, tvMobile, tvPersonCount, tvPost, tvProvinceCity, tvRealName);
    }
    // Reached only through a break; getResourceName turns the failing id into a readable name,
    // such as package:id/tv_hotline, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
