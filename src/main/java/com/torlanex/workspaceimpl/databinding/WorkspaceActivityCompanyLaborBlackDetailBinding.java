/*
 * Inflates one screen layout and keeps typed references to twelve required views, from a
 * ScaffoldAvatarView and two AppCompatTextView items to a plain View. Callers go through an
 * inflate overload or call bind directly on an existing tree. Either way, bind runs twelve id
 * lookups in field order and builds the object through the private constructor only if all
 * succeed. The first missing view aborts binding with a NullPointerException naming its id, so the
 * public fields are non-null for any instance that exists.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.scaffold.widget.ScaffoldAvatarView;
import com.torlanex.scaffold.widget.ScaffoldFlowLayout;
import com.torlanex.workspaceimpl.R;

public final class WorkspaceActivityCompanyLaborBlackDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaffoldAvatarView avAvatar;

  @NonNull
  public final AppCompatTextView btnMore;

  @NonNull
  public final AppCompatTextView btnRemoveBlackList;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final ScaffoldFlowLayout flowLayout;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final ScaffoldNavbarView titleBar;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup; the other
   * fields need their exact type or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final View viewLine2;

  private WorkspaceActivityCompanyLaborBlackDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ScaffoldAvatarView avAvatar, @NonNull AppCompatTextView btnMore,
      @NonNull AppCompatTextView btnRemoveBlackList, @NonNull FrameLayout flMore,
      @NonNull ScaffoldFlowLayout flowLayout, @NonNull ConstraintLayout itemLayout,
      @NonNull AppCompatImageView ivSex, @NonNull ScaffoldNavbarView titleBar,
      @NonNull TextView tvDec, @NonNull TextView tvItemName, @NonNull TextView tvPhone,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.avAvatar = avAvatar;
    this.btnMore = btnMore;
    this.btnRemoveBlackList = btnRemoveBlackList;
    this.flMore = flMore;
    this.flowLayout = flowLayout;
    this.itemLayout = itemLayout;
    this.ivSex = ivSex;
    this.titleBar = titleBar;
    this.tvDec = tvDec;
    this.tvItemName = tvItemName;
    this.tvPhone = tvPhone;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, which leaves the root detached and without parent-derived layout
   * params.
   */
  @NonNull
  public static WorkspaceActivityCompanyLaborBlackDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceActivityCompanyLaborBlackDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout's root, not the parent; bind
    // needs that root for its lookups and its LinearLayout cast.
    View root = inflater.inflate(R.layout.workspace_activity_company_labor_black_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a tree that was inflated elsewhere, as long as its top view is a
   * LinearLayout containing all twelve ids.
   */
  @NonNull
  public static WorkspaceActivityCompanyLaborBlackDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each findViewById searches rootView and everything under it; if an id occurs twice,
      // whichever match the search hits first is bound.
      id = R.id.av_avatar;
      ScaffoldAvatarView avAvatar = rootView.findViewById(id);
      if (avAvatar == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatTextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_remove_black_list;
      AppCompatTextView btnRemoveBlackList = rootView.findViewById(id);
      if (btnRemoveBlackList == null) {
        break missingId;
      }

      id = R.id.fl_more;
      FrameLayout flMore = rootView.findViewById(id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      ScaffoldFlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      AppCompatImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ScaffoldNavbarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_dec;
      TextView tvDec = rootView.findViewById(id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // At this point all twelve locals are non-null, which is what the @NonNull annotations on
      // the fields rely on.
      return new WorkspaceActivityCompanyLaborBlackDetailBinding((LinearLayout) rootView, avAvatar,
          btnMore, btnRemoveBlackList, flMore, flowLayout, itemLayout, ivSex, titleBar, tvDec,
          tvItemName, tvPhone, viewLine2);
    }
    // Example: if btn_more were absent, id would still hold R.id.btn_more from the line before its
    // lookup, and the message would name btn_more, not av_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
