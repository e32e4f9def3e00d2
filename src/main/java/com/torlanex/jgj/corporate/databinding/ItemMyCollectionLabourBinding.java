/*
 * Wraps the item_my_collection_labour layout: its LinearLayout root plus twenty child views. These
 * are three ImageViews, three LinearLayouts, a RoundeImageHashCodeTextLayout, twelve TextViews and
 * an ExpectAddrTagView. bind() resolves all twenty under the root in a fixed order and constructs
 * the binding only when every one is found, so callers can use any public field without a null
 * check. inflate() only creates the view tree from the layout resource and delegates to bind().
 * getRoot() hands back the same LinearLayout that bind() received.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.dortario.work.weight.ExpectAddrTagView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.RoundeImageHashCodeTextLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the item_my_collection_labour layout that its callers use, each looked up once in bind().
 */
public final class ItemMyCollectionLabourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAuthenticated;

  @NonNull
  public final ImageView ivCompanyAuth;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final LinearLayout layoutRoler;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final LinearLayout llWorkInfo;

  @NonNull
  public final RoundeImageHashCodeTextLayout rivHead;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvExpectAddress;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWorkStatus;

  @NonNull
  public final TextView txtNationality;

  @NonNull
  public final TextView txtRoleTag;

  @NonNull
  public final TextView txtWorkAgeTag;

  @NonNull
  public final TextView txtWorkLevelTag;

  @NonNull
  public final TextView txtWorkYear;

  @NonNull
  public final ExpectAddrTagView workTypeExprect;

  /**
   * Private, and bind() is its only caller, so all twenty arguments are non-null lookup results.
   * Adding a view means extending the fields, this parameter list and bind() together, in matching
   * order.
   */
  private ItemMyCollectionLabourBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAuthenticated, @NonNull ImageView ivCompanyAuth, @NonNull ImageView ivRealName, @NonNull LinearLayout layoutRoler, @NonNull LinearLayout layoutTag, @NonNull LinearLayout llWorkInfo, @NonNull RoundeImageHashCodeTextLayout rivHead, @NonNull TextView tvCancel, @NonNull TextView tvContact, @NonNull TextView tvExpectAddress, @NonNull TextView tvGender, @NonNull TextView tvIntroduce, @NonNull TextView tvName, @NonNull TextView tvWorkStatus, @NonNull TextView txtNationality, @NonNull TextView txtRoleTag, @NonNull TextView txtWorkAgeTag, @NonNull TextView txtWorkLevelTag, @NonNull TextView txtWorkYear, @NonNull ExpectAddrTagView workTypeExprect) {
    this.rootView = rootView;
    this.ivAuthenticated = ivAuthenticated;
    this.ivCompanyAuth = ivCompanyAuth;
    this.ivRealName = ivRealName;
    this.layoutRoler = layoutRoler;
    this.layoutTag = layoutTag;
    this.llWorkInfo = llWorkInfo;
    this.rivHead = rivHead;
    this.tvCancel = tvCancel;
    this.tvContact = tvContact;
    this.tvExpectAddress = tvExpectAddress;
    this.tvGender = tvGender;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.tvWorkStatus = tvWorkStatus;
    this.txtNationality = txtNationality;
    this.txtRoleTag = txtRoleTag;
    this.txtWorkAgeTag = txtWorkAgeTag;
    this.txtWorkLevelTag = txtWorkLevelTag;
    this.txtWorkYear = txtWorkYear;
    this.workTypeExprect = workTypeExprect;
  }

  /**
   * Returns the same view object passed to bind(), only cast to LinearLayout, not a new inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCollectionLabourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectionLabourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root rather than parent, which bind() needs for its
    // lookups and LinearLayout cast; parent is still used for layout params.
    View root = inflater.inflate(R.layout.item_my_collection_labour, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of inside inflate, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectionLabourBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // Lookups stop at the first absent id. If both iv_real_name and tv_gender were missing, only
      // iv_real_name is reported, and a second run after adding it would report tv_gender.
      id = R.id.iv_authenticated;
      ImageView ivAuthenticated = rootView.findViewById(id);
      if (ivAuthenticated == null) {
        break missingId;
      }

      id = R.id.iv_company_auth;
      ImageView ivCompanyAuth = rootView.findViewById(id);
      if (ivCompanyAuth == null) {
        break missingId;
      }

      id = R.id.iv_real_name;
      ImageView ivRealName = rootView.findViewById(id);
      if (ivRealName == null) {
        break missingId;
      }

      id = R.id.layout_roler;
      LinearLayout layoutRoler = rootView.findViewById(id);
      if (layoutRoler == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = rootView.findViewById(id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.ll_work_info;
      LinearLayout llWorkInfo = rootView.findViewById(id);
      if (llWorkInfo == null) {
        break missingId;
      }

      id = R.id.riv_head;
      // Assigning the result to RoundeImageHashCodeTextLayout casts it, so a view of another class
      // under riv_head throws ClassCastException here instead of reaching the break.
      RoundeImageHashCodeTextLayout rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_expect_address;
      TextView tvExpectAddress = rootView.findViewById(id);
      if (tvExpectAddress == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_work_status;
      TextView tvWorkStatus = rootView.findViewById(id);
      if (tvWorkStatus == null) {
        break missingId;
      }

      id = R.id.txt_nationality;
      TextView txtNationality = rootView.findViewById(id);
      if (txtNationality == null) {
        break missingId;
      }

      id = R.id.txt_role_tag;
      TextView txtRoleTag = rootView.findViewById(id);
      if (txtRoleTag == null) {
        break missingId;
      }

      id = R.id.txt_work_age_tag;
      TextView txtWorkAgeTag = rootView.findViewById(id);
      if (txtWorkAgeTag == null) {
        break missingId;
      }

      id = R.id.txt_work_level_tag;
      TextView txtWorkLevelTag = rootView.findViewById(id);
      if (txtWorkLevelTag == null) {
        break missingId;
      }

      id = R.id.txt_work_year;
      TextView txtWorkYear = rootView.findViewById(id);
      if (txtWorkYear == null) {
        break missingId;
      }

      id = R.id.work_type_exprect;
      // Last lookup; getting past it means all twenty children were found.
      ExpectAddrTagView workTypeExprect = rootView.findViewById(id);
      if (workTypeExprect == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many neighbours share the
      // type TextView, so a swap would compile but bind the wrong view.
      return new ItemMyCollectionLabourBinding((LinearLayout) rootView, ivAuthenticated, ivCompanyAuth, ivRealName, layoutRoler, layoutTag, llWorkInfo, rivHead, tvCancel, tvContact, tvExpectAddress, tvGender, tvIntroduce, tvName, tvWorkStatus, txtNationality, txtRoleTag, txtWorkAgeTag, txtWorkLevelTag, txtWorkYear, workTypeExprect);
    }
    // Reached only by a break. getResourceName turns the numeric id into the resource's full name
    // for the message, for example the name of R.id.work_type_exprect when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so a layout missing a child yields no partially filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
