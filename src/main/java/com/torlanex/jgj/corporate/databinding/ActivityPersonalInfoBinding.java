/*
 * Gives typed access to nine views of the activity_personal_info layout: a bottom button layout
 * and eight TextViews under a LinearLayout root. inflate creates the tree and passes it to bind,
 * which looks each id up in turn and either constructs the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torlanex.scaffold.widget.ScaffoldBottomTwoButtonLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_personal_info layout that its callers use, each looked up once in bind().
 */
public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaffoldBottomTwoButtonLayout bottomLayout;

  @NonNull
  public final TextView tvBankCardNum;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  /**
   * Declared as tvIDNumber, but bind() resolves it from R.id.tv_idnumber, so the field name and
   * the id spelling differ.
   */
  @NonNull
  public final TextView tvIDNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenAccountBank;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so a binding can be built only through bind(), after all nine views and the root have
   * been found.
   */
  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull ScaffoldBottomTwoButtonLayout bottomLayout, @NonNull TextView tvBankCardNum, @NonNull TextView tvBankName, @NonNull TextView tvContactName, @NonNull TextView tvContactPhone, @NonNull TextView tvIDNumber, @NonNull TextView tvName, @NonNull TextView tvOpenAccountBank, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.tvBankCardNum = tvBankCardNum;
    this.tvBankName = tvBankName;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.tvIDNumber = tvIDNumber;
    this.tvName = tvName;
    this.tvOpenAccountBank = tvOpenAccountBank;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   * With attachToParent false, parent only supplies layout params.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below. The first null jumps to the error path, so later ids are not
   * checked.
   */
  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      ScaffoldBottomTwoButtonLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_num;
      TextView tvBankCardNum = rootView.findViewById(id);
      if (tvBankCardNum == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = rootView.findViewById(id);
      if (tvContactPhone == null) {
        break missingId;
      }

      // Uses the lowercase id tv_idnumber; a layout declaring a different spelling fails here.
      id = R.id.tv_idnumber;
      TextView tvIDNumber = rootView.findViewById(id);
      if (tvIDNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_account_bank;
      TextView tvOpenAccountBank = rootView.findViewById(id);
      if (tvOpenAccountBank == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or a ClassCastException
      // is thrown after all lookups succeed.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, bottomLayout, tvBankCardNum, tvBankName, tvContactName, tvContactPhone, tvIDNumber, tvName, tvOpenAccountBank, tvPhone);
    }
    // Example: if tv_bank_name is absent, the break fires after bottom_layout and tv_bank_card_num
    // resolve. id holds R.id.tv_bank_name, whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
