/*
 * Gives typed access to ten views of the activity_payment_request_filter_list layout under a
 * LinearLayout root. One of them, an included layout, is wrapped in its own nested binding.
 * inflate passes the inflated root to bind, which looks up each id in order and builds the
 * instance only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import com.dortario.widget.AppSearchEdittextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_payment_request_filter_list layout that its callers use, each looked up once in bind().
 */
public final class ActivityPaymentRequestFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds a nested binding rather than a view. bind() finds the included layout's root by
   * empty_layout_view and wraps it with IncludeEmptyLayoutViewBinding.bind.
   */
  @NonNull
  public final IncludeEmptyLayoutViewBinding emptyLayoutView;

  @NonNull
  public final com.dortario.mvvm.account.widget.CommonFilterView filterView;

  @NonNull
  public final AppSearchEdittextView inputLayout;

  @NonNull
  public final LinearLayout llContainer1;

  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout navigationView;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPaymentRequestFilterListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd, @NonNull DrawerLayout drawerLayout, @NonNull IncludeEmptyLayoutViewBinding emptyLayoutView, @NonNull com.dortario.mvvm.account.widget.CommonFilterView filterView, @NonNull AppSearchEdittextView inputLayout, @NonNull LinearLayout llContainer1, @NonNull com.flyco.tablayout.SlidingTabLayout navigationView, @NonNull TextView tvFilter, @NonNull View viewLine1, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.drawerLayout = drawerLayout;
    this.emptyLayoutView = emptyLayoutView;
    this.filterView = filterView;
    this.inputLayout = inputLayout;
    this.llContainer1 = llContainer1;
    this.navigationView = navigationView;
    this.tvFilter = tvFilter;
    this.viewLine1 = viewLine1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentRequestFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentRequestFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root take its layout params from it, while attachToParent
    // false keeps the inflater from attaching. parent.addView attaches it when asked, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_payment_request_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentRequestFilterListBinding bind(@NonNull View rootView) {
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

      id = R.id.empty_layout_view;
      // Looked up as a plain View because only its presence is checked here. Its typed children
      // are resolved by the nested binding on the next step.
      View emptyLayoutView = rootView.findViewById(id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception raised by the nested bind surfaces
      // before filter_view and the later ids are checked.
      IncludeEmptyLayoutViewBinding binding_emptyLayoutView = IncludeEmptyLayoutViewBinding.bind(emptyLayoutView);

      id = R.id.filter_view;
      com.dortario.mvvm.account.widget.CommonFilterView filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.input_layout;
      AppSearchEdittextView inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.ll_container1;
      LinearLayout llContainer1 = rootView.findViewById(id);
      if (llContainer1 == null) {
        break missingId;
      }

      // navigationView and viewPager are camelCase ids among snake_case ones. The R.id names used
      // here must match the layout exactly.
      id = R.id.navigationView;
      com.flyco.tablayout.SlidingTabLayout navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes binding_emptyLayoutView, not the raw view found earlier, so the emptyLayoutView
      // field exposes the nested binding.
      return new ActivityPaymentRequestFilterListBinding((LinearLayout) rootView, btnAdd, drawerLayout, binding_emptyLayoutView, filterView, inputLayout, llContainer1, navigationView, tvFilter, viewLine1, viewPager);
    }
    // Example: with drawer_layout missing, the break fires right after btn_add resolves. id then
    // holds R.id.drawer_layout, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
