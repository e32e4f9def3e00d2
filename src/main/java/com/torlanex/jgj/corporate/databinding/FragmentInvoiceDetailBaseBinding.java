/*
 * Wraps one inflated fragment_invoice_detail_base view tree and exposes fourteen of its text views
 * as final fields, so callers reach them without repeated lookups. Both inflate overloads build
 * the tree from the layout resource and hand its root to bind. bind resolves every required id in
 * a fixed order and then calls the private constructor. bind can also be called directly on a tree
 * that already exists. The fields are set once in the constructor. A tree missing any required
 * view yields no binding, only a NullPointerException naming the first absent id in lookup order.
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
 * Views of the fragment_invoice_detail_base layout that its callers use, each looked up once in bind().
 */
public final class FragmentInvoiceDetailBaseBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, held as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvContractName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateRecord;

  @NonNull
  public final TextView tvDateType;

  @NonNull
  public final TextView tvInvoiceNo;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvNoTaxAmount;

  @NonNull
  public final TextView tvProName;

  @NonNull
  public final TextView tvRateTax;

  @NonNull
  public final TextView tvTaxAmount;

  @NonNull
  public final TextView tvTaxSmallChange;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final TextView tvUnitType;

  /**
   * Private, so the only way to obtain a binding is through bind, which has checked every argument
   * for null before calling here.
   */
  private FragmentInvoiceDetailBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount, @NonNull TextView tvContractName, @NonNull TextView tvDate, @NonNull TextView tvDateRecord, @NonNull TextView tvDateType, @NonNull TextView tvInvoiceNo, @NonNull TextView tvInvoiceType, @NonNull TextView tvNoTaxAmount, @NonNull TextView tvProName, @NonNull TextView tvRateTax, @NonNull TextView tvTaxAmount, @NonNull TextView tvTaxSmallChange, @NonNull TextView tvUnitName, @NonNull TextView tvUnitType) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvContractName = tvContractName;
    this.tvDate = tvDate;
    this.tvDateRecord = tvDateRecord;
    this.tvDateType = tvDateType;
    this.tvInvoiceNo = tvInvoiceNo;
    this.tvInvoiceType = tvInvoiceType;
    this.tvNoTaxAmount = tvNoTaxAmount;
    this.tvProName = tvProName;
    this.tvRateTax = tvRateTax;
    this.tvTaxAmount = tvTaxAmount;
    this.tvTaxSmallChange = tvTaxSmallChange;
    this.tvUnitName = tvUnitName;
    this.tvUnitType = tvUnitType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root rather than a new view, so attaching it attaches every referenced
    // child with it.
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceDetailBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment mean the root gets no layout params from a parent and is
    // left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceDetailBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it.
    // attachToRoot is false so inflate returns the layout's own root rather than the parent;
    // attachment is done by hand below.
    View root = inflater.inflate(R.layout.fragment_invoice_detail_base, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // The lookups run after any attachment, so when a view is missing the exception comes after
    // the root has been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceDetailBaseBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the return inside
    // the block runs only if all fourteen ids resolve.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      // Example: if the tree lacks tv_amount, the block exits here with id still R.id.tv_amount,
      // and no later id is searched.
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_contract_name;
      TextView tvContractName = rootView.findViewById(id);
      if (tvContractName == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when both tv_date and tv_unit_type are absent, only
      // tv_date is reported.
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_record;
      TextView tvDateRecord = rootView.findViewById(id);
      if (tvDateRecord == null) {
        break missingId;
      }

      id = R.id.tv_date_type;
      TextView tvDateType = rootView.findViewById(id);
      if (tvDateType == null) {
        break missingId;
      }

      id = R.id.tv_invoice_no;
      TextView tvInvoiceNo = rootView.findViewById(id);
      if (tvInvoiceNo == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = rootView.findViewById(id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_no_tax_amount;
      TextView tvNoTaxAmount = rootView.findViewById(id);
      if (tvNoTaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_pro_name;
      TextView tvProName = rootView.findViewById(id);
      if (tvProName == null) {
        break missingId;
      }

      id = R.id.tv_rate_tax;
      TextView tvRateTax = rootView.findViewById(id);
      if (tvRateTax == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount;
      TextView tvTaxAmount = rootView.findViewById(id);
      if (tvTaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_tax_small_change;
      TextView tvTaxSmallChange = rootView.findViewById(id);
      if (tvTaxSmallChange == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = rootView.findViewById(id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tv_unit_type;
      TextView tvUnitType = rootView.findViewById(id);
      if (tvUnitType == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; any other root type fails here
      // with ClassCastException even if every child was found.
      return new FragmentInvoiceDetailBaseBinding((LinearLayout) rootView, tvAmount, tvContractName, tvDate, tvDateRecord, tvDateType, tvInvoiceNo, tvInvoiceType, tvNoTaxAmount, tvProName, tvRateTax, tvTaxAmount, tvTaxSmallChange, tvUnitName, tvUnitType);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message ends in
    // something like id/tv_date rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps bind's @NonNull result promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
