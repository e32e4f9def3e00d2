/*
 * Wraps the item_payment_record_bill layout, holding its LinearLayout root, three TextViews and
 * one plain View. bind() looks each child up under the root in order and constructs the binding
 * only when all four exist. inflate() just creates the view tree and hands it to bind().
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
 * Views of the item_payment_record_bill layout that its callers use, each looked up once in bind().
 */
public final class ItemPaymentRecordBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmountCurrent;

  @NonNull
  public final TextView tvDateCurrent;

  @NonNull
  public final TextView tvText2;

  /**
   * Typed as plain View, so any view class under view_text1 is accepted by bind().
   */
  @NonNull
  public final View viewText1;

  private ItemPaymentRecordBillBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmountCurrent, @NonNull TextView tvDateCurrent, @NonNull TextView tvText2, @NonNull View viewText1) {
    this.rootView = rootView;
    this.tvAmountCurrent = tvAmountCurrent;
    this.tvDateCurrent = tvDateCurrent;
    this.tvText2 = tvText2;
    this.viewText1 = viewText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentRecordBillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentRecordBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view. parent supplies layout params, and it must
    // be non-null when attachToParent is true since addView is called on it.
    View root = inflater.inflate(R.layout.item_payment_record_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentRecordBillBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.tv_amount_current;
      TextView tvAmountCurrent = rootView.findViewById(id);
      if (tvAmountCurrent == null) {
        break missingId;
      }

      id = R.id.tv_date_current;
      TextView tvDateCurrent = rootView.findViewById(id);
      if (tvDateCurrent == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      // If tv_text2 was found but view_text1 is absent, id is R.id.view_text1 at the break and the
      // message carries that name.
      id = R.id.view_text1;
      View viewText1 = rootView.findViewById(id);
      if (viewText1 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, else the cast throws ClassCastException.
      return new ItemPaymentRecordBillBinding((LinearLayout) rootView, tvAmountCurrent, tvDateCurrent, tvText2, viewText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
