/*
 * Binds a merge layout for a project-type sheet: the refresh wrapper, the RecyclerView and the
 * TextViews tv_confirm and tv_reset end up inside a caller-supplied parent. Unlike the other
 * bindings there is one inflate, which inflates into parent and binds on parent itself. The
 * binding's root is therefore that parent, not a view from the layout. bind checks four ids in
 * order and throws at the first missing one.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.torlanex.scaffold.widget.ScaffoldSmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_bottom_sheet_project_type layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceBottomSheetProjectTypeBinding implements ViewBinding {
  /**
   * Typed View, not a layout class, because it holds whatever view was passed to bind, which for
   * inflate is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ScaffoldSmartRefreshLayoutWrap refreshLayout;

  @NonNull
  public final RecyclerView rvProjectType;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  private WorkspaceBottomSheetProjectTypeBinding(@NonNull View rootView, @NonNull ScaffoldSmartRefreshLayoutWrap refreshLayout, @NonNull RecyclerView rvProjectType, @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvProjectType = rvProjectType;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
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
  public static WorkspaceBottomSheetProjectTypeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked by hand because @NonNull alone does not stop a null at runtime. This fails with the
    // name "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge layout needs. Calling this twice
    // on one parent adds the views twice, and bind would then pick the first matching copy.
    inflater.inflate(R.layout.workspace_bottom_sheet_project_type, parent);
    return bind(parent);
  }

  @NonNull
  public static WorkspaceBottomSheetProjectTypeBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      ScaffoldSmartRefreshLayoutWrap refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_project_type;
      RecyclerView rvProjectType = rootView.findViewById(id);
      if (rvProjectType == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // There is no cast, so any View root is accepted, and bind also works on a parent that
      // already contains these views.
      return new WorkspaceBottomSheetProjectTypeBinding(rootView, refreshLayout, rvProjectType, tvConfirm, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
