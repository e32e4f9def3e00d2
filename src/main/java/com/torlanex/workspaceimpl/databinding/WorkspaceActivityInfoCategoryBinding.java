/*
 * Binds the nine views of the workspace_activity_info_category layout, a navbar and eight
 * AppCompatTextViews, to named final fields. inflate builds the view tree from that layout and
 * hands its root to bind, and bind can also be called on a tree built elsewhere. bind checks the
 * IDs one after another, starting with title_layout, and throws naming the first absent one. A
 * returned binding therefore always has every field set.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.workspaceimpl.R;

/**
 * Holds no state beyond the view references, all fixed at construction, so one instance stays tied
 * to the single view tree it was bound to.
 */
public final class WorkspaceActivityInfoCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaffoldNavbarView titleLayout;

  @NonNull
  public final AppCompatTextView tvProApprovalGroup;

  @NonNull
  public final AppCompatTextView tvProApprovalReimbursementCategory;

  @NonNull
  public final AppCompatTextView tvProCertificate;

  @NonNull
  public final AppCompatTextView tvProStatus;

  @NonNull
  public final AppCompatTextView tvProType;

  @NonNull
  public final AppCompatTextView tvProUnit;

  @NonNull
  public final AppCompatTextView tvTypeOfExpenditure;

  @NonNull
  public final AppCompatTextView tvTypeOfIncome;

  /**
   * Only bind calls this, and only after confirming that each argument is non-null.
   */
  private WorkspaceActivityInfoCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ScaffoldNavbarView titleLayout, @NonNull AppCompatTextView tvProApprovalGroup,
      @NonNull AppCompatTextView tvProApprovalReimbursementCategory,
      @NonNull AppCompatTextView tvProCertificate, @NonNull AppCompatTextView tvProStatus,
      @NonNull AppCompatTextView tvProType, @NonNull AppCompatTextView tvProUnit,
      @NonNull AppCompatTextView tvTypeOfExpenditure, @NonNull AppCompatTextView tvTypeOfIncome) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.tvProApprovalGroup = tvProApprovalGroup;
    this.tvProApprovalReimbursementCategory = tvProApprovalReimbursementCategory;
    this.tvProCertificate = tvProCertificate;
    this.tvProStatus = tvProStatus;
    this.tvProType = tvProType;
    this.tvProUnit = tvProUnit;
    this.tvTypeOfExpenditure = tvTypeOfExpenditure;
    this.tvTypeOfIncome = tvTypeOfIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityInfoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no layout parameters are derived from a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceActivityInfoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent serves only to supply layout parameters, and
    // attachment, if asked for, happens just below.
    View root = inflater.inflate(R.layout.workspace_activity_info_category, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivityInfoCategoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    int id;
    // Lookups run in the order of the constructor's parameters; if, say, tv_pro_type is missing,
    // the five lookups before it pass and the exception names tv_pro_type.
    missingId: {
      id = R.id.title_layout;
      ScaffoldNavbarView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_pro_approval_group;
      AppCompatTextView tvProApprovalGroup = rootView.findViewById(id);
      if (tvProApprovalGroup == null) {
        break missingId;
      }

      id = R.id.tv_pro_approval_reimbursement_category;
      AppCompatTextView tvProApprovalReimbursementCategory = rootView.findViewById(id);
      if (tvProApprovalReimbursementCategory == null) {
        break missingId;
      }

      id = R.id.tv_pro_certificate;
      AppCompatTextView tvProCertificate = rootView.findViewById(id);
      if (tvProCertificate == null) {
        break missingId;
      }

      id = R.id.tv_pro_status;
      AppCompatTextView tvProStatus = rootView.findViewById(id);
      if (tvProStatus == null) {
        break missingId;
      }

      id = R.id.tv_pro_type;
      AppCompatTextView tvProType = rootView.findViewById(id);
      if (tvProType == null) {
        break missingId;
      }

      id = R.id.tv_pro_unit;
      AppCompatTextView tvProUnit = rootView.findViewById(id);
      if (tvProUnit == null) {
        break missingId;
      }

      id = R.id.tv_type_of_expenditure;
      AppCompatTextView tvTypeOfExpenditure = rootView.findViewById(id);
      if (tvTypeOfExpenditure == null) {
        break missingId;
      }

      id = R.id.tv_type_of_income;
      AppCompatTextView tvTypeOfIncome = rootView.findViewById(id);
      if (tvTypeOfIncome == null) {
        break missingId;
      }

      // Casting to LinearLayout is the last check; a layout whose root is some other view type
      // fails here with ClassCastException instead of the missing-view error.
      return new WorkspaceActivityInfoCategoryBinding((LinearLayout) rootView, titleLayout,
          tvProApprovalGroup, tvProApprovalReimbursementCategory, tvProCertificate, tvProStatus,
          tvProType, tvProUnit, tvTypeOfExpenditure, tvTypeOfIncome);
    }
    // id holds the value set just before the failed lookup, so the name reported is exactly the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
