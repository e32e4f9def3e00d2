/*
 * Wraps the include_empty_layout_view layout: two TextViews and a LinearLayout under a
 * LinearLayout root. Inflation goes through bind, which looks up red_default_btn,
 * red_default_layouts and tv_top in that order and throws a NullPointerException naming the first
 * one absent.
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
 * Views of the include_empty_layout_view layout that its callers use, each looked up once in bind().
 */
public final class IncludeEmptyLayoutViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so bind also accepts a Button here, since Button extends TextView.
   */
  @NonNull
  public final TextView redDefaultBtn;

  @NonNull
  public final LinearLayout redDefaultLayouts;

  @NonNull
  public final TextView tvTop;

  private IncludeEmptyLayoutViewBinding(@NonNull LinearLayout rootView, @NonNull TextView redDefaultBtn, @NonNull LinearLayout redDefaultLayouts, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.redDefaultBtn = redDefaultBtn;
    this.redDefaultLayouts = redDefaultLayouts;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.include_empty_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyLayoutViewBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each null lookup breaks to the throw; for example, with tv_top absent, two lookups succeed
    // and the message names tv_top.
    missingId: {
      id = R.id.red_default_btn;
      TextView redDefaultBtn = rootView.findViewById(id);
      if (redDefaultBtn == null) {
        break missingId;
      }

      id = R.id.red_default_layouts;
      LinearLayout redDefaultLayouts = rootView.findViewById(id);
      if (redDefaultLayouts == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // All three views exist; the cast requires the root to be a LinearLayout.
      return new IncludeEmptyLayoutViewBinding((LinearLayout) rootView, redDefaultBtn, redDefaultLayouts, tvTop);
    }
    // getResourceName gives the package:id/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
