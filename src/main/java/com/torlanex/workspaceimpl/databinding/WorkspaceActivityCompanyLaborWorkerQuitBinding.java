/*
 * Gives typed, final references to the twelve views of the
 * workspace_activity_company_labor_worker_quit layout, so callers skip repeated findViewById
 * lookups. Every instance comes from bind, either called on an existing view tree or reached
 * through inflate, which builds the tree first and may attach it to a parent. bind looks up each
 * required ID in a fixed order and throws at the first one absent. Only when all twelve are found
 * does it wrap the root, which must be a LinearLayout, and getRoot then returns that same root
 * view.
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
import com.torlanex.scaffold.widget.ScaffoldBottomOneButtonLayout;
import com.torlanex.scaffold.widget.ScaffoldFlowLayout;
import com.torlanex.scaffold.widget.ScaffoldSmartRefreshLayoutWrap;
import com.torlanex.scaffold.widget.row.ScaffoldTitleRowWithTextDelLayout;
import com.torlanex.scaffold.widget.row.ScaffoldTitleRowWithTextLayout;
import com.torlanex.scaffold.widget.row.ScaffoldTitleRowWithTextLineBreakDelLayout;
import com.torlanex.workspaceimpl.R;
import com.jz.workspace.widget.fileuploadview.UploadFileView;

/**
 * Final, and built only through the private constructor, so no caller can subclass it or create
 * one holding views that bind has not checked.
 */
public final class WorkspaceActivityCompanyLaborWorkerQuitBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaffoldBottomOneButtonLayout bottomLayout;

  @NonNull
  public final ClearEmojiEditText etContent;

  @NonNull
  public final ScaffoldFlowLayout flowLayout;

  @NonNull
  public final UploadFileView pdfUploadView;

  @NonNull
  public final ScaffoldTitleRowWithTextDelLayout rowAddWorker;

  @NonNull
  public final ScaffoldTitleRowWithTextLayout rowEnterTime;

  @NonNull
  public final ScaffoldTitleRowWithTextLayout rowHandleUser;

  @NonNull
  public final ScaffoldTitleRowWithTextLineBreakDelLayout rowLabor;

  @NonNull
  public final ScaffoldTitleRowWithTextLineBreakDelLayout rowProject;

  @NonNull
  public final ScaffoldSmartRefreshLayoutWrap smartRefresh;

  @NonNull
  public final ScaffoldNavbarView titleBar;

  @NonNull
  public final TextView tvContentMaxLength;

  private WorkspaceActivityCompanyLaborWorkerQuitBinding(@NonNull LinearLayout rootView,
      @NonNull ScaffoldBottomOneButtonLayout bottomLayout, @NonNull ClearEmojiEditText etContent,
      @NonNull ScaffoldFlowLayout flowLayout, @NonNull UploadFileView pdfUploadView,
      @NonNull ScaffoldTitleRowWithTextDelLayout rowAddWorker,
      @NonNull ScaffoldTitleRowWithTextLayout rowEnterTime,
      @NonNull ScaffoldTitleRowWithTextLayout rowHandleUser,
      @NonNull ScaffoldTitleRowWithTextLineBreakDelLayout rowLabor,
      @NonNull ScaffoldTitleRowWithTextLineBreakDelLayout rowProject,
      @NonNull ScaffoldSmartRefreshLayoutWrap smartRefresh, @NonNull ScaffoldNavbarView titleBar,
      @NonNull TextView tvContentMaxLength) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.etContent = etContent;
    this.flowLayout = flowLayout;
    this.pdfUploadView = pdfUploadView;
    this.rowAddWorker = rowAddWorker;
    this.rowEnterTime = rowEnterTime;
    this.rowHandleUser = rowHandleUser;
    this.rowLabor = rowLabor;
    this.rowProject = rowProject;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
    this.tvContentMaxLength = tvContentMaxLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityCompanyLaborWorkerQuitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceActivityCompanyLaborWorkerQuitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from it, while false
    // keeps inflate returning the root itself rather than the parent.
    View root = inflater.inflate(R.layout.workspace_activity_company_labor_worker_quit, parent, false);
    // Attaching is a separate step so that bind always receives the layout's root; when
    // attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivityCompanyLaborWorkerQuitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    int id;
    // The labelled block lets every failed lookup share one exit, with id still holding the ID
    // that failed; for example, if row_labor is absent, the seven lookups before it succeed and
    // the error names row_labor.
    missingId: {
      id = R.id.bottomLayout;
      // findViewById searches rootView and all its descendants, so a view nested at any depth
      // inside the layout is found.
      ScaffoldBottomOneButtonLayout bottomLayout = rootView.findViewById(id);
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

      id = R.id.pdf_upload_view;
      UploadFileView pdfUploadView = rootView.findViewById(id);
      if (pdfUploadView == null) {
        break missingId;
      }

      id = R.id.row_add_worker;
      ScaffoldTitleRowWithTextDelLayout rowAddWorker = rootView.findViewById(id);
      if (rowAddWorker == null) {
        break missingId;
      }

      id = R.id.row_enter_time;
      ScaffoldTitleRowWithTextLayout rowEnterTime = rootView.findViewById(id);
      if (rowEnterTime == null) {
        break missingId;
      }

      id = R.id.row_handle_user;
      ScaffoldTitleRowWithTextLayout rowHandleUser = rootView.findViewById(id);
      if (rowHandleUser == null) {
        break missingId;
      }

      id = R.id.row_labor;
      ScaffoldTitleRowWithTextLineBreakDelLayout rowLabor = rootView.findViewById(id);
      if (rowLabor == null) {
        break missingId;
      }

      id = R.id.row_project;
      ScaffoldTitleRowWithTextLineBreakDelLayout rowProject = rootView.findViewById(id);
      if (rowProject == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      ScaffoldSmartRefreshLayoutWrap smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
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

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new WorkspaceActivityCompanyLaborWorkerQuitBinding((LinearLayout) rootView,
          bottomLayout, etContent, flowLayout, pdfUploadView, rowAddWorker, rowEnterTime,
          rowHandleUser, rowLabor, rowProject, smartRefresh, titleBar, tvContentMaxLength);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
