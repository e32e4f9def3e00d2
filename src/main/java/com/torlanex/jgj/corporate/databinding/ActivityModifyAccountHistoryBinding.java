/*
 * Binds the activity_modify_account_history tree: two included layouts wrapped as their own
 * bindings, a RecyclerView and a SwipeRefreshLayout. Both inflate overloads inflate the layout and
 * then call bind, which is also usable on its own. bind resolves the four ids in order. Each
 * included view is wrapped as soon as it is found, and bind throws at the first absent id with
 * that id's name.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_modify_account_history layout that its callers use, each looked up once in bind().
 */
public final class ActivityModifyAccountHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included view with id incude_bottom, not the view itself. Its inner
   * views are reached through this object.
   */
  @NonNull
  public final IncludeIncudeBottomBinding incudeBottom;

  @NonNull
  public final IncludeLayoutDefaultBinding layoutDefault;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private ActivityModifyAccountHistoryBinding(@NonNull LinearLayout rootView, @NonNull IncludeIncudeBottomBinding incudeBottom, @NonNull IncludeLayoutDefaultBinding layoutDefault, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.incudeBottom = incudeBottom;
    this.layoutDefault = layoutDefault;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyAccountHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyAccountHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout parameters. The addView below
    // attaches the root when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_account_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyAccountHistoryBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // Each included layout is found as a plain View, checked, and wrapped at once. The bottom
      // binding is therefore built before layout_default is looked up, and an exception from
      // IncludeIncudeBottomBinding.bind leaves the later views unchecked.
      id = R.id.incude_bottom;
      View incudeBottom = rootView.findViewById(id);
      if (incudeBottom == null) {
        break missingId;
      }
      IncludeIncudeBottomBinding binding_incudeBottom = IncludeIncudeBottomBinding.bind(incudeBottom);

      id = R.id.layout_default;
      View layoutDefault = rootView.findViewById(id);
      if (layoutDefault == null) {
        break missingId;
      }
      IncludeLayoutDefaultBinding binding_layoutDefault = IncludeLayoutDefaultBinding.bind(layoutDefault);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // For example, if swipeLayout is the only id absent, id holds R.id.swipeLayout when the
      // break leaves the block, and the message names that id.
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast of rootView requires the layout's top
      // element to be a LinearLayout.
      return new ActivityModifyAccountHistoryBinding((LinearLayout) rootView, binding_incudeBottom, binding_layoutDefault, recyclerView, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
