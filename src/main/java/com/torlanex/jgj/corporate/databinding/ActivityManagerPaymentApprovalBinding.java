/*
 * Inflates or wraps the activity_manager_payment_approval layout and holds its rv_approval_node
 * RecyclerView and btn_add_approval_node Button. inflate() always goes through bind(), which here
 * checks each lookup and throws at once, with no labelled block or shared id variable. The binding
 * is built only after both views are found.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_manager_payment_approval layout that its callers use, each looked up once in bind().
 */
public final class ActivityManagerPaymentApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Written with fully qualified types instead of imports; they are the same androidx RecyclerView
   * and android Button classes.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvApprovalNode;

  @NonNull
  public final android.widget.Button btnAddApprovalNode;

  private ActivityManagerPaymentApprovalBinding(@NonNull LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rvApprovalNode, @NonNull android.widget.Button btnAddApprovalNode) {
    this.rootView = rootView;
    this.rvApprovalNode = rvApprovalNode;
    this.btnAddApprovalNode = btnAddApprovalNode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerPaymentApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerPaymentApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manager_payment_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerPaymentApprovalBinding bind(@NonNull View rootView) {
    // rv_approval_node is searched first, so when both views are absent the message names it
    // rather than the button.
    androidx.recyclerview.widget.RecyclerView rvApprovalNode = rootView.findViewById(R.id.rv_approval_node);
    if (rvApprovalNode == null) {
      // The id passed to getResourceName is repeated literally in each branch, so a changed id
      // must be updated in both the lookup and its message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_approval_node)));
    }
    android.widget.Button btnAddApprovalNode = rootView.findViewById(R.id.btn_add_approval_node);
    if (btnAddApprovalNode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_add_approval_node)));
    }
    return new ActivityManagerPaymentApprovalBinding((LinearLayout) rootView, rvApprovalNode, btnAddApprovalNode);
  }
}
