/*
 * Wraps an inflated fragment_mine tree and exposes thirty-four of its views as final fields:
 * linear layouts, image views, text views and one RoundeImageHashCodeTextLayout. Callers get a
 * binding from either inflate overload, which inflates the layout and delegates to bind, or by
 * calling bind on an existing tree. bind looks the ids up one at a time in a fixed order. The
 * first absent id ends the search and is thrown by name, so a binding exists only when all
 * thirty-four are present and the root is a LinearLayout. The fields are final and set only in the
 * private constructor.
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
 * Views of the fragment_mine layout that its callers use, each looked up once in bind().
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The root bind received, cast to LinearLayout; getRoot hands out this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * groupInfo, the layout fields and llPersonData are LinearLayout references; bind requires each
   * of their ids to resolve to a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout groupInfo;

  /**
   * Each of the three ImageView fields accepts any ImageView subclass found under its id.
   */
  @NonNull
  public final ImageView imgAuth;

  @NonNull
  public final ImageView imgSuper;

  @NonNull
  public final ImageView imgSuperText;

  @NonNull
  public final LinearLayout layoutAgent;

  @NonNull
  public final LinearLayout layoutGuest;

  @NonNull
  public final LinearLayout layoutKaigongdou;

  @NonNull
  public final LinearLayout layoutPartner;

  @NonNull
  public final LinearLayout layoutSuperMember;

  @NonNull
  public final LinearLayout llPersonData;

  /**
   * The only field of a library widget type; its id must resolve to a
   * RoundeImageHashCodeTextLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundeImageHashCodeTextLayout rivHead;

  /**
   * From here on, the tv and txt fields are all plain TextView references, and the prefix does not
   * change how bind finds them.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonInfo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView txtBeansNum;

  @NonNull
  public final TextView txtCards;

  @NonNull
  public final TextView txtData;

  @NonNull
  public final TextView txtEveryDaySign;

  @NonNull
  public final TextView txtFeedBack;

  @NonNull
  public final TextView txtFeedBackCount;

  @NonNull
  public final TextView txtInviteFriends;

  @NonNull
  public final TextView txtJoinPartner;

  @NonNull
  public final TextView txtLuckyWheel;

  @NonNull
  public final TextView txtOpenBeansNum;

  @NonNull
  public final TextView txtOpenSuper;

  @NonNull
  public final TextView txtPartnerContent;

  @NonNull
  public final TextView txtPartnerTitle;

  @NonNull
  public final TextView txtPurchased;

  @NonNull
  public final TextView txtQueryRealname;

  @NonNull
  public final TextView txtResume;

  @NonNull
  public final TextView txtSetting;

  @NonNull
  public final TextView txtSuperPhone;

  @NonNull
  public final TextView txtSuperTitle;

  /**
   * Takes the root plus the thirty-four views, in the same order as the field declarations and the
   * lookups; reached only after all of them were found.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout groupInfo, @NonNull ImageView imgAuth, @NonNull ImageView imgSuper, @NonNull ImageView imgSuperText, @NonNull LinearLayout layoutAgent, @NonNull LinearLayout layoutGuest, @NonNull LinearLayout layoutKaigongdou, @NonNull LinearLayout layoutPartner, @NonNull LinearLayout layoutSuperMember, @NonNull LinearLayout llPersonData, @NonNull RoundeImageHashCodeTextLayout rivHead, @NonNull TextView tvName, @NonNull TextView tvPersonInfo, @NonNull TextView tvPhone, @NonNull TextView tvSign, @NonNull TextView txtBeansNum, @NonNull TextView txtCards, @NonNull TextView txtData, @NonNull TextView txtEveryDaySign, @NonNull TextView txtFeedBack, @NonNull TextView txtFeedBackCount, @NonNull TextView txtInviteFriends, @NonNull TextView txtJoinPartner, @NonNull TextView txtLuckyWheel, @NonNull TextView txtOpenBeansNum, @NonNull TextView txtOpenSuper, @NonNull TextView txtPartnerContent, @NonNull TextView txtPartnerTitle, @NonNull TextView txtPurchased, @NonNull TextView txtQueryRealname, @NonNull TextView txtResume, @NonNull TextView txtSetting, @NonNull TextView txtSuperPhone, @NonNull TextView txtSuperTitle) {
    this.rootView = rootView;
    this.groupInfo = groupInfo;
    this.imgAuth = imgAuth;
    this.imgSuper = imgSuper;
    this.imgSuperText = imgSuperText;
    this.layoutAgent = layoutAgent;
    this.layoutGuest = layoutGuest;
    this.layoutKaigongdou = layoutKaigongdou;
    this.layoutPartner = layoutPartner;
    this.layoutSuperMember = layoutSuperMember;
    this.llPersonData = llPersonData;
    this.rivHead = rivHead;
    this.tvName = tvName;
    this.tvPersonInfo = tvPersonInfo;
    this.tvPhone = tvPhone;
    this.tvSign = tvSign;
    this.txtBeansNum = txtBeansNum;
    this.txtCards = txtCards;
    this.txtData = txtData;
    this.txtEveryDaySign = txtEveryDaySign;
    this.txtFeedBack = txtFeedBack;
    this.txtFeedBackCount = txtFeedBackCount;
    this.txtInviteFriends = txtInviteFriends;
    this.txtJoinPartner = txtJoinPartner;
    this.txtLuckyWheel = txtLuckyWheel;
    this.txtOpenBeansNum = txtOpenBeansNum;
    this.txtOpenSuper = txtOpenSuper;
    this.txtPartnerContent = txtPartnerContent;
    this.txtPartnerTitle = txtPartnerTitle;
    this.txtPurchased = txtPurchased;
    this.txtQueryRealname = txtQueryRealname;
    this.txtResume = txtResume;
    this.txtSetting = txtSetting;
    this.txtSuperPhone = txtSuperPhone;
    this.txtSuperTitle = txtSuperTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, not a new view, so repeated calls give the same object.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned View is the layout's root, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // The binding is built after attachment, so a tree that fails bind has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Every break leaves this block with id holding the id that failed; the return at its end is
    // the only other exit.
    missingId: {
      // The lookup order matches the constructor's parameter order, and it decides which id is
      // reported when several are missing.
      id = R.id.group_info;
      // The assignment casts the found view to LinearLayout, so a view of another class under
      // group_info raises ClassCastException rather than the missing-view message.
      LinearLayout groupInfo = rootView.findViewById(id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.img_auth;
      ImageView imgAuth = rootView.findViewById(id);
      if (imgAuth == null) {
        break missingId;
      }

      id = R.id.img_super;
      ImageView imgSuper = rootView.findViewById(id);
      if (imgSuper == null) {
        break missingId;
      }

      id = R.id.img_super_text;
      ImageView imgSuperText = rootView.findViewById(id);
      if (imgSuperText == null) {
        break missingId;
      }

      id = R.id.layout_agent;
      LinearLayout layoutAgent = rootView.findViewById(id);
      if (layoutAgent == null) {
        break missingId;
      }

      id = R.id.layout_guest;
      LinearLayout layoutGuest = rootView.findViewById(id);
      if (layoutGuest == null) {
        break missingId;
      }

      // Same check as for the other containers; null here means no view with layout_kaigongdou
      // exists in rootView's tree.
      id = R.id.layout_kaigongdou;
      LinearLayout layoutKaigongdou = rootView.findViewById(id);
      if (layoutKaigongdou == null) {
        break missingId;
      }

      id = R.id.layout_partner;
      LinearLayout layoutPartner = rootView.findViewById(id);
      if (layoutPartner == null) {
        break missingId;
      }

      id = R.id.layout_super_member;
      LinearLayout layoutSuperMember = rootView.findViewById(id);
      if (layoutSuperMember == null) {
        break missingId;
      }

      id = R.id.ll_person_data;
      LinearLayout llPersonData = rootView.findViewById(id);
      if (llPersonData == null) {
        break missingId;
      }

      // Example: with riv_head missing, the ten lookups before it succeed, the block breaks here,
      // and the exception names riv_head; the text views after it are never searched.
      id = R.id.riv_head;
      RoundeImageHashCodeTextLayout rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_person_info;
      TextView tvPersonInfo = rootView.findViewById(id);
      if (tvPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // Each remaining lookup is a separate search of the tree from rootView, so every required
      // view costs one traversal.
      id = R.id.txt_beans_num;
      TextView txtBeansNum = rootView.findViewById(id);
      if (txtBeansNum == null) {
        break missingId;
      }

      id = R.id.txt_cards;
      TextView txtCards = rootView.findViewById(id);
      if (txtCards == null) {
        break missingId;
      }

      id = R.id.txt_data;
      TextView txtData = rootView.findViewById(id);
      if (txtData == null) {
        break missingId;
      }

      id = R.id.txt_every_day_sign;
      TextView txtEveryDaySign = rootView.findViewById(id);
      if (txtEveryDaySign == null) {
        break missingId;
      }

      id = R.id.txt_feed_back;
      TextView txtFeedBack = rootView.findViewById(id);
      if (txtFeedBack == null) {
        break missingId;
      }

      // This id is separate from txt_feed_back above; both must exist, and a tree holding only one
      // of them fails bind.
      id = R.id.txt_feed_back_count;
      TextView txtFeedBackCount = rootView.findViewById(id);
      if (txtFeedBackCount == null) {
        break missingId;
      }

      id = R.id.txt_invite_friends;
      TextView txtInviteFriends = rootView.findViewById(id);
      if (txtInviteFriends == null) {
        break missingId;
      }

      id = R.id.txt_join_partner;
      TextView txtJoinPartner = rootView.findViewById(id);
      if (txtJoinPartner == null) {
        break missingId;
      }

      id = R.id.txt_lucky_wheel;
      TextView txtLuckyWheel = rootView.findViewById(id);
      if (txtLuckyWheel == null) {
        break missingId;
      }

      id = R.id.txt_open_beans_num;
      TextView txtOpenBeansNum = rootView.findViewById(id);
      if (txtOpenBeansNum == null) {
        break missingId;
      }

      id = R.id.txt_open_super;
      TextView txtOpenSuper = rootView.findViewById(id);
      if (txtOpenSuper == null) {
        break missingId;
      }

      id = R.id.txt_partner_content;
      TextView txtPartnerContent = rootView.findViewById(id);
      if (txtPartnerContent == null) {
        break missingId;
      }

      id = R.id.txt_partner_title;
      TextView txtPartnerTitle = rootView.findViewById(id);
      if (txtPartnerTitle == null) {
        break missingId;
      }

      id = R.id.txt_purchased;
      TextView txtPurchased = rootView.findViewById(id);
      if (txtPurchased == null) {
        break missingId;
      }

      id = R.id.txt_query_realname;
      TextView txtQueryRealname = rootView.findViewById(id);
      if (txtQueryRealname == null) {
        break missingId;
      }

      id = R.id.txt_resume;
      TextView txtResume = rootView.findViewById(id);
      if (txtResume == null) {
        break missingId;
      }

      id = R.id.txt_setting;
      TextView txtSetting = rootView.findViewById(id);
      if (txtSetting == null) {
        break missingId;
      }

      id = R.id.txt_super_phone;
      TextView txtSuperPhone = rootView.findViewById(id);
      if (txtSuperPhone == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-four ids resolved.
      id = R.id.txt_super_title;
      TextView txtSuperTitle = rootView.findViewById(id);
      if (txtSuperTitle == null) {
        break missingId;
      }

      // The root cast happens only after all child lookups, so a root that is not a LinearLayout
      // fails even when every child exists, with ClassCastException rather than the missing-view
      // message.
      return new FragmentMineBinding((LinearLayout) rootView, groupInfo, imgAuth, imgSuper, imgSuperText, layoutAgent, layoutGuest, layoutKaigongdou, layoutPartner, layoutSuperMember, llPersonData, rivHead, tvName, tvPersonInfo, tvPhone, tvSign, txtBeansNum, txtCards, txtData, txtEveryDaySign, txtFeedBack, txtFeedBackCount, txtInviteFriends, txtJoinPartner, txtLuckyWheel, txtOpenBeansNum, txtOpenSuper, txtPartnerContent, txtPartnerTitle, txtPurchased, txtQueryRealname, txtResume, txtSetting, txtSuperPhone, txtSuperTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which id was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The @NonNull return holds because the only ways out of bind are this throw and the
    // constructor call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
