/*
 * Binds the activity_sign_in_statistics layout to a FrameLayout and an included title layout under
 * a LinearLayout root. The title layout is wrapped in its own NavigationRightTitleBinding. inflate
 * creates the tree and calls bind. bind resolves fl_content, then title_layout, and throws
 * NullPointerException naming whichever id is absent first.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_sign_in_statistics layout that its callers use, each looked up once in bind().
 */
public final class ActivitySignInStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * A nested binding rather than a view. The included root is reached through
   * titleLayout.getRoot().
   */
  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  private ActivitySignInStatisticsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent, @NonNull NavigationRightTitleBinding titleLayout) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_sign_in_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInStatisticsBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // Looked up as plain View because only its presence is checked here.
      // NavigationRightTitleBinding.bind then works on its children.
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      // The cast requires the root to be a LinearLayout.
      return new ActivitySignInStatisticsBinding((LinearLayout) rootView, flContent, binding_titleLayout);
    }
    // id is R.id.fl_content or R.id.title_layout, depending on which lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
