/*
 * Wraps the activity_modify_personal_info tree in a holder with a save button, seven EditTexts and
 * three TextViews, each reachable as a final field. The layout includes no nested layouts, so
 * every field refers to a single view. Both inflate overloads inflate the layout resource and pass
 * the root to bind. bind resolves the eleven ids one by one in a fixed order. It returns the
 * binding only when all eleven are found and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_modify_personal_info layout that its callers use, each looked up once in bind().
 */
public final class ActivityModifyPersonalInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it holds the same object that bind received as rootView, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etBankCardNum;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOpeningBank;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTelPhone;

  private ActivityModifyPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave, @NonNull EditText etBankCardNum, @NonNull EditText etBankName, @NonNull EditText etContactName, @NonNull EditText etContactPhone, @NonNull EditText etIdNumber, @NonNull EditText etName, @NonNull EditText etOpeningBank, @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvTelPhone) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etBankCardNum = etBankCardNum;
    this.etBankName = etBankName;
    this.etContactName = etContactName;
    this.etContactPhone = etContactPhone;
    this.etIdNumber = etIdNumber;
    this.etName = etName;
    this.etOpeningBank = etOpeningBank;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTelPhone = tvTelPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent-supplied layout parameters and is not
    // attached; placing it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, because attachToRoot is false. Attaching happens only
    // in the addView below, which throws NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.activity_modify_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPersonalInfoBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Lookups run from btn_save to tv_tel_phone and stop at the first null. The views after a
    // missing one are never searched, so only one missing id is ever reported per call.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_bank_card_num;
      // findViewById is generic, so each assignment also casts the found view. A view with a
      // matching id but an unrelated type throws ClassCastException here rather than breaking to
      // the missing-id path.
      EditText etBankCardNum = rootView.findViewById(id);
      if (etBankCardNum == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      EditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_contact_name;
      EditText etContactName = rootView.findViewById(id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.et_contact_phone;
      EditText etContactPhone = rootView.findViewById(id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = rootView.findViewById(id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_opening_bank;
      EditText etOpeningBank = rootView.findViewById(id);
      if (etOpeningBank == null) {
        break missingId;
      }

      // The TextView ids tv_name, tv_phone and tv_tel_phone are checked after all seven EditTexts,
      // so a missing EditText is reported first even if one of these is absent too.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tel_phone;
      TextView tvTelPhone = rootView.findViewById(id);
      if (tvTelPhone == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast assumes the layout's top element is
      // a LinearLayout, and any other root type throws ClassCastException.
      return new ActivityModifyPersonalInfoBinding((LinearLayout) rootView, btnSave, etBankCardNum, etBankName, etContactName, etContactPhone, etIdNumber, etName, etOpeningBank, tvName, tvPhone, tvTelPhone);
    }
    // Example: with every view present except et_id_number, id still holds R.id.et_id_number.
    // getResourceName turns it into a name of the form package:id/et_id_number for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
