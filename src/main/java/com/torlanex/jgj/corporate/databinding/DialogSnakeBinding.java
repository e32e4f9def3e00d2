/*
 * Binds the seven views of the dialog_snake layout callers need, namely a container, an
 * empty-state layout, a height-limited list and four text views, to final fields next to the
 * LinearLayout root. Creating an instance always goes through bind, either directly or after one
 * of the two inflate overloads. bind checks the ids one by one in a fixed order, and the first
 * absent id stops it with a NullPointerException that carries that id's resource name.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jz.basic.widget.MaxHeightRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the dialog_snake layout that its callers use, each looked up once in bind().
 */
public final class DialogSnakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * A LinearLayout found by id inside the root. It is a separate reference from rootView unless
   * the root itself carries the ll_empty id, because findViewById also checks the view it is
   * called on.
   */
  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Uses the library's MaxHeightRecyclerView type, so the view under the recyclerView id must be
   * that class or a subclass.
   */
  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView tvEndInSnake;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvStartInSnake;

  @NonNull
  public final TextView tvTitleInSnake;

  /**
   * Every argument has passed a null check in bind before this runs.
   */
  private DialogSnakeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer, @NonNull LinearLayout llEmpty, @NonNull MaxHeightRecyclerView recyclerView, @NonNull TextView tvEndInSnake, @NonNull TextView tvSelectedCount, @NonNull TextView tvStartInSnake, @NonNull TextView tvTitleInSnake) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.tvEndInSnake = tvEndInSnake;
    this.tvSelectedCount = tvSelectedCount;
    this.tvStartInSnake = tvStartInSnake;
    this.tvTitleInSnake = tvTitleInSnake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSnakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and attachToParent
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSnakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout params be built from parent
    // without inflate attaching it. inflate then returns the new root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_snake, parent, false);
    if (attachToParent) {
      // parent must not be null here, since attachToParent being true leads straight to addView on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSnakeBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Seven lookups in alphabetical id order. Example: if only tv_title_in_snake is absent, the
    // first six succeed, id ends at R.id.tv_title_in_snake, and the break lands on the throw
    // below.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      // R.id constants are shared across the whole app. The same recyclerView id is resolved here
      // against this root only, so views with that id in other layouts are not found.
      id = R.id.recyclerView;
      MaxHeightRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_end_in_snake;
      TextView tvEndInSnake = rootView.findViewById(id);
      if (tvEndInSnake == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = rootView.findViewById(id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_start_in_snake;
      TextView tvStartInSnake = rootView.findViewById(id);
      if (tvStartInSnake == null) {
        break missingId;
      }

      id = R.id.tv_title_in_snake;
      TextView tvTitleInSnake = rootView.findViewById(id);
      if (tvTitleInSnake == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException after all
      // seven lookups.
      return new DialogSnakeBinding((LinearLayout) rootView, flContainer, llEmpty, recyclerView, tvEndInSnake, tvSelectedCount, tvStartInSnake, tvTitleInSnake);
    }
    // Reached only through a break. By then id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
