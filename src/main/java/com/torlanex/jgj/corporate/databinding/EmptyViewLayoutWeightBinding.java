/*
 * Keeps typed references to four views of the empty_view_layout_weight layout: a description, a
 * button frame, an inner LinearLayout and a text button, alongside the LinearLayout root. inflate
 * builds the tree from the layout resource and hands it to bind. bind finds the ids in a fixed
 * order and returns an instance only when every one resolves. The first failure ends the method
 * with a NullPointerException naming that id.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the empty_view_layout_weight layout that its callers use, each looked up once in bind().
 */
public final class EmptyViewLayoutWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultDesc;

  @NonNull
  public final FrameLayout flButton;

  /**
   * An inner LinearLayout. findViewById also checks the root itself, so if the root carries the
   * ll_parent id this field equals rootView.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvButton;

  /**
   * Private, reached only after bind has resolved all four views.
   */
  private EmptyViewLayoutWeightBinding(@NonNull LinearLayout rootView, @NonNull TextView defaultDesc, @NonNull FrameLayout flButton, @NonNull LinearLayout llParent, @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.defaultDesc = defaultDesc;
    this.flButton = flButton;
    this.llParent = llParent;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewLayoutWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form of the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewLayoutWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets layout params be generated from it. Keeping attachToRoot false makes
    // inflate return the new root instead of the parent.
    View root = inflater.inflate(R.layout.empty_view_layout_weight, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewLayoutWeightBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Example: if the root lacks tv_button, the first three lookups succeed, id is R.id.tv_button
    // at the break, and the message names tv_button.
    missingId: {
      id = R.id.defaultDesc;
      TextView defaultDesc = rootView.findViewById(id);
      if (defaultDesc == null) {
        break missingId;
      }

      id = R.id.fl_button;
      FrameLayout flButton = rootView.findViewById(id);
      if (flButton == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though all four views
      // were found.
      return new EmptyViewLayoutWeightBinding((LinearLayout) rootView, defaultDesc, flButton, llParent, tvButton);
    }
    // Runs only after a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
