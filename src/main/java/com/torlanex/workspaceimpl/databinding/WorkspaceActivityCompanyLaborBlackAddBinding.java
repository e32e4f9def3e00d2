/*
 * Inflates one screen layout and holds typed references to seven required child views, among them
 * a ClearEmojiEditText, a ScaffoldFlowLayout and a WorkspaceChooseTagView from the workspace UI
 * package. The inflate overloads only build the view tree. bind does the lookups in field order
 * and calls the private constructor once all seven are found. Any absent view stops the lookups
 * and raises a NullPointerException carrying that view's resource name, so a layout edit that
 * drops or renames an id shows up the first time the screen is bound.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.edittext.ClearEmojiEditText;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.scaffold.widget.ScaffoldBottomTwoButtonLayout;
import com.torlanex.scaffold.widget.ScaffoldFlowLayout;
import com.torlanex.scaffold.widget.row.ScaffoldTitleRowWithTextDelLayout;
import com.torlanex.workspaceimpl.R;
import com.jz.workspace.ui.labor.widget.WorkspaceChooseTagView;

/**
 * Instances are immutable: every field is final and set once in the constructor.
 */
public final class WorkspaceActivityCompanyLaborBlackAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaffoldBottomTwoButtonLayout bottomLayout;

  @NonNull
  public final ClearEmojiEditText etContent;

  @NonNull
  public final ScaffoldFlowLayout flowLayout;

  @NonNull
  public final ScaffoldTitleRowWithTextDelLayout rowAddWorker;

  @NonNull
  public final WorkspaceChooseTagView tagView;

  @NonNull
  public final ScaffoldNavbarView titleBar;

  @NonNull
  public final TextView tvContentMaxLength;

  private WorkspaceActivityCompanyLaborBlackAddBinding(@NonNull LinearLayout rootView,
      @NonNull ScaffoldBottomTwoButtonLayout bottomLayout, @NonNull ClearEmojiEditText etContent,
      @NonNull ScaffoldFlowLayout flowLayout,
      @NonNull ScaffoldTitleRowWithTextDelLayout rowAddWorker,
      @NonNull WorkspaceChooseTagView tagView, @NonNull ScaffoldNavbarView titleBar,
      @NonNull TextView tvContentMaxLength) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.etContent = etContent;
    this.flowLayout = flowLayout;
    this.rowAddWorker = rowAddWorker;
    this.tagView = tagView;
    this.titleBar = titleBar;
    this.tvContentMaxLength = tvContentMaxLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityCompanyLaborBlackAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to create layout params for the root even though
   * attach is false, so passing the real container keeps the layout sizes declared in the XML
   * effective.
   */
  @NonNull
  public static WorkspaceActivityCompanyLaborBlackAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workspace_activity_company_labor_black_add, parent, false);
    // Adding the view here rather than through the inflater keeps root pointing at the layout's
    // own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivityCompanyLaborBlackAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if bottomLayout, et_content and flow_layout are found but row_add_worker is not, id
    // is R.id.row_add_worker when the break runs, and tag_view through tv_content_max_length are
    // never looked up.
    missingId: {
      id = R.id.bottomLayout;
      ScaffoldBottomTwoButtonLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
      ClearEmojiEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      ScaffoldFlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.row_add_worker;
      ScaffoldTitleRowWithTextDelLayout rowAddWorker = rootView.findViewById(id);
      if (rowAddWorker == null) {
        break missingId;
      }

      id = R.id.tag_view;
      WorkspaceChooseTagView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ScaffoldNavbarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_content_max_length;
      TextView tvContentMaxLength = rootView.findViewById(id);
      if (tvContentMaxLength == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast to LinearLayout assumes
      // the layout's top view is a LinearLayout.
      return new WorkspaceActivityCompanyLaborBlackAddBinding((LinearLayout) rootView, bottomLayout,
          etContent, flowLayout, rowAddWorker, tagView, titleBar, tvContentMaxLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
