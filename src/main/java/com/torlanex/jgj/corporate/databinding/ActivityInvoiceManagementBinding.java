/*
 * Gives final, typed access to the activity_invoice_management layout: seven views plus two
 * bindings for the head and head_filter includes. inflate builds the tree and passes its root to
 * bind. bind checks every id in a fixed order and wraps each include in its own binding as soon as
 * it is found. It then either returns a full binding or throws naming the first id it could not
 * resolve.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.widget.MultipleStatusView;
import com.dortario.widget.SmartRefreshLayoutWrap;
import com.dortario.mvvm.invoice.widget.InvoiceManagementFiltrateView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_invoice_management layout that its callers use, each looked up once in bind().
 */
public final class ActivityInvoiceManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final InvoiceManagementFiltrateView filtrateView;

  /**
   * Binding of the include under id head rather than the raw view; its own fields give access to
   * the views inside.
   */
  @NonNull
  public final IncludeHeadBinding head;

  @NonNull
  public final IncludeHeadFilterBinding headFilter;

  @NonNull
  public final MultipleStatusView multipleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayoutWrap refreshLayout;

  @NonNull
  public final NestedScrollView scrollViewEmpty;

  /**
   * Private and called only from bind after every lookup succeeded, so no field is null.
   */
  private ActivityInvoiceManagementBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd, @NonNull DrawerLayout drawerLayout, @NonNull InvoiceManagementFiltrateView filtrateView, @NonNull IncludeHeadBinding head, @NonNull IncludeHeadFilterBinding headFilter, @NonNull MultipleStatusView multipleView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayoutWrap refreshLayout, @NonNull NestedScrollView scrollViewEmpty) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.drawerLayout = drawerLayout;
    this.filtrateView = filtrateView;
    this.head = head;
    this.headFilter = headFilter;
    this.multipleView = multipleView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollViewEmpty = scrollViewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller owns adding the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; when
    // attachToParent is true the root is added to parent right after, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_invoice_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every id below and must be a LinearLayout, since it is cast when the
   * binding is created.
   */
  @NonNull
  public static ActivityInvoiceManagementBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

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

      id = R.id.head;
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // The include is wrapped immediately, so IncludeHeadBinding's own checks run before
      // head_filter and the later ids are looked up.
      IncludeHeadBinding binding_head = IncludeHeadBinding.bind(head);

      id = R.id.head_filter;
      View headFilter = rootView.findViewById(id);
      if (headFilter == null) {
        break missingId;
      }
      // Second include, bound the same way before multipleView is searched.
      IncludeHeadFilterBinding binding_headFilter = IncludeHeadFilterBinding.bind(headFilter);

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

      id = R.id.refresh_layout;
      SmartRefreshLayoutWrap refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view_empty;
      NestedScrollView scrollViewEmpty = rootView.findViewById(id);
      if (scrollViewEmpty == null) {
        break missingId;
      }

      return new ActivityInvoiceManagementBinding((LinearLayout) rootView, btnAdd, drawerLayout, filtrateView, binding_head, binding_headFilter, multipleView, recyclerView, refreshLayout, scrollViewEmpty);
    }
    // Example: if btn_add, drawer_layout, filtrate_view and head are found but head_filter is
    // absent, id holds R.id.head_filter and the message ends with a name of the form
    // package:id/head_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
