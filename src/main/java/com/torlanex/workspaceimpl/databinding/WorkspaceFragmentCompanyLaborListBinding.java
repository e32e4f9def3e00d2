/*
 * Binds three views of a layout rooted at a LinearLayout: a multiple-status view, a RecyclerView
 * and a refresh wrapper. inflate builds the tree detached, attaches it itself if asked, then calls
 * bind. bind checks the three ids in turn and throws with the name of the first missing one, so
 * every returned instance has all fields set.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.torlanex.scaffold.widget.ScaffoldMultipleStatusView;
import com.torlanex.scaffold.widget.ScaffoldSmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_fragment_company_labor_list layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceFragmentCompanyLaborListBinding implements ViewBinding {
  /**
   * A LinearLayout because of the cast in bind; binding a root of any other class throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaffoldMultipleStatusView multipleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScaffoldSmartRefreshLayoutWrap smartRefresh;

  private WorkspaceFragmentCompanyLaborListBinding(@NonNull LinearLayout rootView, @NonNull ScaffoldMultipleStatusView multipleView, @NonNull RecyclerView recyclerView, @NonNull ScaffoldSmartRefreshLayoutWrap smartRefresh) {
    this.rootView = rootView;
    this.multipleView = multipleView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceFragmentCompanyLaborListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceFragmentCompanyLaborListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachToParent is honored by addView below, which throws
    // if parent is null.
    View root = inflater.inflate(R.layout.workspace_fragment_company_labor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceFragmentCompanyLaborListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Lookup ids here are camelCase, e.g. R.id.smartRefresh; if only that one is absent, two
    // lookups pass and the third breaks with id set to it.
    missingId: {
      id = R.id.multipleView;
      ScaffoldMultipleStatusView multipleView = rootView.findViewById(id);
      if (multipleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      ScaffoldSmartRefreshLayoutWrap smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new WorkspaceFragmentCompanyLaborListBinding((LinearLayout) rootView, multipleView, recyclerView, smartRefresh);
    }
    // Turns the integer id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
