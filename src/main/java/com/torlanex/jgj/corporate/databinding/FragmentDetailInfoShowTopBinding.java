/*
 * Wraps the fragment_detail_info_show_top tree in one object. It holds the LinearLayout root and
 * eighteen views: three LinearLayouts, nine TextViews and six plain Views. The inflate overloads
 * create the tree and pass it to bind(). bind() walks the ids in a fixed order inside a labeled
 * block and throws NullPointerException naming the first absent one. Only a complete set reaches
 * the private constructor, so every field of a returned binding is non-null.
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
 * Views of the fragment_detail_info_show_top layout that its callers use, each looked up once in bind().
 */
public final class FragmentDetailInfoShowTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ll fields require LinearLayout or a subclass under their ids. Another class fails
   * the cast in bind().
   */
  @NonNull
  public final LinearLayout llRootTemp;

  @NonNull
  public final LinearLayout llShowAllMonty;

  @NonNull
  public final LinearLayout llShowHistory;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvContractName;

  @NonNull
  public final TextView tvDateReceive;

  @NonNull
  public final TextView tvDateRecord;

  @NonNull
  public final TextView tvMoneyAll;

  @NonNull
  public final TextView tvMoneyCurrent;

  @NonNull
  public final TextView tvProName;

  @NonNull
  public final TextView tvReceivePaymentType;

  @NonNull
  public final TextView tvUnitName;

  /**
   * These six fields are typed View, so any widget class under view_show_all_monty,
   * view_show_history or view_temp1 to view_temp4 is accepted.
   */
  @NonNull
  public final View viewShowAllMonty;

  @NonNull
  public final View viewShowHistory;

  @NonNull
  public final View viewTemp1;

  @NonNull
  public final View viewTemp2;

  @NonNull
  public final View viewTemp3;

  @NonNull
  public final View viewTemp4;

  /**
   * The argument order in bind() must match this list. Runs of same-typed parameters, nine
   * TextViews and six Views, would still compile if swapped but would bind the wrong view to a
   * field.
   */
  private FragmentDetailInfoShowTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRootTemp, @NonNull LinearLayout llShowAllMonty, @NonNull LinearLayout llShowHistory, @NonNull TextView tvAmount, @NonNull TextView tvContractName, @NonNull TextView tvDateReceive, @NonNull TextView tvDateRecord, @NonNull TextView tvMoneyAll, @NonNull TextView tvMoneyCurrent, @NonNull TextView tvProName, @NonNull TextView tvReceivePaymentType, @NonNull TextView tvUnitName, @NonNull View viewShowAllMonty, @NonNull View viewShowHistory, @NonNull View viewTemp1, @NonNull View viewTemp2, @NonNull View viewTemp3, @NonNull View viewTemp4) {
    this.rootView = rootView;
    this.llRootTemp = llRootTemp;
    this.llShowAllMonty = llShowAllMonty;
    this.llShowHistory = llShowHistory;
    this.tvAmount = tvAmount;
    this.tvContractName = tvContractName;
    this.tvDateReceive = tvDateReceive;
    this.tvDateRecord = tvDateRecord;
    this.tvMoneyAll = tvMoneyAll;
    this.tvMoneyCurrent = tvMoneyCurrent;
    this.tvProName = tvProName;
    this.tvReceivePaymentType = tvReceivePaymentType;
    this.tvUnitName = tvUnitName;
    this.viewShowAllMonty = viewShowAllMonty;
    this.viewShowHistory = viewShowHistory;
    this.viewTemp1 = viewTemp1;
    this.viewTemp2 = viewTemp2;
    this.viewTemp3 = viewTemp3;
    this.viewTemp4 = viewTemp4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailInfoShowTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailInfoShowTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent decides the addView below. A true
    // value with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_detail_info_show_top, parent, false);
    if (attachToParent) {
      // The root is added before bind() runs, so a failed lookup leaves it attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailInfoShowTopBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // For example, if tv_money_all is absent, id holds R.id.tv_money_all at the break, the ten
    // lookups after it are skipped, and the message names that entry.
    missingId: {
      id = R.id.ll_root_temp;
      LinearLayout llRootTemp = rootView.findViewById(id);
      if (llRootTemp == null) {
        break missingId;
      }

      id = R.id.ll_show_all_monty;
      LinearLayout llShowAllMonty = rootView.findViewById(id);
      if (llShowAllMonty == null) {
        break missingId;
      }

      id = R.id.ll_show_history;
      LinearLayout llShowHistory = rootView.findViewById(id);
      if (llShowHistory == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_contract_name;
      TextView tvContractName = rootView.findViewById(id);
      if (tvContractName == null) {
        break missingId;
      }

      id = R.id.tv_date_receive;
      TextView tvDateReceive = rootView.findViewById(id);
      if (tvDateReceive == null) {
        break missingId;
      }

      id = R.id.tv_date_record;
      TextView tvDateRecord = rootView.findViewById(id);
      if (tvDateRecord == null) {
        break missingId;
      }

      id = R.id.tv_money_all;
      TextView tvMoneyAll = rootView.findViewById(id);
      if (tvMoneyAll == null) {
        break missingId;
      }

      id = R.id.tv_money_current;
      TextView tvMoneyCurrent = rootView.findViewById(id);
      if (tvMoneyCurrent == null) {
        break missingId;
      }

      id = R.id.tv_pro_name;
      TextView tvProName = rootView.findViewById(id);
      if (tvProName == null) {
        break missingId;
      }

      id = R.id.tv_receive_payment_type;
      TextView tvReceivePaymentType = rootView.findViewById(id);
      if (tvReceivePaymentType == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = rootView.findViewById(id);
      if (tvUnitName == null) {
        break missingId;
      }

      // From here on every lookup is typed View, so these checks can fail only because the id is
      // absent, not because of a class mismatch.
      id = R.id.view_show_all_monty;
      View viewShowAllMonty = rootView.findViewById(id);
      if (viewShowAllMonty == null) {
        break missingId;
      }

      id = R.id.view_show_history;
      View viewShowHistory = rootView.findViewById(id);
      if (viewShowHistory == null) {
        break missingId;
      }

      id = R.id.view_temp1;
      View viewTemp1 = rootView.findViewById(id);
      if (viewTemp1 == null) {
        break missingId;
      }

      id = R.id.view_temp2;
      View viewTemp2 = rootView.findViewById(id);
      if (viewTemp2 == null) {
        break missingId;
      }

      id = R.id.view_temp3;
      View viewTemp3 = rootView.findViewById(id);
      if (viewTemp3 == null) {
        break missingId;
      }

      id = R.id.view_temp4;
      View viewTemp4 = rootView.findViewById(id);
      if (viewTemp4 == null) {
        break missingId;
      }

      // The root cast follows all eighteen lookups. A non-LinearLayout root throws
      // ClassCastException here, not the missing-view error.
      return new FragmentDetailInfoShowTopBinding((LinearLayout) rootView, llRootTemp, llShowAllMonty, llShowHistory, tvAmount, tvContractName, tvDateReceive, tvDateRecord, tvMoneyAll, tvMoneyCurrent, tvProName, tvReceivePaymentType, tvUnitName, viewShowAllMonty, viewShowHistory, viewTemp1, viewTemp2, viewTemp3, viewTemp4);
    }
    // The name is resolved from the last assigned id in the package:type/entry form, for example
    // ending in id/view_temp4 if that was the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
