/*
 * Builds typed access to the views of the activity_cost_budget_of_project layout. Either inflate
 * overload creates the view tree and passes its root to bind, and bind can also be used on a tree
 * inflated elsewhere. bind looks up each required id in a fixed order and wraps the top_bar
 * include in its own NavigationRightTitleBinding. It builds the binding through the private
 * constructor only when every view was found; the first null lookup ends in a NullPointerException
 * naming that id.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.common.widget.ExplainTextLayout;
import com.dortario.widget.SmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import com.jz.basic.widget.BasicEllipsizedTextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_cost_budget_of_project layout that its callers use, each looked up once in bind().
 */
public final class ActivityCostBudgetOfProjectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so the layout's top view must
   * be one or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView elvItemOfBudget;

  @NonNull
  public final ExplainTextLayout etl;

  @NonNull
  public final FrameLayout flAddBudget;

  @NonNull
  public final FrameLayout flBottomAction;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llHeaderProject;

  @NonNull
  public final SmartRefreshLayoutWrap srlItemOfBudget;

  /**
   * Holds the binding built from the view with id top_bar, not that view itself.
   */
  @NonNull
  public final NavigationRightTitleBinding topBar;

  @NonNull
  public final BasicEllipsizedTextView tvNameForCompany;

  @NonNull
  public final TextView tvTotalBudgetForProject;

  private ActivityCostBudgetOfProjectBinding(@NonNull LinearLayout rootView, @NonNull ExpandableListView elvItemOfBudget, @NonNull ExplainTextLayout etl, @NonNull FrameLayout flAddBudget, @NonNull FrameLayout flBottomAction, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llHeaderProject, @NonNull SmartRefreshLayoutWrap srlItemOfBudget, @NonNull NavigationRightTitleBinding topBar, @NonNull BasicEllipsizedTextView tvNameForCompany, @NonNull TextView tvTotalBudgetForProject) {
    this.rootView = rootView;
    this.elvItemOfBudget = elvItemOfBudget;
    this.etl = etl;
    this.flAddBudget = flAddBudget;
    this.flBottomAction = flBottomAction;
    this.llEmpty = llEmpty;
    this.llHeaderProject = llHeaderProject;
    this.srlItemOfBudget = srlItemOfBudget;
    this.topBar = topBar;
    this.tvNameForCompany = tvNameForCompany;
    this.tvTotalBudgetForProject = tvTotalBudgetForProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostBudgetOfProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostBudgetOfProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching stays
    // false here and is done by hand below, so the view is added at most once. With attachToParent
    // true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_cost_budget_of_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostBudgetOfProjectBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A failed lookup jumps past the return to the throw below. Views are checked in this order,
    // so if ll_empty and tv_name_for_company were both absent, only ll_empty would be reported.
    missingId: {
      id = R.id.elv_item_of_budget;
      // findViewById searches rootView and every view under it; its generic result is cast to the
      // declared type, so an id on a view of another class throws ClassCastException instead of
      // breaking out.
      ExpandableListView elvItemOfBudget = rootView.findViewById(id);
      if (elvItemOfBudget == null) {
        break missingId;
      }

      id = R.id.etl;
      ExplainTextLayout etl = rootView.findViewById(id);
      if (etl == null) {
        break missingId;
      }

      id = R.id.fl_add_budget;
      FrameLayout flAddBudget = rootView.findViewById(id);
      if (flAddBudget == null) {
        break missingId;
      }

      id = R.id.fl_bottom_action;
      FrameLayout flBottomAction = rootView.findViewById(id);
      if (flBottomAction == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_header_project;
      LinearLayout llHeaderProject = rootView.findViewById(id);
      if (llHeaderProject == null) {
        break missingId;
      }

      id = R.id.srl_item_of_budget;
      SmartRefreshLayoutWrap srlItemOfBudget = rootView.findViewById(id);
      if (srlItemOfBudget == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Fetched as a plain View and null-checked before wrapping, so a missing include is reported
      // under top_bar.
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      NavigationRightTitleBinding binding_topBar = NavigationRightTitleBinding.bind(topBar);

      id = R.id.tv_name_for_company;
      BasicEllipsizedTextView tvNameForCompany = rootView.findViewById(id);
      if (tvNameForCompany == null) {
        break missingId;
      }

      id = R.id.tv_total_budget_for_project;
      TextView tvTotalBudgetForProject = rootView.findViewById(id);
      if (tvTotalBudgetForProject == null) {
        break missingId;
      }

      return new ActivityCostBudgetOfProjectBinding((LinearLayout) rootView, elvItemOfBudget, etl, flAddBudget, flBottomAction, llEmpty, llHeaderProject, srlItemOfBudget, binding_topBar, tvNameForCompany, tvTotalBudgetForProject);
    }
    // getResourceName returns a name of the form package:id/entry, so a missing etl gives a
    // message ending in id/etl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
