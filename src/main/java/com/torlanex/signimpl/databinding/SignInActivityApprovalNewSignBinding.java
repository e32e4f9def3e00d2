/*
 * Holds typed references to the 26 views of the sign_in_activity_approval_new_sign layout, each
 * found by id once, under a LinearLayout root. inflate creates the layout unattached, adds it to
 * the parent when asked and passes the root to bind. bind looks up the views in a fixed order and
 * stops at the first id it cannot find, throwing an exception with that id's resource name;
 * otherwise it builds the binding with every view set.
 */
package com.torlanex.signimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.signimpl.R;

/**
 * Views of the sign_in_activity_approval_new_sign layout that its callers use, each looked up once in bind().
 */
public final class SignInActivityApprovalNewSignBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, the only way callers reach the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four buttons are all required; bind fails if any of btn_left, btn_modify, btn_revoke or
   * btn_right is absent, even when the screen hides it.
   */
  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnModify;

  @NonNull
  public final Button btnRevoke;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final TextView driveRemark;

  /**
   * Typed as RoundeImageHashCodeTextLayout, so the view under img_head must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final RoundeImageHashCodeTextLayout imgHead;

  @NonNull
  public final ImageView imgState;

  /**
   * The LinearLayout fields must be LinearLayout views in the layout; a view of another group
   * class under one of these ids fails bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout linApprovalInfo;

  @NonNull
  public final LinearLayout linApprovalResult;

  @NonNull
  public final LinearLayout linRemark;

  @NonNull
  public final LinearLayout notifyLinBottom;

  @NonNull
  public final LinearLayout pictureLinear;

  @NonNull
  public final LinearLayout replenishLinBottom;

  @NonNull
  public final ScaffoldNavbarView titleLayout;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApprovalInfo;

  @NonNull
  public final TextView tvApprovalName;

  @NonNull
  public final TextView tvApprovalReasonTitle;

  @NonNull
  public final TextView tvApprovalTime;

  /**
   * tv_group_name and tv_name are typed as AppCompatTextView, unlike the other text fields, so
   * only views of that class or a subclass pass bind.
   */
  @NonNull
  public final AppCompatTextView tvGroupName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvPicHint;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStarName;

  @NonNull
  public final TextView tvState;

  /**
   * The view under wrap_grid must be a GridView or subclass.
   */
  @NonNull
  public final GridView wrapGrid;

  private SignInActivityApprovalNewSignBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft, @NonNull Button btnModify, @NonNull Button btnRevoke, @NonNull Button btnRight, @NonNull TextView driveRemark, @NonNull RoundeImageHashCodeTextLayout imgHead, @NonNull ImageView imgState, @NonNull LinearLayout linApprovalInfo, @NonNull LinearLayout linApprovalResult, @NonNull LinearLayout linRemark, @NonNull LinearLayout notifyLinBottom, @NonNull LinearLayout pictureLinear, @NonNull LinearLayout replenishLinBottom, @NonNull ScaffoldNavbarView titleLayout, @NonNull TextView tvApplyTime, @NonNull TextView tvApprovalInfo, @NonNull TextView tvApprovalName, @NonNull TextView tvApprovalReasonTitle, @NonNull TextView tvApprovalTime, @NonNull AppCompatTextView tvGroupName, @NonNull AppCompatTextView tvName, @NonNull TextView tvPicHint, @NonNull TextView tvReason, @NonNull TextView tvStarName, @NonNull TextView tvState, @NonNull GridView wrapGrid) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnModify = btnModify;
    this.btnRevoke = btnRevoke;
    this.btnRight = btnRight;
    this.driveRemark = driveRemark;
    this.imgHead = imgHead;
    this.imgState = imgState;
    this.linApprovalInfo = linApprovalInfo;
    this.linApprovalResult = linApprovalResult;
    this.linRemark = linRemark;
    this.notifyLinBottom = notifyLinBottom;
    this.pictureLinear = pictureLinear;
    this.replenishLinBottom = replenishLinBottom;
    this.titleLayout = titleLayout;
    this.tvApplyTime = tvApplyTime;
    this.tvApprovalInfo = tvApprovalInfo;
    this.tvApprovalName = tvApprovalName;
    this.tvApprovalReasonTitle = tvApprovalReasonTitle;
    this.tvApprovalTime = tvApprovalTime;
    this.tvGroupName = tvGroupName;
    this.tvName = tvName;
    this.tvPicHint = tvPicHint;
    this.tvReason = tvReason;
    this.tvStarName = tvStarName;
    this.tvState = tvState;
    this.wrapGrid = wrapGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInActivityApprovalNewSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root element's XML layout params are not applied when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInActivityApprovalNewSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards makes inflate return the layout
    // root rather than the parent, which bind needs; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sign_in_activity_approval_new_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInActivityApprovalNewSignBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Labeled block: every failed lookup breaks out with id still holding that view's id, and only
    // when all 26 are found does the return below run.
    missingId: {
      id = R.id.btn_left;
      // Each assignment casts the found view to the declared type, so a view of another class
      // under the id throws ClassCastException here rather than the missing-view exception.
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_modify;
      Button btnModify = rootView.findViewById(id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btn_revoke;
      Button btnRevoke = rootView.findViewById(id);
      if (btnRevoke == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.drive_remark;
      TextView driveRemark = rootView.findViewById(id);
      if (driveRemark == null) {
        break missingId;
      }

      id = R.id.img_head;
      // img_head is looked up as RoundeImageHashCodeTextLayout, so its class in the layout decides
      // whether this succeeds.
      RoundeImageHashCodeTextLayout imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_state;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.lin_approval_info;
      LinearLayout linApprovalInfo = rootView.findViewById(id);
      if (linApprovalInfo == null) {
        break missingId;
      }

      id = R.id.lin_approval_result;
      LinearLayout linApprovalResult = rootView.findViewById(id);
      if (linApprovalResult == null) {
        break missingId;
      }

      id = R.id.lin_remark;
      LinearLayout linRemark = rootView.findViewById(id);
      if (linRemark == null) {
        break missingId;
      }

      id = R.id.notify_lin_bottom;
      LinearLayout notifyLinBottom = rootView.findViewById(id);
      if (notifyLinBottom == null) {
        break missingId;
      }

      id = R.id.picture_linear;
      LinearLayout pictureLinear = rootView.findViewById(id);
      if (pictureLinear == null) {
        break missingId;
      }

      id = R.id.replenish_lin_bottom;
      LinearLayout replenishLinBottom = rootView.findViewById(id);
      if (replenishLinBottom == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ScaffoldNavbarView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_approval_info;
      TextView tvApprovalInfo = rootView.findViewById(id);
      if (tvApprovalInfo == null) {
        break missingId;
      }

      id = R.id.tv_approval_name;
      TextView tvApprovalName = rootView.findViewById(id);
      if (tvApprovalName == null) {
        break missingId;
      }

      id = R.id.tv_approval_reason_title;
      TextView tvApprovalReasonTitle = rootView.findViewById(id);
      if (tvApprovalReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_approval_time;
      TextView tvApprovalTime = rootView.findViewById(id);
      if (tvApprovalTime == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      // Looked up as AppCompatTextView; a plain TextView under tv_group_name fails here.
      AppCompatTextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pic_hint;
      TextView tvPicHint = rootView.findViewById(id);
      if (tvPicHint == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_star_name;
      TextView tvStarName = rootView.findViewById(id);
      if (tvStarName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.wrap_grid;
      // Last lookup: if only wrap_grid is absent, every earlier view was found and the message
      // names wrap_grid.
      GridView wrapGrid = rootView.findViewById(id);
      if (wrapGrid == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the views are passed in the
      // order of the constructor's parameters.
      return new SignInActivityApprovalNewSignBinding((LinearLayout) rootView, btnLeft, btnModify, btnRevoke, btnRight, driveRemark, imgHead, imgState, linApprovalInfo, linApprovalResult, linRemark, notifyLinBottom, pictureLinear, replenishLinBottom, titleLayout, tvApplyTime, tvApprovalInfo, tvApprovalName, tvApprovalReasonTitle, tvApprovalTime, tvGroupName, tvName, tvPicHint, tvReason, tvStarName, tvState, wrapGrid);
    }
    // Reached only after a break; getResourceName turns the last id tried into its
    // package:type/name form, which the message below includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
