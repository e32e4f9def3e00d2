/*
 * Holds the activity_check_course view tree: its root LinearLayout, two RecyclerViews and the
 * title layout's own binding. Both inflate overloads end in bind. bind looks up each id once,
 * stops at the first one missing with that view's resource name, and casts the root to
 * LinearLayout. Every field is final, so a binding stays tied to the one tree it was built from.
 */
package com.example.library_teach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.library_teach.R;

/**
 * Views of the activity_check_course layout that its callers use, each looked up once in bind().
 */
public final class ActivityCheckCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroupLearn;

  @NonNull
  public final RecyclerView rvWorkLearn;

  @NonNull
  public final TeachTitleLayoutBinding titleLayout;

  /**
   * Private, so every instance comes through bind, which has already checked each view for null.
   */
  private ActivityCheckCourseBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGroupLearn, @NonNull RecyclerView rvWorkLearn, @NonNull TeachTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.rvGroupLearn = rvGroupLearn;
    this.rvWorkLearn = rvWorkLearn;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root itself is returned; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_check_course, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckCourseBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A labelled block: the first failed lookup breaks out to the exception below, with id still
    // naming that view.
    missingId: {
      id = R.id.rv_group_learn;
      RecyclerView rvGroupLearn = rootView.findViewById(id);
      if (rvGroupLearn == null) {
        break missingId;
      }

      id = R.id.rv_work_learn;
      RecyclerView rvWorkLearn = rootView.findViewById(id);
      if (rvWorkLearn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included title view is wrapped in its own binding class.
      TeachTitleLayoutBinding binding_titleLayout = TeachTitleLayoutBinding.bind(titleLayout);

      // The cast needs the layout's root to be a LinearLayout.
      return new ActivityCheckCourseBinding((LinearLayout) rootView, rvGroupLearn, rvWorkLearn, binding_titleLayout);
    }
    // For example, a missing rv_work_learn puts its full resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
