/*
 * Gives typed access to the root LinearLayout of the recommended-worker cell and nineteen views
 * beneath it: five LinearLayouts, one ImageView and thirteen text views, two of them
 * AppCompatTextView. Callers either inflate the layout, which parses the resource and delegates to
 * bind, or call bind on a view they already hold. bind walks the ids in alphabetical order. It
 * either returns a fully filled instance or throws on the first id with no matching view, so no
 * instance ever holds a null field.
 */
package com.torlanex.workerimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workerimpl.R;

/**
 * Views of the worker_cell_recruitment_detail_recommend_worker layout that its callers use, each looked up once in bind().
 */
public final class WorkerCellRecruitmentDetailRecommendWorkerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flWorkType;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llExpectSalary;

  @NonNull
  public final LinearLayout llExpectWorkPlace;

  @NonNull
  public final LinearLayout llRemake;

  @NonNull
  public final LinearLayout llWorkType;

  @NonNull
  public final TextView tvActiveStatus;

  @NonNull
  public final TextView tvAge;

  /**
   * Typed as AppCompatTextView, as in its lookup below, so the view in the layout must be that
   * class or a subclass. A plain TextView with this id would fail with ClassCastException at the
   * assignment inside bind.
   */
  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final TextView tvExpectSalary;

  @NonNull
  public final TextView tvExpectWorkPlace;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvRemake;

  @NonNull
  public final TextView tvTagLaborAuth;

  @NonNull
  public final TextView tvTagRealnameAuth;

  @NonNull
  public final TextView tvTagSeniority;

  @NonNull
  public final TextView tvTagTeamType;

  @NonNull
  public final TextView tvWorkStatus;

  /**
   * Takes the root and the nineteen children in the same order bind finds them, and every argument
   * has already been checked as non-null.
   */
  private WorkerCellRecruitmentDetailRecommendWorkerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flWorkType, @NonNull ImageView ivAvatar, @NonNull LinearLayout llExpectSalary, @NonNull LinearLayout llExpectWorkPlace, @NonNull LinearLayout llRemake, @NonNull LinearLayout llWorkType, @NonNull TextView tvActiveStatus, @NonNull TextView tvAge, @NonNull AppCompatTextView tvDescription, @NonNull TextView tvExpectSalary, @NonNull TextView tvExpectWorkPlace, @NonNull TextView tvGender, @NonNull AppCompatTextView tvName, @NonNull TextView tvRemake, @NonNull TextView tvTagLaborAuth, @NonNull TextView tvTagRealnameAuth, @NonNull TextView tvTagSeniority, @NonNull TextView tvTagTeamType, @NonNull TextView tvWorkStatus) {
    this.rootView = rootView;
    this.flWorkType = flWorkType;
    this.ivAvatar = ivAvatar;
    this.llExpectSalary = llExpectSalary;
    this.llExpectWorkPlace = llExpectWorkPlace;
    this.llRemake = llRemake;
    this.llWorkType = llWorkType;
    this.tvActiveStatus = tvActiveStatus;
    this.tvAge = tvAge;
    this.tvDescription = tvDescription;
    this.tvExpectSalary = tvExpectSalary;
    this.tvExpectWorkPlace = tvExpectWorkPlace;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvRemake = tvRemake;
    this.tvTagLaborAuth = tvTagLaborAuth;
    this.tvTagRealnameAuth = tvTagRealnameAuth;
    this.tvTagSeniority = tvTagSeniority;
    this.tvTagTeamType = tvTagTeamType;
    this.tvWorkStatus = tvWorkStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkerCellRecruitmentDetailRecommendWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkerCellRecruitmentDetailRecommendWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The cell is added to it by hand on the next
    // lines, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.worker_cell_recruitment_detail_recommend_worker, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent. The
    // one-argument inflate always passes null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkerCellRecruitmentDetailRecommendWorkerBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each step records its id before the lookup, so after a break id names the missing view.
    // Example: if the first six lookups succeed but no view has id tv_active_status, the block
    // breaks there. The remaining twelve lookups never run, and the message names
    // tv_active_status.
    missingId: {
      id = R.id.fl_work_type;
      LinearLayout flWorkType = rootView.findViewById(id);
      if (flWorkType == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_expect_salary;
      LinearLayout llExpectSalary = rootView.findViewById(id);
      if (llExpectSalary == null) {
        break missingId;
      }

      id = R.id.ll_expect_work_place;
      LinearLayout llExpectWorkPlace = rootView.findViewById(id);
      if (llExpectWorkPlace == null) {
        break missingId;
      }

      id = R.id.ll_remake;
      LinearLayout llRemake = rootView.findViewById(id);
      if (llRemake == null) {
        break missingId;
      }

      id = R.id.ll_work_type;
      LinearLayout llWorkType = rootView.findViewById(id);
      if (llWorkType == null) {
        break missingId;
      }

      id = R.id.tv_active_status;
      TextView tvActiveStatus = rootView.findViewById(id);
      if (tvActiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_expect_salary;
      TextView tvExpectSalary = rootView.findViewById(id);
      if (tvExpectSalary == null) {
        break missingId;
      }

      id = R.id.tv_expect_work_place;
      TextView tvExpectWorkPlace = rootView.findViewById(id);
      if (tvExpectWorkPlace == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remake;
      TextView tvRemake = rootView.findViewById(id);
      if (tvRemake == null) {
        break missingId;
      }

      id = R.id.tv_tag_labor_auth;
      TextView tvTagLaborAuth = rootView.findViewById(id);
      if (tvTagLaborAuth == null) {
        break missingId;
      }

      id = R.id.tv_tag_realname_auth;
      TextView tvTagRealnameAuth = rootView.findViewById(id);
      if (tvTagRealnameAuth == null) {
        break missingId;
      }

      id = R.id.tv_tag_seniority;
      TextView tvTagSeniority = rootView.findViewById(id);
      if (tvTagSeniority == null) {
        break missingId;
      }

      id = R.id.tv_tag_team_type;
      TextView tvTagTeamType = rootView.findViewById(id);
      if (tvTagTeamType == null) {
        break missingId;
      }

      id = R.id.tv_work_status;
      TextView tvWorkStatus = rootView.findViewById(id);
      if (tvWorkStatus == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views.
      return new WorkerCellRecruitmentDetailRecommendWorkerBinding((LinearLayout) rootView, flWorkType, ivAvatar, llExpectSalary, llExpectWorkPlace, llRemake, llWorkType, tvActiveStatus, tvAge, tvDescription, tvExpectSalary, tvExpectWorkPlace, tvGender, tvName, tvRemake, tvTagLaborAuth, tvTagRealnameAuth, tvTagSeniority, tvTagTeamType, tvWorkStatus);
    }
    // getResourceName turns the saved int id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
