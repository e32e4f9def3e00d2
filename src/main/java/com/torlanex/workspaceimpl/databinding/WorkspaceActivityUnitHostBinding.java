/*
 * Binds the unit-host layout, whose LinearLayout root holds a navbar and a FrameLayout. Both
 * inflate paths end in bind, which looks up fl_unit_container and then title_bar. It returns a
 * binding only when both exist, and otherwise throws with the missing id's resource name.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_activity_unit_host layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceActivityUnitHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view under fl_unit_container must be one or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout flUnitContainer;

  @NonNull
  public final ScaffoldNavbarView titleBar;

  private WorkspaceActivityUnitHostBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flUnitContainer, @NonNull ScaffoldNavbarView titleBar) {
    this.rootView = rootView;
    this.flUnitContainer = flUnitContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceActivityUnitHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceActivityUnitHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workspace_activity_unit_host, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException, so a
    // parent must be passed whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceActivityUnitHostBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // This is the first id checked, so when both are missing the exception reports
      // fl_unit_container rather than title_bar.
      id = R.id.fl_unit_container;
      FrameLayout flUnitContainer = rootView.findViewById(id);
      if (flUnitContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ScaffoldNavbarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new WorkspaceActivityUnitHostBinding((LinearLayout) rootView, flUnitContainer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
