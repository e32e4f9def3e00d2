/*
 * Wraps the list-item layout for one labor entry so its sixteen views and the root are reached as
 * typed final fields. inflate builds the tree from the layout resource and passes the root to
 * bind. bind looks up each child in a fixed order, stops at the first missing one and throws, and
 * otherwise hands all views to the private constructor. The root must be a ConstraintLayout, and
 * it also fills the itemLayout field. WorkspaceItemCompanyLaborBlackListBinding reuses this class
 * through its bind method for its top_layout child.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.jgjui.layout.JGJUIFrameLayout;
import com.torlanex.scaffold.jgjui.layout.JGJUITextView;
import com.torlanex.scaffold.widget.ScaffoldAvatarView;
import com.torlanex.workspaceimpl.R;

public final class WorkspaceItemCompanyLaborListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScaffoldAvatarView avAvatar;

  @NonNull
  public final JGJUIFrameLayout flCallPhone;

  @NonNull
  public final JGJUIFrameLayout flTagStatus;

  /**
   * Same object as rootView: bind assigns the root itself instead of looking up a child, so
   * itemLayout and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatImageView ivCallPhone;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvTagAgeMax;

  @NonNull
  public final JGJUITextView tvTagBlack;

  @NonNull
  public final JGJUITextView tvTagRealName;

  @NonNull
  public final AppCompatTextView tvTagStatus;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final AppCompatTextView tvWorktype;

  @NonNull
  public final View viewGapLine;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which passes the constructor only non-null views.
   */
  private WorkspaceItemCompanyLaborListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScaffoldAvatarView avAvatar, @NonNull JGJUIFrameLayout flCallPhone,
      @NonNull JGJUIFrameLayout flTagStatus, @NonNull ConstraintLayout itemLayout,
      @NonNull AppCompatImageView ivCallPhone, @NonNull AppCompatImageView ivSex,
      @NonNull TextView tvAge, @NonNull TextView tvItemName, @NonNull TextView tvTagAgeMax,
      @NonNull JGJUITextView tvTagBlack, @NonNull JGJUITextView tvTagRealName,
      @NonNull AppCompatTextView tvTagStatus, @NonNull TextView tvUid,
      @NonNull AppCompatTextView tvWorktype, @NonNull View viewGapLine, @NonNull View viewLine) {
    this.rootView = rootView;
    this.avAvatar = avAvatar;
    this.flCallPhone = flCallPhone;
    this.flTagStatus = flTagStatus;
    this.itemLayout = itemLayout;
    this.ivCallPhone = ivCallPhone;
    this.ivSex = ivSex;
    this.tvAge = tvAge;
    this.tvItemName = tvItemName;
    this.tvTagAgeMax = tvTagAgeMax;
    this.tvTagBlack = tvTagBlack;
    this.tvTagRealName = tvTagRealName;
    this.tvTagStatus = tvTagStatus;
    this.tvUid = tvUid;
    this.tvWorktype = tvWorktype;
    this.viewGapLine = viewGapLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemCompanyLaborListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemCompanyLaborListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params and never attaches the view itself.
    // The view is attached by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.workspace_item_company_labor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemCompanyLaborListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup. On the first null, break leaves id naming that view for
    // the message after the block.
    missingId: {
      id = R.id.av_avatar;
      // Each found view is cast to its declared widget type. A view with the right id but another
      // class throws ClassCastException instead of the missing-view NullPointerException.
      ScaffoldAvatarView avAvatar = (ScaffoldAvatarView) rootView.findViewById(id);
      if (avAvatar == null) {
        break missingId;
      }

      id = R.id.fl_call_phone;
      JGJUIFrameLayout flCallPhone = (JGJUIFrameLayout) rootView.findViewById(id);
      if (flCallPhone == null) {
        break missingId;
      }

      id = R.id.fl_tag_status;
      JGJUIFrameLayout flTagStatus = (JGJUIFrameLayout) rootView.findViewById(id);
      if (flTagStatus == null) {
        break missingId;
      }

      // No lookup here, since the root is the item layout. The cast runs after three lookups
      // succeed, so a root that is not a ConstraintLayout throws ClassCastException before the
      // remaining ids are checked.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_call_phone;
      AppCompatImageView ivCallPhone = (AppCompatImageView) rootView.findViewById(id);
      if (ivCallPhone == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      AppCompatImageView ivSex = (AppCompatImageView) rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = (TextView) rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_tag_age_max;
      TextView tvTagAgeMax = (TextView) rootView.findViewById(id);
      if (tvTagAgeMax == null) {
        break missingId;
      }

      id = R.id.tv_tag_black;
      JGJUITextView tvTagBlack = (JGJUITextView) rootView.findViewById(id);
      if (tvTagBlack == null) {
        break missingId;
      }

      id = R.id.tv_tag_real_name;
      JGJUITextView tvTagRealName = (JGJUITextView) rootView.findViewById(id);
      if (tvTagRealName == null) {
        break missingId;
      }

      id = R.id.tv_tag_status;
      AppCompatTextView tvTagStatus = (AppCompatTextView) rootView.findViewById(id);
      if (tvTagStatus == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = (TextView) rootView.findViewById(id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_worktype;
      AppCompatTextView tvWorktype = (AppCompatTextView) rootView.findViewById(id);
      if (tvWorktype == null) {
        break missingId;
      }

      id = R.id.view_gap_line;
      View viewGapLine = rootView.findViewById(id);
      if (viewGapLine == null) {
        break missingId;
      }

      // Last required view. Only when this lookup succeeds does control reach the constructor.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is cast again here, so the same object fills both rootView and itemLayout.
      return new WorkspaceItemCompanyLaborListBinding((ConstraintLayout) rootView, avAvatar,
          flCallPhone, flTagStatus, itemLayout, ivCallPhone, ivSex, tvAge, tvItemName, tvTagAgeMax,
          tvTagBlack, tvTagRealName, tvTagStatus, tvUid, tvWorktype, viewGapLine, viewLine);
    }
    // Reached only by a break. getResourceName gives the full resource name of the id that failed,
    // such as the package, the id type and av_avatar when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
