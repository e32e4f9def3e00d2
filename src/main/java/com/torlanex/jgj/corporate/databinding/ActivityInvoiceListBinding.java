/*
 * Binds the activity_invoice_list layout to six typed fields, among them a DrawerLayout, an
 * InvoiceManagementFiltrateView and a MultipleStatusView, each found once. Callers either inflate,
 * which creates the tree and forwards its root to bind, or call bind on a tree they already have.
 * Either way the result is complete, or an exception names the missing id.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.mvvm.invoice.widget.InvoiceManagementFiltrateView;
import com.dortario.widget.MultipleStatusView;
import com.dortario.widget.SmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_invoice_list layout that its callers use, each looked up once in bind().
 */
public final class ActivityInvoiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final InvoiceManagementFiltrateView filtrateView;

  @NonNull
  public final MultipleStatusView multipleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayoutWrap smartRefresh;

  @NonNull
  public final TextView tvFilter;

  private ActivityInvoiceListBinding(@NonNull LinearLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull InvoiceManagementFiltrateView filtrateView, @NonNull MultipleStatusView multipleView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayoutWrap smartRefresh, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.filtrateView = filtrateView;
    this.multipleView = multipleView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and its layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs; attaching,
    // when asked for, is done next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is looked up below rootView in the order drawer_layout, filtrate_view, multipleView,
   * recyclerView, smartRefresh, tv_filter; rootView itself must be a LinearLayout for the final
   * cast.
   */
  @NonNull
  public static ActivityInvoiceListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A null result breaks out of this block with id still naming that lookup; the block has no
    // other exit than the return.
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.filtrate_view;
      InvoiceManagementFiltrateView filtrateView = rootView.findViewById(id);
      if (filtrateView == null) {
        break missingId;
      }

      id = R.id.multipleView;
      MultipleStatusView multipleView = rootView.findViewById(id);
      if (multipleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayoutWrap smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ActivityInvoiceListBinding((LinearLayout) rootView, drawerLayout, filtrateView, multipleView, recyclerView, smartRefresh, tvFilter);
    }
    // Example: if drawer_layout is present but filtrate_view is absent, id holds
    // R.id.filtrate_view and the message reads Missing required view with ID: followed by
    // package:id/filtrate_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
