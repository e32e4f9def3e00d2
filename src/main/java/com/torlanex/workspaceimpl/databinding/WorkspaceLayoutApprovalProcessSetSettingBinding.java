/*
 * Binds the approval-process settings form. Its LinearLayout root holds two included sub-layouts,
 * two radio groups with a top and a bottom radio button each, and three ScaffoldSwitchView
 * widgets. bind() first resolves the two included layouts and wraps each in its own binding class,
 * then finds the nine plain widgets. It stops at the first absent id with an exception naming it.
 * Only a complete set reaches the private constructor, and inflate() just creates the tree and
 * calls bind().
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.torlanex.scaffold.widget.ScaffoldSwitchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_layout_approval_process_set_setting layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceLayoutApprovalProcessSetSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view found at layout_setting_quash. The field type fixes which binding
   * class wraps it, so the included layout must suit WorkspaceLayoutSettingQuashBinding.
   */
  @NonNull
  public final WorkspaceLayoutSettingQuashBinding layoutSettingQuash;

  @NonNull
  public final WorkspaceLayoutSignatureAndRemindBinding layoutSignatureAndRemind;

  /**
   * The groups and their radio buttons are separate fields. bind() checks each button only by id,
   * not whether it sits inside the matching group.
   */
  @NonNull
  public final RadioGroup radioGroupAutoJump;

  @NonNull
  public final RadioGroup radioGroupDuplicateRemoval;

  @NonNull
  public final RadioButton rbBottomAutoJump;

  @NonNull
  public final RadioButton rbBottomDuplicateRemoval;

  @NonNull
  public final RadioButton rbTopAutoJump;

  @NonNull
  public final RadioButton rbTopDuplicateRemoval;

  /**
   * The view at this id must be a ScaffoldSwitchView or a subclass, or the assignment in bind()
   * throws ClassCastException.
   */
  @NonNull
  public final ScaffoldSwitchView switchViewAllowToAddSignature;

  @NonNull
  public final ScaffoldSwitchView switchViewAutoAdopt;

  @NonNull
  public final ScaffoldSwitchView switchViewDuplicateRemoval;

  /**
   * Private, so each field of an instance holds a view or nested binding that bind() has already
   * checked.
   */
  private WorkspaceLayoutApprovalProcessSetSettingBinding(@NonNull LinearLayout rootView, @NonNull WorkspaceLayoutSettingQuashBinding layoutSettingQuash, @NonNull WorkspaceLayoutSignatureAndRemindBinding layoutSignatureAndRemind, @NonNull RadioGroup radioGroupAutoJump, @NonNull RadioGroup radioGroupDuplicateRemoval, @NonNull RadioButton rbBottomAutoJump, @NonNull RadioButton rbBottomDuplicateRemoval, @NonNull RadioButton rbTopAutoJump, @NonNull RadioButton rbTopDuplicateRemoval, @NonNull ScaffoldSwitchView switchViewAllowToAddSignature, @NonNull ScaffoldSwitchView switchViewAutoAdopt, @NonNull ScaffoldSwitchView switchViewDuplicateRemoval) {
    this.rootView = rootView;
    this.layoutSettingQuash = layoutSettingQuash;
    this.layoutSignatureAndRemind = layoutSignatureAndRemind;
    this.radioGroupAutoJump = radioGroupAutoJump;
    this.radioGroupDuplicateRemoval = radioGroupDuplicateRemoval;
    this.rbBottomAutoJump = rbBottomAutoJump;
    this.rbBottomDuplicateRemoval = rbBottomDuplicateRemoval;
    this.rbTopAutoJump = rbTopAutoJump;
    this.rbTopDuplicateRemoval = rbTopDuplicateRemoval;
    this.switchViewAllowToAddSignature = switchViewAllowToAddSignature;
    this.switchViewAutoAdopt = switchViewAutoAdopt;
    this.switchViewDuplicateRemoval = switchViewDuplicateRemoval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceLayoutApprovalProcessSetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceLayoutApprovalProcessSetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this form's root rather than parent, which
    // bind() needs for its search and cast. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.workspace_layout_approval_process_set_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceLayoutApprovalProcessSetSettingBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.layout_setting_quash;
      // Found as a plain View because only its presence is checked here; the typed access comes
      // from the wrapping on the next step.
      View layoutSettingQuash = rootView.findViewById(id);
      if (layoutSettingQuash == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind() never gets null. An
      // exception from that call leaves this method directly, without the missing-id message
      // below.
      WorkspaceLayoutSettingQuashBinding binding_layoutSettingQuash = WorkspaceLayoutSettingQuashBinding.bind(layoutSettingQuash);

      id = R.id.layout_signature_and_remind;
      View layoutSignatureAndRemind = rootView.findViewById(id);
      if (layoutSignatureAndRemind == null) {
        break missingId;
      }
      WorkspaceLayoutSignatureAndRemindBinding binding_layoutSignatureAndRemind = WorkspaceLayoutSignatureAndRemindBinding.bind(layoutSignatureAndRemind);

      // The plain widgets start here; each is stored as found, without wrapping.
      id = R.id.radio_group_auto_jump;
      RadioGroup radioGroupAutoJump = rootView.findViewById(id);
      if (radioGroupAutoJump == null) {
        break missingId;
      }

      id = R.id.radio_group_duplicate_removal;
      RadioGroup radioGroupDuplicateRemoval = rootView.findViewById(id);
      if (radioGroupDuplicateRemoval == null) {
        break missingId;
      }

      id = R.id.rb_bottom_auto_jump;
      RadioButton rbBottomAutoJump = rootView.findViewById(id);
      if (rbBottomAutoJump == null) {
        break missingId;
      }

      id = R.id.rb_bottom_duplicate_removal;
      RadioButton rbBottomDuplicateRemoval = rootView.findViewById(id);
      if (rbBottomDuplicateRemoval == null) {
        break missingId;
      }

      id = R.id.rb_top_auto_jump;
      RadioButton rbTopAutoJump = rootView.findViewById(id);
      if (rbTopAutoJump == null) {
        break missingId;
      }

      id = R.id.rb_top_duplicate_removal;
      RadioButton rbTopDuplicateRemoval = rootView.findViewById(id);
      if (rbTopDuplicateRemoval == null) {
        break missingId;
      }

      id = R.id.switch_view_allow_to_add_signature;
      ScaffoldSwitchView switchViewAllowToAddSignature = rootView.findViewById(id);
      if (switchViewAllowToAddSignature == null) {
        break missingId;
      }

      id = R.id.switch_view_auto_adopt;
      ScaffoldSwitchView switchViewAutoAdopt = rootView.findViewById(id);
      if (switchViewAutoAdopt == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every required id is present.
      id = R.id.switch_view_duplicate_removal;
      ScaffoldSwitchView switchViewDuplicateRemoval = rootView.findViewById(id);
      if (switchViewDuplicateRemoval == null) {
        break missingId;
      }

      // Hands over the two nested bindings in place of the included views; the cast requires a
      // LinearLayout root.
      return new WorkspaceLayoutApprovalProcessSetSettingBinding((LinearLayout) rootView, binding_layoutSettingQuash, binding_layoutSignatureAndRemind, radioGroupAutoJump, radioGroupDuplicateRemoval, rbBottomAutoJump, rbBottomDuplicateRemoval, rbTopAutoJump, rbTopDuplicateRemoval, switchViewAllowToAddSignature, switchViewAutoAdopt, switchViewDuplicateRemoval);
    }
    // Worked case: if rb_top_auto_jump is absent, id holds R.id.rb_top_auto_jump at the break.
    // Both nested bindings and the four widgets found before it are discarded, and the message
    // ends with rb_top_auto_jump's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
