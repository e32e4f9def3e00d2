/*
 * Builds a holder for the activity_material_list tree: five views plus the nested title binding,
 * reachable as final fields. inflate creates the tree from the layout resource and then delegates
 * to bind. bind alone can also wrap a tree that other code has already inflated. bind looks up the
 * six ids one after another and gives up at the first one that is absent, so a partly matching
 * tree never yields a binding.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.material.widget.EmptyView;
import com.dortario.widget.AppSearchEdittextView;
import com.dortario.widget.SmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_material_list layout that its callers use, each looked up once in bind().
 */
public final class ActivityMaterialListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addMaterial;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final AppSearchEdittextView inputLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayoutWrap smartRefresh;

  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  private ActivityMaterialListBinding(@NonNull LinearLayout rootView, @NonNull TextView addMaterial, @NonNull EmptyView emptyView, @NonNull AppSearchEdittextView inputLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayoutWrap smartRefresh, @NonNull NavigationRightTitleBinding titleLayout) {
    this.rootView = rootView;
    this.addMaterial = addMaterial;
    this.emptyView = emptyView;
    this.inputLayout = inputLayout;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout parameters from a parent
    // and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_material_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.add_material;
      // findViewById is generic, so this assignment casts the found view to TextView. A view with
      // this id but a different type throws ClassCastException instead of taking the missing-id
      // path.
      TextView addMaterial = rootView.findViewById(id);
      if (addMaterial == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.input_layout;
      AppSearchEdittextView inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayoutWrap smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      // Casting rootView assumes the layout's top element is a LinearLayout; binding any other
      // view throws ClassCastException here.
      return new ActivityMaterialListBinding((LinearLayout) rootView, addMaterial, emptyView, inputLayout, recyclerView, smartRefresh, binding_titleLayout);
    }
    // Example: if add_material through recyclerView are found but smartRefresh is not, id still
    // holds R.id.smartRefresh. getResourceName turns it into a name of the form
    // package:id/smartRefresh for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
