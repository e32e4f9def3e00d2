/*
 * Holds direct references to four child views of the workspace_item_company_labor_info_normal_view
 * layout, whose root is a LinearLayout, so callers can fill them without searching the tree again.
 * Both inflate overloads inflate the layout and pass its root to bind(). bind() looks the views up
 * in a fixed order and either builds the instance through the private constructor or throws,
 * naming the first view it did not find.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_item_company_labor_info_normal_view layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceItemCompanyLaborInfoNormalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemCopy;

  @NonNull
  public final TextView tvItemLeft;

  @NonNull
  public final TextView tvItemRight;

  @NonNull
  public final View viewLineBottom;

  private WorkspaceItemCompanyLaborInfoNormalViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemCopy, @NonNull TextView tvItemLeft, @NonNull TextView tvItemRight, @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.ivItemCopy = ivItemCopy;
    this.tvItemLeft = tvItemLeft;
    this.tvItemRight = tvItemRight;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemCompanyLaborInfoNormalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemCompanyLaborInfoNormalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while the inflater returns the new root
    // itself. With true it would return the parent, and bind() would then search from the parent
    // instead.
    View root = inflater.inflate(R.layout.workspace_item_company_labor_info_normal_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemCompanyLaborInfoNormalViewBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.iv_item_copy;
      ImageView ivItemCopy = rootView.findViewById(id);
      if (ivItemCopy == null) {
        break missingId;
      }

      id = R.id.tv_item_left;
      TextView tvItemLeft = rootView.findViewById(id);
      if (tvItemLeft == null) {
        break missingId;
      }

      id = R.id.tv_item_right;
      TextView tvItemRight = rootView.findViewById(id);
      if (tvItemRight == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = rootView.findViewById(id);
      if (viewLineBottom == null) {
        break missingId;
      }

      return new WorkspaceItemCompanyLaborInfoNormalViewBinding((LinearLayout) rootView, ivItemCopy, tvItemLeft, tvItemRight, viewLineBottom);
    }
    // For example, if tv_item_right is absent, id still holds R.id.tv_item_right, and the message
    // ends with its name in the form package:id/tv_item_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
