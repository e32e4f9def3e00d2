/*
 * Binds six views of a merge layout: a navbar, a search container, a FrameLayout, a RecyclerView
 * and two TextViews. inflate adds the layout's views to the caller's parent and then binds against
 * that parent, which is kept as the root. bind resolves the six ids in a fixed order and throws on
 * the first that is missing, so a returned instance holds no null field.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.edittext.ScaffoldSearchEditTextContainer;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_dialog_shit_list_base layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceDialogShitListBaseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Looked up under R.id.recyclerView, a different id from the R.id.recycler_view used by the
   * select dialog binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScaffoldSearchEditTextContainer searchLayout;

  @NonNull
  public final ScaffoldNavbarView titleLayout;

  @NonNull
  public final TextView tvEmpty;

  private WorkspaceDialogShitListBaseBinding(@NonNull View rootView, @NonNull TextView btnSure, @NonNull FrameLayout flContainer, @NonNull RecyclerView recyclerView, @NonNull ScaffoldSearchEditTextContainer searchLayout, @NonNull ScaffoldNavbarView titleLayout, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.flContainer = flContainer;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.titleLayout = titleLayout;
    this.tvEmpty = tvEmpty;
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
  public static WorkspaceDialogShitListBaseBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked by hand since the NonNull annotation is not enforced at runtime and the views need a
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes inflate attach the views to parent; calling this twice on one parent
    // yields two sets.
    inflater.inflate(R.layout.workspace_dialog_shit_list_base, parent);
    // bind searches the whole parent, so an earlier view there sharing an id can be returned in
    // place of the new one.
    return bind(parent);
  }

  @NonNull
  public static WorkspaceDialogShitListBaseBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Example: a missing search_layout lets btn_sure, fl_container and recyclerView pass, breaks
    // at the fourth lookup, and leaves title_layout and tv_empty unsearched.
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ScaffoldSearchEditTextContainer searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ScaffoldNavbarView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new WorkspaceDialogShitListBaseBinding(rootView, btnSure, flContainer, recyclerView, searchLayout, titleLayout, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
