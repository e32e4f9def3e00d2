/*
 * Binds the filter and subtitle TextViews of a small LinearLayout header so callers can set text
 * or listeners on them directly. inflate creates the tree and hands it to bind, which can also be
 * called on a tree inflated elsewhere. bind throws a NullPointerException naming the missing id,
 * so a returned binding always holds both views.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the include_head_filter layout that its callers use, each looked up once in bind().
 */
public final class IncludeHeadFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Only bind calls this, after confirming that both TextViews exist and the root is a
   * LinearLayout.
   */
  private IncludeHeadFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFilter, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.tvFilter = tvFilter;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeadFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeadFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below does the attaching, and only when
    // asked.
    View root = inflater.inflate(R.layout.include_head_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeadFilterBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // tv_filter is checked first, so if it is missing the message names tv_filter even when
    // tv_sub_title is also absent.
    missingId: {
      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast is unchecked until run time: binding a tree whose root is another ViewGroup
      // throws ClassCastException here.
      return new IncludeHeadFilterBinding((LinearLayout) rootView, tvFilter, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
