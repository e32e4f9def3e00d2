/*
 * Gives typed access to eight views of the activity_sign_photo_zoom layout: a PViewPager, three
 * image views, a LinearLayout and three TextViews. Callers obtain it through inflate or bind, and
 * inflate always ends in bind. bind fetches each id in declaration order and stops at the first
 * one it cannot find, throwing with that id's resource name. The private constructor keeps every
 * public field non-null for the life of the object.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.torlanex.library.photozoom.PViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_sign_photo_zoom layout that its callers use, each looked up once in bind().
 */
public final class ActivitySignPhotoZoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PViewPager frashowimgsPager;

  /**
   * Declared as AppCompatImageView, unlike the plain ImageView fields. The view under iv_close
   * must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final ImageView rivHead;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind after all eight lookups succeed.
   */
  private ActivitySignPhotoZoomBinding(@NonNull LinearLayout rootView, @NonNull PViewPager frashowimgsPager, @NonNull AppCompatImageView ivClose, @NonNull ImageView ivShare, @NonNull LinearLayout llUser, @NonNull ImageView rivHead, @NonNull TextView tvDel, @NonNull TextView tvName, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.frashowimgsPager = frashowimgsPager;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.llUser = llUser;
    this.rivHead = rivHead;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignPhotoZoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams come from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignPhotoZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root LayoutParams come from parent when it is non-null. Attaching happens afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_photo_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignPhotoZoomBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A break from any lookup below skips the remaining ones. Example: if riv_head is missing,
    // tv_del, tv_name and tv_save are not looked up.
    missingId: {
      id = R.id.frashowimgs_pager;
      PViewPager frashowimgsPager = rootView.findViewById(id);
      if (frashowimgsPager == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.riv_head;
      ImageView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivitySignPhotoZoomBinding((LinearLayout) rootView, frashowimgsPager, ivClose, ivShare, llUser, rivHead, tvDel, tvName, tvSave);
    }
    // getResourceName gives the package:type/entry form of the id that failed, for example one
    // ending in id/riv_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
