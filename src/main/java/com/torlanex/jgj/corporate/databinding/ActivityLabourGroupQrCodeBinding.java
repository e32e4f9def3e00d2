/*
 * Inflates or wraps the activity_labour_group_qr_code layout and holds typed references to eight
 * of its views, including a ConstraintLayout container and a NineGroupChatGridImageView from an
 * external widget library. inflate() always ends in bind(), which resolves each id under the root
 * in the order listed and stops at the first that is absent, throwing a NullPointerException with
 * that id's resource name. Only when all eight are found is the binding built, with the root cast
 * to LinearLayout.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dortario.widget.NineGroupChatGridImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_labour_group_qr_code layout that its callers use, each looked up once in bind().
 */
public final class ActivityLabourGroupQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDefaultGrouphead;

  @NonNull
  public final TextView laborGroupName;

  @NonNull
  public final ConstraintLayout laborLayout;

  /**
   * Declared with the exact library view type; findViewById's generic return lets the assignment
   * in bind() compile, and a view of another type under labor_member_icons would fail with a
   * ClassCastException at that assignment.
   */
  @NonNull
  public final NineGroupChatGridImageView laborMemberIcons;

  @NonNull
  public final ImageView laborQrCode;

  @NonNull
  public final TextView te;

  @NonNull
  public final TextView tvSaveLocal;

  @NonNull
  public final TextView tvSaveWechat;

  private ActivityLabourGroupQrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDefaultGrouphead, @NonNull TextView laborGroupName, @NonNull ConstraintLayout laborLayout, @NonNull NineGroupChatGridImageView laborMemberIcons, @NonNull ImageView laborQrCode, @NonNull TextView te, @NonNull TextView tvSaveLocal, @NonNull TextView tvSaveWechat) {
    this.rootView = rootView;
    this.imgDefaultGrouphead = imgDefaultGrouphead;
    this.laborGroupName = laborGroupName;
    this.laborLayout = laborLayout;
    this.laborMemberIcons = laborMemberIcons;
    this.laborQrCode = laborQrCode;
    this.te = te;
    this.tvSaveLocal = tvSaveLocal;
    this.tvSaveWechat = tvSaveWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabourGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabourGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_labour_group_qr_code, parent, false);
    // Attaching is done here rather than by the inflater, so the method can still pass the
    // layout's own root to bind().
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabourGroupQrCodeBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Example: a layout missing only labor_qr_code passes the first four lookups, breaks at the
    // fifth, and never searches for te, tv_save_local or tv_save_wechat.
    missingId: {
      id = R.id.img_default_grouphead;
      ImageView imgDefaultGrouphead = rootView.findViewById(id);
      if (imgDefaultGrouphead == null) {
        break missingId;
      }

      id = R.id.labor_group_name;
      TextView laborGroupName = rootView.findViewById(id);
      if (laborGroupName == null) {
        break missingId;
      }

      id = R.id.labor_layout;
      ConstraintLayout laborLayout = rootView.findViewById(id);
      if (laborLayout == null) {
        break missingId;
      }

      id = R.id.labor_member_icons;
      NineGroupChatGridImageView laborMemberIcons = rootView.findViewById(id);
      if (laborMemberIcons == null) {
        break missingId;
      }

      id = R.id.labor_qr_code;
      ImageView laborQrCode = rootView.findViewById(id);
      if (laborQrCode == null) {
        break missingId;
      }

      id = R.id.te;
      TextView te = rootView.findViewById(id);
      if (te == null) {
        break missingId;
      }

      id = R.id.tv_save_local;
      TextView tvSaveLocal = rootView.findViewById(id);
      if (tvSaveLocal == null) {
        break missingId;
      }

      id = R.id.tv_save_wechat;
      TextView tvSaveWechat = rootView.findViewById(id);
      if (tvSaveWechat == null) {
        break missingId;
      }

      return new ActivityLabourGroupQrCodeBinding((LinearLayout) rootView, imgDefaultGrouphead, laborGroupName, laborLayout, laborMemberIcons, laborQrCode, te, tvSaveLocal, tvSaveWechat);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it throws
    // Resources.NotFoundException instead if the id cannot be resolved in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
