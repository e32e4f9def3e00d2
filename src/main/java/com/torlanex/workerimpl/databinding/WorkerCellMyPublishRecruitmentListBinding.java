/*
 * Holds the root LinearLayout of a recruitment-list cell and nine child views under it, so callers
 * reach them as fields instead of searching the tree. Both inflate methods build the hierarchy
 * from the layout resource and hand its root to bind. bind returns an instance only when every
 * child is present, and throws on the first one that is missing. Once built, an instance never
 * changes its references.
 */
package com.torlanex.workerimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workerimpl.R;

/**
 * Views of the worker_cell_my_publish_recruitment_list layout that its callers use, each looked up once in bind().
 */
public final class WorkerCellMyPublishRecruitmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomGroup;

  @NonNull
  public final ImageView ivItemStatus;

  @NonNull
  public final ImageView ivItemStatus2;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvFull;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvWantSticky;

  @NonNull
  public final TextView tvWorkType;

  /**
   * Private, so the only way to get an instance is through bind, which passes views it has already
   * checked as non-null.
   */
  private WorkerCellMyPublishRecruitmentListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomGroup, @NonNull ImageView ivItemStatus, @NonNull ImageView ivItemStatus2, @NonNull TextView tvEdit, @NonNull TextView tvErrorInfo, @NonNull TextView tvFull, @NonNull TextView tvItemTitle, @NonNull TextView tvWantSticky, @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.ivItemStatus = ivItemStatus;
    this.ivItemStatus2 = ivItemStatus2;
    this.tvEdit = tvEdit;
    this.tvErrorInfo = tvErrorInfo;
    this.tvFull = tvFull;
    this.tvItemTitle = tvItemTitle;
    this.tvWantSticky = tvWantSticky;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkerCellMyPublishRecruitmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkerCellMyPublishRecruitmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attach is always
    // false here, so the returned view is the cell itself rather than the parent.
    View root = inflater.inflate(R.layout.worker_cell_my_publish_recruitment_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkerCellMyPublishRecruitmentListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each step stores its id before searching. A null result breaks out of the block, which skips
    // the return and reaches the throw below with id naming the missing view. Because lookups run
    // in field order, only the first missing view is reported.
    missingId: {
      id = R.id.bottom_group;
      LinearLayout bottomGroup = rootView.findViewById(id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.iv_item_status;
      ImageView ivItemStatus = rootView.findViewById(id);
      if (ivItemStatus == null) {
        break missingId;
      }

      id = R.id.iv_item_status2;
      ImageView ivItemStatus2 = rootView.findViewById(id);
      if (ivItemStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = rootView.findViewById(id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_full;
      TextView tvFull = rootView.findViewById(id);
      if (tvFull == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_want_sticky;
      TextView tvWantSticky = rootView.findViewById(id);
      if (tvWantSticky == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = rootView.findViewById(id);
      if (tvWorkType == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException even after every child was found.
      return new WorkerCellMyPublishRecruitmentListBinding((LinearLayout) rootView, bottomGroup, ivItemStatus, ivItemStatus2, tvEdit, tvErrorInfo, tvFull, tvItemTitle, tvWantSticky, tvWorkType);
    }
    // For example, if bottom_group and both status images are found but tv_edit is not, id still
    // holds R.id.tv_edit and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
