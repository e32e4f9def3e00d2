/*
 * Binds eleven views of a list row rooted at a LinearLayout: four ImageViews, a
 * RoundeImageHashCodeTextLayout, a nested LinearLayout, three TextViews and two plain Views. The
 * inflate overloads create the tree detached, optionally add it to a parent, and pass it to bind.
 * bind runs eleven lookups in a fixed order and throws on the first missing id, so a returned
 * instance has every field non-null.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.RoundeImageHashCodeTextLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_item_approval_process_set_list layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceItemApprovalProcessSetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  /**
   * Typed RoundeImageHashCodeTextLayout rather than ImageView like the other iv fields; the cast
   * findViewById performs makes a view of any other class under this id fail in bind.
   */
  @NonNull
  public final RoundeImageHashCodeTextLayout ivAvatar;

  @NonNull
  public final ImageView ivDragRight;

  @NonNull
  public final ImageView ivItemTagIcon;

  @NonNull
  public final ImageView ivShowAddNote;

  /**
   * Distinct from rootView, which is the row's own root rather than a lookup result.
   */
  @NonNull
  public final LinearLayout llDataShow;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvNotSet;

  /**
   * viewLineBottom and viewLineTop are typed as plain View, so any view class under their ids is
   * accepted.
   */
  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTop;

  private WorkspaceItemApprovalProcessSetListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowRight, @NonNull RoundeImageHashCodeTextLayout ivAvatar, @NonNull ImageView ivDragRight, @NonNull ImageView ivItemTagIcon, @NonNull ImageView ivShowAddNote, @NonNull LinearLayout llDataShow, @NonNull TextView tvItemName, @NonNull TextView tvItemTitle, @NonNull TextView tvNotSet, @NonNull View viewLineBottom, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivAvatar = ivAvatar;
    this.ivDragRight = ivDragRight;
    this.ivItemTagIcon = ivItemTagIcon;
    this.ivShowAddNote = ivShowAddNote;
    this.llDataShow = llDataShow;
    this.tvItemName = tvItemName;
    this.tvItemTitle = tvItemTitle;
    this.tvNotSet = tvNotSet;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemApprovalProcessSetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, leaving the row detached and without parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemApprovalProcessSetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true; parent only supplies layout parameters,
    // and the addView below needs it non-null.
    View root = inflater.inflate(R.layout.workspace_item_approval_process_set_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemApprovalProcessSetListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Example: if tv_not_set is missing, the first eight lookups succeed, the ninth breaks with id
    // at R.id.tv_not_set, and both line views are never looked up.
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundeImageHashCodeTextLayout ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_drag_right;
      ImageView ivDragRight = rootView.findViewById(id);
      if (ivDragRight == null) {
        break missingId;
      }

      id = R.id.iv_item_tag_icon;
      ImageView ivItemTagIcon = rootView.findViewById(id);
      if (ivItemTagIcon == null) {
        break missingId;
      }

      id = R.id.iv_show_add_note;
      ImageView ivShowAddNote = rootView.findViewById(id);
      if (ivShowAddNote == null) {
        break missingId;
      }

      id = R.id.ll_data_show;
      LinearLayout llDataShow = rootView.findViewById(id);
      if (llDataShow == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_not_set;
      TextView tvNotSet = rootView.findViewById(id);
      if (tvNotSet == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = rootView.findViewById(id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = rootView.findViewById(id);
      if (viewLineTop == null) {
        break missingId;
      }

      // Argument order must match the constructor; four ImageView and three TextView parameters
      // share types, so a swap among them compiles but binds the wrong view.
      return new WorkspaceItemApprovalProcessSetListBinding((LinearLayout) rootView, ivArrowRight, ivAvatar, ivDragRight, ivItemTagIcon, ivShowAddNote, llDataShow, tvItemName, tvItemTitle, tvNotSet, viewLineBottom, viewLineTop);
    }
    // Reached only through a break, so id is the failing lookup's id, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
