/*
 * Binds the scaffold_type_select_bottom_sheet layout: a LinearLayout root holding an add button, a
 * header row, a RecyclerView, a refresh wrapper and a status view. inflate never lets the inflater
 * attach the view, adds the root to the parent itself when asked, and hands it to bind. bind looks
 * up the five ids in a fixed order and returns the binding only when each one was found, so
 * callers can use every public field without null checks.
 */
package com.torlanex.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.torlanex.scaffold.widget.ScaffoldBottomOneButtonLayout;
import com.torlanex.scaffold.widget.ScaffoldMultipleStatusView;
import com.torlanex.scaffold.widget.ScaffoldSmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.R;

/**
 * Views of the scaffold_type_select_bottom_sheet layout that its callers use, each looked up once in bind().
 */
public final class ScaffoldTypeSelectBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaffoldBottomOneButtonLayout btnAdd;

  @NonNull
  public final LinearLayout llAddHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScaffoldSmartRefreshLayoutWrap smartRefresh;

  @NonNull
  public final ScaffoldMultipleStatusView statusView;

  private ScaffoldTypeSelectBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ScaffoldBottomOneButtonLayout btnAdd, @NonNull LinearLayout llAddHeader, @NonNull RecyclerView recyclerView, @NonNull ScaffoldSmartRefreshLayoutWrap smartRefresh, @NonNull ScaffoldMultipleStatusView statusView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.llAddHeader = llAddHeader;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldTypeSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so layout_width and the other layout_ attributes on the root are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldTypeSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params without
    // adding the view; addView below then attaches it, so a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.scaffold_type_select_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldTypeSelectBottomSheetBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, so the
    // exception reports the first missing view in the order btn_add, ll_add_header, recyclerView,
    // smartRefresh, status_view.
    missingId: {
      id = R.id.btn_add;
      ScaffoldBottomOneButtonLayout btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ll_add_header;
      LinearLayout llAddHeader = rootView.findViewById(id);
      if (llAddHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      ScaffoldSmartRefreshLayoutWrap smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.status_view;
      ScaffoldMultipleStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so the views may sit at any depth, but the root
      // itself must be a LinearLayout for this cast.
      return new ScaffoldTypeSelectBottomSheetBinding((LinearLayout) rootView, btnAdd, llAddHeader, recyclerView, smartRefresh, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
