/*
 * Wraps the activity_change_visa view tree, whose root is a DrawerLayout, and exposes a filter
 * panel, a list and a title bar. The title bar is not kept as a plain view. bind finds its
 * container by id and builds a NavigationRightTitleBinding over it, so its children are reached
 * through titleLayout's own fields. bind checks the children in order and throws on the first
 * absent one, naming it by resource name.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.mvvm.changevisa.widget.ChangeVisaFiltrateView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_change_visa layout that its callers use, each looked up once in bind();
 * drawerLayout is the root itself.
 */
public final class ActivityChangeVisaBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ChangeVisaFiltrateView filtrateView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A nested binding rather than a View; it wraps the subtree of the title container that bind
   * found.
   */
  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  private ActivityChangeVisaBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull ChangeVisaFiltrateView filtrateView, @NonNull RecyclerView rvList, @NonNull NavigationRightTitleBinding titleLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.filtrateView = filtrateView;
    this.rvList = rvList;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeVisaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeVisaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent, so the DrawerLayout
    // cast in bind holds. Attaching, when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_visa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeVisaBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // This step assigns no id and has no null check, so it cannot lead to the missing-view
      // exception. A root that is not a DrawerLayout throws ClassCastException instead, before any
      // search.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.filtrate_view;
      ChangeVisaFiltrateView filtrateView = rootView.findViewById(id);
      if (filtrateView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Kept as a plain View, because it is only used to build the nested binding below.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the container's null check, so it is never handed null.
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      return new ActivityChangeVisaBinding((DrawerLayout) rootView, drawerLayout, filtrateView, rvList, binding_titleLayout);
    }
    // Example: if filtrate_view is found but rv_list is not, id equals R.id.rv_list here, and
    // title_layout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
