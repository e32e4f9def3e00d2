/*
 * Holds direct references to the root and eight views of one layout. inflate creates the view tree
 * and hands its root to bind, and bind can also be used alone on a tree that already exists. bind
 * looks the views up in a fixed order and throws on the first one missing, so an instance exists
 * only when every view was found.
 */
package com.torlanex.userimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.dortario.mvvm.login.widget.NestedRadioGroup;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.userimpl.R;

/**
 * Views of the user_account_active_apply_activity layout that its callers use, each looked up once in bind().
 */
public final class UserAccountActiveApplyActivityBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts whatever root it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etEnterpriseCity;

  @NonNull
  public final EditText etEnterpriseName;

  @NonNull
  public final EditText etJob;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final NestedRadioGroup rgPeopleNum;

  @NonNull
  public final ScaffoldNavbarView titleLayout;

  /**
   * Private, so instances come only from bind, after all lookups have succeeded.
   */
  private UserAccountActiveApplyActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit, @NonNull EditText etEnterpriseCity, @NonNull EditText etEnterpriseName, @NonNull EditText etJob, @NonNull EditText etName, @NonNull EditText etPhone, @NonNull NestedRadioGroup rgPeopleNum, @NonNull ScaffoldNavbarView titleLayout) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etEnterpriseCity = etEnterpriseCity;
    this.etEnterpriseName = etEnterpriseName;
    this.etJob = etJob;
    this.etName = etName;
    this.etPhone = etPhone;
    this.rgPeopleNum = rgPeopleNum;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountActiveApplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountActiveApplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent still supplies layout params, then adds the
    // root by hand only when asked; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_account_active_apply_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountActiveApplyActivityBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each lookup sets id first, and a null result breaks out of the block with id naming the view
    // that failed; a missing et_job, for example, skips all later lookups.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_enterprise_city;
      EditText etEnterpriseCity = rootView.findViewById(id);
      if (etEnterpriseCity == null) {
        break missingId;
      }

      id = R.id.et_enterprise_name;
      EditText etEnterpriseName = rootView.findViewById(id);
      if (etEnterpriseName == null) {
        break missingId;
      }

      id = R.id.et_job;
      EditText etJob = rootView.findViewById(id);
      if (etJob == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.rg_people_num;
      NestedRadioGroup rgPeopleNum = rootView.findViewById(id);
      if (rgPeopleNum == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ScaffoldNavbarView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new UserAccountActiveApplyActivityBinding((LinearLayout) rootView, btnCommit, etEnterpriseCity, etEnterpriseName, etJob, etName, etPhone, rgPeopleNum, titleLayout);
    }
    // Reached only through a break; the message carries the full resource name of the failed id,
    // such as package:id/et_job.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
