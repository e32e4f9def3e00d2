/*
 * Wraps the activity_choose_material view tree and exposes seven children as fields: a search
 * field, a refresh wrapper, a list, an add text, a bottom container and two further texts. The
 * inflate overloads create the tree and pass its root to bind. bind searches for the children in
 * field order and throws on the first one missing, naming it by resource name. So an instance
 * exists only when every field is non-null.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.widget.AppSearchEdittextView;
import com.dortario.widget.SmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_choose_material layout that its callers use, each looked up once in bind().
 */
public final class ActivityChooseMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomOneButton;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayoutWrap refreshLayout;

  @NonNull
  public final AppSearchEdittextView searchLayout;

  @NonNull
  public final TextView tvAddMaterial;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Parameter order must match the argument list in bind; three neighbours are TextViews, so a
   * swapped pair would still compile.
   */
  private ActivityChooseMaterialBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomOneButton, @NonNull LinearLayout llBottom, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayoutWrap refreshLayout, @NonNull AppSearchEdittextView searchLayout, @NonNull TextView tvAddMaterial, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.bottomOneButton = bottomOneButton;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.tvAddMaterial = tvAddMaterial;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root that bind expects. The parent lends only layout
    // params.
    View root = inflater.inflate(R.layout.activity_choose_material, parent, false);
    // Passing true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMaterialBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Seven lookups run in field order, and all must succeed before the constructor call at the
    // end of the block is reached.
    missingId: {
      id = R.id.bottom_one_button;
      TextView bottomOneButton = rootView.findViewById(id);
      if (bottomOneButton == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayoutWrap refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      AppSearchEdittextView searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // Example: if the first five views exist but tv_add_material does not, this check breaks
      // with id set to R.id.tv_add_material, and tv_confirm is never searched.
      id = R.id.tv_add_material;
      TextView tvAddMaterial = rootView.findViewById(id);
      if (tvAddMaterial == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChooseMaterialBinding((LinearLayout) rootView, bottomOneButton, llBottom, recyclerView, refreshLayout, searchLayout, tvAddMaterial, tvConfirm);
    }
    // Only the first missing view in lookup order is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
