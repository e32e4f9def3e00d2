/*
 * Inflates or wraps the activity_material_alert_add_or_modify layout and holds thirteen views, one
 * of them the included top_bar wrapped in a NavigationRightTitleBinding. Both inflate overloads
 * end in bind(), which walks the ids in a fixed order, binds top_bar as soon as it is found, and
 * returns a binding only if every lookup succeeds. The first missing id stops the walk and is
 * reported by its resource name in a NullPointerException; later ids are not searched.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_material_alert_add_or_modify layout that its callers use, each looked up once in bind().
 */
public final class ActivityMaterialAlertAddOrModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etAmountOfAlert;

  @NonNull
  public final ImageButton ibStatus;

  @NonNull
  public final ImageView ivGotoSelectMaterial;

  /**
   * llModel and llUnit are LinearLayout children, distinct from the LinearLayout root held
   * privately; all three share a type, so only the field tells them apart.
   */
  @NonNull
  public final LinearLayout llModel;

  @NonNull
  public final LinearLayout llUnit;

  /**
   * Holds the child binding built from the top_bar view, not that View itself.
   */
  @NonNull
  public final NavigationRightTitleBinding topBar;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvNameOfGroup;

  @NonNull
  public final TextView tvNameOfMaterial;

  @NonNull
  public final TextView tvReceiverOfAlert;

  @NonNull
  public final TextView tvReceiverText;

  @NonNull
  public final TextView tvUnit;

  private ActivityMaterialAlertAddOrModifyBinding(@NonNull LinearLayout rootView, @NonNull Button btSave, @NonNull EditText etAmountOfAlert, @NonNull ImageButton ibStatus, @NonNull ImageView ivGotoSelectMaterial, @NonNull LinearLayout llModel, @NonNull LinearLayout llUnit, @NonNull NavigationRightTitleBinding topBar, @NonNull TextView tvModel, @NonNull TextView tvNameOfGroup, @NonNull TextView tvNameOfMaterial, @NonNull TextView tvReceiverOfAlert, @NonNull TextView tvReceiverText, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etAmountOfAlert = etAmountOfAlert;
    this.ibStatus = ibStatus;
    this.ivGotoSelectMaterial = ivGotoSelectMaterial;
    this.llModel = llModel;
    this.llUnit = llUnit;
    this.topBar = topBar;
    this.tvModel = tvModel;
    this.tvNameOfGroup = tvNameOfGroup;
    this.tvNameOfMaterial = tvNameOfMaterial;
    this.tvReceiverOfAlert = tvReceiverOfAlert;
    this.tvReceiverText = tvReceiverText;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialAlertAddOrModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent is used for layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialAlertAddOrModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true; an attaching inflate would return the
    // parent, which bind() would then cast to LinearLayout and search instead of the layout's
    // root.
    View root = inflater.inflate(R.layout.activity_material_alert_add_or_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialAlertAddOrModifyBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.bt_save;
      Button btSave = rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.et_amount_of_alert;
      EditText etAmountOfAlert = rootView.findViewById(id);
      if (etAmountOfAlert == null) {
        break missingId;
      }

      id = R.id.ib_status;
      ImageButton ibStatus = rootView.findViewById(id);
      if (ibStatus == null) {
        break missingId;
      }

      id = R.id.iv_goto_select_material;
      ImageView ivGotoSelectMaterial = rootView.findViewById(id);
      if (ivGotoSelectMaterial == null) {
        break missingId;
      }

      id = R.id.ll_model;
      LinearLayout llModel = rootView.findViewById(id);
      if (llModel == null) {
        break missingId;
      }

      id = R.id.ll_unit;
      LinearLayout llUnit = rootView.findViewById(id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // top_bar is fetched as a plain View and converted right away, before tv_model and the rest
      // are looked up.
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      // If a later TextView is missing, this child binding has already been created and is dropped
      // when the throw happens.
      NavigationRightTitleBinding binding_topBar = NavigationRightTitleBinding.bind(topBar);

      id = R.id.tv_model;
      TextView tvModel = rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_name_of_group;
      TextView tvNameOfGroup = rootView.findViewById(id);
      if (tvNameOfGroup == null) {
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

      id = R.id.tv_receiver_text;
      TextView tvReceiverText = rootView.findViewById(id);
      if (tvReceiverText == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list; two TextView positions
      // swapped here would still compile and wire the wrong fields.
      return new ActivityMaterialAlertAddOrModifyBinding((LinearLayout) rootView, btSave, etAmountOfAlert, ibStatus, ivGotoSelectMaterial, llModel, llUnit, binding_topBar, tvModel, tvNameOfGroup, tvNameOfMaterial, tvReceiverOfAlert, tvReceiverText, tvUnit);
    }
    // Example: a layout lacking tv_receiver_text breaks out with id equal to
    // R.id.tv_receiver_text, so the message ends in id/tv_receiver_text and tv_unit is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
