/*
 * Gives typed access to the views of one labor comment row: an expandable remark text, a flow
 * layout, an inner RecyclerView, four text labels and two plain views. The inflate overloads build
 * this row from its layout and pass the root to bind(), which looks up nine children by id in
 * declaration order. The first child it cannot find stops the lookups and raises a
 * NullPointerException naming its resource. When all nine exist, they are stored with the root in
 * final fields.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jz.workspace.widget.ExpandableTextView;
import com.torlanex.scaffold.widget.ScaffoldFlowLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_item_company_labor_comment_view layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceItemCompanyLaborCommentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView expandableRemake;

  @NonNull
  public final ScaffoldFlowLayout flowItemComment;

  /**
   * This RecyclerView is only found here. Its layout manager and adapter are not set in this
   * class.
   */
  @NonNull
  public final RecyclerView recyclerViewInner;

  @NonNull
  public final TextView tvItemLabor;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemProject;

  @NonNull
  public final TextView tvItemTime;

  /**
   * Plain View fields. bind() checks only that a view with each id exists, not its type.
   */
  @NonNull
  public final View viewLineLeftBottom;

  @NonNull
  public final View viewLineLeftTop;

  /**
   * Private; bind() is the only caller, and it calls this only after all nine lookups succeed.
   */
  private WorkspaceItemCompanyLaborCommentViewBinding(@NonNull LinearLayout rootView, @NonNull ExpandableTextView expandableRemake, @NonNull ScaffoldFlowLayout flowItemComment, @NonNull RecyclerView recyclerViewInner, @NonNull TextView tvItemLabor, @NonNull TextView tvItemName, @NonNull TextView tvItemProject, @NonNull TextView tvItemTime, @NonNull View viewLineLeftBottom, @NonNull View viewLineLeftTop) {
    this.rootView = rootView;
    this.expandableRemake = expandableRemake;
    this.flowItemComment = flowItemComment;
    this.recyclerViewInner = recyclerViewInner;
    this.tvItemLabor = tvItemLabor;
    this.tvItemName = tvItemName;
    this.tvItemProject = tvItemProject;
    this.tvItemTime = tvItemTime;
    this.viewLineLeftBottom = viewLineLeftBottom;
    this.viewLineLeftTop = viewLineLeftTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemCompanyLaborCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemCompanyLaborCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only, so the row is not attached during inflation. The
    // addView call below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.workspace_item_company_labor_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemCompanyLaborCommentViewBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Nine lookups follow. Example: if recycler_view_inner is missing, expandable_remake and
    // flow_item_comment are found, the third lookup returns null, id holds
    // R.id.recycler_view_inner, and the remaining six are skipped.
    missingId: {
      id = R.id.expandable_remake;
      ExpandableTextView expandableRemake = rootView.findViewById(id);
      if (expandableRemake == null) {
        break missingId;
      }

      id = R.id.flow_item_comment;
      ScaffoldFlowLayout flowItemComment = rootView.findViewById(id);
      if (flowItemComment == null) {
        break missingId;
      }

      id = R.id.recycler_view_inner;
      RecyclerView recyclerViewInner = rootView.findViewById(id);
      if (recyclerViewInner == null) {
        break missingId;
      }

      id = R.id.tv_item_labor;
      TextView tvItemLabor = rootView.findViewById(id);
      if (tvItemLabor == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_project;
      TextView tvItemProject = rootView.findViewById(id);
      if (tvItemProject == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = rootView.findViewById(id);
      if (tvItemTime == null) {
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

      // Reached only when no lookup returned null. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new WorkspaceItemCompanyLaborCommentViewBinding((LinearLayout) rootView, expandableRemake, flowItemComment, recyclerViewInner, tvItemLabor, tvItemName, tvItemProject, tvItemTime, viewLineLeftBottom, viewLineLeftTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers never get a holder with views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
