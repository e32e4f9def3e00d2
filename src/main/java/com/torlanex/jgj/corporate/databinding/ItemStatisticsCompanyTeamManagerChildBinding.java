/*
 * Holds typed references to the views of an inflated item_statistics_company_team_manager_child
 * tree: five LinearLayout containers and seven text views. The inflate overloads create the tree
 * and pass it to bind(). bind() performs twelve id lookups in a fixed order and calls the private
 * constructor only when every lookup returned a view. A missing view ends binding with a
 * NullPointerException naming its id, so a caller never holds a binding with a null field. The
 * root itself must be a LinearLayout.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the item_statistics_company_team_manager_child layout that its callers use, each looked up once in bind().
 */
public final class ItemStatisticsCompanyTeamManagerChildBinding implements ViewBinding {
  /**
   * Same object bind() received, cast to LinearLayout, and returned by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTemp1;

  @NonNull
  public final LinearLayout llTemp2;

  @NonNull
  public final LinearLayout llTemp3;

  @NonNull
  public final LinearLayout llTemp4;

  @NonNull
  public final LinearLayout llTemp5;

  @NonNull
  public final TextView tvAbsenteeism;

  @NonNull
  public final TextView tvAttendance;

  @NonNull
  public final TextView tvAttendanceName;

  @NonNull
  public final TextView tvLate;

  @NonNull
  public final TextView tvLateName;

  @NonNull
  public final TextView tvLeaveEarly;

  @NonNull
  public final TextView tvMissingCard;

  /**
   * Private; bind() is the only caller, and it passes twelve views that have each passed a null
   * check.
   */
  private ItemStatisticsCompanyTeamManagerChildBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTemp1, @NonNull LinearLayout llTemp2, @NonNull LinearLayout llTemp3, @NonNull LinearLayout llTemp4, @NonNull LinearLayout llTemp5, @NonNull TextView tvAbsenteeism, @NonNull TextView tvAttendance, @NonNull TextView tvAttendanceName, @NonNull TextView tvLate, @NonNull TextView tvLateName, @NonNull TextView tvLeaveEarly, @NonNull TextView tvMissingCard) {
    this.rootView = rootView;
    this.llTemp1 = llTemp1;
    this.llTemp2 = llTemp2;
    this.llTemp3 = llTemp3;
    this.llTemp4 = llTemp4;
    this.llTemp5 = llTemp5;
    this.tvAbsenteeism = tvAbsenteeism;
    this.tvAttendance = tvAttendance;
    this.tvAttendanceName = tvAttendanceName;
    this.tvLate = tvLate;
    this.tvLateName = tvLateName;
    this.tvLeaveEarly = tvLeaveEarly;
    this.tvMissingCard = tvMissingCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsCompanyTeamManagerChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes become no layout params and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsCompanyTeamManagerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params. addView performs the
    // attach, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_statistics_company_team_manager_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsCompanyTeamManagerChildBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // id always holds the id of the latest lookup. For example, if ll_temp3 is absent, ll_temp1
    // and ll_temp2 are found, id is left at ll_temp3, the nine later lookups never run, and the
    // block exits to the throw.
    missingId: {
      id = R.id.ll_temp1;
      LinearLayout llTemp1 = rootView.findViewById(id);
      if (llTemp1 == null) {
        break missingId;
      }

      id = R.id.ll_temp2;
      LinearLayout llTemp2 = rootView.findViewById(id);
      if (llTemp2 == null) {
        break missingId;
      }

      id = R.id.ll_temp3;
      LinearLayout llTemp3 = rootView.findViewById(id);
      if (llTemp3 == null) {
        break missingId;
      }

      id = R.id.ll_temp4;
      LinearLayout llTemp4 = rootView.findViewById(id);
      if (llTemp4 == null) {
        break missingId;
      }

      id = R.id.ll_temp5;
      LinearLayout llTemp5 = rootView.findViewById(id);
      if (llTemp5 == null) {
        break missingId;
      }

      id = R.id.tv_absenteeism;
      TextView tvAbsenteeism = rootView.findViewById(id);
      if (tvAbsenteeism == null) {
        break missingId;
      }

      id = R.id.tv_attendance;
      TextView tvAttendance = rootView.findViewById(id);
      if (tvAttendance == null) {
        break missingId;
      }

      id = R.id.tv_attendance_name;
      TextView tvAttendanceName = rootView.findViewById(id);
      if (tvAttendanceName == null) {
        break missingId;
      }

      id = R.id.tv_late;
      TextView tvLate = rootView.findViewById(id);
      if (tvLate == null) {
        break missingId;
      }

      id = R.id.tv_late_name;
      TextView tvLateName = rootView.findViewById(id);
      if (tvLateName == null) {
        break missingId;
      }

      id = R.id.tv_leave_early;
      TextView tvLeaveEarly = rootView.findViewById(id);
      if (tvLeaveEarly == null) {
        break missingId;
      }

      id = R.id.tv_missing_card;
      TextView tvMissingCard = rootView.findViewById(id);
      if (tvMissingCard == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ItemStatisticsCompanyTeamManagerChildBinding((LinearLayout) rootView, llTemp1, llTemp2, llTemp3, llTemp4, llTemp5, tvAbsenteeism, tvAttendance, tvAttendanceName, tvLate, tvLateName, tvLeaveEarly, tvMissingCard);
    }
    // Converts the id left by the failing lookup into its package:type/entry resource name, so the
    // message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
