/*
 * Gives typed access to the activity_title_recycler layout: a RecyclerView under rv_list and the
 * title_layout view wrapped in its own NavigationRightTitleBinding. Callers either inflate a fresh
 * copy or bind a view tree that already exists. Both paths run the same lookups in bind, which
 * fails if the layout no longer has these ids.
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
 * Views of the activity_title_recycler layout that its callers use, each looked up once in bind().
 */
public final class ActivityTitleRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  private ActivityTitleRecyclerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList, @NonNull NavigationRightTitleBinding titleLayout) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root layout params from
    // parent, and leaves the choice to attach to attachToParent.
    View root = inflater.inflate(R.layout.activity_title_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleRecyclerBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.rv_list;
      // The found view is assigned straight to RecyclerView, so a view of another class under
      // rv_list throws ClassCastException here instead of the missing-view message.
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // title_layout is fetched as a plain View and handed to the nested binding's bind, which
      // does its own lookups inside it.
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      return new ActivityTitleRecyclerBinding((LinearLayout) rootView, rvList, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
