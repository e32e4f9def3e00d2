/*
 * Inflates or wraps a layout_common_user_info view tree and exposes its LinearLayout root with
 * twelve children: a RoundeImageHashCodeTextLayout, an ImageView, a nested LinearLayout and nine
 * TextViews. bind resolves all twelve in field order and returns an instance only when each is
 * present and of the declared class, so a caller can set every field without null checks. On the
 * first absent id it stops and throws a NullPointerException naming that id.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.RoundeImageHashCodeTextLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the layout_common_user_info layout that its callers use, each looked up once in bind().
 */
public final class LayoutCommonUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RoundeImageHashCodeTextLayout rather than an ImageView, so the view under iv_head
   * must be of that class for bind to succeed.
   */
  @NonNull
  public final RoundeImageHashCodeTextLayout ivHead;

  @NonNull
  public final ImageView ivIsVerified;

  /**
   * A LinearLayout found by id beneath the root; if the root itself had the ll_info id,
   * findViewById would return the root and this field would equal rootView.
   */
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHometown;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNation;

  @NonNull
  public final TextView tvRoleType;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvWorkStatus;

  @NonNull
  public final TextView tvWorkType;

  private LayoutCommonUserInfoBinding(@NonNull LinearLayout rootView, @NonNull RoundeImageHashCodeTextLayout ivHead, @NonNull ImageView ivIsVerified, @NonNull LinearLayout llInfo, @NonNull TextView tvAge, @NonNull TextView tvGender, @NonNull TextView tvHometown, @NonNull TextView tvName, @NonNull TextView tvNation, @NonNull TextView tvRoleType, @NonNull TextView tvTel, @NonNull TextView tvWorkStatus, @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivIsVerified = ivIsVerified;
    this.llInfo = llInfo;
    this.tvAge = tvAge;
    this.tvGender = tvGender;
    this.tvHometown = tvHometown;
    this.tvName = tvName;
    this.tvNation = tvNation;
    this.tvRoleType = tvRoleType;
    this.tvTel = tvTel;
    this.tvWorkStatus = tvWorkStatus;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, if given, only shapes the root's LayoutParams, and addView
    // runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonUserInfoBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.iv_head;
      RoundeImageHashCodeTextLayout ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_is_verified;
      ImageView ivIsVerified = rootView.findViewById(id);
      if (ivIsVerified == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_hometown;
      TextView tvHometown = rootView.findViewById(id);
      if (tvHometown == null) {
        break missingId;
      }

      // R.id.tv_name is also read by ItemTelephoneBookGroupManageBinding; each lookup searches
      // only the root passed to its own bind, so the two do not interfere.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nation;
      TextView tvNation = rootView.findViewById(id);
      if (tvNation == null) {
        break missingId;
      }

      id = R.id.tv_role_type;
      TextView tvRoleType = rootView.findViewById(id);
      if (tvRoleType == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_work_status;
      TextView tvWorkStatus = rootView.findViewById(id);
      if (tvWorkStatus == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = rootView.findViewById(id);
      if (tvWorkType == null) {
        break missingId;
      }

      // Thirteen arguments in constructor order; nine of them are TextViews, so a swapped pair
      // would compile yet bind, say, tvAge to the tv_gender view.
      return new LayoutCommonUserInfoBinding((LinearLayout) rootView, ivHead, ivIsVerified, llInfo, tvAge, tvGender, tvHometown, tvName, tvNation, tvRoleType, tvTel, tvWorkStatus, tvWorkType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
