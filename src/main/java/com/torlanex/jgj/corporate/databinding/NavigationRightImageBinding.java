/*
 * Wraps the navigation_right_image layout, a LinearLayout root holding an ImageView and a
 * TextView, so callers reach them through fields and do not repeat lookups. Both inflate overloads
 * end in bind, which resolves each id once, in a fixed order, and either builds the instance or
 * throws naming the first id it could not find.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the navigation_right_image layout that its callers use, each looked up once in bind().
 */
public final class NavigationRightImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView title;

  private NavigationRightImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView rightImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.rightImage = rightImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent there is no container to build layout params from, and the returned root is
   * not attached anywhere.
   */
  @NonNull
  public static NavigationRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate but attachment is left false, so the root gets layout params
   * from parent without being added; it is added by hand only when attachToParent is true, which
   * then needs a non-null parent.
   */
  @NonNull
  public static NavigationRightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_right_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if right_image is found but title is not, id still holds R.id.title at the break, so
   * the message carries title's full resource name; rootView itself must be a LinearLayout for the
   * final cast.
   */
  @NonNull
  public static NavigationRightImageBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.right_image;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NavigationRightImageBinding((LinearLayout) rootView, rightImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
