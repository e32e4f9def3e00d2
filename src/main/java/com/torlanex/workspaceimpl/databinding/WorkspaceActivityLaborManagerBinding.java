/*
 * Wraps the labor-manager layout: its root LinearLayout plus eight child views, among them an add
 * button, a refresh wrapper, a member list, a search container, an empty-state status view and a
 * navbar. Inflating goes through the three-argument inflate, which creates the view tree and
 * passes its root to bind. bind fetches each child by id in the order the fields are declared and
 * builds the binding only when every lookup succeeded.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.torlanex.scaffold.edittext.ScaffoldSearchEditTextContainer;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.scaffold.widget.ScaffoldSmartRefreshLayoutWrap;
import com.torlanex.scaffold.widget.ScaffoldStatusView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_activity_labor_manager layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceActivityLaborManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final AppCompatTextView btnMore;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ScaffoldSmartRefreshLayoutWrap refreshLayout;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final ScaffoldSearchEditTextContainer searchLayout;

  @NonNull
  public final ScaffoldStatusView svEmpty;

  @NonNull
  public final ScaffoldNavbarView titleLayout;

  /**
   * Private and reached only from bind, so every public field is non-null for the life of the
   * binding and can never be reassigned.
   */
  private WorkspaceActivityLaborManagerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd, @NonNull AppCompatTextView btnMore, @NonNull LinearLayout llBottom, @NonNull ScaffoldSmartRefreshLayoutWrap refreshLayout, @NonNull RecyclerView rvMember, @NonNull ScaffoldSearchEditTextContainer searchLayout, @NonNull ScaffoldStatusView svEmpty, @NonNull ScaffoldNavbarView titleLayout) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnMore = btnMore;
    this.llBottom = llBottom;
    this.refreshLayout = refreshLayout;
    this.rvMember = rvMember;
    this.searchLayout = searchLayout;
    this.svEmpty = svEmpty;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height attributes from the XML are not
   * turned into LayoutParams on the returned view.
   */
  @NonNull
  public static WorkspaceActivityLaborManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceActivityLaborManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workspace_activity_labor_manager, parent, false);
    // attachToParent true needs a non-null parent. The view is added here with the layout params
    // that inflate already derived from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivityLaborManagerBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // throw only on a miss.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatTextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // For example, if btn_add, btn_more and ll_bottom are found but refresh_layout is not, id
      // holds R.id.refresh_layout at the break and the message ends with its name. Later ids such
      // as rv_member are never checked.
      id = R.id.refresh_layout;
      ScaffoldSmartRefreshLayoutWrap refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = rootView.findViewById(id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ScaffoldSearchEditTextContainer searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.sv_empty;
      ScaffoldStatusView svEmpty = rootView.findViewById(id);
      if (svEmpty == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ScaffoldNavbarView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new WorkspaceActivityLaborManagerBinding((LinearLayout) rootView, btnAdd, btnMore, llBottom, refreshLayout, rvMember, searchLayout, svEmpty, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
