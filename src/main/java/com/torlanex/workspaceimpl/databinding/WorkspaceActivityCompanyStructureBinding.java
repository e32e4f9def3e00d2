/*
 * Holds typed references to the root LinearLayout, two RecyclerViews, a ScaffoldNavbarView and a
 * TextView of one inflated workspace_activity_company_structure tree. Both inflate overloads build
 * the tree and pass its root to bind. bind finds the four children in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_activity_company_structure layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceActivityCompanyStructureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDepartment;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final ScaffoldNavbarView titleBar;

  @NonNull
  public final TextView tvPath;

  private WorkspaceActivityCompanyStructureBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDepartment, @NonNull RecyclerView rvMember, @NonNull ScaffoldNavbarView titleBar, @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.rvDepartment = rvDepartment;
    this.rvMember = rvMember;
    this.titleBar = titleBar;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityCompanyStructureBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree whose root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceActivityCompanyStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root, not parent, so bind can cast it; attaching
    // is done by hand right after.
    View root = inflater.inflate(R.layout.workspace_activity_company_structure, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivityCompanyStructureBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // The first null result ends the lookups. For example, if rv_member is missing after
    // rv_department was found, title_bar and tv_path are never checked and the message names
    // rv_member.
    missingId: {
      id = R.id.rv_department;
      RecyclerView rvDepartment = rootView.findViewById(id);
      if (rvDepartment == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = rootView.findViewById(id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ScaffoldNavbarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = rootView.findViewById(id);
      if (tvPath == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast also requires the root to be a
      // LinearLayout.
      return new WorkspaceActivityCompanyStructureBinding((LinearLayout) rootView, rvDepartment, rvMember, titleBar, tvPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
