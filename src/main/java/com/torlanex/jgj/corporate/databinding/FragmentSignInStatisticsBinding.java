/*
 * Wraps the fragment_sign_in_statistics layout: an AppBarLayout, a search view, a
 * MultipleStatusView, a SmartRefreshLayoutWrap, a RecyclerView and an included header. The inflate
 * overloads hand the inflated root to bind, which checks each id in order and throws a
 * NullPointerException naming the first missing one. The header is found as a plain View and
 * passed to SignInStatisticsHeadBinding.bind, so this binding holds a nested binding rather than
 * the header view itself.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.widget.AppSearchEdittextView;
import com.dortario.widget.MultipleStatusView;
import com.dortario.widget.SmartRefreshLayoutWrap;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the fragment_sign_in_statistics layout that its callers use, each looked up once in bind().
 */
public final class FragmentSignInStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A nested binding for the included header, not a View; its views are reached through this
   * object and its root through head.getRoot().
   */
  @NonNull
  public final SignInStatisticsHeadBinding head;

  @NonNull
  public final MultipleStatusView multipleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppSearchEdittextView searchLayout;

  @NonNull
  public final SmartRefreshLayoutWrap smartRefresh;

  private FragmentSignInStatisticsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull SignInStatisticsHeadBinding head, @NonNull MultipleStatusView multipleView, @NonNull RecyclerView recyclerView, @NonNull AppSearchEdittextView searchLayout, @NonNull SmartRefreshLayoutWrap smartRefresh) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.head = head;
    this.multipleView = multipleView;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout parameters; attachment is done below with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_in_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInStatisticsBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.head;
      // Looked up as a plain View because it is handed to the header binding's bind rather than
      // stored directly.
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // Runs only after head was found non-null, so the header binding's own work happens between
      // the head check and the multipleView lookup.
      SignInStatisticsHeadBinding binding_head = SignInStatisticsHeadBinding.bind(head);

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

      id = R.id.search_layout;
      AppSearchEdittextView searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayoutWrap smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // binding_head, not the raw head view, goes to the constructor; the root cast requires a
      // LinearLayout.
      return new FragmentSignInStatisticsBinding((LinearLayout) rootView, appBarLayout, binding_head, multipleView, recyclerView, searchLayout, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
