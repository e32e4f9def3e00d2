/*
 * Holds typed references to the views of an inflated
 * item_statistics_company_team_manager_child_with_select tree: seven JGJUIFrameLayout containers
 * and seven text views whose ids share the same suffixes. The inflate overloads create the tree
 * and call bind(). bind() performs fourteen lookups, all frame layouts first and then all text
 * views. It builds the binding only if none is missing, and otherwise throws naming the first
 * absent id. The root must be a LinearLayout because bind() casts it.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlanex.scaffold.jgjui.layout.JGJUIFrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the item_statistics_company_team_manager_child_with_select layout that its callers use, each looked up once in bind().
 */
public final class ItemStatisticsCompanyTeamManagerChildWithSelectBinding implements ViewBinding {
  /**
   * The object bind() received, cast to LinearLayout; getRoot() returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JGJUIFrameLayout flAbsenteeism;

  @NonNull
  public final JGJUIFrameLayout flAttendance;

  @NonNull
  public final JGJUIFrameLayout flAttendanceNo;

  @NonNull
  public final JGJUIFrameLayout flLate;

  @NonNull
  public final JGJUIFrameLayout flLeaveEarly;

  @NonNull
  public final JGJUIFrameLayout flMissingCard;

  @NonNull
  public final JGJUIFrameLayout flOutworker;

  @NonNull
  public final TextView tvAbsenteeism;

  @NonNull
  public final TextView tvAttendance;

  @NonNull
  public final TextView tvAttendanceNo;

  @NonNull
  public final TextView tvLate;

  @NonNull
  public final TextView tvLeaveEarly;

  @NonNull
  public final TextView tvMissingCard;

  @NonNull
  public final TextView tvOutworker;

  /**
   * Private; bind() is the only caller, and it passes fourteen views, each already checked for
   * null.
   */
  private ItemStatisticsCompanyTeamManagerChildWithSelectBinding(@NonNull LinearLayout rootView, @NonNull JGJUIFrameLayout flAbsenteeism, @NonNull JGJUIFrameLayout flAttendance, @NonNull JGJUIFrameLayout flAttendanceNo, @NonNull JGJUIFrameLayout flLate, @NonNull JGJUIFrameLayout flLeaveEarly, @NonNull JGJUIFrameLayout flMissingCard, @NonNull JGJUIFrameLayout flOutworker, @NonNull TextView tvAbsenteeism, @NonNull TextView tvAttendance, @NonNull TextView tvAttendanceNo, @NonNull TextView tvLate, @NonNull TextView tvLeaveEarly, @NonNull TextView tvMissingCard, @NonNull TextView tvOutworker) {
    this.rootView = rootView;
    this.flAbsenteeism = flAbsenteeism;
    this.flAttendance = flAttendance;
    this.flAttendanceNo = flAttendanceNo;
    this.flLate = flLate;
    this.flLeaveEarly = flLeaveEarly;
    this.flMissingCard = flMissingCard;
    this.flOutworker = flOutworker;
    this.tvAbsenteeism = tvAbsenteeism;
    this.tvAttendance = tvAttendance;
    this.tvAttendanceNo = tvAttendanceNo;
    this.tvLate = tvLate;
    this.tvLeaveEarly = tvLeaveEarly;
    this.tvMissingCard = tvMissingCard;
    this.tvOutworker = tvOutworker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsCompanyTeamManagerChildWithSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent turns the root's layout_ attributes into layout params, and
    // the caller receives a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsCompanyTeamManagerChildWithSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params.
    // addView attaches the view, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_statistics_company_team_manager_child_with_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsCompanyTeamManagerChildWithSelectBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Frame layouts are checked before text views. For example, if both fl_outworker and tv_late
    // are absent, the seventh lookup fails first, id stays at fl_outworker, and the message names
    // it, not tv_late.
    missingId: {
      id = R.id.fl_absenteeism;
      JGJUIFrameLayout flAbsenteeism = rootView.findViewById(id);
      if (flAbsenteeism == null) {
        break missingId;
      }

      id = R.id.fl_attendance;
      JGJUIFrameLayout flAttendance = rootView.findViewById(id);
      if (flAttendance == null) {
        break missingId;
      }

      id = R.id.fl_attendance_no;
      JGJUIFrameLayout flAttendanceNo = rootView.findViewById(id);
      if (flAttendanceNo == null) {
        break missingId;
      }

      id = R.id.fl_late;
      JGJUIFrameLayout flLate = rootView.findViewById(id);
      if (flLate == null) {
        break missingId;
      }

      id = R.id.fl_leave_early;
      JGJUIFrameLayout flLeaveEarly = rootView.findViewById(id);
      if (flLeaveEarly == null) {
        break missingId;
      }

      id = R.id.fl_missing_card;
      JGJUIFrameLayout flMissingCard = rootView.findViewById(id);
      if (flMissingCard == null) {
        break missingId;
      }

      id = R.id.fl_outworker;
      JGJUIFrameLayout flOutworker = rootView.findViewById(id);
      if (flOutworker == null) {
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

      id = R.id.tv_attendance_no;
      TextView tvAttendanceNo = rootView.findViewById(id);
      if (tvAttendanceNo == null) {
        break missingId;
      }

      id = R.id.tv_late;
      TextView tvLate = rootView.findViewById(id);
      if (tvLate == null) {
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

      id = R.id.tv_outworker;
      TextView tvOutworker = rootView.findViewById(id);
      if (tvOutworker == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; a root that is not a LinearLayout fails
      // the cast with ClassCastException.
      return new ItemStatisticsCompanyTeamManagerChildWithSelectBinding((LinearLayout) rootView, flAbsenteeism, flAttendance, flAttendanceNo, flLate, flLeaveEarly, flMissingCard, flOutworker, tvAbsenteeism, tvAttendance, tvAttendanceNo, tvLate, tvLeaveEarly, tvMissingCard, tvOutworker);
    }
    // Resolves the id left by the failing lookup into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
