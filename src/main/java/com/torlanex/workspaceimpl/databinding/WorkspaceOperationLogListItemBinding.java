/*
 * Holds direct references to the views of the operation-log list item, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind looks up each required child by ID and stops at the first one that is absent. Otherwise it
 * builds an instance whose fields never change afterwards. The root given to bind must be a
 * ConstraintLayout.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.jgjui.layout.JGJUIFrameLayout;
import com.torlanex.scaffold.jgjui.layout.JGJUITextView;
import com.torlanex.scaffold.widget.ScaffoldAvatarView;
import com.torlanex.workspaceimpl.R;

/**
 * 工作台操作记录Item。
 */
public final class WorkspaceOperationLogListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JGJUIFrameLayout flViewLeftTag;

  @NonNull
  public final ScaffoldAvatarView ivAvatar;

  @NonNull
  public final JGJUITextView tvItemContent;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvOperationName;

  @NonNull
  public final View viewLineLeftBottom;

  @NonNull
  public final View viewLineLeftTop;

  private WorkspaceOperationLogListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull JGJUIFrameLayout flViewLeftTag, @NonNull ScaffoldAvatarView ivAvatar,
      @NonNull JGJUITextView tvItemContent, @NonNull TextView tvItemTime,
      @NonNull TextView tvOperationName, @NonNull View viewLineLeftBottom,
      @NonNull View viewLineLeftTop) {
    this.rootView = rootView;
    this.flViewLeftTag = flViewLeftTag;
    this.ivAvatar = ivAvatar;
    this.tvItemContent = tvItemContent;
    this.tvItemTime = tvItemTime;
    this.tvOperationName = tvOperationName;
    this.viewLineLeftBottom = viewLineLeftBottom;
    this.viewLineLeftTop = viewLineLeftTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceOperationLogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceOperationLogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater sizes the root from parent's params but
    // returns the item root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.workspace_operation_log_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceOperationLogListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id naming the first view not found.
    // For example, if the tag frame exists but iv_avatar is absent, the block exits with id equal
    // to R.id.iv_avatar and skips the remaining checks.
    missingId: {
      id = R.id.fl_view_left_tag;
      JGJUIFrameLayout flViewLeftTag = rootView.findViewById(id);
      if (flViewLeftTag == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ScaffoldAvatarView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      JGJUITextView tvItemContent = rootView.findViewById(id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = rootView.findViewById(id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_operation_name;
      TextView tvOperationName = rootView.findViewById(id);
      if (tvOperationName == null) {
        break missingId;
      }

      id = R.id.view_line_left_bottom;
      View viewLineLeftBottom = rootView.findViewById(id);
      if (viewLineLeftBottom == null) {
        break missingId;
      }

      id = R.id.view_line_left_top;
      View viewLineLeftTop = rootView.findViewById(id);
      if (viewLineLeftTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new WorkspaceOperationLogListItemBinding((ConstraintLayout) rootView, flViewLeftTag,
          ivAvatar, tvItemContent, tvItemTime, tvOperationName, viewLineLeftBottom,
          viewLineLeftTop);
    }
    // getResourceName turns the numeric ID into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
