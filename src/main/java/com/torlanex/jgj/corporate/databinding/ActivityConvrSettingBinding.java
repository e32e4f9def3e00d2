/*
 * Binds the activity_convr_setting layout under a LinearLayout root. Five of its views are held
 * directly: an ImageView, a LinearLayout, a RelativeLayout, a RecyclerView and a TextView. Two
 * included sub-layouts are held as their own binding objects, IncludeGroupFixedBinding and
 * NavigationRightTitleBinding. bind looks each id up in alphabetical order. For the two includes
 * it first finds the include root as a plain View, then passes it to the nested binding's bind, so
 * the returned object exposes the included views one level down.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_convr_setting layout that its callers use, each looked up once in bind().
 */
public final class ActivityConvrSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View. Callers reach the included layout's views through its
   * fields and its root through its getRoot.
   */
  @NonNull
  public final IncludeGroupFixedBinding groupFixed;

  @NonNull
  public final ImageView ivGroupedSwitch;

  @NonNull
  public final LinearLayout llGroupSort;

  @NonNull
  public final RelativeLayout rlGroupedSwitch;

  @NonNull
  public final RecyclerView rvGroup;

  /**
   * Also a nested binding, built from the view found under the top_bar id.
   */
  @NonNull
  public final NavigationRightTitleBinding topBar;

  @NonNull
  public final TextView tvChatGroup;

  /**
   * Only bind calls this, after every view and both nested bindings exist.
   */
  private ActivityConvrSettingBinding(@NonNull LinearLayout rootView, @NonNull IncludeGroupFixedBinding groupFixed, @NonNull ImageView ivGroupedSwitch, @NonNull LinearLayout llGroupSort, @NonNull RelativeLayout rlGroupedSwitch, @NonNull RecyclerView rvGroup, @NonNull NavigationRightTitleBinding topBar, @NonNull TextView tvChatGroup) {
    this.rootView = rootView;
    this.groupFixed = groupFixed;
    this.ivGroupedSwitch = ivGroupedSwitch;
    this.llGroupSort = llGroupSort;
    this.rlGroupedSwitch = rlGroupedSwitch;
    this.rvGroup = rvGroup;
    this.topBar = topBar;
    this.tvChatGroup = tvChatGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConvrSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvrSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is done separately
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_convr_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvrSettingBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Lookups are alphabetical by id, and the first null breaks out with id still naming it. If
    // group_fixed is found but iv_grouped_switch is not, the error names iv_grouped_switch even
    // though the nested group_fixed binding was already built.
    missingId: {
      id = R.id.group_fixed;
      View groupFixed = rootView.findViewById(id);
      if (groupFixed == null) {
        break missingId;
      }
      // Runs right after its null check and before the remaining lookups, so the included subtree
      // is bound from the view carrying the include's id.
      IncludeGroupFixedBinding binding_groupFixed = IncludeGroupFixedBinding.bind(groupFixed);

      id = R.id.iv_grouped_switch;
      ImageView ivGroupedSwitch = rootView.findViewById(id);
      if (ivGroupedSwitch == null) {
        break missingId;
      }

      id = R.id.ll_group_sort;
      LinearLayout llGroupSort = rootView.findViewById(id);
      if (llGroupSort == null) {
        break missingId;
      }

      id = R.id.rl_grouped_switch;
      RelativeLayout rlGroupedSwitch = rootView.findViewById(id);
      if (rlGroupedSwitch == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = rootView.findViewById(id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Found as a plain View because only the nested binding's bind needs its concrete type.
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      NavigationRightTitleBinding binding_topBar = NavigationRightTitleBinding.bind(topBar);

      id = R.id.tv_chat_group;
      TextView tvChatGroup = rootView.findViewById(id);
      if (tvChatGroup == null) {
        break missingId;
      }

      // The nested binding objects are stored, not the raw include views. The root must be a
      // LinearLayout for the cast.
      return new ActivityConvrSettingBinding((LinearLayout) rootView, binding_groupFixed, ivGroupedSwitch, llGroupSort, rlGroupedSwitch, rvGroup, binding_topBar, tvChatGroup);
    }
    // Maps the recorded id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
