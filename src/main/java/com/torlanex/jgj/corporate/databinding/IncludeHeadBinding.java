/*
 * Gives typed access to three LinearLayouts and eight TextViews of a header layout whose root is
 * itself a LinearLayout. Both inflate overloads end in bind, which resolves the eleven ids in
 * alphabetical order of their names. It either passes all eleven views to the private constructor
 * or throws naming the first id with no match. Callers keep the returned binding and reach views
 * through its public final fields; getRoot returns the top view to put into a hierarchy.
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
 * Views of the include_head layout that its callers use, each looked up once in bind().
 */
public final class IncludeHeadBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is assigned once in the constructor and never reassigned, so a reference read from
   * the binding keeps pointing at the same view of this inflated tree.
   */
  @NonNull
  public final LinearLayout llNoProInvoice;

  @NonNull
  public final LinearLayout llNoProInvoiceHead;

  @NonNull
  public final LinearLayout llProInvoiceHead;

  /**
   * The eight TextView fields share one type, so only their ids in bind tell them apart.
   */
  @NonNull
  public final TextView tvExportAmount;

  @NonNull
  public final TextView tvExportTax;

  @NonNull
  public final TextView tvNoProExportAmount;

  @NonNull
  public final TextView tvNoProExportTax;

  @NonNull
  public final TextView tvNoProReceiveAmount;

  @NonNull
  public final TextView tvNoProReceiveTax;

  @NonNull
  public final TextView tvReceiveAmount;

  @NonNull
  public final TextView tvReceiveTax;

  /**
   * Arguments must stay in the same order as the values bind passes. Swapping two TextView
   * arguments still compiles but binds each field to the other's view.
   */
  private IncludeHeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoProInvoice, @NonNull LinearLayout llNoProInvoiceHead, @NonNull LinearLayout llProInvoiceHead, @NonNull TextView tvExportAmount, @NonNull TextView tvExportTax, @NonNull TextView tvNoProExportAmount, @NonNull TextView tvNoProExportTax, @NonNull TextView tvNoProReceiveAmount, @NonNull TextView tvNoProReceiveTax, @NonNull TextView tvReceiveAmount, @NonNull TextView tvReceiveTax) {
    this.rootView = rootView;
    this.llNoProInvoice = llNoProInvoice;
    this.llNoProInvoiceHead = llNoProInvoiceHead;
    this.llProInvoiceHead = llProInvoiceHead;
    this.tvExportAmount = tvExportAmount;
    this.tvExportTax = tvExportTax;
    this.tvNoProExportAmount = tvNoProExportAmount;
    this.tvNoProExportTax = tvNoProExportTax;
    this.tvNoProReceiveAmount = tvNoProReceiveAmount;
    this.tvNoProReceiveTax = tvNoProReceiveTax;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvReceiveTax = tvReceiveTax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which the three-argument form handles without
    // calling addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when attachToParent is true, so addView below is the only
    // place the root joins the parent, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.include_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Suppose tv_export_tax and tv_receive_tax are both missing. tv_export_tax is checked fifth, so
   * the block exits there and the message names it. Once that view exists, the next run reports
   * tv_receive_tax.
   */
  @NonNull
  public static IncludeHeadBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.ll_no_pro_invoice;
      LinearLayout llNoProInvoice = rootView.findViewById(id);
      if (llNoProInvoice == null) {
        break missingId;
      }

      id = R.id.ll_no_pro_invoice_head;
      LinearLayout llNoProInvoiceHead = rootView.findViewById(id);
      if (llNoProInvoiceHead == null) {
        break missingId;
      }

      id = R.id.ll_pro_invoice_head;
      LinearLayout llProInvoiceHead = rootView.findViewById(id);
      if (llProInvoiceHead == null) {
        break missingId;
      }

      id = R.id.tv_export_amount;
      TextView tvExportAmount = rootView.findViewById(id);
      if (tvExportAmount == null) {
        break missingId;
      }

      id = R.id.tv_export_tax;
      TextView tvExportTax = rootView.findViewById(id);
      if (tvExportTax == null) {
        break missingId;
      }

      id = R.id.tv_no_pro_export_amount;
      TextView tvNoProExportAmount = rootView.findViewById(id);
      if (tvNoProExportAmount == null) {
        break missingId;
      }

      id = R.id.tv_no_pro_export_tax;
      TextView tvNoProExportTax = rootView.findViewById(id);
      if (tvNoProExportTax == null) {
        break missingId;
      }

      id = R.id.tv_no_pro_receive_amount;
      TextView tvNoProReceiveAmount = rootView.findViewById(id);
      if (tvNoProReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_no_pro_receive_tax;
      TextView tvNoProReceiveTax = rootView.findViewById(id);
      if (tvNoProReceiveTax == null) {
        break missingId;
      }

      id = R.id.tv_receive_amount;
      TextView tvReceiveAmount = rootView.findViewById(id);
      if (tvReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_receive_tax;
      TextView tvReceiveTax = rootView.findViewById(id);
      if (tvReceiveTax == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null, which is what backs the @NonNull
      // on every field.
      return new IncludeHeadBinding((LinearLayout) rootView, llNoProInvoice, llNoProInvoiceHead, llProInvoiceHead, tvExportAmount, tvExportTax, tvNoProExportAmount, tvNoProExportTax, tvNoProReceiveAmount, tvNoProReceiveTax, tvReceiveAmount, tvReceiveTax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
