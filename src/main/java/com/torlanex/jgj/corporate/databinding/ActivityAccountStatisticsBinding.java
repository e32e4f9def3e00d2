/*
 * Holds the root LinearLayout of activity_account_statistics, with three views: the ll_rows
 * container, the title include wrapped in NavigationRightTitleBinding, and the tv_range text.
 * inflate builds the view tree and passes it to bind. bind looks the views up in that order and
 * throws NullPointerException naming the first one missing. Every field is set once in the private
 * constructor.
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
 * Views of the activity_account_statistics layout that its callers use, each looked up once in bind().
 */
public final class ActivityAccountStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRows;

  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  @NonNull
  public final TextView tvRange;

  private ActivityAccountStatisticsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRows, @NonNull NavigationRightTitleBinding titleLayout, @NonNull TextView tvRange) {
    this.rootView = rootView;
    this.llRows = llRows;
    this.titleLayout = titleLayout;
    this.tvRange = tvRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; addView below runs only when
    // attachToParent is true, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountStatisticsBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // ll_rows is checked first, so if several views are missing, the message names ll_rows.
      id = R.id.ll_rows;
      LinearLayout llRows = rootView.findViewById(id);
      if (llRows == null) {
        break missingId;
      }

      // title_layout may be any View type here, since only NavigationRightTitleBinding.bind reads
      // into it.
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind may throw for a view missing inside the title include.
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      id = R.id.tv_range;
      TextView tvRange = rootView.findViewById(id);
      if (tvRange == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityAccountStatisticsBinding((LinearLayout) rootView, llRows, binding_titleLayout, tvRange);
    }
    // id still holds the last id tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
