/*
 * Wraps the activity_blacklist_detail view tree and exposes the user info block, a list, and a
 * remove container with its text as fields. bind looks the four children up in a fixed order and
 * throws on the first absent one, naming it by resource name. The inflate overloads only create
 * the tree and hand its root to bind.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.mvvm.blacklist.widget.CommonUserInfoLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_blacklist_detail layout that its callers use, each looked up once in bind().
 */
public final class ActivityBlacklistDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRemove;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final CommonUserInfoLayout userInfoLayout;

  /**
   * Private; instances come only from bind, after all four views were found non-null.
   */
  private ActivityBlacklistDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRemove, @NonNull RecyclerView recyclerView, @NonNull TextView tvRemove, @NonNull CommonUserInfoLayout userInfoLayout) {
    this.rootView = rootView;
    this.flRemove = flRemove;
    this.recyclerView = recyclerView;
    this.tvRemove = tvRemove;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlacklistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlacklistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root for bind. The parent only lends layout
    // params, and attaching to a non-null parent is done in the next step.
    View root = inflater.inflate(R.layout.activity_blacklist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlacklistDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.fl_remove;
      FrameLayout flRemove = rootView.findViewById(id);
      if (flRemove == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      // Last of the four checks; passing it means every field of the new instance is non-null.
      id = R.id.user_info_layout;
      CommonUserInfoLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBlacklistDetailBinding((LinearLayout) rootView, flRemove, recyclerView, tvRemove, userInfoLayout);
    }
    // Example: a tree lacking only tv_remove passes the first two checks, breaks at the third with
    // id equal to R.id.tv_remove, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
