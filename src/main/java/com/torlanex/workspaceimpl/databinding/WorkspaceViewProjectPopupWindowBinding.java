/*
 * Gives typed access to the views of the workspace_view_project_popup_window layout. Unlike the
 * other bindings, the single inflate overload needs a container and binds against that container.
 * bind looks up the search field, navbar, refresh wrapper, project list and three text views in
 * turn. It throws a NullPointerException naming the first missing id. getRoot therefore returns
 * the container, typed only as View.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.torlanex.scaffold.edittext.ScaffoldSearchEditTextContainer;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.scaffold.widget.ScaffoldSmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_view_project_popup_window layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceViewProjectPopupWindowBinding implements ViewBinding {
  /**
   * Holds whatever view bind received, normally the container the layout was inflated into, which
   * is why it is typed as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ScaffoldSearchEditTextContainer etSearch;

  @NonNull
  public final ScaffoldNavbarView navTitle;

  @NonNull
  public final ScaffoldSmartRefreshLayoutWrap refreshLayout;

  @NonNull
  public final RecyclerView rvProject;

  @NonNull
  public final TextView tvAddProject;

  @NonNull
  public final AppCompatTextView tvProStatus;

  @NonNull
  public final AppCompatTextView tvProType;

  private WorkspaceViewProjectPopupWindowBinding(@NonNull View rootView, @NonNull ScaffoldSearchEditTextContainer etSearch, @NonNull ScaffoldNavbarView navTitle, @NonNull ScaffoldSmartRefreshLayoutWrap refreshLayout, @NonNull RecyclerView rvProject, @NonNull TextView tvAddProject, @NonNull AppCompatTextView tvProStatus, @NonNull AppCompatTextView tvProType) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.navTitle = navTitle;
    this.refreshLayout = refreshLayout;
    this.rvProject = rvProject;
    this.tvAddProject = tvAddProject;
    this.tvProStatus = tvProStatus;
    this.tvProType = tvProType;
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
  public static WorkspaceViewProjectPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected here explicitly, with the
    // parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. bind then searches all of parent, so if parent
    // already held views with these ids, findViewById can return one of those instead of the new
    // ones.
    inflater.inflate(R.layout.workspace_view_project_popup_window, parent);
    return bind(parent);
  }

  @NonNull
  public static WorkspaceViewProjectPopupWindowBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // The first lookup that returns null exits this block with id naming that view.
    missingId: {
      id = R.id.et_search;
      ScaffoldSearchEditTextContainer etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.nav_title;
      ScaffoldNavbarView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      ScaffoldSmartRefreshLayoutWrap refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_project;
      RecyclerView rvProject = rootView.findViewById(id);
      if (rvProject == null) {
        break missingId;
      }

      id = R.id.tv_add_project;
      TextView tvAddProject = rootView.findViewById(id);
      if (tvAddProject == null) {
        break missingId;
      }

      id = R.id.tv_pro_status;
      AppCompatTextView tvProStatus = rootView.findViewById(id);
      if (tvProStatus == null) {
        break missingId;
      }

      id = R.id.tv_pro_type;
      AppCompatTextView tvProType = rootView.findViewById(id);
      if (tvProType == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast.
      return new WorkspaceViewProjectPopupWindowBinding(rootView, etSearch, navTitle, refreshLayout, rvProject, tvAddProject, tvProStatus, tvProType);
    }
    // getResourceName turns the failing id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
