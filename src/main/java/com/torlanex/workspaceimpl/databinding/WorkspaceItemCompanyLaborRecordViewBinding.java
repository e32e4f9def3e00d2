/*
 * Wraps the layout for one labor record item so its twenty-four child views and ConstraintLayout
 * root are reached as typed final fields. inflate builds the tree from the layout resource and
 * passes the root straight to bind. bind resolves the children one by one in a fixed order, from
 * fl_view_left_tag through view_line_left_top, and stops at the first missing id with an exception
 * naming it. Only when every lookup succeeds does bind call the private constructor. The
 * constructor stores the views as they are, so each field refers to a view inside the root's tree.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.jgjui.layout.JGJUIFrameLayout;
import com.torlanex.workspaceimpl.R;

public final class WorkspaceItemCompanyLaborRecordViewBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot(), which ViewBinding requires. It is the view
   * a caller adds to a parent or sets as an item's view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JGJUIFrameLayout flViewLeftTag;

  @NonNull
  public final AppCompatImageView ivItemArrow;

  @NonNull
  public final LinearLayout llItemInnerFile;

  @NonNull
  public final LinearLayout llItemOuter;

  @NonNull
  public final LinearLayout llItemOuterFile;

  @NonNull
  public final LinearLayout llUploadInnerFile;

  @NonNull
  public final LinearLayout llUploadOuterFile;

  @NonNull
  public final TextView tvItemEnterUser;

  @NonNull
  public final TextView tvItemLabor;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemOuterUser;

  @NonNull
  public final TextView tvItemProject;

  @NonNull
  public final TextView tvItemStatusEnd;

  @NonNull
  public final TextView tvItemStatusStart;

  @NonNull
  public final TextView tvItemTimeEnd;

  @NonNull
  public final TextView tvItemTimeStart;

  @NonNull
  public final TextView tvItemWorktype;

  @NonNull
  public final TextView tvUploadInnerFile;

  @NonNull
  public final TextView tvUploadOuterFile;

  @NonNull
  public final View viewLineItemInnerFile;

  @NonNull
  public final View viewLineItemOuter;

  @NonNull
  public final View viewLineItemOuterFile;

  @NonNull
  public final View viewLineLeftBottom;

  @NonNull
  public final View viewLineLeftTop;

  /**
   * Private, and the arguments come in the same order bind looks the views up. bind checks each
   * for null before this call.
   */
  private WorkspaceItemCompanyLaborRecordViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull JGJUIFrameLayout flViewLeftTag, @NonNull AppCompatImageView ivItemArrow,
      @NonNull LinearLayout llItemInnerFile, @NonNull LinearLayout llItemOuter,
      @NonNull LinearLayout llItemOuterFile, @NonNull LinearLayout llUploadInnerFile,
      @NonNull LinearLayout llUploadOuterFile, @NonNull TextView tvItemEnterUser,
      @NonNull TextView tvItemLabor, @NonNull TextView tvItemName, @NonNull TextView tvItemOuterUser,
      @NonNull TextView tvItemProject, @NonNull TextView tvItemStatusEnd,
      @NonNull TextView tvItemStatusStart, @NonNull TextView tvItemTimeEnd,
      @NonNull TextView tvItemTimeStart, @NonNull TextView tvItemWorktype,
      @NonNull TextView tvUploadInnerFile, @NonNull TextView tvUploadOuterFile,
      @NonNull View viewLineItemInnerFile, @NonNull View viewLineItemOuter,
      @NonNull View viewLineItemOuterFile, @NonNull View viewLineLeftBottom,
      @NonNull View viewLineLeftTop) {
    this.rootView = rootView;
    this.flViewLeftTag = flViewLeftTag;
    this.ivItemArrow = ivItemArrow;
    this.llItemInnerFile = llItemInnerFile;
    this.llItemOuter = llItemOuter;
    this.llItemOuterFile = llItemOuterFile;
    this.llUploadInnerFile = llUploadInnerFile;
    this.llUploadOuterFile = llUploadOuterFile;
    this.tvItemEnterUser = tvItemEnterUser;
    this.tvItemLabor = tvItemLabor;
    this.tvItemName = tvItemName;
    this.tvItemOuterUser = tvItemOuterUser;
    this.tvItemProject = tvItemProject;
    this.tvItemStatusEnd = tvItemStatusEnd;
    this.tvItemStatusStart = tvItemStatusStart;
    this.tvItemTimeEnd = tvItemTimeEnd;
    this.tvItemTimeStart = tvItemTimeStart;
    this.tvItemWorktype = tvItemWorktype;
    this.tvUploadInnerFile = tvUploadInnerFile;
    this.tvUploadOuterFile = tvUploadOuterFile;
    this.viewLineItemInnerFile = viewLineItemInnerFile;
    this.viewLineItemOuter = viewLineItemOuter;
    this.viewLineItemOuterFile = viewLineItemOuterFile;
    this.viewLineLeftBottom = viewLineLeftBottom;
    this.viewLineLeftTop = viewLineLeftTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type rather than plain View, so callers get layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static WorkspaceItemCompanyLaborRecordViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params until a
    // parent is given later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemCompanyLaborRecordViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params matching the parent's type
    // without adding the view yet.
    View root = inflater.inflate(R.layout.workspace_item_company_labor_record_view, parent, false);
    if (attachToParent) {
      // Attaches only on request. attachToParent true with a null parent would call addView on
      // null, so callers passing true must supply a parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout missing a view fails the same way as one
    // bound directly.
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemCompanyLaborRecordViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block used in place of nested ifs. Any break jumps past the return to the error
    // path, and id keeps the value of the failed lookup.
    missingId: {
      // First lookup. If fl_view_left_tag is absent, no other view is looked up and the message
      // names it.
      id = R.id.fl_view_left_tag;
      JGJUIFrameLayout flViewLeftTag = (JGJUIFrameLayout) rootView.findViewById(id);
      if (flViewLeftTag == null) {
        break missingId;
      }

      id = R.id.iv_item_arrow;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth under the ConstraintLayout.
      AppCompatImageView ivItemArrow = (AppCompatImageView) rootView.findViewById(id);
      if (ivItemArrow == null) {
        break missingId;
      }

      // The five LinearLayout groups are checked before any TextView. With two groups missing,
      // only the first in this order is reported.
      id = R.id.ll_item_inner_file;
      LinearLayout llItemInnerFile = (LinearLayout) rootView.findViewById(id);
      if (llItemInnerFile == null) {
        break missingId;
      }

      id = R.id.ll_item_outer;
      LinearLayout llItemOuter = (LinearLayout) rootView.findViewById(id);
      if (llItemOuter == null) {
        break missingId;
      }

      id = R.id.ll_item_outer_file;
      LinearLayout llItemOuterFile = (LinearLayout) rootView.findViewById(id);
      if (llItemOuterFile == null) {
        break missingId;
      }

      id = R.id.ll_upload_inner_file;
      LinearLayout llUploadInnerFile = (LinearLayout) rootView.findViewById(id);
      if (llUploadInnerFile == null) {
        break missingId;
      }

      id = R.id.ll_upload_outer_file;
      LinearLayout llUploadOuterFile = (LinearLayout) rootView.findViewById(id);
      if (llUploadOuterFile == null) {
        break missingId;
      }

      // The thirteen TextViews follow. Each cast assumes the view in the layout is a TextView or a
      // subclass, or ClassCastException is thrown.
      id = R.id.tv_item_enter_user;
      TextView tvItemEnterUser = (TextView) rootView.findViewById(id);
      if (tvItemEnterUser == null) {
        break missingId;
      }

      id = R.id.tv_item_labor;
      TextView tvItemLabor = (TextView) rootView.findViewById(id);
      if (tvItemLabor == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_outer_user;
      TextView tvItemOuterUser = (TextView) rootView.findViewById(id);
      if (tvItemOuterUser == null) {
        break missingId;
      }

      id = R.id.tv_item_project;
      TextView tvItemProject = (TextView) rootView.findViewById(id);
      if (tvItemProject == null) {
        break missingId;
      }

      id = R.id.tv_item_status_end;
      TextView tvItemStatusEnd = (TextView) rootView.findViewById(id);
      if (tvItemStatusEnd == null) {
        break missingId;
      }

      id = R.id.tv_item_status_start;
      TextView tvItemStatusStart = (TextView) rootView.findViewById(id);
      if (tvItemStatusStart == null) {
        break missingId;
      }

      id = R.id.tv_item_time_end;
      TextView tvItemTimeEnd = (TextView) rootView.findViewById(id);
      if (tvItemTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_item_time_start;
      TextView tvItemTimeStart = (TextView) rootView.findViewById(id);
      if (tvItemTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_item_worktype;
      TextView tvItemWorktype = (TextView) rootView.findViewById(id);
      if (tvItemWorktype == null) {
        break missingId;
      }

      // tv_upload_inner_file and tv_upload_outer_file are looked up separately from their
      // ll_upload_* containers, so each must carry its own id in the layout.
      id = R.id.tv_upload_inner_file;
      TextView tvUploadInnerFile = (TextView) rootView.findViewById(id);
      if (tvUploadInnerFile == null) {
        break missingId;
      }

      id = R.id.tv_upload_outer_file;
      TextView tvUploadOuterFile = (TextView) rootView.findViewById(id);
      if (tvUploadOuterFile == null) {
        break missingId;
      }

      // The five plain View lines come last and are kept as View, so no cast is needed and any
      // view class with the id is accepted.
      id = R.id.view_line_item_inner_file;
      View viewLineItemInnerFile = rootView.findViewById(id);
      if (viewLineItemInnerFile == null) {
        break missingId;
      }

      id = R.id.view_line_item_outer;
      View viewLineItemOuter = rootView.findViewById(id);
      if (viewLineItemOuter == null) {
        break missingId;
      }

      id = R.id.view_line_item_outer_file;
      View viewLineItemOuterFile = rootView.findViewById(id);
      if (viewLineItemOuterFile == null) {
        break missingId;
      }

      id = R.id.view_line_left_bottom;
      View viewLineLeftBottom = rootView.findViewById(id);
      if (viewLineLeftBottom == null) {
        break missingId;
      }

      // Final check. Passing it means all twenty-four lookups returned non-null.
      id = R.id.view_line_left_top;
      View viewLineLeftTop = rootView.findViewById(id);
      if (viewLineLeftTop == null) {
        break missingId;
      }

      // The root is cast only now. A root that is not a ConstraintLayout fails here with
      // ClassCastException after all children were found.
      return new WorkspaceItemCompanyLaborRecordViewBinding((ConstraintLayout) rootView,
          flViewLeftTag, ivItemArrow, llItemInnerFile, llItemOuter, llItemOuterFile,
          llUploadInnerFile, llUploadOuterFile, tvItemEnterUser, tvItemLabor, tvItemName,
          tvItemOuterUser, tvItemProject, tvItemStatusEnd, tvItemStatusStart, tvItemTimeEnd,
          tvItemTimeStart, tvItemWorktype, tvUploadInnerFile, tvUploadOuterFile,
          viewLineItemInnerFile, viewLineItemOuter, viewLineItemOuterFile, viewLineLeftBottom,
          viewLineLeftTop);
    }
    // Runs only after a break. getResourceName turns id into a readable name, and the
    // NullPointerException carries it as the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
