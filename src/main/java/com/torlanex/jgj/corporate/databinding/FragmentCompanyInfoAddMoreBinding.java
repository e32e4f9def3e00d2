/*
 * Wraps the fragment_company_info_add_more tree in one object. It holds the LinearLayout root and
 * eighteen child views: fourteen CommonItemLayout items, an EditText, two nested LinearLayouts and
 * a TextView. The inflate overloads build the tree and call bind(), which looks each id up once in
 * a fixed sequence and stops at the first absent one with a NullPointerException naming it. The
 * fields are final and set once from bind(), so a binding keeps the views found at construction
 * even if the tree is later changed.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortario.mvvm.materialpurchase.widget.CommonItemLayout;
import com.torlanex.jgj.corporate.R;

/**
 * Views of the fragment_company_info_add_more layout, each looked up once in bind().
 */
public final class FragmentCompanyInfoAddMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under ci_account must be a CommonItemLayout or a subclass. findViewById's generic
   * result is cast on assignment in bind(), and any other class throws ClassCastException there.
   */
  @NonNull
  public final CommonItemLayout ciAccount;

  @NonNull
  public final CommonItemLayout ciAddress;

  @NonNull
  public final CommonItemLayout ciBankAccount;

  @NonNull
  public final CommonItemLayout ciBankAccountName;

  @NonNull
  public final CommonItemLayout ciBankName;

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
  public final CommonItemLayout ciContactJob;

  @NonNull
  public final CommonItemLayout ciContactName;

  @NonNull
  public final CommonItemLayout ciContactPhone;

  /**
   * etRemark must be an EditText for bind() to succeed. A plain TextView under et_remark fails the
   * cast.
   */
  @NonNull
  public final EditText etRemark;

  /**
   * Both ll fields are typed LinearLayout, so the containers under ll_bank_info and
   * ll_company_invoice_info must be that class or a subclass.
   */
  @NonNull
  public final LinearLayout llBankInfo;

  @NonNull
  public final LinearLayout llCompanyInvoiceInfo;

  @NonNull
  public final TextView tvContactTitle;

  /**
   * The argument order in bind() must match this parameter list. Fourteen adjacent parameters
   * share the CommonItemLayout type, so swapping two of them would still compile but wire the
   * wrong view to a field.
   */
  private FragmentCompanyInfoAddMoreBinding(@NonNull LinearLayout rootView, @NonNull CommonItemLayout ciAccount, @NonNull CommonItemLayout ciAddress, @NonNull CommonItemLayout ciBankAccount, @NonNull CommonItemLayout ciBankAccountName, @NonNull CommonItemLayout ciBankName, @NonNull CommonItemLayout ciCompanyInvoiceInfoAddress, @NonNull CommonItemLayout ciCompanyInvoiceInfoBankName, @NonNull CommonItemLayout ciCompanyInvoiceInfoBankNumber, @NonNull CommonItemLayout ciCompanyInvoiceInfoName, @NonNull CommonItemLayout ciCompanyInvoiceInfoPhone, @NonNull CommonItemLayout ciCompanyInvoiceInfoTaxNumber, @NonNull CommonItemLayout ciContactJob, @NonNull CommonItemLayout ciContactName, @NonNull CommonItemLayout ciContactPhone, @NonNull EditText etRemark, @NonNull LinearLayout llBankInfo, @NonNull LinearLayout llCompanyInvoiceInfo, @NonNull TextView tvContactTitle) {
    this.rootView = rootView;
    this.ciAccount = ciAccount;
    this.ciAddress = ciAddress;
    this.ciBankAccount = ciBankAccount;
    this.ciBankAccountName = ciBankAccountName;
    this.ciBankName = ciBankName;
    this.ciCompanyInvoiceInfoAddress = ciCompanyInvoiceInfoAddress;
    this.ciCompanyInvoiceInfoBankName = ciCompanyInvoiceInfoBankName;
    this.ciCompanyInvoiceInfoBankNumber = ciCompanyInvoiceInfoBankNumber;
    this.ciCompanyInvoiceInfoName = ciCompanyInvoiceInfoName;
    this.ciCompanyInvoiceInfoPhone = ciCompanyInvoiceInfoPhone;
    this.ciCompanyInvoiceInfoTaxNumber = ciCompanyInvoiceInfoTaxNumber;
    this.ciContactJob = ciContactJob;
    this.ciContactName = ciContactName;
    this.ciContactPhone = ciContactPhone;
    this.etRemark = etRemark;
    this.llBankInfo = llBankInfo;
    this.llCompanyInvoiceInfo = llCompanyInvoiceInfo;
    this.tvContactTitle = tvContactTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyInfoAddMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is created without parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyInfoAddMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the explicit addView below.
    // A true attachToParent with a null parent throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.fragment_company_info_add_more, parent, false);
    if (attachToParent) {
      // Attaching happens before bind(). If a view is missing, the root stays added to parent even
      // though no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyInfoAddMoreBinding bind(@NonNull View rootView) {
    // id is reassigned just before each lookup, so after a break it holds exactly the id whose
    // lookup returned null.
    int id;
    // The labeled block gives all eighteen failed checks one throw site. A break skips the
    // constructor call and falls through to building the message.
    missingId: {
      // Lookups run in this order, so only the first absent view is reported. For example, if both
      // ci_bank_name and et_remark are missing, the message names ci_bank_name and et_remark is
      // never looked up.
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

      id = R.id.ci_bank_account;
      CommonItemLayout ciBankAccount = rootView.findViewById(id);
      if (ciBankAccount == null) {
        break missingId;
      }

      id = R.id.ci_bank_account_name;
      CommonItemLayout ciBankAccountName = rootView.findViewById(id);
      if (ciBankAccountName == null) {
        break missingId;
      }

      id = R.id.ci_bank_name;
      CommonItemLayout ciBankName = rootView.findViewById(id);
      if (ciBankName == null) {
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

      id = R.id.ci_contact_job;
      CommonItemLayout ciContactJob = rootView.findViewById(id);
      if (ciContactJob == null) {
        break missingId;
      }

      id = R.id.ci_contact_name;
      CommonItemLayout ciContactName = rootView.findViewById(id);
      if (ciContactName == null) {
        break missingId;
      }

      id = R.id.ci_contact_phone;
      CommonItemLayout ciContactPhone = rootView.findViewById(id);
      if (ciContactPhone == null) {
        break missingId;
      }

      // A view under et_remark that is not an EditText throws ClassCastException on this
      // assignment instead of taking the break.
      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ll_bank_info;
      LinearLayout llBankInfo = rootView.findViewById(id);
      if (llBankInfo == null) {
        break missingId;
      }

      id = R.id.ll_company_invoice_info;
      LinearLayout llCompanyInvoiceInfo = rootView.findViewById(id);
      if (llCompanyInvoiceInfo == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      TextView tvContactTitle = rootView.findViewById(id);
      if (tvContactTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eighteen views are found. A different root
      // class fails here with ClassCastException.
      return new FragmentCompanyInfoAddMoreBinding((LinearLayout) rootView, ciAccount, ciAddress, ciBankAccount, ciBankAccountName, ciBankName, ciCompanyInvoiceInfoAddress, ciCompanyInvoiceInfoBankName, ciCompanyInvoiceInfoBankNumber, ciCompanyInvoiceInfoName, ciCompanyInvoiceInfoPhone, ciCompanyInvoiceInfoTaxNumber, ciContactJob, ciContactName, ciContactPhone, etRemark, llBankInfo, llCompanyInvoiceInfo, tvContactTitle);
    }
    // The resource name is fetched only on failure, so successful binds do no name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
