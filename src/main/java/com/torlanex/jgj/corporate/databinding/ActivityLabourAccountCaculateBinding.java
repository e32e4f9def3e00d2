/*
 * Inflates or wraps the activity_labour_account_caculate layout and holds typed references to its
 * views. Both inflate overloads end in bind(), which looks up each required id under the given
 * root in a fixed order and wraps the empty_view subtree in an EmptyViewBinding. It builds the
 * object only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first missing id. Callers then read the public fields and getRoot(), and nothing is looked up
 * again.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_labour_account_caculate layout that its callers use, each looked up once in bind().
 */
public final class ActivityLabourAccountCaculateBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot(); bind() casts the passed view to LinearLayout, so a
   * layout whose top view is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the child binding that bind() builds from the view found under empty_view, not that raw
   * View.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvExpected;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvProjectCount;

  @NonNull
  public final TextView tvProjectTotal;

  @NonNull
  public final TextView tvToPay;

  private ActivityLabourAccountCaculateBinding(@NonNull LinearLayout rootView, @NonNull EmptyViewBinding emptyView, @NonNull RecyclerView rvContent, @NonNull TextView tvCompanyName, @NonNull TextView tvExpected, @NonNull TextView tvPaid, @NonNull TextView tvProjectCount, @NonNull TextView tvProjectTotal, @NonNull TextView tvToPay) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvContent = rvContent;
    this.tvCompanyName = tvCompanyName;
    this.tvExpected = tvExpected;
    this.tvPaid = tvPaid;
    this.tvProjectCount = tvProjectCount;
    this.tvProjectTotal = tvProjectTotal;
    this.tvToPay = tvToPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabourAccountCaculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabourAccountCaculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root instead of the
    // parent; attaching, when asked, is done by addView just below, and bind() always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_labour_account_caculate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabourAccountCaculateBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below, and only the success path
    // reaches the return, so a partly bound object is never created.
    missingId: {
      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_expected;
      TextView tvExpected = rootView.findViewById(id);
      if (tvExpected == null) {
        break missingId;
      }

      id = R.id.tv_paid;
      TextView tvPaid = rootView.findViewById(id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tv_project_count;
      TextView tvProjectCount = rootView.findViewById(id);
      if (tvProjectCount == null) {
        break missingId;
      }

      id = R.id.tv_project_total;
      TextView tvProjectTotal = rootView.findViewById(id);
      if (tvProjectTotal == null) {
        break missingId;
      }

      id = R.id.tv_to_pay;
      TextView tvToPay = rootView.findViewById(id);
      if (tvToPay == null) {
        break missingId;
      }

      return new ActivityLabourAccountCaculateBinding((LinearLayout) rootView, binding_emptyView, rvContent, tvCompanyName, tvExpected, tvPaid, tvProjectCount, tvProjectTotal, tvToPay);
    }
    // Example: if tv_paid is absent, id still holds R.id.tv_paid when the break happens, so the
    // message ends in id/tv_paid; the lookups after it are not tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
