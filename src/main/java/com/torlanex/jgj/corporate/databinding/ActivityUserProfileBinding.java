/*
 * Holds the twenty-eight views of the activity_user_profile layout that callers read or change,
 * from the navbar and avatar to rows, labels and a button, under a LinearLayout root. The two
 * inflate methods build the tree and hand it to bind. bind resolves every id in one pass in
 * constructor order and only then calls the private constructor. A single absent id stops the pass
 * and throws a NullPointerException carrying that id's resource name, so no partly filled instance
 * can exist.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_user_profile layout that its callers use, each looked up once in bind().
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * getRoot returns this reference as-is: the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAgreeFriendAdd;

  /**
   * group_whats_up is declared as a TextView, so the layout must place a TextView or a subclass
   * under that id.
   */
  @NonNull
  public final TextView groupWhatsUp;

  @NonNull
  public final ImageView ivEditProfile;

  @NonNull
  public final ImageView ivGender;

  /**
   * Ten of the ll_ fields are LinearLayouts. Because they share a type, bind cannot tell if two of
   * their ids are swapped in the layout.
   */
  @NonNull
  public final LinearLayout llAddFriendRequest;

  @NonNull
  public final LinearLayout llAddToFriend;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final LinearLayout llNameOfGroup;

  @NonNull
  public final LinearLayout llRemarkName;

  @NonNull
  public final LinearLayout llRemoveFromBlackList;

  @NonNull
  public final LinearLayout llSendMessage;

  @NonNull
  public final ScaffoldNavbarView navTitle;

  @NonNull
  public final RoundeImageHashCodeTextLayout rihctlAvatar;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvFriendAddRequestDesc;

  @NonNull
  public final TextView tvNameOfCompany;

  @NonNull
  public final TextView tvNameOfGroup;

  @NonNull
  public final TextView tvNameOfPerson;

  @NonNull
  public final TextView tvRealNameAuth;

  @NonNull
  public final TextView tvRealname;

  @NonNull
  public final TextView tvRemarkName;

  @NonNull
  public final TextView tvSubName;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvWhatsUp;

  /**
   * Twenty-nine parameters, root first, then the views in the order bind finds them. Adding a view
   * means changing this signature, the field list, bind's lookups and the constructor call
   * together.
   */
  private ActivityUserProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btAgreeFriendAdd, @NonNull TextView groupWhatsUp, @NonNull ImageView ivEditProfile, @NonNull ImageView ivGender, @NonNull LinearLayout llAddFriendRequest, @NonNull LinearLayout llAddToFriend, @NonNull LinearLayout llBottomButton, @NonNull LinearLayout llCall, @NonNull LinearLayout llCompany, @NonNull LinearLayout llDepartment, @NonNull LinearLayout llNameOfGroup, @NonNull LinearLayout llRemarkName, @NonNull LinearLayout llRemoveFromBlackList, @NonNull LinearLayout llSendMessage, @NonNull ScaffoldNavbarView navTitle, @NonNull RoundeImageHashCodeTextLayout rihctlAvatar, @NonNull TextView tvCompany, @NonNull TextView tvDepartment, @NonNull TextView tvFriendAddRequestDesc, @NonNull TextView tvNameOfCompany, @NonNull TextView tvNameOfGroup, @NonNull TextView tvNameOfPerson, @NonNull TextView tvRealNameAuth, @NonNull TextView tvRealname, @NonNull TextView tvRemarkName, @NonNull TextView tvSubName, @NonNull TextView tvTel, @NonNull TextView tvWhatsUp) {
    this.rootView = rootView;
    this.btAgreeFriendAdd = btAgreeFriendAdd;
    this.groupWhatsUp = groupWhatsUp;
    this.ivEditProfile = ivEditProfile;
    this.ivGender = ivGender;
    this.llAddFriendRequest = llAddFriendRequest;
    this.llAddToFriend = llAddToFriend;
    this.llBottomButton = llBottomButton;
    this.llCall = llCall;
    this.llCompany = llCompany;
    this.llDepartment = llDepartment;
    this.llNameOfGroup = llNameOfGroup;
    this.llRemarkName = llRemarkName;
    this.llRemoveFromBlackList = llRemoveFromBlackList;
    this.llSendMessage = llSendMessage;
    this.navTitle = navTitle;
    this.rihctlAvatar = rihctlAvatar;
    this.tvCompany = tvCompany;
    this.tvDepartment = tvDepartment;
    this.tvFriendAddRequestDesc = tvFriendAddRequestDesc;
    this.tvNameOfCompany = tvNameOfCompany;
    this.tvNameOfGroup = tvNameOfGroup;
    this.tvNameOfPerson = tvNameOfPerson;
    this.tvRealNameAuth = tvRealNameAuth;
    this.tvRealname = tvRealname;
    this.tvRemarkName = tvRemarkName;
    this.tvSubName = tvSubName;
    this.tvTel = tvTel;
    this.tvWhatsUp = tvWhatsUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout attributes have no parent to form
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root params built for parent but
    // leaves it unattached, so inflate returns this root and not parent.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      // Attaching happens only here and only on request; a null parent with attachToParent true
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // First lookup: if bt_agree_friend_add is absent, none of the other twenty-seven ids is
      // checked, and this is the one named.
      id = R.id.bt_agree_friend_add;
      Button btAgreeFriendAdd = rootView.findViewById(id);
      if (btAgreeFriendAdd == null) {
        break missingId;
      }

      id = R.id.group_whats_up;
      // The result of findViewById is cast to the declared type at assignment, so a view of
      // another class under group_whats_up throws ClassCastException rather than the missing-view
      // message.
      TextView groupWhatsUp = rootView.findViewById(id);
      if (groupWhatsUp == null) {
        break missingId;
      }

      id = R.id.iv_edit_profile;
      ImageView ivEditProfile = rootView.findViewById(id);
      if (ivEditProfile == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ll_add_friend_request;
      LinearLayout llAddFriendRequest = rootView.findViewById(id);
      if (llAddFriendRequest == null) {
        break missingId;
      }

      id = R.id.ll_add_to_friend;
      LinearLayout llAddToFriend = rootView.findViewById(id);
      if (llAddToFriend == null) {
        break missingId;
      }

      id = R.id.ll_bottom_button;
      LinearLayout llBottomButton = rootView.findViewById(id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      // ll_company and tv_company, like ll_department and tv_department, are separate ids looked
      // up independently; finding one says nothing about the other.
      id = R.id.ll_company;
      LinearLayout llCompany = rootView.findViewById(id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_department;
      LinearLayout llDepartment = rootView.findViewById(id);
      if (llDepartment == null) {
        break missingId;
      }

      id = R.id.ll_name_of_group;
      LinearLayout llNameOfGroup = rootView.findViewById(id);
      if (llNameOfGroup == null) {
        break missingId;
      }

      id = R.id.ll_remark_name;
      LinearLayout llRemarkName = rootView.findViewById(id);
      if (llRemarkName == null) {
        break missingId;
      }

      id = R.id.ll_remove_from_black_list;
      LinearLayout llRemoveFromBlackList = rootView.findViewById(id);
      if (llRemoveFromBlackList == null) {
        break missingId;
      }

      id = R.id.ll_send_message;
      LinearLayout llSendMessage = rootView.findViewById(id);
      if (llSendMessage == null) {
        break missingId;
      }

      // findViewById searches the whole subtree from rootView down, so nav_title may sit at any
      // depth. With duplicate ids it returns whichever match it reaches first.
      id = R.id.nav_title;
      ScaffoldNavbarView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      // Assigned straight to RoundeImageHashCodeTextLayout, so the layout must put that class or a
      // subclass under rihctl_avatar.
      id = R.id.rihctl_avatar;
      RoundeImageHashCodeTextLayout rihctlAvatar = rootView.findViewById(id);
      if (rihctlAvatar == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_friend_add_request_desc;
      TextView tvFriendAddRequestDesc = rootView.findViewById(id);
      if (tvFriendAddRequestDesc == null) {
        break missingId;
      }

      id = R.id.tv_name_of_company;
      TextView tvNameOfCompany = rootView.findViewById(id);
      if (tvNameOfCompany == null) {
        break missingId;
      }

      id = R.id.tv_name_of_group;
      TextView tvNameOfGroup = rootView.findViewById(id);
      if (tvNameOfGroup == null) {
        break missingId;
      }

      id = R.id.tv_name_of_person;
      TextView tvNameOfPerson = rootView.findViewById(id);
      if (tvNameOfPerson == null) {
        break missingId;
      }

      id = R.id.tv_real_name_auth;
      TextView tvRealNameAuth = rootView.findViewById(id);
      if (tvRealNameAuth == null) {
        break missingId;
      }

      // tv_real_name_auth and tv_realname are distinct ids checked one after the other, and both
      // must exist.
      id = R.id.tv_realname;
      TextView tvRealname = rootView.findViewById(id);
      if (tvRealname == null) {
        break missingId;
      }

      id = R.id.tv_remark_name;
      TextView tvRemarkName = rootView.findViewById(id);
      if (tvRemarkName == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = rootView.findViewById(id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      // Last lookup: getting past this check means all twenty-eight views were found.
      id = R.id.tv_whats_up;
      TextView tvWhatsUp = rootView.findViewById(id);
      if (tvWhatsUp == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root itself; another root type throws
      // ClassCastException even with every view present.
      return new ActivityUserProfileBinding((LinearLayout) rootView, btAgreeFriendAdd, groupWhatsUp, ivEditProfile, ivGender, llAddFriendRequest, llAddToFriend, llBottomButton, llCall, llCompany, llDepartment, llNameOfGroup, llRemarkName, llRemoveFromBlackList, llSendMessage, navTitle, rihctlAvatar, tvCompany, tvDepartment, tvFriendAddRequestDesc, tvNameOfCompany, tvNameOfGroup, tvNameOfPerson, tvRealNameAuth, tvRealname, tvRemarkName, tvSubName, tvTel, tvWhatsUp);
    }
    // Worked case: if only tv_tel is missing, the twenty-six lookups before it pass and id holds
    // R.id.tv_tel. tv_whats_up is skipped, and getResourceName gives a package:id/tv_tel string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
