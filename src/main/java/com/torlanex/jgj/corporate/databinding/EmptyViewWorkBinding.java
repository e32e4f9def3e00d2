/*
 * Wraps the empty_view_work layout's LinearLayout root with a description text view and an inner
 * LinearLayout found by id. Instances come from bind, directly or through either inflate overload.
 * bind throws NullPointerException naming the first of the two ids that cannot be found.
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
 * Views of the empty_view_work layout that its callers use, each looked up once in bind().
 */
public final class EmptyViewWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultDesc;

  /**
   * If the root itself has the defaultLayout id, findViewById returns the root, so this field
   * would equal rootView.
   */
  @NonNull
  public final LinearLayout defaultLayout;

  /**
   * Private, reached only after both lookups in bind succeed.
   */
  private EmptyViewWorkBinding(@NonNull LinearLayout rootView, @NonNull TextView defaultDesc, @NonNull LinearLayout defaultLayout) {
    this.rootView = rootView;
    this.defaultDesc = defaultDesc;
    this.defaultLayout = defaultLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false to the full overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.empty_view_work, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewWorkBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Example: a missing defaultDesc breaks out with id set to R.id.defaultDesc, before
    // defaultLayout is searched.
    missingId: {
      id = R.id.defaultDesc;
      TextView defaultDesc = rootView.findViewById(id);
      if (defaultDesc == null) {
        break missingId;
      }

      id = R.id.defaultLayout;
      LinearLayout defaultLayout = rootView.findViewById(id);
      if (defaultLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast after both lookups.
      return new EmptyViewWorkBinding((LinearLayout) rootView, defaultDesc, defaultLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
