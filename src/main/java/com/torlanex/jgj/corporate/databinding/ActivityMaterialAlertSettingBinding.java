/*
 * Inflates or wraps the activity_material_alert_setting layout and holds its delete and modify
 * Buttons, the top_bar wrapped in a NavigationRightTitleBinding, and six TextViews. inflate()
 * always ends in bind(), which looks up bt_del, bt_modify and top_bar first, then the TextViews,
 * and returns the binding only when all nine ids resolve. Otherwise it throws a
 * NullPointerException whose message names the first missing id.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_material_alert_setting layout that its callers use, each looked up once in bind().
 */
public final class ActivityMaterialAlertSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDel;

  @NonNull
  public final Button btModify;

  @NonNull
  public final NavigationRightTitleBinding topBar;

  @NonNull
  public final TextView tvAmountOfAlert;

  @NonNull
  public final TextView tvMaterialAlertStatus;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvNameOfMaterial;

  @NonNull
  public final TextView tvReceiverOfAlert;

  @NonNull
  public final TextView tvUnit;

  private ActivityMaterialAlertSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btDel, @NonNull Button btModify, @NonNull NavigationRightTitleBinding topBar, @NonNull TextView tvAmountOfAlert, @NonNull TextView tvMaterialAlertStatus, @NonNull TextView tvModel, @NonNull TextView tvNameOfMaterial, @NonNull TextView tvReceiverOfAlert, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btDel = btDel;
    this.btModify = btModify;
    this.topBar = topBar;
    this.tvAmountOfAlert = tvAmountOfAlert;
    this.tvMaterialAlertStatus = tvMaterialAlertStatus;
    this.tvModel = tvModel;
    this.tvNameOfMaterial = tvNameOfMaterial;
    this.tvReceiverOfAlert = tvReceiverOfAlert;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialAlertSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A root inflated this way has no parent; the caller attaches it, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialAlertSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params but never attached by the inflater,
    // so root here is always the layout's own top view.
    View root = inflater.inflate(R.layout.activity_material_alert_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialAlertSettingBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.bt_del;
      Button btDel = rootView.findViewById(id);
      if (btDel == null) {
        break missingId;
      }

      id = R.id.bt_modify;
      Button btModify = rootView.findViewById(id);
      if (btModify == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Fetched as a View because only NavigationRightTitleBinding.bind needs it; the child
      // binding is stored, not the View.
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      NavigationRightTitleBinding binding_topBar = NavigationRightTitleBinding.bind(topBar);

      id = R.id.tv_amount_of_alert;
      TextView tvAmountOfAlert = rootView.findViewById(id);
      if (tvAmountOfAlert == null) {
        break missingId;
      }

      id = R.id.tv_material_alert_status;
      TextView tvMaterialAlertStatus = rootView.findViewById(id);
      if (tvMaterialAlertStatus == null) {
        break missingId;
      }

      // tv_model and tv_name_of_material are also ids in the add-or-modify layout; findViewById
      // searches only under this rootView, so the two layouts do not interfere.
      id = R.id.tv_model;
      TextView tvModel = rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_name_of_material;
      TextView tvNameOfMaterial = rootView.findViewById(id);
      if (tvNameOfMaterial == null) {
        break missingId;
      }

      id = R.id.tv_receiver_of_alert;
      TextView tvReceiverOfAlert = rootView.findViewById(id);
      if (tvReceiverOfAlert == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Returned only when all nine lookups succeed; the cast makes a non-LinearLayout root fail
      // here with a ClassCastException.
      return new ActivityMaterialAlertSettingBinding((LinearLayout) rootView, btDel, btModify, binding_topBar, tvAmountOfAlert, tvMaterialAlertStatus, tvModel, tvNameOfMaterial, tvReceiverOfAlert, tvUnit);
    }
    // Example: if only tv_unit is missing, eight lookups succeed, id is left at R.id.tv_unit, and
    // the message ends in id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
