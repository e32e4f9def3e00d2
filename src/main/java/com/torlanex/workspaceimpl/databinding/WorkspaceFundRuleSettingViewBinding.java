/*
 * Holds the views of a fund-rule settings panel: reset and update buttons, plus an included
 * title-with-switch section wrapped in its own scaffold binding. inflate builds the panel and
 * passes its root to bind. bind finds the two buttons and the root of the included section, then
 * hands that section to ScaffoldLayoutTitleWithSwitchBinding.bind to resolve its inner views. The
 * result is returned only after both levels have resolved.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.databinding.ScaffoldLayoutTitleWithSwitchBinding;
import com.torlanex.workspaceimpl.R;

public final class WorkspaceFundRuleSettingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatButton btnUpdate;

  /**
   * A nested binding rather than a single view; the included section's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final ScaffoldLayoutTitleWithSwitchBinding layoutTitleContractPrice;

  /**
   * Called only from bind, once the buttons and the nested binding exist.
   */
  private WorkspaceFundRuleSettingViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnReset, @NonNull AppCompatButton btnUpdate,
      @NonNull ScaffoldLayoutTitleWithSwitchBinding layoutTitleContractPrice) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnUpdate = btnUpdate;
    this.layoutTitleContractPrice = layoutTitleContractPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceFundRuleSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached panel whose root layout_ attributes are not resolved, because no
    // parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceFundRuleSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is the panel's root; the addView below places it only
    // when attachToParent is true and parent is not null.
    View root = inflater.inflate(R.layout.workspace_fund_rule_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceFundRuleSettingViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_reset;
      AppCompatButton btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_update;
      AppCompatButton btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.layout_title_contract_price;
      // Held as a plain View, because only its existence is checked here before the nested bind
      // takes it over.
      View layoutTitleContractPrice = rootView.findViewById(id);
      if (layoutTitleContractPrice == null) {
        break missingId;
      }
      // Checks on the included section's children are left to
      // ScaffoldLayoutTitleWithSwitchBinding.bind; whatever that call throws passes straight out
      // of this method, not through the missingId path.
      ScaffoldLayoutTitleWithSwitchBinding binding_layoutTitleContractPrice = ScaffoldLayoutTitleWithSwitchBinding.bind(layoutTitleContractPrice);

      // The root has to be a LinearLayout for this cast to succeed.
      return new WorkspaceFundRuleSettingViewBinding((LinearLayout) rootView, btnReset, btnUpdate,
          binding_layoutTitleContractPrice);
    }
    // Example: if btn_reset and btn_update exist but the include is missing, id holds
    // R.id.layout_title_contract_price and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
