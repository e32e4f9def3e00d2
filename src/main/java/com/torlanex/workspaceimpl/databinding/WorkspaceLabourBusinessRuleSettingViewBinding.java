/*
 * Binds a rule-setting form whose LinearLayout root contains two buttons, six radio buttons and
 * seven included sub-layouts. For each included sub-layout, bind() finds its root view by id and
 * wraps it in the matching scaffold binding before moving on, so those fields hold nested bindings
 * instead of raw views. Plain widgets are found and stored directly. The first absent id ends the
 * walk with an exception naming it, and only a complete set reaches the private constructor.
 * inflate() just creates the tree and calls bind().
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.appcompat.widget.AppCompatButton;
import com.torlanex.scaffold.databinding.ScaffoldLayoutNumberFastBinding;
import com.torlanex.scaffold.databinding.ScaffoldLayoutTitleWithSwitchBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_labour_business_rule_setting_view layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceLabourBusinessRuleSettingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatButton btnUpdate;

  /**
   * Holds a ScaffoldLayoutNumberFastBinding, not a View; it wraps whatever view bind() found at
   * layout_age_min_input. The same holds for the three other number-input fields below.
   */
  @NonNull
  public final ScaffoldLayoutNumberFastBinding layoutAgeMinInput;

  @NonNull
  public final ScaffoldLayoutNumberFastBinding layoutFemaleAgeMaxInput;

  @NonNull
  public final ScaffoldLayoutNumberFastBinding layoutMaleAgeMaxInput;

  @NonNull
  public final ScaffoldLayoutNumberFastBinding layoutProjectLimitInput;

  /**
   * The three title-with-switch bindings share one type, so they differ only by the id each was
   * found under: layout_title_age_limit, layout_title_blocklist_limit or
   * layout_title_project_limit.
   */
  @NonNull
  public final ScaffoldLayoutTitleWithSwitchBinding layoutTitleAgeLimit;

  @NonNull
  public final ScaffoldLayoutTitleWithSwitchBinding layoutTitleBlocklistLimit;

  @NonNull
  public final ScaffoldLayoutTitleWithSwitchBinding layoutTitleProjectLimit;

  /**
   * Each limit has a block and a notify radio button. This class exposes them as separate fields
   * and does nothing to link their checked states.
   */
  @NonNull
  public final RadioButton rbAgeLimitBlock;

  @NonNull
  public final RadioButton rbAgeLimitNotify;

  @NonNull
  public final RadioButton rbBlocklistLimitBlock;

  @NonNull
  public final RadioButton rbBlocklistLimitNotify;

  @NonNull
  public final RadioButton rbProjectLimitBlock;

  @NonNull
  public final RadioButton rbProjectLimitNotify;

  /**
   * Receives the included layouts already wrapped, so the stored fields hold nested bindings, not
   * the included root views.
   */
  private WorkspaceLabourBusinessRuleSettingViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnReset, @NonNull AppCompatButton btnUpdate, @NonNull ScaffoldLayoutNumberFastBinding layoutAgeMinInput, @NonNull ScaffoldLayoutNumberFastBinding layoutFemaleAgeMaxInput, @NonNull ScaffoldLayoutNumberFastBinding layoutMaleAgeMaxInput, @NonNull ScaffoldLayoutNumberFastBinding layoutProjectLimitInput, @NonNull ScaffoldLayoutTitleWithSwitchBinding layoutTitleAgeLimit, @NonNull ScaffoldLayoutTitleWithSwitchBinding layoutTitleBlocklistLimit, @NonNull ScaffoldLayoutTitleWithSwitchBinding layoutTitleProjectLimit, @NonNull RadioButton rbAgeLimitBlock, @NonNull RadioButton rbAgeLimitNotify, @NonNull RadioButton rbBlocklistLimitBlock, @NonNull RadioButton rbBlocklistLimitNotify, @NonNull RadioButton rbProjectLimitBlock, @NonNull RadioButton rbProjectLimitNotify) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnUpdate = btnUpdate;
    this.layoutAgeMinInput = layoutAgeMinInput;
    this.layoutFemaleAgeMaxInput = layoutFemaleAgeMaxInput;
    this.layoutMaleAgeMaxInput = layoutMaleAgeMaxInput;
    this.layoutProjectLimitInput = layoutProjectLimitInput;
    this.layoutTitleAgeLimit = layoutTitleAgeLimit;
    this.layoutTitleBlocklistLimit = layoutTitleBlocklistLimit;
    this.layoutTitleProjectLimit = layoutTitleProjectLimit;
    this.rbAgeLimitBlock = rbAgeLimitBlock;
    this.rbAgeLimitNotify = rbAgeLimitNotify;
    this.rbBlocklistLimitBlock = rbBlocklistLimitBlock;
    this.rbBlocklistLimitNotify = rbBlocklistLimitNotify;
    this.rbProjectLimitBlock = rbProjectLimitBlock;
    this.rbProjectLimitNotify = rbProjectLimitNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceLabourBusinessRuleSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceLabourBusinessRuleSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is this form's own root, not parent. parent
    // only supplies layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.workspace_labour_business_rule_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceLabourBusinessRuleSettingViewBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // The labelled block lets each failed check leave with a single break, so one throw below
    // covers all fifteen lookups.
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

      id = R.id.layout_age_min_input;
      // Looked up as a plain View first, because only its presence is checked here; typed access
      // comes from the nested binding built next.
      View layoutAgeMinInput = rootView.findViewById(id);
      if (layoutAgeMinInput == null) {
        break missingId;
      }
      // The nested binding is built right after the null check, so its bind() never receives null.
      // Any exception that call throws passes straight out of this method and does not produce the
      // missing-id message below.
      ScaffoldLayoutNumberFastBinding binding_layoutAgeMinInput = ScaffoldLayoutNumberFastBinding.bind(layoutAgeMinInput);

      id = R.id.layout_female_age_max_input;
      View layoutFemaleAgeMaxInput = rootView.findViewById(id);
      if (layoutFemaleAgeMaxInput == null) {
        break missingId;
      }
      ScaffoldLayoutNumberFastBinding binding_layoutFemaleAgeMaxInput = ScaffoldLayoutNumberFastBinding.bind(layoutFemaleAgeMaxInput);

      id = R.id.layout_male_age_max_input;
      View layoutMaleAgeMaxInput = rootView.findViewById(id);
      if (layoutMaleAgeMaxInput == null) {
        break missingId;
      }
      ScaffoldLayoutNumberFastBinding binding_layoutMaleAgeMaxInput = ScaffoldLayoutNumberFastBinding.bind(layoutMaleAgeMaxInput);

      id = R.id.layout_project_limit_input;
      View layoutProjectLimitInput = rootView.findViewById(id);
      if (layoutProjectLimitInput == null) {
        break missingId;
      }
      ScaffoldLayoutNumberFastBinding binding_layoutProjectLimitInput = ScaffoldLayoutNumberFastBinding.bind(layoutProjectLimitInput);

      id = R.id.layout_title_age_limit;
      View layoutTitleAgeLimit = rootView.findViewById(id);
      if (layoutTitleAgeLimit == null) {
        break missingId;
      }
      // The switch titles follow the same two-step pattern: find by id, check for null, then wrap.
      ScaffoldLayoutTitleWithSwitchBinding binding_layoutTitleAgeLimit = ScaffoldLayoutTitleWithSwitchBinding.bind(layoutTitleAgeLimit);

      id = R.id.layout_title_blocklist_limit;
      View layoutTitleBlocklistLimit = rootView.findViewById(id);
      if (layoutTitleBlocklistLimit == null) {
        break missingId;
      }
      ScaffoldLayoutTitleWithSwitchBinding binding_layoutTitleBlocklistLimit = ScaffoldLayoutTitleWithSwitchBinding.bind(layoutTitleBlocklistLimit);

      id = R.id.layout_title_project_limit;
      View layoutTitleProjectLimit = rootView.findViewById(id);
      if (layoutTitleProjectLimit == null) {
        break missingId;
      }
      ScaffoldLayoutTitleWithSwitchBinding binding_layoutTitleProjectLimit = ScaffoldLayoutTitleWithSwitchBinding.bind(layoutTitleProjectLimit);

      // From here on, the radio buttons are plain lookups with no nested binding.
      id = R.id.rb_age_limit_block;
      RadioButton rbAgeLimitBlock = rootView.findViewById(id);
      if (rbAgeLimitBlock == null) {
        break missingId;
      }

      id = R.id.rb_age_limit_notify;
      RadioButton rbAgeLimitNotify = rootView.findViewById(id);
      if (rbAgeLimitNotify == null) {
        break missingId;
      }

      id = R.id.rb_blocklist_limit_block;
      RadioButton rbBlocklistLimitBlock = rootView.findViewById(id);
      if (rbBlocklistLimitBlock == null) {
        break missingId;
      }

      id = R.id.rb_blocklist_limit_notify;
      RadioButton rbBlocklistLimitNotify = rootView.findViewById(id);
      if (rbBlocklistLimitNotify == null) {
        break missingId;
      }

      id = R.id.rb_project_limit_block;
      RadioButton rbProjectLimitBlock = rootView.findViewById(id);
      if (rbProjectLimitBlock == null) {
        break missingId;
      }

      id = R.id.rb_project_limit_notify;
      RadioButton rbProjectLimitNotify = rootView.findViewById(id);
      if (rbProjectLimitNotify == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw included views, into the constructor.
      return new WorkspaceLabourBusinessRuleSettingViewBinding((LinearLayout) rootView, btnReset, btnUpdate, binding_layoutAgeMinInput, binding_layoutFemaleAgeMaxInput, binding_layoutMaleAgeMaxInput, binding_layoutProjectLimitInput, binding_layoutTitleAgeLimit, binding_layoutTitleBlocklistLimit, binding_layoutTitleProjectLimit, rbAgeLimitBlock, rbAgeLimitNotify, rbBlocklistLimitBlock, rbBlocklistLimitNotify, rbProjectLimitBlock, rbProjectLimitNotify);
    }
    // Worked case: if layout_male_age_max_input is absent, the two buttons and the first two
    // included layouts have already been bound, and id holds R.id.layout_male_age_max_input. The
    // nested bindings built so far are dropped, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
