/*
 * Gives typed access to the 34 views of the activity_payment_record_detail layout and to its
 * LinearLayout root. Both inflate overloads inflate that layout and pass the root to bind. bind
 * can also be called directly on a view tree that was inflated elsewhere. It resolves every id
 * with findViewById in a fixed order and hands the results to the private constructor. All
 * references are final, so an instance reflects only the tree it was built from and must be
 * rebuilt if that tree is replaced. If any id is missing, the whole bind fails with a
 * NullPointerException that names the first missing id.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.mvvm.materialpurchase.widget.CommonItemLayout;
import com.dortario.widget.PdfUpLoadView2;
import com.torlanex.scaffold.widget.ScaffoldBottomTwoButtonLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_payment_record_detail layout that its callers use, each looked up once in bind().
 */
public final class ActivityPaymentRecordDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(). bind() fills it by casting the view it was given, so it is the
   * same object the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once by the constructor. None is null once bind()
   * returns, because bind() throws before constructing if any lookup fails.
   */
  @NonNull
  public final ScaffoldBottomTwoButtonLayout btnAdd;

  @NonNull
  public final CommonItemLayout ciAccountNameBank;

  @NonNull
  public final CommonItemLayout ciAccountNumberBank;

  @NonNull
  public final CommonItemLayout ciAccountOpenNameBank;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final GridView gridViewInfo;

  @NonNull
  public final LinearLayout groupContract;

  @NonNull
  public final LinearLayout groupLaborGroup;

  @NonNull
  public final LinearLayout llChildItem;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSubItem;

  /**
   * pdfUploadView and pdfUploadViewInfo share a type but come from two distinct ids, so callers
   * must pick the right one. The same holds for gridView and gridViewInfo, and for tvNoPic and
   * tvNoPicInfo.
   */
  @NonNull
  public final PdfUpLoadView2 pdfUploadView;

  @NonNull
  public final PdfUpLoadView2 pdfUploadViewInfo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvChildItem;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvContractAmount;

  @NonNull
  public final TextView tvFeeItem;

  @NonNull
  public final TextView tvForemanName;

  @NonNull
  public final TextView tvLaborGroupName;

  @NonNull
  public final TextView tvNoPic;

  @NonNull
  public final TextView tvNoPicInfo;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvPayedAmount;

  @NonNull
  public final TextView tvPaymentDate;

  @NonNull
  public final TextView tvProName;

  @NonNull
  public final TextView tvReceiveUnit;

  @NonNull
  public final TextView tvRecordDate;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkInfo;

  @NonNull
  public final TextView tvSubItem;

  @NonNull
  public final TextView tvUnpaidAmount;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  /**
   * Private, so instances come only from bind(), which has already checked every argument for
   * null. The parameter order matches the argument list of the constructor call in bind().
   */
  private ActivityPaymentRecordDetailBinding(@NonNull LinearLayout rootView, @NonNull ScaffoldBottomTwoButtonLayout btnAdd, @NonNull CommonItemLayout ciAccountNameBank, @NonNull CommonItemLayout ciAccountNumberBank, @NonNull CommonItemLayout ciAccountOpenNameBank, @NonNull GridView gridView, @NonNull GridView gridViewInfo, @NonNull LinearLayout groupContract, @NonNull LinearLayout groupLaborGroup, @NonNull LinearLayout llChildItem, @NonNull LinearLayout llRemark, @NonNull LinearLayout llSubItem, @NonNull PdfUpLoadView2 pdfUploadView, @NonNull PdfUpLoadView2 pdfUploadViewInfo, @NonNull TextView tvAmount, @NonNull TextView tvChildItem, @NonNull TextView tvContract, @NonNull TextView tvContractAmount, @NonNull TextView tvFeeItem, @NonNull TextView tvForemanName, @NonNull TextView tvLaborGroupName, @NonNull TextView tvNoPic, @NonNull TextView tvNoPicInfo, @NonNull TextView tvOperator, @NonNull TextView tvPayedAmount, @NonNull TextView tvPaymentDate, @NonNull TextView tvProName, @NonNull TextView tvReceiveUnit, @NonNull TextView tvRecordDate, @NonNull TextView tvRemark, @NonNull TextView tvRemarkInfo, @NonNull TextView tvSubItem, @NonNull TextView tvUnpaidAmount, @NonNull View viewLine4, @NonNull View viewLine5) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ciAccountNameBank = ciAccountNameBank;
    this.ciAccountNumberBank = ciAccountNumberBank;
    this.ciAccountOpenNameBank = ciAccountOpenNameBank;
    this.gridView = gridView;
    this.gridViewInfo = gridViewInfo;
    this.groupContract = groupContract;
    this.groupLaborGroup = groupLaborGroup;
    this.llChildItem = llChildItem;
    this.llRemark = llRemark;
    this.llSubItem = llSubItem;
    this.pdfUploadView = pdfUploadView;
    this.pdfUploadViewInfo = pdfUploadViewInfo;
    this.tvAmount = tvAmount;
    this.tvChildItem = tvChildItem;
    this.tvContract = tvContract;
    this.tvContractAmount = tvContractAmount;
    this.tvFeeItem = tvFeeItem;
    this.tvForemanName = tvForemanName;
    this.tvLaborGroupName = tvLaborGroupName;
    this.tvNoPic = tvNoPic;
    this.tvNoPicInfo = tvNoPicInfo;
    this.tvOperator = tvOperator;
    this.tvPayedAmount = tvPayedAmount;
    this.tvPaymentDate = tvPaymentDate;
    this.tvProName = tvProName;
    this.tvReceiveUnit = tvReceiveUnit;
    this.tvRecordDate = tvRecordDate;
    this.tvRemark = tvRemark;
    this.tvRemarkInfo = tvRemarkInfo;
    this.tvSubItem = tvSubItem;
    this.tvUnpaidAmount = tvUnpaidAmount;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which holds because bind() casts the
   * root to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityPaymentRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used to resolve the root's layout params, but the inflater is always told not to
   * attach; attaching is done by hand below. parent must be non-null whenever attachToParent is
   * true, because addView is called on it directly.
   */
  @NonNull
  public static ActivityPaymentRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_record_detail, parent, false);
    if (attachToParent) {
      // addView runs before bind(). If a lookup then fails, the root is already in parent when the
      // exception is thrown.
      parent.addView(root);
    }
    // All view lookups happen in bind(), so inflating and binding an existing tree share one
    // failure path.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so views may sit at any depth of the
   * layout. The lookups run in the order below, and the first null stops them.
   */
  @NonNull
  public static ActivityPaymentRecordDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A break from this labeled block skips the constructor call and lands on the error code after
    // the block. Only a complete set of views ever reaches the constructor.
    missingId: {
      // Setting id before each lookup is what lets the error path report which lookup failed.
      id = R.id.btn_add;
      ScaffoldBottomTwoButtonLayout btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      // Lookups go alphabetically by field name, so when several ids are missing only the earliest
      // in this sequence is reported.
      id = R.id.ci_account_name_bank;
      CommonItemLayout ciAccountNameBank = rootView.findViewById(id);
      if (ciAccountNameBank == null) {
        break missingId;
      }

      id = R.id.ci_account_number_bank;
      CommonItemLayout ciAccountNumberBank = rootView.findViewById(id);
      if (ciAccountNumberBank == null) {
        break missingId;
      }

      id = R.id.ci_account_open_name_bank;
      CommonItemLayout ciAccountOpenNameBank = rootView.findViewById(id);
      if (ciAccountOpenNameBank == null) {
        break missingId;
      }

      id = R.id.grid_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.grid_view_info;
      GridView gridViewInfo = rootView.findViewById(id);
      if (gridViewInfo == null) {
        break missingId;
      }

      id = R.id.group_contract;
      LinearLayout groupContract = rootView.findViewById(id);
      if (groupContract == null) {
        break missingId;
      }

      id = R.id.group_labor_group;
      LinearLayout groupLaborGroup = rootView.findViewById(id);
      if (groupLaborGroup == null) {
        break missingId;
      }

      id = R.id.ll_child_item;
      LinearLayout llChildItem = rootView.findViewById(id);
      if (llChildItem == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_sub_item;
      LinearLayout llSubItem = rootView.findViewById(id);
      if (llSubItem == null) {
        break missingId;
      }

      id = R.id.pdf_upload_view;
      PdfUpLoadView2 pdfUploadView = rootView.findViewById(id);
      if (pdfUploadView == null) {
        break missingId;
      }

      id = R.id.pdf_upload_view_info;
      PdfUpLoadView2 pdfUploadViewInfo = rootView.findViewById(id);
      if (pdfUploadViewInfo == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_child_item;
      TextView tvChildItem = rootView.findViewById(id);
      if (tvChildItem == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = rootView.findViewById(id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_contract_amount;
      TextView tvContractAmount = rootView.findViewById(id);
      if (tvContractAmount == null) {
        break missingId;
      }

      id = R.id.tv_fee_item;
      TextView tvFeeItem = rootView.findViewById(id);
      if (tvFeeItem == null) {
        break missingId;
      }

      id = R.id.tv_foreman_name;
      TextView tvForemanName = rootView.findViewById(id);
      if (tvForemanName == null) {
        break missingId;
      }

      id = R.id.tv_labor_group_name;
      TextView tvLaborGroupName = rootView.findViewById(id);
      if (tvLaborGroupName == null) {
        break missingId;
      }

      id = R.id.tv_no_pic;
      TextView tvNoPic = rootView.findViewById(id);
      if (tvNoPic == null) {
        break missingId;
      }

      id = R.id.tv_no_pic_info;
      TextView tvNoPicInfo = rootView.findViewById(id);
      if (tvNoPicInfo == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = rootView.findViewById(id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_payed_amount;
      TextView tvPayedAmount = rootView.findViewById(id);
      if (tvPayedAmount == null) {
        break missingId;
      }

      id = R.id.tv_payment_date;
      TextView tvPaymentDate = rootView.findViewById(id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.tv_pro_name;
      TextView tvProName = rootView.findViewById(id);
      if (tvProName == null) {
        break missingId;
      }

      id = R.id.tv_receive_unit;
      TextView tvReceiveUnit = rootView.findViewById(id);
      if (tvReceiveUnit == null) {
        break missingId;
      }

      id = R.id.tv_record_date;
      TextView tvRecordDate = rootView.findViewById(id);
      if (tvRecordDate == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_info;
      TextView tvRemarkInfo = rootView.findViewById(id);
      if (tvRemarkInfo == null) {
        break missingId;
      }

      id = R.id.tv_sub_item;
      TextView tvSubItem = rootView.findViewById(id);
      if (tvSubItem == null) {
        break missingId;
      }

      id = R.id.tv_unpaid_amount;
      TextView tvUnpaidAmount = rootView.findViewById(id);
      if (tvUnpaidAmount == null) {
        break missingId;
      }

      // viewLine4 and viewLine5 are typed as plain View; only their presence is checked.
      id = R.id.view_line4;
      View viewLine4 = rootView.findViewById(id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = rootView.findViewById(id);
      if (viewLine5 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. For any other root it
      // throws ClassCastException here, after every lookup has succeeded.
      return new ActivityPaymentRecordDetailBinding((LinearLayout) rootView, btnAdd, ciAccountNameBank, ciAccountNumberBank, ciAccountOpenNameBank, gridView, gridViewInfo, groupContract, groupLaborGroup, llChildItem, llRemark, llSubItem, pdfUploadView, pdfUploadViewInfo, tvAmount, tvChildItem, tvContract, tvContractAmount, tvFeeItem, tvForemanName, tvLaborGroupName, tvNoPic, tvNoPicInfo, tvOperator, tvPayedAmount, tvPaymentDate, tvProName, tvReceiveUnit, tvRecordDate, tvRemark, tvRemarkInfo, tvSubItem, tvUnpaidAmount, viewLine4, viewLine5);
    }
    // Reached only by a break. Example: if every view before tv_amount resolves and tv_amount does
    // not, id still holds R.id.tv_amount, and getResourceName returns its full name in
    // package:id/tv_amount form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required id fail at bind time, with the resource
    // name in the message, instead of leaving a null field to fail at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
