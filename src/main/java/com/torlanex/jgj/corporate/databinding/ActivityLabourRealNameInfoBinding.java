/*
 * Inflates or wraps the activity_labour_real_name_info layout and holds three TextViews plus a
 * NavigationRightTitleBinding for the included title_layout. inflate() defers to bind(), which
 * finds title_layout first and hands it to NavigationRightTitleBinding.bind, then finds
 * tv_id_card, tv_name and tv_telephone. The first one missing ends the search with a
 * NullPointerException naming it.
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
 * Views of the activity_labour_real_name_info layout that its callers use, each looked up once in bind().
 */
public final class ActivityLabourRealNameInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the child binding returned by NavigationRightTitleBinding.bind, not the raw View found
   * under title_layout.
   */
  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTelephone;

  private ActivityLabourRealNameInfoBinding(@NonNull LinearLayout rootView, @NonNull NavigationRightTitleBinding titleLayout, @NonNull TextView tvIdCard, @NonNull TextView tvName, @NonNull TextView tvTelephone) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvTelephone = tvTelephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabourRealNameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root comes back detached, and the caller must
    // add it to a window or container itself, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabourRealNameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_labour_real_name_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabourRealNameInfoBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.title_layout;
      // Looked up as a plain View, since only the child binding needs its concrete type.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      id = R.id.tv_id_card;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = rootView.findViewById(id);
      if (tvTelephone == null) {
        break missingId;
      }

      return new ActivityLabourRealNameInfoBinding((LinearLayout) rootView, binding_titleLayout, tvIdCard, tvName, tvTelephone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
