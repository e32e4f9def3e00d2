/*
 * Binds the activity_cost_budget_of_company layout, whose LinearLayout root holds an
 * AppCompatButton, an ExplainTextLayout, a LinearLayout, a RecyclerView, a SmartRefreshLayoutWrap
 * and three TextViews. Two included layouts are held as nested bindings, EmptyViewBinding and
 * NavigationRightTitleBinding. The inflate overloads only create the tree; bind finds each id once
 * in alphabetical order. Each include's root is wrapped by its nested binding's bind as soon as it
 * is found. A fully checked instance is returned, or a NullPointerException names the first id not
 * found.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.common.widget.ExplainTextLayout;
import com.dortario.widget.SmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_cost_budget_of_company layout that its callers use, each looked up once in bind().
 */
public final class ActivityCostBudgetOfCompanyBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btConfirm;

  @NonNull
  public final ExplainTextLayout etl;

  /**
   * Nested binding for the include with the layout_empty id. The screens that use
   * activity_cost_analyst hold the same binding type under the empty_view id instead.
   */
  @NonNull
  public final EmptyViewBinding layoutEmpty;

  @NonNull
  public final LinearLayout llCompanyInfo;

  @NonNull
  public final RecyclerView rvProject;

  @NonNull
  public final SmartRefreshLayoutWrap srl;

  /**
   * Nested binding for the top_bar include; callers reach its views through its fields.
   */
  @NonNull
  public final NavigationRightTitleBinding topBar;

  @NonNull
  public final TextView tvNameForCompany;

  @NonNull
  public final TextView tvProjectsActive;

  @NonNull
  public final TextView tvTotalBudgetForCompany;

  /**
   * Only bind constructs instances, after every lookup and nested bind. Parameter order matches
   * the lookups, and the three trailing TextViews share a type, so keep the call in bind aligned
   * by hand.
   */
  private ActivityCostBudgetOfCompanyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btConfirm, @NonNull ExplainTextLayout etl, @NonNull EmptyViewBinding layoutEmpty, @NonNull LinearLayout llCompanyInfo, @NonNull RecyclerView rvProject, @NonNull SmartRefreshLayoutWrap srl, @NonNull NavigationRightTitleBinding topBar, @NonNull TextView tvNameForCompany, @NonNull TextView tvProjectsActive, @NonNull TextView tvTotalBudgetForCompany) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etl = etl;
    this.layoutEmpty = layoutEmpty;
    this.llCompanyInfo = llCompanyInfo;
    this.rvProject = rvProject;
    this.srl = srl;
    this.topBar = topBar;
    this.tvNameForCompany = tvNameForCompany;
    this.tvProjectsActive = tvProjectsActive;
    this.tvTotalBudgetForCompany = tvTotalBudgetForCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostBudgetOfCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostBudgetOfCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Attaching is done below when asked
    // for and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cost_budget_of_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostBudgetOfCompanyBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each of the ten steps records id before searching, and a null breaks out with it unchanged.
    // Since checks are alphabetical, if both etl and srl are missing, etl is reported.
    missingId: {
      id = R.id.bt_confirm;
      AppCompatButton btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.etl;
      ExplainTextLayout etl = rootView.findViewById(id);
      if (etl == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Built right after its null check and before ll_company_info is searched, so later lookups
      // still run against this root, not the include.
      EmptyViewBinding binding_layoutEmpty = EmptyViewBinding.bind(layoutEmpty);

      id = R.id.ll_company_info;
      LinearLayout llCompanyInfo = rootView.findViewById(id);
      if (llCompanyInfo == null) {
        break missingId;
      }

      id = R.id.rv_project;
      RecyclerView rvProject = rootView.findViewById(id);
      if (rvProject == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayoutWrap srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      // Same pattern as the empty-view include: the raw view is found first, then wrapped.
      NavigationRightTitleBinding binding_topBar = NavigationRightTitleBinding.bind(topBar);

      id = R.id.tv_name_for_company;
      TextView tvNameForCompany = rootView.findViewById(id);
      if (tvNameForCompany == null) {
        break missingId;
      }

      id = R.id.tv_projects_active;
      TextView tvProjectsActive = rootView.findViewById(id);
      if (tvProjectsActive == null) {
        break missingId;
      }

      id = R.id.tv_total_budget_for_company;
      TextView tvTotalBudgetForCompany = rootView.findViewById(id);
      if (tvTotalBudgetForCompany == null) {
        break missingId;
      }

      // Stores the two nested bindings in place of their raw include views. The root must be a
      // LinearLayout for the cast to succeed.
      return new ActivityCostBudgetOfCompanyBinding((LinearLayout) rootView, btConfirm, etl, binding_layoutEmpty, llCompanyInfo, rvProject, srl, binding_topBar, tvNameForCompany, tvProjectsActive, tvTotalBudgetForCompany);
    }
    // Converts the failing id to its package:id/name form for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
