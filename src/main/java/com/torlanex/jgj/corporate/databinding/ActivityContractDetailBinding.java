/*
 * Binds the activity_contract_detail layout: twenty-three views are found under a LinearLayout
 * root and stored in public final fields. These are a ScaffoldBottomTwoButtonLayout, a GridView,
 * four LinearLayouts, a PdfUpLoadView2, fifteen TextViews and one plain View. The inflate
 * overloads only produce the tree; bind does the lookups in alphabetical id order and constructs
 * the instance once every view is found. A missing view makes bind throw instead of returning a
 * partly filled object, so callers can use any field without a null check.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.PdfUpLoadView2;
import com.torlanex.scaffold.widget.ScaffoldBottomTwoButtonLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_contract_detail layout that its callers use, each looked up once in bind().
 */
public final class ActivityContractDetailBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four LinearLayout fields that follow are separate from the TextViews of the same prefixes.
   * Each is found by its own id, so a layout edit that removes one of them breaks bind even if its
   * TextView remains.
   */
  @NonNull
  public final ScaffoldBottomTwoButtonLayout bottomLayout;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llContactPhone;

  @NonNull
  public final LinearLayout llExpiryDate;

  @NonNull
  public final LinearLayout llSignDate;

  @NonNull
  public final PdfUpLoadView2 pdfUploadView;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvContractCode;

  @NonNull
  public final TextView tvContractName;

  @NonNull
  public final TextView tvContractType;

  @NonNull
  public final TextView tvCreatorName;

  @NonNull
  public final TextView tvExpiryDate;

  /**
   * Found by id like the other TextViews. Its presence is required even if the screen only shows
   * it in some states.
   */
  @NonNull
  public final TextView tvNoPic;

  @NonNull
  public final TextView tvNoTaxAmount;

  @NonNull
  public final TextView tvProName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRetentionAmount;

  @NonNull
  public final TextView tvSignDate;

  @NonNull
  public final TextView tvTaxAmount;

  @NonNull
  public final TextView tvUnitName;

  /**
   * Declared as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine7;

  /**
   * Parameters are in the same order as bind's lookups. Fifteen consecutive parameters share the
   * TextView type, so swapping two arguments still compiles but wires a field to the wrong view;
   * keep this list and the call in bind in step.
   */
  private ActivityContractDetailBinding(@NonNull LinearLayout rootView, @NonNull ScaffoldBottomTwoButtonLayout bottomLayout, @NonNull GridView gridView, @NonNull LinearLayout llContact, @NonNull LinearLayout llContactPhone, @NonNull LinearLayout llExpiryDate, @NonNull LinearLayout llSignDate, @NonNull PdfUpLoadView2 pdfUploadView, @NonNull TextView tvContactName, @NonNull TextView tvContactPhone, @NonNull TextView tvContractCode, @NonNull TextView tvContractName, @NonNull TextView tvContractType, @NonNull TextView tvCreatorName, @NonNull TextView tvExpiryDate, @NonNull TextView tvNoPic, @NonNull TextView tvNoTaxAmount, @NonNull TextView tvProName, @NonNull TextView tvRemark, @NonNull TextView tvRetentionAmount, @NonNull TextView tvSignDate, @NonNull TextView tvTaxAmount, @NonNull TextView tvUnitName, @NonNull View viewLine7) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.gridView = gridView;
    this.llContact = llContact;
    this.llContactPhone = llContactPhone;
    this.llExpiryDate = llExpiryDate;
    this.llSignDate = llSignDate;
    this.pdfUploadView = pdfUploadView;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.tvContractCode = tvContractCode;
    this.tvContractName = tvContractName;
    this.tvContractType = tvContractType;
    this.tvCreatorName = tvCreatorName;
    this.tvExpiryDate = tvExpiryDate;
    this.tvNoPic = tvNoPic;
    this.tvNoTaxAmount = tvNoTaxAmount;
    this.tvProName = tvProName;
    this.tvRemark = tvRemark;
    this.tvRetentionAmount = tvRetentionAmount;
    this.tvSignDate = tvSignDate;
    this.tvTaxAmount = tvTaxAmount;
    this.tvUnitName = tvUnitName;
    this.viewLine7 = viewLine7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, narrowing the View return type of the interface method.
    return rootView;
  }

  @NonNull
  public static ActivityContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind runs on the inflated root itself. When
    // attachToParent is true the root is added to parent manually, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_contract_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each of the twenty-three steps sets id, searches the root and its descendants, and breaks
    // out on null. Because the order is alphabetical by id, the reported id is the alphabetically
    // first missing one. For example, if both tv_no_pic and tv_remark are absent, only tv_no_pic
    // is named. The whole block must complete before anything is constructed, so no partial
    // binding escapes.
    missingId: {
      id = R.id.bottom_layout;
      ScaffoldBottomTwoButtonLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.grid_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = rootView.findViewById(id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_contact_phone;
      LinearLayout llContactPhone = rootView.findViewById(id);
      if (llContactPhone == null) {
        break missingId;
      }

      id = R.id.ll_expiry_date;
      LinearLayout llExpiryDate = rootView.findViewById(id);
      if (llExpiryDate == null) {
        break missingId;
      }

      id = R.id.ll_sign_date;
      LinearLayout llSignDate = rootView.findViewById(id);
      if (llSignDate == null) {
        break missingId;
      }

      // The field type PdfUpLoadView2 is enforced by the assignment, so a view with this id of
      // another type would fail with ClassCastException rather than return null.
      id = R.id.pdf_upload_view;
      PdfUpLoadView2 pdfUploadView = rootView.findViewById(id);
      if (pdfUploadView == null) {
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

      id = R.id.tv_contract_code;
      TextView tvContractCode = rootView.findViewById(id);
      if (tvContractCode == null) {
        break missingId;
      }

      id = R.id.tv_contract_name;
      TextView tvContractName = rootView.findViewById(id);
      if (tvContractName == null) {
        break missingId;
      }

      id = R.id.tv_contract_type;
      TextView tvContractType = rootView.findViewById(id);
      if (tvContractType == null) {
        break missingId;
      }

      id = R.id.tv_creator_name;
      TextView tvCreatorName = rootView.findViewById(id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_no_pic;
      TextView tvNoPic = rootView.findViewById(id);
      if (tvNoPic == null) {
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

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_retention_amount;
      TextView tvRetentionAmount = rootView.findViewById(id);
      if (tvRetentionAmount == null) {
        break missingId;
      }

      id = R.id.tv_sign_date;
      TextView tvSignDate = rootView.findViewById(id);
      if (tvSignDate == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount;
      TextView tvTaxAmount = rootView.findViewById(id);
      if (tvTaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = rootView.findViewById(id);
      if (tvUnitName == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, all twenty-three views are known to be present.
      id = R.id.view_line7;
      View viewLine7 = rootView.findViewById(id);
      if (viewLine7 == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; see the note on the constructor. The
      // root cast needs the layout's top element to be a LinearLayout.
      return new ActivityContractDetailBinding((LinearLayout) rootView, bottomLayout, gridView, llContact, llContactPhone, llExpiryDate, llSignDate, pdfUploadView, tvContactName, tvContactPhone, tvContractCode, tvContractName, tvContractType, tvCreatorName, tvExpiryDate, tvNoPic, tvNoTaxAmount, tvProName, tvRemark, tvRetentionAmount, tvSignDate, tvTaxAmount, tvUnitName, viewLine7);
    }
    // getResourceName gives the package:type/entry form of the id, which is clearer than the raw
    // integer in crash reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
