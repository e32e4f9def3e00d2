/*
 * Builds a holder for the statistics_head_layout view tree, whose LinearLayout root holds a
 * PieChart and four TextViews. Both inflate overloads inflate the layout and pass the new root to
 * bind(). bind() finds the five child views in a fixed order and fails at the first one that is
 * absent. bind() can also be called directly on a view inflated elsewhere. The resulting object
 * keeps these references unchanged, and getRoot() returns the root so the caller can show it or
 * add it to a parent.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.mikephil.charting.charts.PieChart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the statistics_head_layout layout that its callers use, each looked up once in bind().
 */
public final class StatisticsHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart circleProgressView;

  @NonNull
  public final TextView notRealNameCardView;

  @NonNull
  public final TextView notRealNameCountTxt;

  @NonNull
  public final TextView realNameCardView;

  @NonNull
  public final TextView realNameCountTxt;

  private StatisticsHeadLayoutBinding(@NonNull LinearLayout rootView, @NonNull PieChart circleProgressView, @NonNull TextView notRealNameCardView, @NonNull TextView notRealNameCountTxt, @NonNull TextView realNameCardView, @NonNull TextView realNameCountTxt) {
    this.rootView = rootView;
    this.circleProgressView = circleProgressView;
    this.notRealNameCardView = notRealNameCardView;
    this.notRealNameCountTxt = notRealNameCountTxt;
    this.realNameCardView = realNameCardView;
    this.realNameCountTxt = realNameCountTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build layout params for the root, so layout_
    // attributes on the root tag are not applied; the caller supplies params when it adds the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; parent serves only to create matching layout params for that root.
    View root = inflater.inflate(R.layout.statistics_head_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so callers that
      // attach must pass a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsHeadLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.circle_progress_view;
      // findViewById searches rootView and all its descendants, and its result is cast to the
      // declared type. A view with this id that is not a PieChart therefore throws
      // ClassCastException here instead of reaching the null check.
      PieChart circleProgressView = rootView.findViewById(id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.not_real_name_card_view;
      TextView notRealNameCardView = rootView.findViewById(id);
      if (notRealNameCardView == null) {
        break missingId;
      }

      id = R.id.not_real_name_count_txt;
      TextView notRealNameCountTxt = rootView.findViewById(id);
      if (notRealNameCountTxt == null) {
        break missingId;
      }

      id = R.id.real_name_card_view;
      TextView realNameCardView = rootView.findViewById(id);
      if (realNameCardView == null) {
        break missingId;
      }

      id = R.id.real_name_count_txt;
      TextView realNameCountTxt = rootView.findViewById(id);
      if (realNameCountTxt == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null, so every field of the new object is
      // set.
      return new StatisticsHeadLayoutBinding((LinearLayout) rootView, circleProgressView, notRealNameCardView, notRealNameCountTxt, realNameCardView, realNameCountTxt);
    }
    // getResourceName gives the full name of the missing id, such as one ending in
    // id/real_name_count_txt when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
