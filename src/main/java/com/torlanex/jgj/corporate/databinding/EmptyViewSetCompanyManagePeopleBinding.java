/*
 * Pairs the empty_view_set_company_manage_people layout's LinearLayout root with two FrameLayouts
 * inside it. bind looks up fl_button and then fl_parent, and either returns an instance or throws
 * NullPointerException with the missing id's resource name. Both inflate overloads end in bind.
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
 * Views of the empty_view_set_company_manage_people layout that its callers use, each looked up once in bind().
 */
public final class EmptyViewSetCompanyManagePeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flButton;

  @NonNull
  public final FrameLayout flParent;

  /**
   * Private, so both frames have been checked for null in bind first.
   */
  private EmptyViewSetCompanyManagePeopleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flButton, @NonNull FrameLayout flParent) {
    this.rootView = rootView;
    this.flButton = flButton;
    this.flParent = flParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewSetCompanyManagePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewSetCompanyManagePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.empty_view_set_company_manage_people, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewSetCompanyManagePeopleBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Example: if fl_button is present and fl_parent is not, id holds R.id.fl_parent at the break
    // and the error names fl_parent. If fl_button is absent, fl_parent is never searched.
    missingId: {
      id = R.id.fl_button;
      FrameLayout flButton = rootView.findViewById(id);
      if (flButton == null) {
        break missingId;
      }

      id = R.id.fl_parent;
      FrameLayout flParent = rootView.findViewById(id);
      if (flParent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new EmptyViewSetCompanyManagePeopleBinding((LinearLayout) rootView, flButton, flParent);
    }
    // Turns the integer id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
