/*
 * Holds the drawer, filter view, list and refresh container of the activity_material_purchase_list
 * tree so callers can reach them as fields. Both inflate overloads inflate the layout and delegate
 * to bind. bind resolves the four ids in turn and throws a NullPointerException naming the first
 * one missing. No nested binding is built for this layout.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.mvvm.materialpurchase.widget.MaterialPurchaseFiltrateView;
import com.dortario.widget.SmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_material_purchase_list layout that its callers use, each looked up once in bind().
 */
public final class ActivityMaterialPurchaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root must be a LinearLayout for the cast in bind to pass, so in any returned binding this
   * DrawerLayout is a descendant and never the root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MaterialPurchaseFiltrateView filtrateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayoutWrap refreshLayout;

  private ActivityMaterialPurchaseListBinding(@NonNull LinearLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull MaterialPurchaseFiltrateView filtrateView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayoutWrap refreshLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.filtrateView = filtrateView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; only the addView below attaches it, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_material_purchase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialPurchaseListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Four lookups, each breaking out at the first null. For example, with filtrate_view absent,
    // id is R.id.filtrate_view and recyclerView and refresh_layout are never searched.
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.filtrate_view;
      MaterialPurchaseFiltrateView filtrateView = rootView.findViewById(id);
      if (filtrateView == null) {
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

      // Every argument was checked for null above; only the cast of rootView can still fail here,
      // with ClassCastException.
      return new ActivityMaterialPurchaseListBinding((LinearLayout) rootView, drawerLayout, filtrateView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
