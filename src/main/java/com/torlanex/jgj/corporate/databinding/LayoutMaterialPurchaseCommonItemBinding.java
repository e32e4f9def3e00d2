/*
 * Binds the layout_material_purchase_common_item layout to fifteen typed view references: seven
 * text views, a ClearEmojiEditText, three image views, two date containers and two dividers.
 * inflate() builds the tree and passes its root to bind(), which looks up every view once, in
 * field order. bind() also works on a root inflated elsewhere. A single missing id makes bind()
 * throw instead of returning a partly filled binding.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.torlanex.scaffold.edittext.ClearEmojiEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the layout_material_purchase_common_item layout that its callers use, each looked up once in bind().
 */
public final class LayoutMaterialPurchaseCommonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDate;

  /**
   * Held as View, so a view of any class with id divider_narrow is accepted.
   */
  @NonNull
  public final View dividerNarrow;

  @NonNull
  public final View dividerWide;

  @NonNull
  public final ClearEmojiEditText etContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClean;

  /**
   * Typed AppCompatImageView rather than ImageView, so bind() requires the view with id iv_tip to
   * be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUnit;

  /**
   * Sixteen parameters in the order bind() passes them; the constructor stores them without
   * checks, as bind() has already ruled out null.
   */
  private LayoutMaterialPurchaseCommonItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clDate, @NonNull View dividerNarrow, @NonNull View dividerWide, @NonNull ClearEmojiEditText etContent, @NonNull ImageView ivArrow, @NonNull ImageView ivClean, @NonNull AppCompatImageView ivTip, @NonNull LinearLayout llDate, @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvEndTime, @NonNull TextView tvLine, @NonNull TextView tvName, @NonNull TextView tvStartTime, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.dividerNarrow = dividerNarrow;
    this.dividerWide = dividerWide;
    this.etContent = etContent;
    this.ivArrow = ivArrow;
    this.ivClean = ivClean;
    this.ivTip = ivTip;
    this.llDate = llDate;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaterialPurchaseCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item root's layout_ attributes are not applied and the
    // caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaterialPurchaseCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_material_purchase_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaterialPurchaseCommonItemBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Fifteen lookups run in a fixed order and the first one that returns null breaks out, so a
    // missing tv_unit is reported only once all fourteen views before it were found.
    missingId: {
      id = R.id.cl_date;
      ConstraintLayout clDate = rootView.findViewById(id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.divider_narrow;
      View dividerNarrow = rootView.findViewById(id);
      if (dividerNarrow == null) {
        break missingId;
      }

      id = R.id.divider_wide;
      View dividerWide = rootView.findViewById(id);
      if (dividerWide == null) {
        break missingId;
      }

      id = R.id.et_content;
      // The generic findViewById casts to ClearEmojiEditText here; a plain EditText with this id
      // would throw ClassCastException rather than take the error path.
      ClearEmojiEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = rootView.findViewById(id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found; the root itself must be a LinearLayout for
      // the cast.
      return new LayoutMaterialPurchaseCommonItemBinding((LinearLayout) rootView, clDate, dividerNarrow, dividerWide, etContent, ivArrow, ivClean, ivTip, llDate, tvContent, tvDate, tvEndTime, tvLine, tvName, tvStartTime, tvUnit);
    }
    // getResourceName turns the last id tried into a name such as package:id/tv_date for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
