/*
 * Binds the user_mine_view_layout layout and keeps 22 of its views as typed fields: image views,
 * linear and constraint containers, text views, two RecyclerViews, a Banner, an avatar view and
 * one untyped View. inflate never attaches during inflation, adds the root to the parent only on
 * request, and then passes the root to bind. bind looks the 22 ids up one after another, in the
 * order the fields are declared. It returns a binding only when every lookup succeeds; the first
 * miss ends the search and is thrown as a NullPointerException carrying the resource name. The
 * root must be a LinearLayout for the final cast to hold.
 */
package com.torlanex.userimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.torlanex.scaffold.widget.ScaffoldAvatarView;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.userimpl.R;

/**
 * Views of the user_mine_view_layout layout that its callers use, each looked up once in bind().
 */
public final class UserMineViewLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and fixed at construction, so the binding always points at the tree it was
   * bound to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAuth;

  @NonNull
  public final ImageView imgGuest;

  @NonNull
  public final LinearLayout layoutGuest;

  @NonNull
  public final LinearLayout llPersonData;

  @NonNull
  public final LinearLayout minePayPackageLinear;

  @NonNull
  public final ConstraintLayout mineUserInfoConstraint;

  @NonNull
  public final ScaffoldAvatarView rivHead;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView txtBeansNum;

  @NonNull
  public final TextView txtIntegralFraction;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final Banner userMineBanner;

  @NonNull
  public final LinearLayout userMineOpenBeansNumLinear;

  @NonNull
  public final RecyclerView userMineOtherRecycler;

  @NonNull
  public final RecyclerView userMineServiceRecycler;

  @NonNull
  public final ImageView userMineStarPlanImg;

  @NonNull
  public final TextView userPackageDate;

  @NonNull
  public final TextView userPackageGoPay;

  @NonNull
  public final ImageView userPackageImage;

  @NonNull
  public final TextView userPackageTypeDescribe;

  @NonNull
  public final View viewUserStatusBar;

  /**
   * Private, so bind is the only way to obtain a binding, and every argument has already been
   * checked non-null there.
   */
  private UserMineViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAuth, @NonNull ImageView imgGuest, @NonNull LinearLayout layoutGuest, @NonNull LinearLayout llPersonData, @NonNull LinearLayout minePayPackageLinear, @NonNull ConstraintLayout mineUserInfoConstraint, @NonNull ScaffoldAvatarView rivHead, @NonNull AppCompatTextView tvName, @NonNull TextView tvPhone, @NonNull TextView txtBeansNum, @NonNull TextView txtIntegralFraction, @NonNull TextView txtLogin, @NonNull Banner userMineBanner, @NonNull LinearLayout userMineOpenBeansNumLinear, @NonNull RecyclerView userMineOtherRecycler, @NonNull RecyclerView userMineServiceRecycler, @NonNull ImageView userMineStarPlanImg, @NonNull TextView userPackageDate, @NonNull TextView userPackageGoPay, @NonNull ImageView userPackageImage, @NonNull TextView userPackageTypeDescribe, @NonNull View viewUserStatusBar) {
    this.rootView = rootView;
    this.imgAuth = imgAuth;
    this.imgGuest = imgGuest;
    this.layoutGuest = layoutGuest;
    this.llPersonData = llPersonData;
    this.minePayPackageLinear = minePayPackageLinear;
    this.mineUserInfoConstraint = mineUserInfoConstraint;
    this.rivHead = rivHead;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.txtBeansNum = txtBeansNum;
    this.txtIntegralFraction = txtIntegralFraction;
    this.txtLogin = txtLogin;
    this.userMineBanner = userMineBanner;
    this.userMineOpenBeansNumLinear = userMineOpenBeansNumLinear;
    this.userMineOtherRecycler = userMineOtherRecycler;
    this.userMineServiceRecycler = userMineServiceRecycler;
    this.userMineStarPlanImg = userMineStarPlanImg;
    this.userPackageDate = userPackageDate;
    this.userPackageGoPay = userPackageGoPay;
    this.userPackageImage = userPackageImage;
    this.userPackageTypeDescribe = userPackageTypeDescribe;
    this.viewUserStatusBar = viewUserStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMineViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the inflater return the layout's own root rather than
    // parent, which is the tree bind must search. A parent, when present, still lends its layout
    // params.
    View root = inflater.inflate(R.layout.user_mine_view_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The root is added last, after its
      // layout params were set during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineViewLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.img_auth;
      // The local variable's declared type sets the type of each lookup. A view with this id but
      // another class throws ClassCastException here instead of reaching the missing-view report.
      ImageView imgAuth = rootView.findViewById(id);
      if (imgAuth == null) {
        break missingId;
      }

      id = R.id.img_guest;
      ImageView imgGuest = rootView.findViewById(id);
      if (imgGuest == null) {
        break missingId;
      }

      id = R.id.layout_guest;
      LinearLayout layoutGuest = rootView.findViewById(id);
      if (layoutGuest == null) {
        break missingId;
      }

      id = R.id.ll_person_data;
      LinearLayout llPersonData = rootView.findViewById(id);
      if (llPersonData == null) {
        break missingId;
      }

      id = R.id.mine_pay_package_linear;
      LinearLayout minePayPackageLinear = rootView.findViewById(id);
      if (minePayPackageLinear == null) {
        break missingId;
      }

      id = R.id.mine_user_info_constraint;
      ConstraintLayout mineUserInfoConstraint = rootView.findViewById(id);
      if (mineUserInfoConstraint == null) {
        break missingId;
      }

      id = R.id.riv_head;
      // Only a ScaffoldAvatarView or one of its subclasses passes this assignment.
      ScaffoldAvatarView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // Typed as AppCompatTextView, so a view under this id that is only a TextView fails the
      // assignment, unlike the TextView fields, which accept any subclass.
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.txt_beans_num;
      TextView txtBeansNum = rootView.findViewById(id);
      if (txtBeansNum == null) {
        break missingId;
      }

      id = R.id.txt_integral_fraction;
      TextView txtIntegralFraction = rootView.findViewById(id);
      if (txtIntegralFraction == null) {
        break missingId;
      }

      id = R.id.txt_login;
      TextView txtLogin = rootView.findViewById(id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.user_mine_banner;
      // Only the Banner's type is checked here; nothing is configured on it.
      Banner userMineBanner = rootView.findViewById(id);
      if (userMineBanner == null) {
        break missingId;
      }

      id = R.id.user_mine_open_beans_num_linear;
      LinearLayout userMineOpenBeansNumLinear = rootView.findViewById(id);
      if (userMineOpenBeansNumLinear == null) {
        break missingId;
      }

      id = R.id.user_mine_other_recycler;
      // Both RecyclerViews are only found here; the caller must give them a layout manager and an
      // adapter before they show items.
      RecyclerView userMineOtherRecycler = rootView.findViewById(id);
      if (userMineOtherRecycler == null) {
        break missingId;
      }

      id = R.id.user_mine_service_recycler;
      RecyclerView userMineServiceRecycler = rootView.findViewById(id);
      if (userMineServiceRecycler == null) {
        break missingId;
      }

      id = R.id.user_mine_star_plan_img;
      ImageView userMineStarPlanImg = rootView.findViewById(id);
      if (userMineStarPlanImg == null) {
        break missingId;
      }

      id = R.id.user_package_date;
      TextView userPackageDate = rootView.findViewById(id);
      if (userPackageDate == null) {
        break missingId;
      }

      id = R.id.user_package_go_pay;
      TextView userPackageGoPay = rootView.findViewById(id);
      if (userPackageGoPay == null) {
        break missingId;
      }

      id = R.id.user_package_image;
      ImageView userPackageImage = rootView.findViewById(id);
      if (userPackageImage == null) {
        break missingId;
      }

      id = R.id.user_package_type_describe;
      TextView userPackageTypeDescribe = rootView.findViewById(id);
      if (userPackageTypeDescribe == null) {
        break missingId;
      }

      id = R.id.view_user_status_bar;
      // Typed as View, so any view class under this id is accepted; this lookup can fail only by
      // being absent.
      View viewUserStatusBar = rootView.findViewById(id);
      if (viewUserStatusBar == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root throws ClassCastException
      // after all 22 lookups have succeeded.
      return new UserMineViewLayoutBinding((LinearLayout) rootView, imgAuth, imgGuest, layoutGuest, llPersonData, minePayPackageLinear, mineUserInfoConstraint, rivHead, tvName, tvPhone, txtBeansNum, txtIntegralFraction, txtLogin, userMineBanner, userMineOpenBeansNumLinear, userMineOtherRecycler, userMineServiceRecycler, userMineStarPlanImg, userPackageDate, userPackageGoPay, userPackageImage, userPackageTypeDescribe, viewUserStatusBar);
    }
    // Reached only through a break. For example, if img_auth resolves but img_guest is absent, id
    // equals R.id.img_guest, and that resource's full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
