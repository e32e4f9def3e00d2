/*
 * Wraps the activity_blacklist view tree and exposes ten children as fields, among them the
 * drawer, the side filter panel, the refresh wrapper and the list. The inflate overloads create
 * the tree and pass its root to bind. bind checks the children one at a time in field order and
 * stops at the first missing one, throwing with that view's resource name, so a constructed
 * instance never holds a null view. The drawer is found as a descendant, while the root itself
 * must be a LinearLayout.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.functionmodule.widget.personfiltrate.SideFiltrateView;
import com.dortario.widget.SmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_blacklist layout that its callers use, each looked up once in bind().
 */
public final class ActivityBlacklistBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. It is a different object from drawerLayout, which bind
   * finds among the root's descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SideFiltrateView filtrateView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llFiltrateText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayoutWrap refreshLayout;

  @NonNull
  public final TextView tvAddBlacklist;

  @NonNull
  public final TextView tvFiltrateText;

  @NonNull
  public final TextView tvRemoveRecord;

  /**
   * Takes only views that bind has already checked; the constructor itself does no null checks.
   */
  private ActivityBlacklistBinding(@NonNull LinearLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull SideFiltrateView filtrateView, @NonNull FrameLayout flBottom, @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llFiltrateText, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayoutWrap refreshLayout, @NonNull TextView tvAddBlacklist, @NonNull TextView tvFiltrateText, @NonNull TextView tvRemoveRecord) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.filtrateView = filtrateView;
    this.flBottom = flBottom;
    this.ivClose = ivClose;
    this.llFiltrateText = llFiltrateText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAddBlacklist = tvAddBlacklist;
    this.tvFiltrateText = tvFiltrateText;
    this.tvRemoveRecord = tvRemoveRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, which bind needs, while parent still provides
    // layout params. Attaching, if asked for, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlacklistBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Ten lookups follow, in the same order as the fields. Reaching the return at the end of the
    // block means all ten were found.
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.filtrate_view;
      SideFiltrateView filtrateView = rootView.findViewById(id);
      if (filtrateView == null) {
        break missingId;
      }

      // Example: if drawer_layout and filtrate_view are found but fl_bottom is not, this check
      // breaks with id equal to R.id.fl_bottom, and the remaining seven views are never searched.
      id = R.id.fl_bottom;
      FrameLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_filtrate_text;
      LinearLayout llFiltrateText = rootView.findViewById(id);
      if (llFiltrateText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayoutWrap refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_blacklist;
      TextView tvAddBlacklist = rootView.findViewById(id);
      if (tvAddBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_filtrate_text;
      TextView tvFiltrateText = rootView.findViewById(id);
      if (tvFiltrateText == null) {
        break missingId;
      }

      id = R.id.tv_remove_record;
      TextView tvRemoveRecord = rootView.findViewById(id);
      if (tvRemoveRecord == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, otherwise ClassCastException is
      // thrown here. The arguments must follow the constructor's parameter order, since several
      // neighbours share the TextView type.
      return new ActivityBlacklistBinding((LinearLayout) rootView, drawerLayout, filtrateView, flBottom, ivClose, llFiltrateText, recyclerView, refreshLayout, tvAddBlacklist, tvFiltrateText, tvRemoveRecord);
    }
    // getResourceName turns the numeric id into its full resource name, which the exception
    // message shows. Only the first missing view in lookup order is reported, even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
