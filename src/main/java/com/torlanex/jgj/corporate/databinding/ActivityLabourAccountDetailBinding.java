/*
 * Inflates or wraps the activity_labour_account_detail layout and keeps its two required children:
 * the empty_view subtree, wrapped in an EmptyViewBinding, and rv_content. inflate() always funnels
 * into bind(), which fails with a NullPointerException naming the first absent id and otherwise
 * returns a holder whose fields are all final.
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
 * Views of the activity_labour_account_detail layout that its callers use, each looked up once in bind().
 */
public final class ActivityLabourAccountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView rvContent;

  private ActivityLabourAccountDetailBinding(@NonNull LinearLayout rootView, @NonNull EmptyViewBinding emptyView, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabourAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabourAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root even when a parent is given;
    // addView below does the attaching, so bind() never sees the parent.
    View root = inflater.inflate(R.layout.activity_labour_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabourAccountDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // empty_view is checked and bound before rv_content, so when both are absent the reported id
    // is empty_view.
    missingId: {
      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // EmptyViewBinding.bind runs before rv_content is searched, so it is called even when that
      // later lookup then fails.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      return new ActivityLabourAccountDetailBinding((LinearLayout) rootView, binding_emptyView, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
