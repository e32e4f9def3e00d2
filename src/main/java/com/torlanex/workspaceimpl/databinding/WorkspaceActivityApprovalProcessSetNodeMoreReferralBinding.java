/*
 * Binds fourteen required child views that a layout adds straight into a caller's ViewGroup; that
 * ViewGroup is the root returned by getRoot. inflate places the content of
 * R.layout.workspace_activity_approval_process_set_node_more_referral into the parent and then
 * binds against the parent. bind alone works on any container that already holds these children.
 * Views are looked up by ID in a fixed order from fl_add_tag to tv_option_user, and the first
 * missing one stops the search and raises a NullPointerException naming it.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.jgjui.layout.JGJUIFrameLayout;
import com.torlanex.scaffold.jgjui.layout.JGJUITextView;
import com.torlanex.scaffold.widget.ScaffoldFlowLayout;
import com.torlanex.scaffold.widget.ScaffoldSwitchView;
import com.torlanex.workspaceimpl.R;

/**
 * 审批节点设置页面 - 转审审批节点 - 自定义视图块
 *
 * @see R.layout#workspace_activity_approval_process_set_node_more_referral
 */
public final class WorkspaceActivityApprovalProcessSetNodeMoreReferralBinding implements ViewBinding {
  /**
   * The parent passed to bind, kept as a plain View with no cast, so any container type is
   * accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final JGJUIFrameLayout flAddTag;

  @NonNull
  public final ScaffoldFlowLayout flowLayout;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAllNode;

  @NonNull
  public final RadioButton rbCurrentNode;

  @NonNull
  public final ScaffoldSwitchView switchView;

  @NonNull
  public final AppCompatTextView tvAddTag;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final JGJUITextView tvOptionDepartment;

  @NonNull
  public final JGJUITextView tvOptionRole;

  @NonNull
  public final JGJUITextView tvOptionUser;

  private WorkspaceActivityApprovalProcessSetNodeMoreReferralBinding(@NonNull View rootView,
      @NonNull JGJUIFrameLayout flAddTag, @NonNull ScaffoldFlowLayout flowLayout,
      @NonNull AppCompatImageView ivTip, @NonNull LinearLayout llOption,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbAllNode,
      @NonNull RadioButton rbCurrentNode, @NonNull ScaffoldSwitchView switchView,
      @NonNull AppCompatTextView tvAddTag, @NonNull AppCompatTextView tvName,
      @NonNull JGJUITextView tvOptionDepartment, @NonNull JGJUITextView tvOptionRole,
      @NonNull JGJUITextView tvOptionUser) {
    this.rootView = rootView;
    this.flAddTag = flAddTag;
    this.flowLayout = flowLayout;
    this.ivTip = ivTip;
    this.llOption = llOption;
    this.radioGroup = radioGroup;
    this.rbAllNode = rbAllNode;
    this.rbCurrentNode = rbCurrentNode;
    this.switchView = switchView;
    this.tvAddTag = tvAddTag;
    this.tvName = tvName;
    this.tvOptionDepartment = tvOptionDepartment;
    this.tvOptionRole = tvOptionRole;
    this.tvOptionUser = tvOptionUser;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, since the inflated content must be placed into an
   * existing container.
   */
  @NonNull
  public static WorkspaceActivityApprovalProcessSetNodeMoreReferralBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the two-argument inflate attaches the
    // content to parent and bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because bind is given parent directly, and the inflated content
    // is added under parent.
    inflater.inflate(R.layout.workspace_activity_approval_process_set_node_more_referral, parent);
    return bind(parent);
  }

  @NonNull
  public static WorkspaceActivityApprovalProcessSetNodeMoreReferralBinding bind(
      @NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Several IDs here, such as iv_tip, radio_group, rb_all_node, rb_current_node, switch_view and
    // tv_name, match those in WorkspaceActivityApprovalProcessSetNodeMoreCallbackBinding. A
    // container holding both blocks can therefore resolve these lookups to the other block's
    // views. Example: the container holds every view up to switch_view but lacks tv_add_tag. The
    // break leaves id as R.id.tv_add_tag, getResourceName turns it into that ID's full resource
    // name for the message, and the last four lookups never run.
    missingId: {
      id = R.id.fl_add_tag;
      JGJUIFrameLayout flAddTag = rootView.findViewById(id);
      if (flAddTag == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      ScaffoldFlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = rootView.findViewById(id);
      if (llOption == null) {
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

      id = R.id.tv_add_tag;
      AppCompatTextView tvAddTag = rootView.findViewById(id);
      if (tvAddTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_option_department;
      JGJUITextView tvOptionDepartment = rootView.findViewById(id);
      if (tvOptionDepartment == null) {
        break missingId;
      }

      id = R.id.tv_option_role;
      JGJUITextView tvOptionRole = rootView.findViewById(id);
      if (tvOptionRole == null) {
        break missingId;
      }

      id = R.id.tv_option_user;
      JGJUITextView tvOptionUser = rootView.findViewById(id);
      if (tvOptionUser == null) {
        break missingId;
      }

      return new WorkspaceActivityApprovalProcessSetNodeMoreReferralBinding(rootView, flAddTag,
          flowLayout, ivTip, llOption, radioGroup, rbAllNode, rbCurrentNode, switchView, tvAddTag,
          tvName, tvOptionDepartment, tvOptionRole, tvOptionUser);
    }
    // id always holds the ID whose lookup failed, because each assignment comes right before its
    // lookup and the break exits immediately after a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
