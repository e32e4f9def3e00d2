/*
 * Holds the root LinearLayout of activity_account_detail, with its included bottom bar and its
 * RecyclerView. inflate builds the view tree and hands it to bind, which finds each child by id in
 * a fixed order and wraps the include in its own binding. bind throws NullPointerException naming
 * the first id it cannot find. The constructor is private, so bind is the only way to get an
 * instance.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_account_detail layout that its callers use, each looked up once in bind().
 */
public final class ActivityAccountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeIncludeBottomBinding includeBottom;

  @NonNull
  public final RecyclerView listView;

  private ActivityAccountDetailBinding(@NonNull LinearLayout rootView, @NonNull IncludeIncludeBottomBinding includeBottom, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.includeBottom = includeBottom;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form has no parent, so the root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout root itself; attaching happens
    // only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // The include is found by its own id, and the nested binding is built on the view found
      // there.
      id = R.id.include_bottom;
      View includeBottom = rootView.findViewById(id);
      if (includeBottom == null) {
        break missingId;
      }
      // The nested bind can throw on its own for a view missing inside the include.
      IncludeIncludeBottomBinding binding_includeBottom = IncludeIncludeBottomBinding.bind(includeBottom);

      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityAccountDetailBinding((LinearLayout) rootView, binding_includeBottom, listView);
    }
    // Reached only through a break, with id holding the view that was not found; getResourceName
    // turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
