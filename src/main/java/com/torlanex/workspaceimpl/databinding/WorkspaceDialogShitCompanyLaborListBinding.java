/*
 * Binds eleven views of a merge layout: a navbar, a two-button bottom bar and nine row widgets of
 * two row types. inflate adds the layout's views into the caller's parent and binds against that
 * parent, which then serves as the root. bind performs the eleven lookups in a fixed order and
 * stops at the first one absent, throwing with that view's resource name, so a successful call
 * yields an instance with every field set. The private constructor is reached only from bind.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.scaffold.widget.ScaffoldBottomTwoButtonLayout;
import com.torlanex.scaffold.widget.row.ScaffoldTitleRowWithTextDelLayout;
import com.torlanex.scaffold.widget.row.ScaffoldTitleRowWithTextLineBreakDelLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_dialog_shit_company_labor_list layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceDialogShitCompanyLaborListBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, so getRoot returns the caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ScaffoldBottomTwoButtonLayout bottomLayout;

  @NonNull
  public final ScaffoldTitleRowWithTextDelLayout rowAge;

  @NonNull
  public final ScaffoldTitleRowWithTextDelLayout rowComment;

  @NonNull
  public final ScaffoldTitleRowWithTextDelLayout rowCompany;

  @NonNull
  public final ScaffoldTitleRowWithTextDelLayout rowEntrySituation;

  @NonNull
  public final ScaffoldTitleRowWithTextDelLayout rowIdentity;

  /**
   * rowLabor and rowProject use the line-break row type while the other seven rows use
   * ScaffoldTitleRowWithTextDelLayout; findViewById casts to the declared type, so a view of the
   * wrong row type under either id shows up as a ClassCastException in bind.
   */
  @NonNull
  public final ScaffoldTitleRowWithTextLineBreakDelLayout rowLabor;

  @NonNull
  public final ScaffoldTitleRowWithTextLineBreakDelLayout rowProject;

  @NonNull
  public final ScaffoldTitleRowWithTextDelLayout rowSex;

  @NonNull
  public final ScaffoldTitleRowWithTextDelLayout rowWorkType;

  @NonNull
  public final ScaffoldNavbarView titleLayout;

  private WorkspaceDialogShitCompanyLaborListBinding(@NonNull View rootView, @NonNull ScaffoldBottomTwoButtonLayout bottomLayout, @NonNull ScaffoldTitleRowWithTextDelLayout rowAge, @NonNull ScaffoldTitleRowWithTextDelLayout rowComment, @NonNull ScaffoldTitleRowWithTextDelLayout rowCompany, @NonNull ScaffoldTitleRowWithTextDelLayout rowEntrySituation, @NonNull ScaffoldTitleRowWithTextDelLayout rowIdentity, @NonNull ScaffoldTitleRowWithTextLineBreakDelLayout rowLabor, @NonNull ScaffoldTitleRowWithTextLineBreakDelLayout rowProject, @NonNull ScaffoldTitleRowWithTextDelLayout rowSex, @NonNull ScaffoldTitleRowWithTextDelLayout rowWorkType, @NonNull ScaffoldNavbarView titleLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.rowAge = rowAge;
    this.rowComment = rowComment;
    this.rowCompany = rowCompany;
    this.rowEntrySituation = rowEntrySituation;
    this.rowIdentity = rowIdentity;
    this.rowLabor = rowLabor;
    this.rowProject = rowProject;
    this.rowSex = rowSex;
    this.rowWorkType = rowWorkType;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are inflated straight into parent, which becomes the root.
   */
  @NonNull
  public static WorkspaceDialogShitCompanyLaborListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit null check fails at once with the argument name, because the merged views need
    // a container to go into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the two-argument inflate attaches the merged views to parent; repeat
    // calls on the same parent add duplicate views.
    inflater.inflate(R.layout.workspace_dialog_shit_company_labor_list, parent);
    // bind runs on parent, not on a new child, so any view parent already had with one of these
    // ids may be found instead.
    return bind(parent);
  }

  @NonNull
  public static WorkspaceDialogShitCompanyLaborListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Example: if row_labor, the seventh lookup, returns null, the break leaves id at
    // R.id.row_labor and the four lookups after it never run; the exception then names row_labor.
    missingId: {
      id = R.id.bottom_layout;
      ScaffoldBottomTwoButtonLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.row_age;
      ScaffoldTitleRowWithTextDelLayout rowAge = rootView.findViewById(id);
      if (rowAge == null) {
        break missingId;
      }

      id = R.id.row_comment;
      ScaffoldTitleRowWithTextDelLayout rowComment = rootView.findViewById(id);
      if (rowComment == null) {
        break missingId;
      }

      id = R.id.row_company;
      ScaffoldTitleRowWithTextDelLayout rowCompany = rootView.findViewById(id);
      if (rowCompany == null) {
        break missingId;
      }

      id = R.id.row_entry_situation;
      ScaffoldTitleRowWithTextDelLayout rowEntrySituation = rootView.findViewById(id);
      if (rowEntrySituation == null) {
        break missingId;
      }

      id = R.id.row_identity;
      ScaffoldTitleRowWithTextDelLayout rowIdentity = rootView.findViewById(id);
      if (rowIdentity == null) {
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

      id = R.id.row_sex;
      ScaffoldTitleRowWithTextDelLayout rowSex = rootView.findViewById(id);
      if (rowSex == null) {
        break missingId;
      }

      id = R.id.row_work_type;
      ScaffoldTitleRowWithTextDelLayout rowWorkType = rootView.findViewById(id);
      if (rowWorkType == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ScaffoldNavbarView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which is alphabetical by id here; adding a view
      // means adding a lookup above and a parameter in the same position.
      return new WorkspaceDialogShitCompanyLaborListBinding(rootView, bottomLayout, rowAge, rowComment, rowCompany, rowEntrySituation, rowIdentity, rowLabor, rowProject, rowSex, rowWorkType, titleLayout);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
