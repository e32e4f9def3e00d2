/*
 * Wraps the view tree of the fragment_project_info layout and hands out its fifteen text views as
 * final fields, so callers never search the tree themselves. Both inflate overloads inflate the
 * layout and pass the resulting root to bind. bind looks up every required id in a fixed order and
 * calls the private constructor only once all were found. A missing id ends the lookup early and
 * raises a NullPointerException naming that id. The root must be a LinearLayout because bind casts
 * it, and every field is final and set once in the constructor.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the fragment_project_info layout that its callers use, each looked up once in bind().
 */
public final class FragmentProjectInfoBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, and it is typed as LinearLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuildArea;

  @NonNull
  public final TextView tvBuildUnit;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDesignUnit;

  @NonNull
  public final TextView tvInvestAmount;

  @NonNull
  public final TextView tvPlanEndDate;

  @NonNull
  public final TextView tvPlanStartDate;

  @NonNull
  public final TextView tvProAddress;

  @NonNull
  public final TextView tvProCreator;

  @NonNull
  public final TextView tvProManager;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view with id tv_pro_type must be an
   * AppCompatTextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvProType;

  @NonNull
  public final TextView tvRealEndDate;

  @NonNull
  public final TextView tvRealStartDate;

  @NonNull
  public final TextView tvSuperviseUnit;

  @NonNull
  public final TextView tvSurveyUnit;

  /**
   * Private, so the only route to an instance is bind, which passes each argument only after
   * checking it is a non-null view found under the root.
   */
  private FragmentProjectInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBuildArea, @NonNull TextView tvBuildUnit, @NonNull TextView tvCreateTime, @NonNull TextView tvDesignUnit, @NonNull TextView tvInvestAmount, @NonNull TextView tvPlanEndDate, @NonNull TextView tvPlanStartDate, @NonNull TextView tvProAddress, @NonNull TextView tvProCreator, @NonNull TextView tvProManager, @NonNull AppCompatTextView tvProType, @NonNull TextView tvRealEndDate, @NonNull TextView tvRealStartDate, @NonNull TextView tvSuperviseUnit, @NonNull TextView tvSurveyUnit) {
    this.rootView = rootView;
    this.tvBuildArea = tvBuildArea;
    this.tvBuildUnit = tvBuildUnit;
    this.tvCreateTime = tvCreateTime;
    this.tvDesignUnit = tvDesignUnit;
    this.tvInvestAmount = tvInvestAmount;
    this.tvPlanEndDate = tvPlanEndDate;
    this.tvPlanStartDate = tvPlanStartDate;
    this.tvProAddress = tvProAddress;
    this.tvProCreator = tvProCreator;
    this.tvProManager = tvProManager;
    this.tvProType = tvProType;
    this.tvRealEndDate = tvRealEndDate;
    this.tvRealStartDate = tvRealStartDate;
    this.tvSuperviseUnit = tvSuperviseUnit;
    this.tvSurveyUnit = tvSurveyUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are generated for it. Attachment
    // is always false here and done by hand below, which keeps the inflated view, not the parent,
    // as what bind receives.
    View root = inflater.inflate(R.layout.fragment_project_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectInfoBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this labelled block
    // past the return, so the code after the block runs only when some view is missing. Lookups go
    // in declaration order, so the first absent id wins: if tv_pro_type is missing, the ten
    // lookups before it succeed, id holds R.id.tv_pro_type, and the lookups after it never run.
    missingId: {
      id = R.id.tv_build_area;
      TextView tvBuildArea = rootView.findViewById(id);
      if (tvBuildArea == null) {
        break missingId;
      }

      id = R.id.tv_build_unit;
      TextView tvBuildUnit = rootView.findViewById(id);
      if (tvBuildUnit == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_design_unit;
      TextView tvDesignUnit = rootView.findViewById(id);
      if (tvDesignUnit == null) {
        break missingId;
      }

      id = R.id.tv_invest_amount;
      TextView tvInvestAmount = rootView.findViewById(id);
      if (tvInvestAmount == null) {
        break missingId;
      }

      id = R.id.tv_plan_end_date;
      TextView tvPlanEndDate = rootView.findViewById(id);
      if (tvPlanEndDate == null) {
        break missingId;
      }

      id = R.id.tv_plan_start_date;
      TextView tvPlanStartDate = rootView.findViewById(id);
      if (tvPlanStartDate == null) {
        break missingId;
      }

      id = R.id.tv_pro_address;
      TextView tvProAddress = rootView.findViewById(id);
      if (tvProAddress == null) {
        break missingId;
      }

      id = R.id.tv_pro_creator;
      TextView tvProCreator = rootView.findViewById(id);
      if (tvProCreator == null) {
        break missingId;
      }

      id = R.id.tv_pro_manager;
      TextView tvProManager = rootView.findViewById(id);
      if (tvProManager == null) {
        break missingId;
      }

      id = R.id.tv_pro_type;
      AppCompatTextView tvProType = rootView.findViewById(id);
      if (tvProType == null) {
        break missingId;
      }

      id = R.id.tv_real_end_date;
      TextView tvRealEndDate = rootView.findViewById(id);
      if (tvRealEndDate == null) {
        break missingId;
      }

      id = R.id.tv_real_start_date;
      TextView tvRealStartDate = rootView.findViewById(id);
      if (tvRealStartDate == null) {
        break missingId;
      }

      id = R.id.tv_supervise_unit;
      TextView tvSuperviseUnit = rootView.findViewById(id);
      if (tvSuperviseUnit == null) {
        break missingId;
      }

      id = R.id.tv_survey_unit;
      TextView tvSurveyUnit = rootView.findViewById(id);
      if (tvSurveyUnit == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the cast throws ClassCastException
      // if the root passed to bind is not a LinearLayout.
      return new FragmentProjectInfoBinding((LinearLayout) rootView, tvBuildArea, tvBuildUnit, tvCreateTime, tvDesignUnit, tvInvestAmount, tvPlanEndDate, tvPlanStartDate, tvProAddress, tvProCreator, tvProManager, tvProType, tvRealEndDate, tvRealStartDate, tvSuperviseUnit, tvSurveyUnit);
    }
    // getResourceName turns the int id into its full package:id/name form, such as one ending in
    // id/tv_pro_type, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout that lacks a required view fails at bind time
    // rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
