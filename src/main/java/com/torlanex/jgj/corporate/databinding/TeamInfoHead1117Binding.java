/*
 * Builds a holder for the team_info_head1117 view tree: a LinearLayout root with a
 * ScaffoldAvatarView, a nested LinearLayout, an ImageView, a GridView, five TextViews and one
 * plain View. inflate() creates the tree and passes its root to bind(). bind() checks the ten ids
 * one after another and only builds the holder once all of them resolve. After that the fields are
 * fixed references into that one tree, and getRoot() exposes the root for display.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torlanex.scaffold.widget.ScaffoldAvatarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the team_info_head1117 layout that its callers use, each looked up once in bind().
 */
public final class TeamInfoHead1117Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaffoldAvatarView avAvatar;

  @NonNull
  public final LinearLayout groupFoldExpand;

  @NonNull
  public final ImageView imgDefaultGrouphead;

  @NonNull
  public final GridView memberGrid;

  @NonNull
  public final TextView proName;

  @NonNull
  public final TextView tvMemberLimit;

  @NonNull
  public final TextView txtImg;

  @NonNull
  public final TextView txtMemberSize;

  @NonNull
  public final TextView txtVerifyStatus;

  @NonNull
  public final View viewLineHead;

  private TeamInfoHead1117Binding(@NonNull LinearLayout rootView, @NonNull ScaffoldAvatarView avAvatar, @NonNull LinearLayout groupFoldExpand, @NonNull ImageView imgDefaultGrouphead, @NonNull GridView memberGrid, @NonNull TextView proName, @NonNull TextView tvMemberLimit, @NonNull TextView txtImg, @NonNull TextView txtMemberSize, @NonNull TextView txtVerifyStatus, @NonNull View viewLineHead) {
    this.rootView = rootView;
    this.avAvatar = avAvatar;
    this.groupFoldExpand = groupFoldExpand;
    this.imgDefaultGrouphead = imgDefaultGrouphead;
    this.memberGrid = memberGrid;
    this.proName = proName;
    this.tvMemberLimit = tvMemberLimit;
    this.txtImg = txtImg;
    this.txtMemberSize = txtMemberSize;
    this.txtVerifyStatus = txtVerifyStatus;
    this.viewLineHead = viewLineHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamInfoHead1117Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller owns placing the returned root and giving it
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamInfoHead1117Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root, whereas true
    // would return parent and break the LinearLayout cast in bind().
    View root = inflater.inflate(R.layout.team_info_head1117, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamInfoHead1117Binding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.av_avatar;
      // findViewById looks through rootView and all its descendants. A child found here but of
      // another class than ScaffoldAvatarView fails the cast with ClassCastException, not with the
      // missing-view message.
      ScaffoldAvatarView avAvatar = rootView.findViewById(id);
      if (avAvatar == null) {
        break missingId;
      }

      id = R.id.group_fold_expand;
      LinearLayout groupFoldExpand = rootView.findViewById(id);
      if (groupFoldExpand == null) {
        break missingId;
      }

      id = R.id.img_default_grouphead;
      ImageView imgDefaultGrouphead = rootView.findViewById(id);
      if (imgDefaultGrouphead == null) {
        break missingId;
      }

      id = R.id.member_grid;
      GridView memberGrid = rootView.findViewById(id);
      if (memberGrid == null) {
        break missingId;
      }

      id = R.id.pro_name;
      TextView proName = rootView.findViewById(id);
      if (proName == null) {
        break missingId;
      }

      id = R.id.tv_member_limit;
      TextView tvMemberLimit = rootView.findViewById(id);
      if (tvMemberLimit == null) {
        break missingId;
      }

      id = R.id.txt_img;
      TextView txtImg = rootView.findViewById(id);
      if (txtImg == null) {
        break missingId;
      }

      id = R.id.txt_member_size;
      TextView txtMemberSize = rootView.findViewById(id);
      if (txtMemberSize == null) {
        break missingId;
      }

      id = R.id.txt_verify_status;
      TextView txtVerifyStatus = rootView.findViewById(id);
      if (txtVerifyStatus == null) {
        break missingId;
      }

      id = R.id.view_line_head;
      // Declared as plain View, so any view type carrying this id passes; only its absence stops
      // the binding.
      View viewLineHead = rootView.findViewById(id);
      if (viewLineHead == null) {
        break missingId;
      }

      // Every one of the ten lookups succeeded to get here. The root must also be a LinearLayout,
      // or this cast throws ClassCastException.
      return new TeamInfoHead1117Binding((LinearLayout) rootView, avAvatar, groupFoldExpand, imgDefaultGrouphead, memberGrid, proName, tvMemberLimit, txtImg, txtMemberSize, txtVerifyStatus, viewLineHead);
    }
    // Only one id is ever reported. If both pro_name and txt_img were missing, the message names
    // pro_name because it is looked up first and the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
