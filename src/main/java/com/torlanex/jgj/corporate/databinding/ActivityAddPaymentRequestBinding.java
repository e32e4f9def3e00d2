/*
 * Gives typed access to two edit fields and a submit button of one layout. inflate builds the tree
 * and passes it to bind, which looks up the price field, the reason field and the button in that
 * order and returns a binding only when all three are found.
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
 * Views of the activity_add_payment_request layout that its callers use, each looked up once in bind().
 */
public final class ActivityAddPaymentRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final android.widget.EditText etPaymentRequestPrice;

  @NonNull
  public final android.widget.EditText etPaymentRequestReason;

  @NonNull
  public final android.widget.Button btnPaymentRequestSubmit;

  private ActivityAddPaymentRequestBinding(@NonNull LinearLayout rootView, @NonNull android.widget.EditText etPaymentRequestPrice, @NonNull android.widget.EditText etPaymentRequestReason, @NonNull android.widget.Button btnPaymentRequestSubmit) {
    this.rootView = rootView;
    this.etPaymentRequestPrice = etPaymentRequestPrice;
    this.etPaymentRequestReason = etPaymentRequestReason;
    this.btnPaymentRequestSubmit = btnPaymentRequestSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPaymentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a requested attach happens through addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_add_payment_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPaymentRequestBinding bind(@NonNull View rootView) {
    // Each check throws at once with its own id constant, so no variable has to remember which
    // lookup failed.
    android.widget.EditText etPaymentRequestPrice = rootView.findViewById(R.id.et_payment_request_price);
    if (etPaymentRequestPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_payment_request_price)));
    }
    android.widget.EditText etPaymentRequestReason = rootView.findViewById(R.id.et_payment_request_reason);
    // Example: if et_payment_request_reason is absent, the price field already found is dropped,
    // the message ends in id/et_payment_request_reason, and the button is never looked up.
    if (etPaymentRequestReason == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_payment_request_reason)));
    }
    android.widget.Button btnPaymentRequestSubmit = rootView.findViewById(R.id.btn_payment_request_submit);
    if (btnPaymentRequestSubmit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_payment_request_submit)));
    }
    // The root is cast to LinearLayout only here, after all three lookups pass; a root of another
    // type throws ClassCastException.
    return new ActivityAddPaymentRequestBinding((LinearLayout) rootView, etPaymentRequestPrice, etPaymentRequestReason, btnPaymentRequestSubmit);
  }
}
