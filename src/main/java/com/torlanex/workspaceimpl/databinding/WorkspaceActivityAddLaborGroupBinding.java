/*
 * Holds typed references to the root LinearLayout, an EditText, a ScaffoldNavbarView and a
 * TextView of one inflated workspace_activity_add_labor_group tree. Both inflate overloads funnel
 * into bind. bind finds the three children in a fixed order and throws a NullPointerException
 * naming the first id not found.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_activity_add_labor_group layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceActivityAddLaborGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ScaffoldNavbarView titleBar;

  @NonNull
  public final TextView tvLeader;

  private WorkspaceActivityAddLaborGroupBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull ScaffoldNavbarView titleBar, @NonNull TextView tvLeader) {
    this.rootView = rootView;
    this.etName = etName;
    this.titleBar = titleBar;
    this.tvLeader = tvLeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityAddLaborGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceActivityAddLaborGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root, not parent, so bind gets the view
    // it casts. A non-null parent still sets the root's layout params.
    View root = inflater.inflate(R.layout.workspace_activity_add_labor_group, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivityAddLaborGroupBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The found view must be a ScaffoldNavbarView. Another view type under title_bar fails this
      // assignment with a ClassCastException rather than the missing-view error.
      ScaffoldNavbarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_leader;
      TextView tvLeader = rootView.findViewById(id);
      if (tvLeader == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must also be a LinearLayout for the
      // cast.
      return new WorkspaceActivityAddLaborGroupBinding((LinearLayout) rootView, etName, titleBar, tvLeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
