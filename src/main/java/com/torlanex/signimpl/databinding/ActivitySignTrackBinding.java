/*
 * Holds typed references to the views of the activity_sign_track layout: a LinearLayout with id
 * ll_points, a MapView and the navbar, under a LinearLayout root. inflate creates the layout
 * unattached, optionally adds it to the parent, and passes it to bind, which looks up each view
 * once and throws naming the first id it cannot find.
 */
package com.torlanex.signimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.amap.api.maps.MapView;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.signimpl.R;

/**
 * Views of the activity_sign_track layout that its callers use, each looked up once in bind().
 */
public final class ActivitySignTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ScaffoldNavbarView titleLayout;

  /**
   * Reached only through bind, so every field holds a found, non-null view.
   */
  private ActivitySignTrackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPoints, @NonNull MapView mapView, @NonNull ScaffoldNavbarView titleLayout) {
    this.rootView = rootView;
    this.llPoints = llPoints;
    this.mapView = mapView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards makes inflate return the root itself;
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_sign_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignTrackBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A failed lookup breaks out of this block with id naming the view that was not found; the
    // lookups run in the order ll_points, map_view, title_layout, so only the first missing one is
    // reported.
    missingId: {
      id = R.id.ll_points;
      LinearLayout llPoints = rootView.findViewById(id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The view under map_view must be a MapView or subclass, or this assignment throws
      // ClassCastException.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ScaffoldNavbarView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivitySignTrackBinding((LinearLayout) rootView, llPoints, mapView, titleLayout);
    }
    // Reached only after a break; the resource name of the id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
