/*
 * Gives typed access to the eight views of the workspace_layout_signature_and_remind layout: an
 * image, a container, two radio buttons and their group, two ScaffoldSwitchView controls and a
 * text view. inflate creates the layout and forwards the root to bind. bind looks up each id in
 * declaration order and stops at the first null, reporting that id by name in a
 * NullPointerException. All references are final and set once in the private constructor, so a
 * binding always matches the root it was built from.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.torlanex.scaffold.widget.ScaffoldSwitchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_layout_signature_and_remind layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceLayoutSignatureAndRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSignaturePlaceHolder;

  @NonNull
  public final LinearLayout llSignatureExample;

  @NonNull
  public final RadioButton rbAgainSignature;

  @NonNull
  public final RadioButton rbLastSignature;

  @NonNull
  public final RadioGroup rgHandWrittenSignature;

  @NonNull
  public final ScaffoldSwitchView svApprovalRemind;

  @NonNull
  public final ScaffoldSwitchView svHandWrittenSignature;

  @NonNull
  public final TextView tvApprovalRemind;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private WorkspaceLayoutSignatureAndRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSignaturePlaceHolder, @NonNull LinearLayout llSignatureExample, @NonNull RadioButton rbAgainSignature, @NonNull RadioButton rbLastSignature, @NonNull RadioGroup rgHandWrittenSignature, @NonNull ScaffoldSwitchView svApprovalRemind, @NonNull ScaffoldSwitchView svHandWrittenSignature, @NonNull TextView tvApprovalRemind) {
    this.rootView = rootView;
    this.ivSignaturePlaceHolder = ivSignaturePlaceHolder;
    this.llSignatureExample = llSignatureExample;
    this.rbAgainSignature = rbAgainSignature;
    this.rbLastSignature = rbLastSignature;
    this.rgHandWrittenSignature = rgHandWrittenSignature;
    this.svApprovalRemind = svApprovalRemind;
    this.svHandWrittenSignature = svHandWrittenSignature;
    this.tvApprovalRemind = tvApprovalRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceLayoutSignatureAndRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller is left to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceLayoutSignatureAndRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root. Attaching happens on the next
    // line only when asked, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.workspace_layout_signature_and_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceLayoutSignatureAndRemindBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // The first missing view ends this labeled block with break. id then still holds that view's
    // id for the message below.
    missingId: {
      id = R.id.iv_signature_place_holder;
      ImageView ivSignaturePlaceHolder = rootView.findViewById(id);
      if (ivSignaturePlaceHolder == null) {
        break missingId;
      }

      id = R.id.ll_signature_example;
      LinearLayout llSignatureExample = rootView.findViewById(id);
      if (llSignatureExample == null) {
        break missingId;
      }

      id = R.id.rb_again_signature;
      // findViewById searches the whole tree under rootView, so the radio buttons are found
      // whether or not they sit inside rgHandWrittenSignature.
      RadioButton rbAgainSignature = rootView.findViewById(id);
      if (rbAgainSignature == null) {
        break missingId;
      }

      id = R.id.rb_last_signature;
      RadioButton rbLastSignature = rootView.findViewById(id);
      if (rbLastSignature == null) {
        break missingId;
      }

      id = R.id.rg_hand_written_signature;
      RadioGroup rgHandWrittenSignature = rootView.findViewById(id);
      if (rgHandWrittenSignature == null) {
        break missingId;
      }

      id = R.id.sv_approval_remind;
      ScaffoldSwitchView svApprovalRemind = rootView.findViewById(id);
      if (svApprovalRemind == null) {
        break missingId;
      }

      id = R.id.sv_hand_written_signature;
      ScaffoldSwitchView svHandWrittenSignature = rootView.findViewById(id);
      if (svHandWrittenSignature == null) {
        break missingId;
      }

      id = R.id.tv_approval_remind;
      TextView tvApprovalRemind = rootView.findViewById(id);
      if (tvApprovalRemind == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a LinearLayout throws ClassCastException.
      return new WorkspaceLayoutSignatureAndRemindBinding((LinearLayout) rootView, ivSignaturePlaceHolder, llSignatureExample, rbAgainSignature, rbLastSignature, rgHandWrittenSignature, svApprovalRemind, svHandWrittenSignature, tvApprovalRemind);
    }
    // Reached only after a break. The package:type/name form of the id makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
