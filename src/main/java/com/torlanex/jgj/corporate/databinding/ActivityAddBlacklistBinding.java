/*
 * Holds the root LinearLayout of activity_add_blacklist and six views: a DrawerLayout, a
 * ProjectTeamLaborDrawerLayout, and four text views for project, team, labor and confirm. inflate
 * builds the tree and hands it to bind. bind looks up the six views in that order and stops at the
 * first missing one with a NullPointerException naming it. Every field is final and set once in
 * the private constructor.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.dortario.mvvm.blacklist.widget.ProjectTeamLaborDrawerLayout;
import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_add_blacklist layout that AddBlacklistActivity uses, each looked up once in bind().
 */
public final class ActivityAddBlacklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ProjectTeamLaborDrawerLayout drawerView;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvLabor;

  @NonNull
  public final TextView tvConfirm;

  private ActivityAddBlacklistBinding(@NonNull LinearLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ProjectTeamLaborDrawerLayout drawerView, @NonNull TextView tvProject, @NonNull TextView tvTeam,
      @NonNull TextView tvLabor, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.drawerView = drawerView;
    this.tvProject = tvProject;
    this.tvTeam = tvTeam;
    this.tvLabor = tvLabor;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the full form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_add_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBlacklistBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so when a lookup fails it names the missing view in the
    // message below.
    int id;
    missingId: {
      // The lookups run drawer_layout, drawer_view, tv_project, tv_team, tv_labor, tv_confirm; the
      // first one missing stops the rest.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.drawer_view;
      // The generic findViewById result is assigned to the custom drawer type, so a view of
      // another class under this id throws ClassCastException.
      ProjectTeamLaborDrawerLayout drawerView = rootView.findViewById(id);
      if (drawerView == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = rootView.findViewById(id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tv_labor;
      TextView tvLabor = rootView.findViewById(id);
      if (tvLabor == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      // tv_confirm is looked up last, so it is reached only when the five views before it were
      // found.
      if (tvConfirm == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; the DrawerLayout is found by id inside it rather
      // than taken as the root.
      return new ActivityAddBlacklistBinding((LinearLayout) rootView, drawerLayout, drawerView, tvProject, tvTeam,
          tvLabor, tvConfirm);
    }
    // Reached only through a break; getResourceName turns the failing id into its package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
