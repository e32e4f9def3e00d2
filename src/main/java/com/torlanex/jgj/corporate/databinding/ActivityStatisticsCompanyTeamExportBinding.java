/*
 * Binds the activity_statistics_company_team_export layout to a Button and three CommonItemLayout
 * views under a LinearLayout root. inflate turns the layout into views and passes the root to
 * bind. bind checks btn_add, ci_time_date, ci_type_name and ci_user in that order. It returns a
 * binding holding them all, or throws NullPointerException naming the first absent id.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.dortario.mvvm.materialpurchase.widget.CommonItemLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_statistics_company_team_export layout that its callers use, each looked up once in bind().
 */
public final class ActivityStatisticsCompanyTeamExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final CommonItemLayout ciTimeDate;

  @NonNull
  public final CommonItemLayout ciTypeName;

  @NonNull
  public final CommonItemLayout ciUser;

  /**
   * Private, so callers only see bindings whose four views were all found.
   */
  private ActivityStatisticsCompanyTeamExportBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd, @NonNull CommonItemLayout ciTimeDate, @NonNull CommonItemLayout ciTypeName, @NonNull CommonItemLayout ciUser) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ciTimeDate = ciTimeDate;
    this.ciTypeName = ciTypeName;
    this.ciUser = ciUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsCompanyTeamExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsCompanyTeamExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams, and attaching is a separate step. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_statistics_company_team_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsCompanyTeamExportBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Every break lands after this block with id set to the failed lookup. The return inside is
    // the only normal exit.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ci_time_date;
      // findViewById's result is cast on assignment. A view of another class under ci_time_date
      // fails here with ClassCastException.
      CommonItemLayout ciTimeDate = rootView.findViewById(id);
      if (ciTimeDate == null) {
        break missingId;
      }

      id = R.id.ci_type_name;
      CommonItemLayout ciTypeName = rootView.findViewById(id);
      if (ciTypeName == null) {
        break missingId;
      }

      id = R.id.ci_user;
      CommonItemLayout ciUser = rootView.findViewById(id);
      if (ciUser == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityStatisticsCompanyTeamExportBinding((LinearLayout) rootView, btnAdd, ciTimeDate, ciTypeName, ciUser);
    }
    // Example: if only ci_user is missing, all earlier lookups succeed and the message ends in
    // id/ci_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
