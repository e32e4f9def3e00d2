/*
 * Binds the navigation_center_title layout to a bottom-line text, a button, a head LinearLayout
 * and a title text. inflate() builds the tree and passes its root to bind(), which finds the four
 * views once each and throws on the first missing one.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the navigation_center_title layout that its callers use, each looked up once in bind().
 */
public final class NavigationCenterTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a TextView, so the view with id bottom_line must be a TextView or a subclass.
   */
  @NonNull
  public final TextView bottomLine;

  /**
   * Matches the id bt_action_wbfkjhewbfkwenlf looked up in bind().
   */
  @NonNull
  public final Button btActionWbfkjhewbfkwenlf;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final TextView title;

  /**
   * Argument order matches bind(); there are no null checks here because bind() makes them.
   */
  private NavigationCenterTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomLine, @NonNull Button btActionWbfkjhewbfkwenlf, @NonNull LinearLayout layoutHead, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btActionWbfkjhewbfkwenlf = btActionWbfkjhewbfkwenlf;
    this.layoutHead = layoutHead;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the layout root is returned; attaching through addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.navigation_center_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationCenterTitleBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // Lookup order is bottom_line, the button, layout_head, then title; the first one missing is
      // the one named.
      id = R.id.bottom_line;
      TextView bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bt_action_wbfkjhewbfkwenlf;
      Button btActionWbfkjhewbfkwenlf = rootView.findViewById(id);
      if (btActionWbfkjhewbfkwenlf == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NavigationCenterTitleBinding((LinearLayout) rootView, bottomLine, btActionWbfkjhewbfkwenlf, layoutHead, title);
    }
    // Only a break reaches here; getResourceName gives a name such as package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
