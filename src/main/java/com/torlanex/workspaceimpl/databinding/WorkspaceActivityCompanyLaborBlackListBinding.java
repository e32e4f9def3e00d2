/*
 * Holds typed references to the root LinearLayout and six children of one inflated
 * workspace_activity_company_labor_black_list tree, among them a ScaffoldSearchEditTextContainer,
 * a ViewPager2 and a ScaffoldNavbarView. Both inflate overloads build the tree and pass its root
 * to bind, the only path that calls the private constructor. bind resolves the six ids in a fixed
 * order and throws a NullPointerException naming the first missing one, so a binding never holds a
 * null view.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;
import com.torlanex.scaffold.edittext.ScaffoldSearchEditTextContainer;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_activity_company_labor_black_list layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceActivityCompanyLaborBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns each lookup straight to its declared type, so the view under btn_more must be an
   * AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView btnMore;

  @NonNull
  public final Button btnWorkersAdd;

  @NonNull
  public final AppCompatImageView ivSift;

  @NonNull
  public final ScaffoldSearchEditTextContainer searchLayout;

  @NonNull
  public final ScaffoldNavbarView titleBar;

  @NonNull
  public final ViewPager2 viewpager;

  private WorkspaceActivityCompanyLaborBlackListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnMore, @NonNull Button btnWorkersAdd, @NonNull AppCompatImageView ivSift, @NonNull ScaffoldSearchEditTextContainer searchLayout, @NonNull ScaffoldNavbarView titleBar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnWorkersAdd = btnWorkersAdd;
    this.ivSift = ivSift;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityCompanyLaborBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceActivityCompanyLaborBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false makes the inflater return the layout root, which bind casts. A non-null
    // parent still sets the root's layout params.
    View root = inflater.inflate(R.layout.workspace_activity_company_labor_black_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivityCompanyLaborBlackListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Lookups run in the order below and stop at the first null. For example, if both
    // search_layout and viewpager are missing, id is left at search_layout and only that name is
    // reported.
    missingId: {
      id = R.id.btn_more;
      AppCompatTextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_workers_add;
      Button btnWorkersAdd = rootView.findViewById(id);
      if (btnWorkersAdd == null) {
        break missingId;
      }

      id = R.id.iv_sift;
      AppCompatImageView ivSift = rootView.findViewById(id);
      if (ivSift == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ScaffoldSearchEditTextContainer searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ScaffoldNavbarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting the root needs it to be a LinearLayout; a different root type throws a
      // ClassCastException here after all six lookups pass.
      return new WorkspaceActivityCompanyLaborBlackListBinding((LinearLayout) rootView, btnMore, btnWorkersAdd, ivSift, searchLayout, titleBar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
