/*
 * Wraps the cell_contact_search_result view tree, whose LinearLayout root holds one required child
 * with id layout. bind finds that child and passes it to
 * WorkspaceItemCommonMemberListBinding.bind, so the views inside it are reached through the one
 * public field rather than through this class.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.torlanex.workspaceimpl.databinding.WorkspaceItemCommonMemberListBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the cell_contact_search_result layout that its callers use, each looked up once in bind().
 */
public final class CellContactSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the child with id layout, not the child view itself.
   */
  @NonNull
  public final WorkspaceItemCommonMemberListBinding layout;

  /**
   * Reached only from bind, once the child has been found and its nested binding built.
   */
  private CellContactSearchResultBinding(@NonNull LinearLayout rootView, @NonNull WorkspaceItemCommonMemberListBinding layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellContactSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellContactSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.cell_contact_search_result, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellContactSearchResultBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Only one id is checked here, so the error below can only name layout; any failure inside the
    // nested bind comes from that call instead.
    missingId: {
      id = R.id.layout;
      View layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }
      // The found child is the root handed to the nested bind.
      WorkspaceItemCommonMemberListBinding binding_layout = WorkspaceItemCommonMemberListBinding.bind(layout);

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new CellContactSearchResultBinding((LinearLayout) rootView, binding_layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
