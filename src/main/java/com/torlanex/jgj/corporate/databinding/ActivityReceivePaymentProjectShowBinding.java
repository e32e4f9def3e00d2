/*
 * Inflates or wraps the activity_receive_payment_project_show layout and keeps typed references to
 * six of its views plus the root. Both inflate overloads end in bind. bind looks each view up by
 * id in a fixed order, stops at the first one it cannot find, and throws with that id's resource
 * name. Only bind calls the private constructor, so every instance holds a non-null reference in
 * each field.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.widget.AppSearchEdittextView;
import com.dortario.widget.MultipleStatusView;
import com.dortario.widget.SmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_receive_payment_project_show layout that its callers use, each looked up once in bind().
 */
public final class ActivityReceivePaymentProjectShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProName;

  @NonNull
  public final MultipleStatusView multipleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppSearchEdittextView searchLayout;

  @NonNull
  public final SmartRefreshLayoutWrap smartRefresh;

  @NonNull
  public final TextView tvProName;

  /**
   * Private so that an instance exists only after bind has found every view.
   */
  private ActivityReceivePaymentProjectShowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llProName, @NonNull MultipleStatusView multipleView, @NonNull RecyclerView recyclerView, @NonNull AppSearchEdittextView searchLayout, @NonNull SmartRefreshLayoutWrap smartRefresh, @NonNull TextView tvProName) {
    this.rootView = rootView;
    this.llProName = llProName;
    this.multipleView = multipleView;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.smartRefresh = smartRefresh;
    this.tvProName = tvProName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivePaymentProjectShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams from the root's layout_
    // attributes. With attachToParent false, the parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivePaymentProjectShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent generate the root's LayoutParams
    // without adding the root yet; the addView below does the attaching. If attachToParent is true
    // while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_receive_payment_project_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivePaymentProjectShowBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each break leaves this labelled block, skips the return and falls through to the throw. At
    // that point id still holds the lookup that failed. Example: ll_pro_name is found but
    // multiple_view is not, so the message ends in id/multiple_view, and recycler_view and the
    // later ids are never looked up.
    missingId: {
      id = R.id.ll_pro_name;
      LinearLayout llProName = rootView.findViewById(id);
      if (llProName == null) {
        break missingId;
      }

      id = R.id.multiple_view;
      MultipleStatusView multipleView = rootView.findViewById(id);
      if (multipleView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      AppSearchEdittextView searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayoutWrap smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_pro_name;
      TextView tvProName = rootView.findViewById(id);
      if (tvProName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new ActivityReceivePaymentProjectShowBinding((LinearLayout) rootView, llProName, multipleView, recyclerView, searchLayout, smartRefresh, tvProName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
