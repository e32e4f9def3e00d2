/*
 * Binds the activity_project_manage layout. inflate builds the tree from the resource, and bind
 * finds eight required children in order. It wraps person_manage_head in a nested
 * NavigationRightTitleBinding and stores the rest as typed views in one immutable binding. The
 * drawer and its child are both found from the same root, so a caller reaches each one directly.
 * bind returns only when every lookup succeeds; otherwise it throws naming the first id it failed
 * to find.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.widget.DrawerLayoutProjectManager;
import com.dortario.widget.SmartRefreshLayoutWrap;
import com.torlanex.scaffold.widget.ScaffoldBottomTwoButtonLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_project_manage layout that its callers use, each looked up once in bind().
 */
public final class ActivityProjectManageBinding implements ViewBinding {
  /**
   * Reached through getRoot. The layout's top view must be a LinearLayout, since bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaffoldBottomTwoButtonLayout bottomLayout;

  @NonNull
  public final Button defaultBtn;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final DrawerLayout layoutDrawer;

  @NonNull
  public final DrawerLayoutProjectManager layoutDrawerChild;

  /**
   * Holds the nested binding for the view found under person_manage_head, not the raw view.
   */
  @NonNull
  public final NavigationRightTitleBinding personManageHead;

  @NonNull
  public final RecyclerView projectManageRecycle;

  @NonNull
  public final SmartRefreshLayoutWrap smartRefresh;

  /**
   * All nine arguments are non-null by the time bind reaches this constructor.
   */
  private ActivityProjectManageBinding(@NonNull LinearLayout rootView, @NonNull ScaffoldBottomTwoButtonLayout bottomLayout, @NonNull Button defaultBtn, @NonNull LinearLayout emptyLayout, @NonNull DrawerLayout layoutDrawer, @NonNull DrawerLayoutProjectManager layoutDrawerChild, @NonNull NavigationRightTitleBinding personManageHead, @NonNull RecyclerView projectManageRecycle, @NonNull SmartRefreshLayoutWrap smartRefresh) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.defaultBtn = defaultBtn;
    this.emptyLayout = emptyLayout;
    this.layoutDrawer = layoutDrawer;
    this.layoutDrawerChild = layoutDrawerChild;
    this.personManageHead = personManageHead;
    this.projectManageRecycle = projectManageRecycle;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root. Passing true would
    // return parent, and bind would search from the parent instead.
    View root = inflater.inflate(R.layout.activity_project_manage, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must also pass a non-null parent, because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectManageBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // The lookup order sets which id is reported. If both defaultBtn and smartRefresh are missing,
    // defaultBtn is named, since any break skips the later lookups.
    missingId: {
      id = R.id.bottom_layout;
      ScaffoldBottomTwoButtonLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.defaultBtn;
      Button defaultBtn = rootView.findViewById(id);
      if (defaultBtn == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.layout_drawer;
      // findViewById searches the whole subtree of rootView, so nesting depth does not matter. A
      // view with this id but another class throws ClassCastException through the inferred type.
      DrawerLayout layoutDrawer = rootView.findViewById(id);
      if (layoutDrawer == null) {
        break missingId;
      }

      id = R.id.layout_drawer_child;
      DrawerLayoutProjectManager layoutDrawerChild = rootView.findViewById(id);
      if (layoutDrawerChild == null) {
        break missingId;
      }

      id = R.id.person_manage_head;
      // Found as a plain View and passed to NavigationRightTitleBinding.bind only after the null
      // check, so the nested binding never receives null.
      View personManageHead = rootView.findViewById(id);
      if (personManageHead == null) {
        break missingId;
      }
      NavigationRightTitleBinding binding_personManageHead = NavigationRightTitleBinding.bind(personManageHead);

      id = R.id.project_manage_recycle;
      RecyclerView projectManageRecycle = rootView.findViewById(id);
      if (projectManageRecycle == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayoutWrap smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Reached only when all eight lookups have found a view.
      return new ActivityProjectManageBinding((LinearLayout) rootView, bottomLayout, defaultBtn, emptyLayout, layoutDrawer, layoutDrawerChild, binding_personManageHead, projectManageRecycle, smartRefresh);
    }
    // id is the lookup that broke out. getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
