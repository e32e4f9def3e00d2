/*
 * Binds four views of a layout whose views are inflated directly into a caller-supplied container,
 * so that container serves as the root. inflate attaches the views to parent and then runs bind on
 * parent itself. bind searches for each view in a fixed order and throws naming the first missing
 * id, so a returned instance has no null fields.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.jz.workspace.ui.labor.widget.WorkspaceChooseTagView;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.scaffold.widget.ScaffoldBottomTwoButtonLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_dialog_shit_company_labor_black_list layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceDialogShitCompanyLaborBlackListBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent, not a view
   * created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ScaffoldBottomTwoButtonLayout bottomLayout;

  @NonNull
  public final WorkspaceChooseTagView tagViewComment;

  @NonNull
  public final WorkspaceChooseTagView tagViewIdentity;

  @NonNull
  public final ScaffoldNavbarView titleLayout;

  private WorkspaceDialogShitCompanyLaborBlackListBinding(@NonNull View rootView, @NonNull ScaffoldBottomTwoButtonLayout bottomLayout, @NonNull WorkspaceChooseTagView tagViewComment, @NonNull WorkspaceChooseTagView tagViewIdentity, @NonNull ScaffoldNavbarView titleLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.tagViewComment = tagViewComment;
    this.tagViewIdentity = tagViewIdentity;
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
  public static WorkspaceDialogShitCompanyLaborBlackListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because the NonNull annotation does not stop a null argument at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent since the root is non-null; calling inflate
    // twice on one parent adds a second set of views.
    inflater.inflate(R.layout.workspace_dialog_shit_company_labor_black_list, parent);
    // bind searches all of parent, so views parent already held with the same ids can be the ones
    // returned.
    return bind(parent);
  }

  @NonNull
  public static WorkspaceDialogShitCompanyLaborBlackListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      ScaffoldBottomTwoButtonLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tag_view_comment;
      WorkspaceChooseTagView tagViewComment = rootView.findViewById(id);
      if (tagViewComment == null) {
        break missingId;
      }

      id = R.id.tag_view_identity;
      WorkspaceChooseTagView tagViewIdentity = rootView.findViewById(id);
      if (tagViewIdentity == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ScaffoldNavbarView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new WorkspaceDialogShitCompanyLaborBlackListBinding(rootView, bottomLayout, tagViewComment, tagViewIdentity, titleLayout);
    }
    // Reached only by a break, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
