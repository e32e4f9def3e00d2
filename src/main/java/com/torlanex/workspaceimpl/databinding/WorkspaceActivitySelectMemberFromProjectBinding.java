/*
 * Binds sixteen views of the workspace_activity_select_member_from_project layout to final fields:
 * five AppCompatButtons, three RecyclerViews, two ScaffoldStatusViews, a search compound, a navbar
 * and four containers. inflate builds the tree from that layout, optionally attaches it to a
 * parent, and passes the root to bind. bind checks the IDs in a fixed order and throws for the
 * first one absent. Callers therefore get either a binding holding all sixteen views or an
 * exception naming the missing ID.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.scaffold.widget.ScaffoldSearchCancelableCompound;
import com.torlanex.scaffold.widget.ScaffoldStatusView;
import com.torlanex.workspaceimpl.R;

/**
 * Every field is final and public, so callers read views directly; pointing a field at a different
 * view tree means binding again.
 */
public final class WorkspaceActivitySelectMemberFromProjectBinding implements ViewBinding {
  /**
   * getRoot narrows this to LinearLayout; llBottomTools shares that type but is a separate view
   * looked up by its own ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btConfirm;

  @NonNull
  public final AppCompatButton btExpand;

  @NonNull
  public final AppCompatButton btNavigationCompany;

  @NonNull
  public final AppCompatButton btNavigationProject;

  @NonNull
  public final AppCompatButton btSelectAll;

  @NonNull
  public final FrameLayout flSearchMask;

  @NonNull
  public final HorizontalScrollView hsPositionNavigation;

  @NonNull
  public final LinearLayout llBottomTools;

  @NonNull
  public final RelativeLayout rlMembers;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final RecyclerView rvProject;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final ScaffoldSearchCancelableCompound searchView;

  @NonNull
  public final ScaffoldStatusView svMainList;

  @NonNull
  public final ScaffoldStatusView svSearch;

  @NonNull
  public final ScaffoldNavbarView topBar;

  /**
   * Several parameters share a type (five AppCompatButtons, three RecyclerViews, two
   * ScaffoldStatusViews), so swapping two of them in the call from bind would still compile but
   * store views in the wrong fields; keep this order and the call in step.
   */
  private WorkspaceActivitySelectMemberFromProjectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btConfirm, @NonNull AppCompatButton btExpand,
      @NonNull AppCompatButton btNavigationCompany, @NonNull AppCompatButton btNavigationProject,
      @NonNull AppCompatButton btSelectAll, @NonNull FrameLayout flSearchMask,
      @NonNull HorizontalScrollView hsPositionNavigation, @NonNull LinearLayout llBottomTools,
      @NonNull RelativeLayout rlMembers, @NonNull RecyclerView rvMember,
      @NonNull RecyclerView rvProject, @NonNull RecyclerView rvSearchResult,
      @NonNull ScaffoldSearchCancelableCompound searchView,
      @NonNull ScaffoldStatusView svMainList, @NonNull ScaffoldStatusView svSearch,
      @NonNull ScaffoldNavbarView topBar) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btExpand = btExpand;
    this.btNavigationCompany = btNavigationCompany;
    this.btNavigationProject = btNavigationProject;
    this.btSelectAll = btSelectAll;
    this.flSearchMask = flSearchMask;
    this.hsPositionNavigation = hsPositionNavigation;
    this.llBottomTools = llBottomTools;
    this.rlMembers = rlMembers;
    this.rvMember = rvMember;
    this.rvProject = rvProject;
    this.rvSearchResult = rvSearchResult;
    this.searchView = searchView;
    this.svMainList = svMainList;
    this.svSearch = svSearch;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivitySelectMemberFromProjectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceActivitySelectMemberFromProjectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attachToRoot false, the inflater still uses parent to generate layout
    // parameters for the root and returns the root, not parent.
    View root = inflater.inflate(R.layout.workspace_activity_select_member_from_project, parent, false);
    // parent must be non-null when this is true; addView runs before bind, so if bind then throws,
    // the view stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivitySelectMemberFromProjectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    int id;
    // Each step sets id before its lookup so that, on a break, id names the step that failed; with
    // sixteen checks, a missing top_bar means fifteen lookups passed first.
    missingId: {
      id = R.id.bt_confirm;
      AppCompatButton btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_expand;
      AppCompatButton btExpand = rootView.findViewById(id);
      if (btExpand == null) {
        break missingId;
      }

      id = R.id.bt_navigation_company;
      AppCompatButton btNavigationCompany = rootView.findViewById(id);
      if (btNavigationCompany == null) {
        break missingId;
      }

      id = R.id.bt_navigation_project;
      AppCompatButton btNavigationProject = rootView.findViewById(id);
      if (btNavigationProject == null) {
        break missingId;
      }

      id = R.id.bt_select_all;
      AppCompatButton btSelectAll = rootView.findViewById(id);
      if (btSelectAll == null) {
        break missingId;
      }

      id = R.id.fl_search_mask;
      FrameLayout flSearchMask = rootView.findViewById(id);
      if (flSearchMask == null) {
        break missingId;
      }

      id = R.id.hs_position_navigation;
      HorizontalScrollView hsPositionNavigation = rootView.findViewById(id);
      if (hsPositionNavigation == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tools;
      LinearLayout llBottomTools = rootView.findViewById(id);
      if (llBottomTools == null) {
        break missingId;
      }

      id = R.id.rl_members;
      RelativeLayout rlMembers = rootView.findViewById(id);
      if (rlMembers == null) {
        break missingId;
      }

      id = R.id.rv_member;
      // The three RecyclerViews share a type, so only their IDs tell them apart; an ID mix-up here
      // would bind a different list without any error.
      RecyclerView rvMember = rootView.findViewById(id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.rv_project;
      RecyclerView rvProject = rootView.findViewById(id);
      if (rvProject == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.search_view;
      ScaffoldSearchCancelableCompound searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // svMainList and svSearch are the two ScaffoldStatusView instances, told apart only by
      // sv_main_list and sv_search.
      id = R.id.sv_main_list;
      ScaffoldStatusView svMainList = rootView.findViewById(id);
      if (svMainList == null) {
        break missingId;
      }

      id = R.id.sv_search;
      ScaffoldStatusView svSearch = rootView.findViewById(id);
      if (svSearch == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ScaffoldNavbarView topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup, so a layout whose root is another type
      // fails with ClassCastException rather than the missing-view message.
      return new WorkspaceActivitySelectMemberFromProjectBinding((LinearLayout) rootView, btConfirm,
          btExpand, btNavigationCompany, btNavigationProject, btSelectAll, flSearchMask,
          hsPositionNavigation, llBottomTools, rlMembers, rvMember, rvProject, rvSearchResult,
          searchView, svMainList, svSearch, topBar);
    }
    // getResourceName turns the numeric id into its resource name for the message; since the
    // exception is a NullPointerException, any handler catching that type also catches this.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
