/*
 * Binds the navigation_guide_right_title layout to two text views, a right title and a title,
 * under a LinearLayout root. inflate() builds the tree, and bind() finds both or throws.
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
 * Views of the navigation_guide_right_title layout that its callers use, each looked up once in bind().
 */
public final class NavigationGuideRightTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind() calls this, once both text views were found.
   */
  private NavigationGuideRightTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView rightTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.rightTitle = rightTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationGuideRightTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationGuideRightTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind() sees the layout root; a true attachToParent with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.navigation_guide_right_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationGuideRightTitleBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.right_title;
      TextView rightTitle = rootView.findViewById(id);
      if (rightTitle == null) {
        break missingId;
      }

      // Checked after right_title, so if both are missing only right_title is named.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new NavigationGuideRightTitleBinding((LinearLayout) rootView, rightTitle, title);
    }
    // getResourceName yields a name such as package:id/right_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
