/*
 * Wraps the views of one inflated activity_stock_out hierarchy so callers reach them as typed
 * fields instead of calling findViewById themselves. Either inflate overload builds the hierarchy
 * and passes its root to bind. bind checks each required id and either returns a filled instance
 * or throws, naming the first id it could not find. The title area is held as its own
 * NavigationRightTitleBinding rather than as a bare View.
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
 * Views of the activity_stock_out layout that its callers use, each looked up once in bind().
 */
public final class ActivityStockOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final LinearLayout llStock;

  /**
   * Holds a nested binding built from the title_layout view, so that layout's child views are
   * reached through this field.
   */
  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  @NonNull
  public final TextView tvGroup;

  private ActivityStockOutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit, @NonNull LinearLayout llStock, @NonNull NavigationRightTitleBinding titleLayout, @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.llStock = llStock;
    this.titleLayout = titleLayout;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which is the view bind needs; the parent still supplies layout params. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_stock_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockOutBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ll_stock;
      LinearLayout llStock = rootView.findViewById(id);
      if (llStock == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityStockOutBinding((LinearLayout) rootView, btnCommit, llStock, binding_titleLayout, tvGroup);
    }
    // getResourceName yields the full resource name, so a missing btn_commit makes the message end
    // in package:id/btn_commit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
