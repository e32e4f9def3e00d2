/*
 * Gives typed access to the save button, three RecyclerViews, the item text and the nested title
 * binding of one layout. A caller either calls inflate, which builds the view tree and hands it to
 * bind, or calls bind on a tree it already holds. bind looks up six ids in turn and throws a
 * NullPointerException naming the first one it cannot find, so an instance exists only when every
 * view is present.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_add_cost_budget_item_for_project layout that its callers use, each looked up once in bind().
 */
public final class ActivityAddCostBudgetItemForProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView rvAdded;

  @NonNull
  public final RecyclerView rvFee;

  @NonNull
  public final RecyclerView rvUnit;

  /**
   * Holds the binding that NavigationRightTitleBinding.bind builds from the title view, not the
   * view itself; that binding is made only once the title view has been found.
   */
  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  @NonNull
  public final TextView tvItem;

  private ActivityAddCostBudgetItemForProjectBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave, @NonNull RecyclerView rvAdded, @NonNull RecyclerView rvFee, @NonNull RecyclerView rvUnit, @NonNull NavigationRightTitleBinding titleLayout, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.rvAdded = rvAdded;
    this.rvFee = rvFee;
    this.rvUnit = rvUnit;
    this.titleLayout = titleLayout;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCostBudgetItemForProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCostBudgetItemForProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below, so attachToParent
    // true with a null parent ends in a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_add_cost_budget_item_for_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCostBudgetItemForProjectBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rv_added;
      RecyclerView rvAdded = rootView.findViewById(id);
      if (rvAdded == null) {
        break missingId;
      }

      id = R.id.rv_fee;
      RecyclerView rvFee = rootView.findViewById(id);
      if (rvFee == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      RecyclerView rvUnit = rootView.findViewById(id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      id = R.id.tv_item;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout throws ClassCastException only
      // after all six lookups pass.
      return new ActivityAddCostBudgetItemForProjectBinding((LinearLayout) rootView, btnSave, rvAdded, rvFee, rvUnit, binding_titleLayout, tvItem);
    }
    // Reached only by a break: if rv_fee is missing, btn_save and rv_added were found, id holds
    // R.id.rv_fee, and the message ends in id/rv_fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
