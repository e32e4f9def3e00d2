/*
 * Wraps the empty_view layout's LinearLayout root together with three views found inside it: a
 * button, a description text view and a nested LinearLayout. Callers get an instance from either
 * inflate overload or from bind on an existing view. bind needs all three ids present and throws,
 * naming the missing one, otherwise.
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
 * Views of the empty_view layout that its callers use, each looked up once in bind().
 */
public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button defaultBtn;

  @NonNull
  public final TextView defaultDesc;

  /**
   * If the root itself carries the defaultLayout id, findViewById returns the root, and this field
   * and rootView are the same object.
   */
  @NonNull
  public final LinearLayout defaultLayout;

  /**
   * Private, so a binding exists only once bind has found all three views.
   */
  private EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull Button defaultBtn, @NonNull TextView defaultDesc, @NonNull LinearLayout defaultLayout) {
    this.rootView = rootView;
    this.defaultBtn = defaultBtn;
    this.defaultDesc = defaultDesc;
    this.defaultLayout = defaultLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and its layout_ attributes have nothing to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that root is the inflated layout, not the parent. Attaching is
    // handled by the check below.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Example: if defaultBtn is found but defaultDesc is not, id is R.id.defaultDesc when the
    // break runs, and defaultLayout is never looked up.
    missingId: {
      id = R.id.defaultBtn;
      Button defaultBtn = rootView.findViewById(id);
      if (defaultBtn == null) {
        break missingId;
      }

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

      // A non-LinearLayout root passes every lookup but fails this cast.
      return new EmptyViewBinding((LinearLayout) rootView, defaultBtn, defaultDesc, defaultLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
