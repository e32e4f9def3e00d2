/*
 * Wraps an inflated fragment_invoice_detail_more tree and exposes eleven of its views, of several
 * widget types, as final fields. inflate builds the tree and passes its root to bind. bind
 * resolves each id in order and constructs the binding only when all of them are present. A
 * missing id stops the search and is reported by resource name in a NullPointerException.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import com.dortario.widget.PdfUpLoadView2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the fragment_invoice_detail_more layout that its callers use, each looked up once in bind().
 */
public final class FragmentInvoiceDetailMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final GridView gridView;

  /**
   * Looked up by ll_invoice_info, unlike rootView, which is not searched for but taken as given to
   * bind.
   */
  @NonNull
  public final LinearLayout llInvoiceInfo;

  /**
   * Typed as PdfUpLoadView2, so the view under pdf_upload_view must be that class or a subclass;
   * anything else fails with ClassCastException in bind.
   */
  @NonNull
  public final PdfUpLoadView2 pdfUploadView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvInvoiceName;

  @NonNull
  public final TextView tvNoPic;

  @NonNull
  public final TextView tvOpenAccountBank;

  @NonNull
  public final TextView tvTaxpayerNo;

  /**
   * Declared as AppCompatTextView rather than TextView, so the tv_telephone view must be an
   * AppCompatTextView or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvTelephone;

  /**
   * Reached only from bind, after all eleven lookups have succeeded.
   */
  private FragmentInvoiceDetailMoreBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark, @NonNull GridView gridView, @NonNull LinearLayout llInvoiceInfo, @NonNull PdfUpLoadView2 pdfUploadView, @NonNull TextView tvAccount, @NonNull TextView tvAddress, @NonNull TextView tvInvoiceName, @NonNull TextView tvNoPic, @NonNull TextView tvOpenAccountBank, @NonNull TextView tvTaxpayerNo, @NonNull AppCompatTextView tvTelephone) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.gridView = gridView;
    this.llInvoiceInfo = llInvoiceInfo;
    this.pdfUploadView = pdfUploadView;
    this.tvAccount = tvAccount;
    this.tvAddress = tvAddress;
    this.tvInvoiceName = tvInvoiceName;
    this.tvNoPic = tvNoPic;
    this.tvOpenAccountBank = tvOpenAccountBank;
    this.tvTaxpayerNo = tvTaxpayerNo;
    this.tvTelephone = tvTelephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root itself; the parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_invoice_detail_more, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so passing attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceDetailMoreBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // The block ends only through the return or a break, so the code after it always sees id set
    // to the id of the missing view.
    missingId: {
      id = R.id.et_remark;
      // findViewById searches rootView and all its descendants, so each required view may sit at
      // any depth in the tree.
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.grid_view;
      // The found view is cast to the declared type on assignment, so a grid_view that is not a
      // GridView throws ClassCastException here instead of reaching the missing-view message.
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ll_invoice_info;
      LinearLayout llInvoiceInfo = rootView.findViewById(id);
      if (llInvoiceInfo == null) {
        break missingId;
      }

      id = R.id.pdf_upload_view;
      PdfUpLoadView2 pdfUploadView = rootView.findViewById(id);
      if (pdfUploadView == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_invoice_name;
      TextView tvInvoiceName = rootView.findViewById(id);
      if (tvInvoiceName == null) {
        break missingId;
      }

      id = R.id.tv_no_pic;
      TextView tvNoPic = rootView.findViewById(id);
      if (tvNoPic == null) {
        break missingId;
      }

      id = R.id.tv_open_account_bank;
      TextView tvOpenAccountBank = rootView.findViewById(id);
      if (tvOpenAccountBank == null) {
        break missingId;
      }

      id = R.id.tv_taxpayer_no;
      TextView tvTaxpayerNo = rootView.findViewById(id);
      if (tvTaxpayerNo == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      // This is the last lookup; if only tv_telephone is missing, the ten views before it were
      // found and the message names tv_telephone.
      AppCompatTextView tvTelephone = rootView.findViewById(id);
      if (tvTelephone == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, and this cast checks that only after every child
      // lookup.
      return new FragmentInvoiceDetailMoreBinding((LinearLayout) rootView, etRemark, gridView, llInvoiceInfo, pdfUploadView, tvAccount, tvAddress, tvInvoiceName, tvNoPic, tvOpenAccountBank, tvTaxpayerNo, tvTelephone);
    }
    // At this point id is the first id, in lookup order, whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
