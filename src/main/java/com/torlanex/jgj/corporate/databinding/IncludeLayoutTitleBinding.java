/*
 * Gives typed access to the back and title TextViews inside a LinearLayout root. inflate builds
 * the tree and passes it to bind, which can also take a tree inflated elsewhere. bind looks up
 * tv_back and then tv_title, returning a binding only when both exist and throwing a
 * NullPointerException naming the missing id otherwise.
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
 * Views of the include_layout_title layout that its callers use, each looked up once in bind().
 */
public final class IncludeLayoutTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so any view under tv_back must be a TextView or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private IncludeLayoutTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no layout params from one until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.include_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutTitleBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A tree that has tv_title but no tv_back fails at the first check, and tv_title is never
    // looked up.
    missingId: {
      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeLayoutTitleBinding((LinearLayout) rootView, tvBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
