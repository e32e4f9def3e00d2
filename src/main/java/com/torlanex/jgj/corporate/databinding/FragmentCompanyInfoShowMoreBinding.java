/*
 * Holds typed references to seventeen child views of the fragment_company_info_show_more layout,
 * whose root must be a LinearLayout. Either inflate method inflates that layout and passes the
 * root to bind, and bind can also be called directly on a view tree the caller already has. bind
 * looks up every child by id and either builds the binding through the private constructor or
 * throws on the first id it cannot find, so any instance that exists has all its fields set. The
 * object only stores references; it keeps no other state and does not touch the views' contents.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortario.mvvm.materialpurchase.widget.CommonItemLayout;
import com.dortario.widget.PdfUpLoadView2;
import com.dortario.widget.imageupload.ImageUploadView;
import com.torlanex.jgj.corporate.R;
import com.torlanex.telephonebook.widget.ContainsEmojiEditText;

public final class FragmentCompanyInfoShowMoreBinding implements ViewBinding {
  /**
   * The layout's root view, returned unchanged by getRoot; it is the same object that was passed
   * to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is set once by the constructor and is non-null, because
   * bind refuses to build the binding while any of these views is missing.
   */
  @NonNull
  public final CommonItemLayout ciAccount;

  @NonNull
  public final CommonItemLayout ciAddress;

  @NonNull
  public final CommonItemLayout ciCompanyInfoRange;

  /**
   * The six ciCompanyInvoiceInfo fields and llCompanyInvoiceInfo are separate lookups from the
   * root; bind does not check that they sit inside llCompanyInvoiceInfo.
   */
  @NonNull
  public final CommonItemLayout ciCompanyInvoiceInfoAddress;

  @NonNull
  public final CommonItemLayout ciCompanyInvoiceInfoBankName;

  @NonNull
  public final CommonItemLayout ciCompanyInvoiceInfoBankNumber;

  @NonNull
  public final CommonItemLayout ciCompanyInvoiceInfoName;

  @NonNull
  public final CommonItemLayout ciCompanyInvoiceInfoPhone;

  @NonNull
  public final CommonItemLayout ciCompanyInvoiceInfoTaxNumber;

  @NonNull
  public final ContainsEmojiEditText etRemark;

  @NonNull
  public final ImageUploadView imgUploadView;

  @NonNull
  public final LinearLayout llCompanyInvoiceInfo;

  @NonNull
  public final PdfUpLoadView2 pdfUploadView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvBankInfoList;

  @NonNull
  public final TextView tvContactTitle;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for this id.
   */
  @NonNull
  public final View vDividerBindAccount;

  /**
   * Private so that bind is the only place instances come from; it only assigns, so it makes no
   * null checks of its own.
   */
  private FragmentCompanyInfoShowMoreBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemLayout ciAccount, @NonNull CommonItemLayout ciAddress,
      @NonNull CommonItemLayout ciCompanyInfoRange,
      @NonNull CommonItemLayout ciCompanyInvoiceInfoAddress,
      @NonNull CommonItemLayout ciCompanyInvoiceInfoBankName,
      @NonNull CommonItemLayout ciCompanyInvoiceInfoBankNumber,
      @NonNull CommonItemLayout ciCompanyInvoiceInfoName,
      @NonNull CommonItemLayout ciCompanyInvoiceInfoPhone,
      @NonNull CommonItemLayout ciCompanyInvoiceInfoTaxNumber,
      @NonNull ContainsEmojiEditText etRemark, @NonNull ImageUploadView imgUploadView,
      @NonNull LinearLayout llCompanyInvoiceInfo, @NonNull PdfUpLoadView2 pdfUploadView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvBankInfoList,
      @NonNull TextView tvContactTitle, @NonNull View vDividerBindAccount) {
    this.rootView = rootView;
    this.ciAccount = ciAccount;
    this.ciAddress = ciAddress;
    this.ciCompanyInfoRange = ciCompanyInfoRange;
    this.ciCompanyInvoiceInfoAddress = ciCompanyInvoiceInfoAddress;
    this.ciCompanyInvoiceInfoBankName = ciCompanyInvoiceInfoBankName;
    this.ciCompanyInvoiceInfoBankNumber = ciCompanyInvoiceInfoBankNumber;
    this.ciCompanyInvoiceInfoName = ciCompanyInvoiceInfoName;
    this.ciCompanyInvoiceInfoPhone = ciCompanyInvoiceInfoPhone;
    this.ciCompanyInvoiceInfoTaxNumber = ciCompanyInvoiceInfoTaxNumber;
    this.etRemark = etRemark;
    this.imgUploadView = imgUploadView;
    this.llCompanyInvoiceInfo = llCompanyInvoiceInfo;
    this.pdfUploadView = pdfUploadView;
    this.recyclerView = recyclerView;
    this.rvBankInfoList = rvBankInfoList;
    this.tvContactTitle = tvContactTitle;
    this.vDividerBindAccount = vDividerBindAccount;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element are not turned into layout
   * parameters, and the root is left detached for the caller to add.
   */
  @NonNull
  public static FragmentCompanyInfoShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyInfoShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater returns the
    // layout root itself rather than the parent; a non-null parent still supplies layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.fragment_company_info_show_more, parent, false);
    // Attaching is done here by hand, which requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing view is reported only once the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Resolves all seventeen ids below rootView and fails on the first one missing; a view of the
   * wrong class under a right id fails instead with a ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentCompanyInfoShowMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the return, and id still holds the value that
    // failed; only a full pass through every lookup reaches the constructor.
    missingId: {
      id = R.id.ci_account;
      CommonItemLayout ciAccount = rootView.findViewById(id);
      if (ciAccount == null) {
        break missingId;
      }

      id = R.id.ci_address;
      CommonItemLayout ciAddress = rootView.findViewById(id);
      if (ciAddress == null) {
        break missingId;
      }

      id = R.id.ci_company_info_range;
      CommonItemLayout ciCompanyInfoRange = rootView.findViewById(id);
      if (ciCompanyInfoRange == null) {
        break missingId;
      }

      id = R.id.ci_company_invoice_info_address;
      CommonItemLayout ciCompanyInvoiceInfoAddress = rootView.findViewById(id);
      if (ciCompanyInvoiceInfoAddress == null) {
        break missingId;
      }

      id = R.id.ci_company_invoice_info_bank_name;
      CommonItemLayout ciCompanyInvoiceInfoBankName = rootView.findViewById(id);
      if (ciCompanyInvoiceInfoBankName == null) {
        break missingId;
      }

      id = R.id.ci_company_invoice_info_bank_number;
      CommonItemLayout ciCompanyInvoiceInfoBankNumber = rootView.findViewById(id);
      if (ciCompanyInvoiceInfoBankNumber == null) {
        break missingId;
      }

      id = R.id.ci_company_invoice_info_name;
      CommonItemLayout ciCompanyInvoiceInfoName = rootView.findViewById(id);
      if (ciCompanyInvoiceInfoName == null) {
        break missingId;
      }

      id = R.id.ci_company_invoice_info_phone;
      CommonItemLayout ciCompanyInvoiceInfoPhone = rootView.findViewById(id);
      if (ciCompanyInvoiceInfoPhone == null) {
        break missingId;
      }

      id = R.id.ci_company_invoice_info_tax_number;
      CommonItemLayout ciCompanyInvoiceInfoTaxNumber = rootView.findViewById(id);
      if (ciCompanyInvoiceInfoTaxNumber == null) {
        break missingId;
      }

      id = R.id.et_remark;
      ContainsEmojiEditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.img_upload_view;
      ImageUploadView imgUploadView = rootView.findViewById(id);
      if (imgUploadView == null) {
        break missingId;
      }

      id = R.id.ll_company_invoice_info;
      LinearLayout llCompanyInvoiceInfo = rootView.findViewById(id);
      if (llCompanyInvoiceInfo == null) {
        break missingId;
      }

      id = R.id.pdf_upload_view;
      PdfUpLoadView2 pdfUploadView = rootView.findViewById(id);
      if (pdfUploadView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_bank_info_list;
      RecyclerView rvBankInfoList = rootView.findViewById(id);
      if (rvBankInfoList == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      TextView tvContactTitle = rootView.findViewById(id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.v_divider_bind_account;
      View vDividerBindAccount = rootView.findViewById(id);
      if (vDividerBindAccount == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root class throws ClassCastException here,
      // after every child was found.
      return new FragmentCompanyInfoShowMoreBinding((LinearLayout) rootView, ciAccount, ciAddress,
          ciCompanyInfoRange, ciCompanyInvoiceInfoAddress, ciCompanyInvoiceInfoBankName,
          ciCompanyInvoiceInfoBankNumber, ciCompanyInvoiceInfoName, ciCompanyInvoiceInfoPhone,
          ciCompanyInvoiceInfoTaxNumber, etRemark, imgUploadView, llCompanyInvoiceInfo,
          pdfUploadView, recyclerView, rvBankInfoList, tvContactTitle, vDividerBindAccount);
    }
    // Turns the numeric id into its resource name, for example package:id/et_remark if et_remark
    // were missing while the nine lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
