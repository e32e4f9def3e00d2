/*
 * Wraps the choose_cooperator_type_popwindow view tree, keeping its LinearLayout root, a
 * RecyclerView and three TextViews. Either inflate overload creates the tree and hands its root to
 * bind. bind resolves the four ids in order, throws on the first one absent, and otherwise returns
 * an immutable holder whose public fields are all non-null.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the choose_cooperator_type_popwindow layout that its callers use, each looked up once in bind().
 */
public final class ChooseCooperatorTypePopwindowBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a RecyclerView, so the element with id recyclerView must be one, or a subclass of
   * one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCloseLeft;

  @NonNull
  public final TextView tvCloseRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, once all four lookups have returned views.
   */
  private ChooseCooperatorTypePopwindowBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView tvCloseLeft, @NonNull TextView tvCloseRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCloseLeft = tvCloseLeft;
    this.tvCloseRight = tvCloseRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCooperatorTypePopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the tree is detached and the root's layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCooperatorTypePopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the inflated root that bind expects.
    View root = inflater.inflate(R.layout.choose_cooperator_type_popwindow, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCooperatorTypePopwindowBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // If recyclerView itself is missing, id still holds R.id.recyclerView and the message ends
    // with ":id/recyclerView"; later ids are never looked up.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_close_left;
      TextView tvCloseLeft = rootView.findViewById(id);
      if (tvCloseLeft == null) {
        break missingId;
      }

      id = R.id.tv_close_right;
      TextView tvCloseRight = rootView.findViewById(id);
      if (tvCloseRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The view given to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ChooseCooperatorTypePopwindowBinding((LinearLayout) rootView, recyclerView, tvCloseLeft, tvCloseRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the resource name, not a checked exception, so
    // callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
