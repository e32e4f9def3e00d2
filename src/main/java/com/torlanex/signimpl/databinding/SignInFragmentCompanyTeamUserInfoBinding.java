/*
 * Wraps the sign_in_fragment_company_team_user_info layout, exposing a LinearLayout named
 * llRecords and a date TextView beside the root. inflate() builds the tree and defers to bind(),
 * which looks up ll_records and then tv_date. bind() either returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.torlanex.signimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.signimpl.R;

/**
 * Views of the sign_in_fragment_company_team_user_info layout that its callers use, each looked up once in bind().
 */
public final class SignInFragmentCompanyTeamUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecords;

  @NonNull
  public final TextView tvDate;

  /**
   * Reached only from bind(), so both fields are non-null.
   */
  private SignInFragmentCompanyTeamUserInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRecords, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.llRecords = llRecords;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInFragmentCompanyTeamUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInFragmentCompanyTeamUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the view joins it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sign_in_fragment_company_team_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInFragmentCompanyTeamUserInfoBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.ll_records;
      LinearLayout llRecords = rootView.findViewById(id);
      if (llRecords == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is another type fails with
      // ClassCastException.
      return new SignInFragmentCompanyTeamUserInfoBinding((LinearLayout) rootView, llRecords, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
