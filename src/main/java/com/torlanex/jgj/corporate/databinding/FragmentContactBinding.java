/*
 * Wraps the fragment_contact tree in one object: its LinearLayout root plus seven views, including
 * a ScaffoldIndexerView, a RecyclerView, a StickyHeaderLayout and a RelativeLayout title bar. Both
 * inflate overloads funnel into bind(). bind() checks the ids in a fixed order and either builds
 * the binding or throws a NullPointerException that names the first missing id.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.torlanex.scaffold.widget.ScaffoldIndexerView;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the fragment_contact layout that its callers use, each looked up once in bind().
 */
public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed with imported widget classes, so the layout must use ScaffoldIndexerView under
   * indexer_view, or a subclass, or bind() throws ClassCastException on assignment. stickyLayout
   * has the same requirement for StickyHeaderLayout.
   */
  @NonNull
  public final ScaffoldIndexerView indexerView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final StickyHeaderLayout stickyLayout;

  /**
   * Typed as plain View, so only absence, not class, can make bind() fail on view_status_bar.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Private and reached only from bind(), after all seven views are non-null.
   */
  private FragmentContactBinding(@NonNull LinearLayout rootView, @NonNull ScaffoldIndexerView indexerView, @NonNull ImageView ivMore, @NonNull LinearLayout llSearch, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitleBar, @NonNull StickyHeaderLayout stickyLayout, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.indexerView = indexerView;
    this.ivMore = ivMore;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.rlTitleBar = rlTitleBar;
    this.stickyLayout = stickyLayout;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is left detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      // Attaching happens before bind(). A missing view leaves the root already inside parent when
      // the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // indexer_view is checked first. If it is absent, id still holds R.id.indexer_view and the six
    // later lookups never run.
    missingId: {
      id = R.id.indexer_view;
      ScaffoldIndexerView indexerView = rootView.findViewById(id);
      if (indexerView == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // The entry name recyclerView is used as it stands, so a failure message for it ends in
      // id/recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      StickyHeaderLayout stickyLayout = rootView.findViewById(id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. That is checked only here, after every child
      // lookup has passed.
      return new FragmentContactBinding((LinearLayout) rootView, indexerView, ivMore, llSearch, recyclerView, rlTitleBar, stickyLayout, viewStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
