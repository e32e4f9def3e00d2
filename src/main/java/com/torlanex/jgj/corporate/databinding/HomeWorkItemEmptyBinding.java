/*
 * Wraps the home_work_item_empty layout, exposing a TextView and a LinearLayout under a
 * LinearLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * requires both ids and throws a NullPointerException naming the first missing one.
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
 * Views of the home_work_item_empty layout that its callers use, each looked up once in bind().
 */
public final class HomeWorkItemEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeWorkFunctionEmpty;

  /**
   * Typed as LinearLayout, so the view under ll_tip_work_customization must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout llTipWorkCustomization;

  private HomeWorkItemEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView homeWorkFunctionEmpty, @NonNull LinearLayout llTipWorkCustomization) {
    this.rootView = rootView;
    this.homeWorkFunctionEmpty = homeWorkFunctionEmpty;
    this.llTipWorkCustomization = llTipWorkCustomization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWorkItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no layout parameters from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWorkItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, not at inflation.
    View root = inflater.inflate(R.layout.home_work_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWorkItemEmptyBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // home_work_function_empty is checked first, so it is the id named when both are missing.
    missingId: {
      id = R.id.home_work_function_empty;
      TextView homeWorkFunctionEmpty = rootView.findViewById(id);
      if (homeWorkFunctionEmpty == null) {
        break missingId;
      }

      id = R.id.ll_tip_work_customization;
      LinearLayout llTipWorkCustomization = rootView.findViewById(id);
      if (llTipWorkCustomization == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new HomeWorkItemEmptyBinding((LinearLayout) rootView, homeWorkFunctionEmpty, llTipWorkCustomization);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
