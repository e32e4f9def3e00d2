/*
 * Inflates or wraps the activity_manager_more layout and holds its ScaffoldNavbarView title bar
 * and two SwitchCompat toggles. inflate() always delegates to bind(), which looks up nav_title,
 * switch_no_disturbed and switch_sticked in that order and builds the binding only if all three
 * exist. The first absent one produces a NullPointerException carrying its resource name.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

/**
 * Views of the activity_manager_more layout, each looked up once in bind().
 */
public final class ActivityManagerMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaffoldNavbarView navTitle;

  @NonNull
  public final SwitchCompat switchNoDisturbed;

  @NonNull
  public final SwitchCompat switchSticked;

  private ActivityManagerMoreBinding(@NonNull LinearLayout rootView, @NonNull ScaffoldNavbarView navTitle, @NonNull SwitchCompat switchNoDisturbed, @NonNull SwitchCompat switchSticked) {
    this.rootView = rootView;
    this.navTitle = navTitle;
    this.switchNoDisturbed = switchNoDisturbed;
    this.switchSticked = switchSticked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manager_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerMoreBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the view that was not found;
    // the code after the labelled block relies on that.
    int id;
    missingId: {
      id = R.id.nav_title;
      ScaffoldNavbarView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.switch_no_disturbed;
      SwitchCompat switchNoDisturbed = rootView.findViewById(id);
      if (switchNoDisturbed == null) {
        break missingId;
      }

      id = R.id.switch_sticked;
      SwitchCompat switchSticked = rootView.findViewById(id);
      if (switchSticked == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout's top-level
      // view to be a LinearLayout.
      return new ActivityManagerMoreBinding((LinearLayout) rootView, navTitle, switchNoDisturbed, switchSticked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
