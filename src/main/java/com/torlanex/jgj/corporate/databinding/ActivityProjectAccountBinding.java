/*
 * Binds the activity_project_account layout. inflate creates the view tree and passes its root to
 * bind, which finds eight required children in a fixed order and stores them, with the root, in
 * one immutable binding. The empty_view child is itself wrapped by EmptyViewBinding, so callers
 * reach it through a nested binding rather than a plain view. A missing id stops the lookups at
 * once and raises a NullPointerException naming that id.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.common.widget.ExplainTextLayout;
import com.dortario.widget.SmartRefreshLayoutWrap;
import com.jz.basic.widget.BasicEllipsizedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_project_account layout that its callers use, each looked up once in bind().
 */
public final class ActivityProjectAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the empty_view child, not the child view itself.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final ExplainTextLayout explainTextLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayoutWrap srl;

  @NonNull
  public final BasicEllipsizedTextView tvCompanyName;

  @NonNull
  public final TextView tvExpected;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvToPay;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityProjectAccountBinding(@NonNull LinearLayout rootView, @NonNull EmptyViewBinding emptyView, @NonNull ExplainTextLayout explainTextLayout, @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayoutWrap srl, @NonNull BasicEllipsizedTextView tvCompanyName, @NonNull TextView tvExpected, @NonNull TextView tvPaid, @NonNull TextView tvToPay) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.explainTextLayout = explainTextLayout;
    this.rvContent = rvContent;
    this.srl = srl;
    this.tvCompanyName = tvCompanyName;
    this.tvExpected = tvExpected;
    this.tvPaid = tvPaid;
    this.tvToPay = tvToPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root. With attachToRoot true
    // the inflater would return the parent instead, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_project_account, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectAccountBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.empty_view;
      // Looked up as a plain View because it is handed to EmptyViewBinding rather than stored
      // directly.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is built right after the null check, so it only ever receives a found
      // view. empty_view is first in order, so if it and tv_paid are both missing the message
      // names empty_view.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.explain_text_layout;
      ExplainTextLayout explainTextLayout = rootView.findViewById(id);
      if (explainTextLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayoutWrap srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      // The result type comes from the variable, so a view with this id but another class throws
      // ClassCastException here rather than breaking out.
      BasicEllipsizedTextView tvCompanyName = rootView.findViewById(id);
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

      id = R.id.tv_to_pay;
      TextView tvToPay = rootView.findViewById(id);
      if (tvToPay == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root class throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityProjectAccountBinding((LinearLayout) rootView, binding_emptyView, explainTextLayout, rvContent, srl, tvCompanyName, tvExpected, tvPaid, tvToPay);
    }
    // Reached only through a break. id still holds the lookup that returned null, and
    // getResourceName expands it to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
