/*
 * Binds eight required child views that a layout inserts directly into a caller-supplied
 * ViewGroup, which becomes the binding's root. inflate adds the content of
 * R.layout.workspace_activity_approval_process_set_node_more_callback to the parent and calls bind
 * on that parent. bind can also be used alone on a container that already holds those children.
 * Lookups run in a fixed order from iv_tip to tv_option_type, and the instance is built only after
 * every one succeeds. Because the root is the caller's container, getRoot returns a view that
 * existed before the binding, and that view's other children stay in it.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.jgjui.layout.JGJUITextView;
import com.torlanex.scaffold.widget.ScaffoldSwitchView;
import com.torlanex.workspaceimpl.R;

/**
 * 审批节点设置页面 - 更多选项 - callback 视图块
 *
 * @see R.layout#workspace_activity_approval_process_set_node_more_callback
 */
public final class WorkspaceActivityApprovalProcessSetNodeMoreCallbackBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent was passed to bind; no cast is applied, so
   * any container class is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAllNode;

  @NonNull
  public final RadioButton rbCurrentNode;

  @NonNull
  public final ScaffoldSwitchView switchView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final JGJUITextView tvOptionNode;

  @NonNull
  public final JGJUITextView tvOptionType;

  private WorkspaceActivityApprovalProcessSetNodeMoreCallbackBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivTip, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbAllNode, @NonNull RadioButton rbCurrentNode,
      @NonNull ScaffoldSwitchView switchView, @NonNull AppCompatTextView tvName,
      @NonNull JGJUITextView tvOptionNode, @NonNull JGJUITextView tvOptionType) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.radioGroup = radioGroup;
    this.rbAllNode = rbAllNode;
    this.rbCurrentNode = rbCurrentNode;
    this.switchView = switchView;
    this.tvName = tvName;
    this.tvOptionNode = tvOptionNode;
    this.tvOptionType = tvOptionType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityApprovalProcessSetNodeMoreCallbackBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked at run time because the annotation alone does not stop a null argument. Without a
    // parent, the inflated content would have nowhere to attach and bind nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.workspace_activity_approval_process_set_node_more_callback, parent);
    // The search starts at parent. If that parent already holds views with IDs such as
    // radio_group, findViewById may return one of those instead of the newly added child.
    return bind(parent);
  }

  @NonNull
  public static WorkspaceActivityApprovalProcessSetNodeMoreCallbackBinding bind(
      @NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_tip;
      AppCompatImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_all_node;
      RadioButton rbAllNode = rootView.findViewById(id);
      if (rbAllNode == null) {
        break missingId;
      }

      id = R.id.rb_current_node;
      RadioButton rbCurrentNode = rootView.findViewById(id);
      if (rbCurrentNode == null) {
        break missingId;
      }

      id = R.id.switch_view;
      ScaffoldSwitchView switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_option_node;
      JGJUITextView tvOptionNode = rootView.findViewById(id);
      if (tvOptionNode == null) {
        break missingId;
      }

      id = R.id.tv_option_type;
      JGJUITextView tvOptionType = rootView.findViewById(id);
      if (tvOptionType == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views; rootView is passed through
      // unchanged.
      return new WorkspaceActivityApprovalProcessSetNodeMoreCallbackBinding(rootView, ivTip,
          radioGroup, rbAllNode, rbCurrentNode, switchView, tvName, tvOptionNode, tvOptionType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
