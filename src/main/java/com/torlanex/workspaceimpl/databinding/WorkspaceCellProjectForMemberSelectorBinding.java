/*
 * Holds the views of a project row used in member selection: a children button, a selection image
 * and a name text under a LinearLayout root. inflate creates the row and passes it to bind. bind
 * resolves the three children in order, and either returns the holder or throws with the name of
 * the first id it could not find.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

public final class WorkspaceCellProjectForMemberSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btChildren;

  @NonNull
  public final AppCompatImageView ivSelection;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Called only by bind, with three children already found.
   */
  private WorkspaceCellProjectForMemberSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btChildren, @NonNull AppCompatImageView ivSelection,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btChildren = btChildren;
    this.ivSelection = ivSelection;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceCellProjectForMemberSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a row with no parent and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceCellProjectForMemberSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the returned view is the row's root; the later addView is the only
    // step that places it, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.workspace_cell_project_for_member_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceCellProjectForMemberSelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Three lookups in order: bt_children, iv_selection, tv_name. A missing first child stops the
    // search before the later ones are tried.
    missingId: {
      id = R.id.bt_children;
      AppCompatButton btChildren = rootView.findViewById(id);
      if (btChildren == null) {
        break missingId;
      }

      id = R.id.iv_selection;
      AppCompatImageView ivSelection = rootView.findViewById(id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws.
      return new WorkspaceCellProjectForMemberSelectorBinding((LinearLayout) rootView, btChildren,
          ivSelection, tvName);
    }
    // Example: with bt_children and iv_selection present but tv_name absent, id holds R.id.tv_name
    // when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
