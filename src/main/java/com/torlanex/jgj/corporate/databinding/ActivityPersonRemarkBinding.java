/*
 * Gives typed access to 21 views of the activity_person_remark layout, whose root must be a
 * LinearLayout. inflate builds the view tree from that layout and delegates to bind, which
 * resolves the ids one after another and constructs the instance only once every view is found.
 * The fields are final and public, so callers read and configure the views directly, with no
 * further lookups. A layout lacking any listed id makes bind throw a NullPointerException naming
 * that id instead of returning a partial binding.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dortario.widget.RoundeImageHashCodeTextLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_person_remark layout that its callers use, each looked up once in bind().
 */
public final class ActivityPersonRemarkBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot() as a LinearLayout, the type bind() casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHour;

  @NonNull
  public final LinearLayout linRemark;

  /**
   * Typed as GridView even though the field is named nglImages. The layout element behind
   * ngl_images must be a GridView or a subclass for the assignment from findViewById to hold.
   */
  @NonNull
  public final GridView nglImages;

  /**
   * The four rea fields are RelativeLayout containers, distinct from the TextViews that follow.
   * Each is resolved from its own id.
   */
  @NonNull
  public final RelativeLayout reaHead;

  @NonNull
  public final RelativeLayout reaName;

  @NonNull
  public final RelativeLayout reaRemark;

  @NonNull
  public final RelativeLayout reaTel;

  @NonNull
  public final RelativeLayout reaWage;

  /**
   * The id roundImageHashText is camelCase, unlike most ids here, so the layout must use exactly
   * that spelling.
   */
  @NonNull
  public final RoundeImageHashCodeTextLayout roundImageHashText;

  @NonNull
  public final TextView tvGroupRealName;

  @NonNull
  public final TextView tvHeadRightHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProName;

  @NonNull
  public final TextView tvRemarkHint;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvWage;

  @NonNull
  public final TextView txtLookInfo;

  @NonNull
  public final TextView txtModifyInfo;

  @NonNull
  public final TextView txtUploadIdCard;

  @NonNull
  public final View view1px;

  /**
   * Reachable only from bind(), which guarantees every argument is non-null. Adding a view means
   * extending the field list, this parameter list, the assignments and the call in bind()
   * together.
   */
  private ActivityPersonRemarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHour, @NonNull LinearLayout linRemark, @NonNull GridView nglImages, @NonNull RelativeLayout reaHead, @NonNull RelativeLayout reaName, @NonNull RelativeLayout reaRemark, @NonNull RelativeLayout reaTel, @NonNull RelativeLayout reaWage, @NonNull RoundeImageHashCodeTextLayout roundImageHashText, @NonNull TextView tvGroupRealName, @NonNull TextView tvHeadRightHint, @NonNull TextView tvName, @NonNull TextView tvProName, @NonNull TextView tvRemarkHint, @NonNull TextView tvRemarks, @NonNull TextView tvTel, @NonNull TextView tvWage, @NonNull TextView txtLookInfo, @NonNull TextView txtModifyInfo, @NonNull TextView txtUploadIdCard, @NonNull View view1px) {
    this.rootView = rootView;
    this.imgHour = imgHour;
    this.linRemark = linRemark;
    this.nglImages = nglImages;
    this.reaHead = reaHead;
    this.reaName = reaName;
    this.reaRemark = reaRemark;
    this.reaTel = reaTel;
    this.reaWage = reaWage;
    this.roundImageHashText = roundImageHashText;
    this.tvGroupRealName = tvGroupRealName;
    this.tvHeadRightHint = tvHeadRightHint;
    this.tvName = tvName;
    this.tvProName = tvProName;
    this.tvRemarkHint = tvRemarkHint;
    this.tvRemarks = tvRemarks;
    this.tvTel = tvTel;
    this.tvWage = tvWage;
    this.txtLookInfo = txtLookInfo;
    this.txtModifyInfo = txtModifyInfo;
    this.txtUploadIdCard = txtUploadIdCard;
    this.view1px = view1px;
  }

  /**
   * Returns the same LinearLayout instance that bind() received, so views added to it later are
   * visible through this reference.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the returned root is detached and its XML layout_
   * attributes are not applied against any container.
   */
  @NonNull
  public static ActivityPersonRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityPersonRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_remark, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater so that the inflated root, not parent,
      // is what reaches bind().
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere, such as one produced by another inflater call. The same
   * id-by-id checks apply, and the root must be a LinearLayout.
   */
  @NonNull
  public static ActivityPersonRemarkBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // The block ends in a return, so control falls past it only through a break, which is why the
    // error code needs no condition.
    missingId: {
      id = R.id.img_hour;
      ImageView imgHour = rootView.findViewById(id);
      if (imgHour == null) {
        break missingId;
      }

      id = R.id.lin_remark;
      LinearLayout linRemark = rootView.findViewById(id);
      if (linRemark == null) {
        break missingId;
      }

      id = R.id.ngl_images;
      GridView nglImages = rootView.findViewById(id);
      if (nglImages == null) {
        break missingId;
      }

      id = R.id.rea_head;
      RelativeLayout reaHead = rootView.findViewById(id);
      if (reaHead == null) {
        break missingId;
      }

      id = R.id.rea_name;
      RelativeLayout reaName = rootView.findViewById(id);
      if (reaName == null) {
        break missingId;
      }

      id = R.id.rea_remark;
      RelativeLayout reaRemark = rootView.findViewById(id);
      if (reaRemark == null) {
        break missingId;
      }

      id = R.id.rea_tel;
      RelativeLayout reaTel = rootView.findViewById(id);
      if (reaTel == null) {
        break missingId;
      }

      id = R.id.rea_wage;
      RelativeLayout reaWage = rootView.findViewById(id);
      if (reaWage == null) {
        break missingId;
      }

      id = R.id.roundImageHashText;
      RoundeImageHashCodeTextLayout roundImageHashText = rootView.findViewById(id);
      if (roundImageHashText == null) {
        break missingId;
      }

      id = R.id.tv_group_real_name;
      TextView tvGroupRealName = rootView.findViewById(id);
      if (tvGroupRealName == null) {
        break missingId;
      }

      id = R.id.tv_head_right_hint;
      TextView tvHeadRightHint = rootView.findViewById(id);
      if (tvHeadRightHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pro_name;
      TextView tvProName = rootView.findViewById(id);
      if (tvProName == null) {
        break missingId;
      }

      id = R.id.tv_remark_hint;
      TextView tvRemarkHint = rootView.findViewById(id);
      if (tvRemarkHint == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = rootView.findViewById(id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_wage;
      TextView tvWage = rootView.findViewById(id);
      if (tvWage == null) {
        break missingId;
      }

      id = R.id.txt_look_info;
      TextView txtLookInfo = rootView.findViewById(id);
      if (txtLookInfo == null) {
        break missingId;
      }

      id = R.id.txt_modify_info;
      TextView txtModifyInfo = rootView.findViewById(id);
      if (txtModifyInfo == null) {
        break missingId;
      }

      id = R.id.txt_upload_id_card;
      TextView txtUploadIdCard = rootView.findViewById(id);
      if (txtUploadIdCard == null) {
        break missingId;
      }

      // Last lookup. If only view_1px is missing, every earlier lookup has succeeded and the error
      // still names view_1px.
      id = R.id.view_1px;
      View view1px = rootView.findViewById(id);
      if (view1px == null) {
        break missingId;
      }

      // Runs only after all 21 lookups have succeeded. The cast of rootView can still throw if the
      // root element is not a LinearLayout.
      return new ActivityPersonRemarkBinding((LinearLayout) rootView, imgHour, linRemark, nglImages, reaHead, reaName, reaRemark, reaTel, reaWage, roundImageHashText, tvGroupRealName, tvHeadRightHint, tvName, tvProName, tvRemarkHint, tvRemarks, tvTel, tvWage, txtLookInfo, txtModifyInfo, txtUploadIdCard, view1px);
    }
    // id is always definitely assigned here, because the first statement inside the block sets it
    // before any break.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order. Others may also be absent and will show
    // up one at a time as each is added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
