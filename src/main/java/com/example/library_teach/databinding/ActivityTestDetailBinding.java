/*
 * Binds the activity_test_detail layout: a header TextView, a LinearLayout container and an
 * included title view wrapped in TeachTitleLayoutBinding. inflate() creates the tree from the
 * layout resource and passes the root to bind(). bind() finds the three ids in order and builds
 * the binding only when all exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.example.library_teach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.library_teach.R;

/**
 * Views of the activity_test_detail layout that its callers use, each looked up once in bind().
 */
public final class ActivityTestDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as LinearLayout, so ViewGroup methods such as addView are available without a cast.
   */
  @NonNull
  public final LinearLayout llQuestions;

  /**
   * Nested binding; the title's own views are reached through it.
   */
  @NonNull
  public final TeachTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvHead;

  private ActivityTestDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llQuestions, @NonNull TeachTitleLayoutBinding titleLayout, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.llQuestions = llQuestions;
    this.titleLayout = titleLayout;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied until it joins a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this root; the parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.activity_test_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.ll_questions;
      LinearLayout llQuestions = rootView.findViewById(id);
      if (llQuestions == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // ll_questions has already been found; tv_head is looked up only after this nested binding
      // is built.
      TeachTitleLayoutBinding binding_titleLayout = TeachTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_head;
      TextView tvHead = rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      // Every field is known to be non-null at this point.
      return new ActivityTestDetailBinding((LinearLayout) rootView, llQuestions, binding_titleLayout, tvHead);
    }
    // Names the first id whose lookup returned null, in the order ll_questions, title_layout,
    // tv_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
