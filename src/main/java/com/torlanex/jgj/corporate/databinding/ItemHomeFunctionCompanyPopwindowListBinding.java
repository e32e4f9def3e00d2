/*
 * Wraps the item_home_function_company_popwindow_list layout, holding its LinearLayout root and
 * eight child views: a selection ImageView, company-name, creator, buy-date and buy-time
 * TextViews, a JGJUITextView, and two plain Views. bind() finds each child under the root in a
 * fixed order. It either constructs the binding with all of them or throws naming the first absent
 * id. inflate() only creates the tree and calls bind().
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torlanex.scaffold.jgjui.layout.JGJUITextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the item_home_function_company_popwindow_list layout that its callers use, each looked up once in bind().
 */
public final class ItemHomeFunctionCompanyPopwindowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries the get_layout_position
   * id.
   */
  @NonNull
  public final View getLayoutPosition;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvBuyDate;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvCompanyCreateUser;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final JGJUITextView tvIdentity;

  @NonNull
  public final View viewLine;

  /**
   * Private; bind() is the only caller, so every field is set and non-null.
   */
  private ItemHomeFunctionCompanyPopwindowListBinding(@NonNull LinearLayout rootView, @NonNull View getLayoutPosition, @NonNull ImageView ivSelect, @NonNull TextView tvBuyDate, @NonNull TextView tvBuyTime, @NonNull TextView tvCompanyCreateUser, @NonNull TextView tvCompanyName, @NonNull JGJUITextView tvIdentity, @NonNull View viewLine) {
    this.rootView = rootView;
    this.getLayoutPosition = getLayoutPosition;
    this.ivSelect = ivSelect;
    this.tvBuyDate = tvBuyDate;
    this.tvBuyTime = tvBuyTime;
    this.tvCompanyCreateUser = tvCompanyCreateUser;
    this.tvCompanyName = tvCompanyName;
    this.tvIdentity = tvIdentity;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFunctionCompanyPopwindowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFunctionCompanyPopwindowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent. Attaching is done by addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_function_company_popwindow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFunctionCompanyPopwindowListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.get_layout_position;
      View getLayoutPosition = rootView.findViewById(id);
      if (getLayoutPosition == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_buy_date;
      TextView tvBuyDate = rootView.findViewById(id);
      if (tvBuyDate == null) {
        break missingId;
      }

      id = R.id.tv_buy_time;
      TextView tvBuyTime = rootView.findViewById(id);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_company_create_user;
      TextView tvCompanyCreateUser = rootView.findViewById(id);
      if (tvCompanyCreateUser == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under tv_identity throws ClassCastException here rather than reaching the break.
      JGJUITextView tvIdentity = rootView.findViewById(id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast of rootView to LinearLayout fails
      // unless it is the layout's own root.
      return new ItemHomeFunctionCompanyPopwindowListBinding((LinearLayout) rootView, getLayoutPosition, ivSelect, tvBuyDate, tvBuyTime, tvCompanyCreateUser, tvCompanyName, tvIdentity, viewLine);
    }
    // id holds the first absent id, e.g. R.id.view_line when only that view is missing;
    // getResourceName turns it into the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
