/*
 * Holds the activity_course_detail view tree: the root LinearLayout, the bottom bar, two
 * TextViews, a plain View for select_course, a WebView and the title layout's own binding. Both
 * inflate overloads end in bind. bind looks the views up in a fixed order and throws at the first
 * one missing, naming it by resource name. Every field is final, so a binding stays tied to the
 * one tree it was built from.
 */
package com.example.library_teach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.library_teach.R;

/**
 * Views of the activity_course_detail layout that its callers use, each looked up once in bind().
 */
public final class ActivityCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView courseName;

  /**
   * Kept as a plain View, so this id may be any widget type in the layout.
   */
  @NonNull
  public final View selectCourse;

  @NonNull
  public final TeachTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView video;

  @NonNull
  public final WebView webview;

  /**
   * Private, so every instance comes through bind, which has already checked each view for null.
   */
  private ActivityCourseDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom, @NonNull TextView courseName, @NonNull View selectCourse, @NonNull TeachTitleLayoutBinding titleLayout, @NonNull TextView video, @NonNull WebView webview) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.courseName = courseName;
    this.selectCourse = selectCourse;
    this.titleLayout = titleLayout;
    this.video = video;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root itself is returned; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A labelled block: the first failed lookup breaks out to the exception below, with id still
    // naming that view.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.course_name;
      // findViewById casts to the declared type, so a view with this id of another widget type
      // fails here with a ClassCastException.
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.select_course;
      View selectCourse = rootView.findViewById(id);
      if (selectCourse == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title binding is built before the video and webview lookups, so if either of those is
      // missing, it is thrown away.
      TeachTitleLayoutBinding binding_titleLayout = TeachTitleLayoutBinding.bind(titleLayout);

      id = R.id.video;
      TextView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // Lookups run in this order, so if both video and webview are missing, the message names
      // video.
      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ActivityCourseDetailBinding((LinearLayout) rootView, bottom, courseName, selectCourse, binding_titleLayout, video, webview);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
