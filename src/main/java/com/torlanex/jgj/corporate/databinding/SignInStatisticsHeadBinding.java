/*
 * Wraps an already inflated sign_in_statistics_head view. bind() checks that three TextViews are
 * present under the given root and keeps them, with the root, in one object whose fields never
 * change; getRoot() hands the root back. No inflate method is offered, so the caller must inflate
 * or obtain the view first and pass it to bind().
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the sign_in_statistics_head layout that SignInStatisticsFragment fills, each looked up
 * once in bind().
 */
public final class SignInStatisticsHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  private SignInStatisticsHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNum1, @NonNull TextView tvNum2, @NonNull TextView tvNum3) {
    this.rootView = rootView;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInStatisticsHeadBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.tv_num1;
      TextView tvNum1 = rootView.findViewById(id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = rootView.findViewById(id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num3;
      TextView tvNum3 = rootView.findViewById(id);
      if (tvNum3 == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails this cast with
      // ClassCastException even when all three children were found.
      return new SignInStatisticsHeadBinding((LinearLayout) rootView, tvNum1, tvNum2, tvNum3);
    }
    // Reached only through a break, with id holding the first id in lookup order whose view was
    // not found. For example, if tv_num1 exists and tv_num2 does not, id is tv_num2 and tv_num3 is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
