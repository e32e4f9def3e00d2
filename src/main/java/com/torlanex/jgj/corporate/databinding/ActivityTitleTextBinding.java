/*
 * Binds the activity_title_text layout to a title binding and a content TextView, either by
 * inflating it or by wrapping a tree that is already built. bind checks the two ids in turn and
 * builds the object only when both resolve. A missing one ends the method with a
 * NullPointerException naming that id.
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
 * Views of the activity_title_text layout that its callers use, each looked up once in bind().
 */
public final class ActivityTitleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  @NonNull
  public final TextView tvContent;

  private ActivityTitleTextBinding(@NonNull LinearLayout rootView, @NonNull NavigationRightTitleBinding titleLayout, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleTextBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs before tv_content is looked up, so any failure inside the title views
      // comes first, even when tv_content is also missing.
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityTitleTextBinding((LinearLayout) rootView, binding_titleLayout, tvContent);
    }
    // Example: title_layout present and tv_content absent, so id still holds R.id.tv_content and
    // getResourceName turns it into a package:id/tv_content string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
