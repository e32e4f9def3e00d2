/*
 * Looks up the six buttons and two image buttons of the activity_debug layout and holds them as
 * typed fields. The inflate overloads build the view tree and pass its root to bind. bind finds
 * each view by id in a fixed order and builds the binding through the private constructor only
 * when all eight exist. The first lookup that returns null stops the search and leads to a
 * NullPointerException that names that id.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_debug layout that its callers use, each looked up once in bind().
 */
public final class ActivityDebugBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the top view of the layout to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDynamic;

  @NonNull
  public final Button btLaunchDatePicker;

  @NonNull
  public final Button btLaunchHourMinutePicker;

  @NonNull
  public final Button btLaunchRecruitmentDetail;

  @NonNull
  public final Button btLaunchWorkTypeSelector;

  @NonNull
  public final Button btSelectMemberFromCompany;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibDebug;

  /**
   * Called only from bind, with eight non-null views.
   */
  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull Button btDynamic, @NonNull Button btLaunchDatePicker, @NonNull Button btLaunchHourMinutePicker, @NonNull Button btLaunchRecruitmentDetail, @NonNull Button btLaunchWorkTypeSelector, @NonNull Button btSelectMemberFromCompany, @NonNull ImageButton ibBack, @NonNull ImageButton ibDebug) {
    this.rootView = rootView;
    this.btDynamic = btDynamic;
    this.btLaunchDatePicker = btLaunchDatePicker;
    this.btLaunchHourMinutePicker = btLaunchHourMinutePicker;
    this.btLaunchRecruitmentDetail = btLaunchRecruitmentDetail;
    this.btLaunchWorkTypeSelector = btLaunchWorkTypeSelector;
    this.btSelectMemberFromCompany = btSelectMemberFromCompany;
    this.ibBack = ibBack;
    this.ibDebug = ibDebug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here, and attaching is left to the
    // next step; with attachToParent true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // The first null result leaves this block and skips every later lookup: with bt_dynamic
    // present but ib_back absent, the search stops at ib_back and ib_debug is never looked up.
    missingId: {
      id = R.id.bt_dynamic;
      // The result of findViewById is cast to Button here, so a view of another class under this
      // id throws ClassCastException rather than breaking out.
      Button btDynamic = rootView.findViewById(id);
      if (btDynamic == null) {
        break missingId;
      }

      id = R.id.bt_launch_date_picker;
      Button btLaunchDatePicker = rootView.findViewById(id);
      if (btLaunchDatePicker == null) {
        break missingId;
      }

      id = R.id.bt_launch_hour_minute_picker;
      Button btLaunchHourMinutePicker = rootView.findViewById(id);
      if (btLaunchHourMinutePicker == null) {
        break missingId;
      }

      id = R.id.bt_launch_recruitment_detail;
      Button btLaunchRecruitmentDetail = rootView.findViewById(id);
      if (btLaunchRecruitmentDetail == null) {
        break missingId;
      }

      id = R.id.bt_launch_work_type_selector;
      Button btLaunchWorkTypeSelector = rootView.findViewById(id);
      if (btLaunchWorkTypeSelector == null) {
        break missingId;
      }

      id = R.id.bt_select_member_from_company;
      Button btSelectMemberFromCompany = rootView.findViewById(id);
      if (btSelectMemberFromCompany == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_debug;
      ImageButton ibDebug = rootView.findViewById(id);
      if (ibDebug == null) {
        break missingId;
      }

      return new ActivityDebugBinding((LinearLayout) rootView, btDynamic, btLaunchDatePicker, btLaunchHourMinutePicker, btLaunchRecruitmentDetail, btLaunchWorkTypeSelector, btSelectMemberFromCompany, ibBack, ibDebug);
    }
    // getResourceName turns the id into a name of the form package:id/entry, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
