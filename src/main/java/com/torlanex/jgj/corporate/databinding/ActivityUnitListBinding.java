/*
 * Collects the eleven views of the activity_unit_list layout that callers touch, among them a
 * DrawerLayout, a search field, two RecyclerViews and a SmartRefreshLayoutWrap, behind one object
 * whose root is a LinearLayout. inflate builds the tree and passes it to bind. bind looks up each
 * id in constructor order and stops at the first absent one. The object is built only after all
 * eleven are found, so its fields are never null.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.widget.AppSearchEdittextView;
import com.dortario.widget.SmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_unit_list layout that its callers use, each looked up once in bind().
 */
public final class ActivityUnitListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root is cast to LinearLayout, so drawer_layout, a DrawerLayout, has to be a descendant
   * rather than the root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppSearchEdittextView etKeyword;

  @NonNull
  public final ImageView ivCloseFilter;

  @NonNull
  public final LinearLayout llAddUnit;

  @NonNull
  public final LinearLayout llBottomAdd;

  @NonNull
  public final LinearLayout llSearchBg;

  /**
   * rvFilter and rvList are separate RecyclerViews under separate ids; they share a type, so if
   * the two ids were swapped in the layout bind would still succeed.
   */
  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayoutWrap srl;

  @NonNull
  public final TextView tvAddUnit;

  @NonNull
  public final TextView tvFilter;

  /**
   * Parameters follow the order of the lookups in bind. The constructor only stores them and is
   * private, so bind is the sole way to get an instance.
   */
  private ActivityUnitListBinding(@NonNull LinearLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull AppSearchEdittextView etKeyword, @NonNull ImageView ivCloseFilter, @NonNull LinearLayout llAddUnit, @NonNull LinearLayout llBottomAdd, @NonNull LinearLayout llSearchBg, @NonNull RecyclerView rvFilter, @NonNull RecyclerView rvList, @NonNull SmartRefreshLayoutWrap srl, @NonNull TextView tvAddUnit, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.etKeyword = etKeyword;
    this.ivCloseFilter = ivCloseFilter;
    this.llAddUnit = llAddUnit;
    this.llBottomAdd = llBottomAdd;
    this.llSearchBg = llSearchBg;
    this.rvFilter = rvFilter;
    this.rvList = rvList;
    this.srl = srl;
    this.tvAddUnit = tvAddUnit;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent when one is given, even though adding it to parent
    // waits for the check below.
    View root = inflater.inflate(R.layout.activity_unit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // The fixed order decides which id is named when several are missing: with et_keyword and
      // rv_list both absent, the block exits at et_keyword and rv_list is never checked.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      AppSearchEdittextView etKeyword = rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.iv_close_filter;
      ImageView ivCloseFilter = rootView.findViewById(id);
      if (ivCloseFilter == null) {
        break missingId;
      }

      id = R.id.ll_add_unit;
      LinearLayout llAddUnit = rootView.findViewById(id);
      if (llAddUnit == null) {
        break missingId;
      }

      id = R.id.ll_bottom_add;
      LinearLayout llBottomAdd = rootView.findViewById(id);
      if (llBottomAdd == null) {
        break missingId;
      }

      id = R.id.ll_search_bg;
      LinearLayout llSearchBg = rootView.findViewById(id);
      if (llSearchBg == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayoutWrap srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_add_unit;
      TextView tvAddUnit = rootView.findViewById(id);
      if (tvAddUnit == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      // Worked case: all ten earlier lookups succeed and tv_filter is absent, so id ends as
      // R.id.tv_filter and the message ends in id/tv_filter.
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      // Reached only when every id resolved; a root that is not a LinearLayout still fails here
      // with ClassCastException.
      return new ActivityUnitListBinding((LinearLayout) rootView, drawerLayout, etKeyword, ivCloseFilter, llAddUnit, llBottomAdd, llSearchBg, rvFilter, rvList, srl, tvAddUnit, tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
