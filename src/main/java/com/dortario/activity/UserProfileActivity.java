/*
 * Shows a person's profile page and the actions on it: chat, call, add friend, accept a friend
 * request, blacklist, delete friend and edit a remark name. The view model loads the profile
 * through getUserProfile, both at start and when a local broadcast arrives, and publishes it
 * through LiveData. The observer stores it in mChatUserInfo and redraws through
 * showChatUserInfoToUi. Each action reads mChatUserInfo, sends its HTTP request, changes the
 * stored object on success and calls the same redraw, so most buttons do nothing until the first
 * load. A remark edit comes back through onActivityResult and sets isRefresh, and the back and
 * finish paths then return the updated names to the caller.
 */
package com.dortario.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.dortario.adapter.UserAvatarAdapter;
import com.dortario.application.UclientApplication;
import com.dortario.bean.DepartmentInfoOfPerson;
import com.dortario.bean.GroupInfoOfPerson;
import com.dortario.common.BaseNetNewBean;
import com.dortario.common.ChatUserInfo;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.GroupMemberInfo;
import com.dortario.constance.GlobalVariable;
import com.dortario.contact.activity.CommonFriendListActivity;
import com.dortario.contact.activity.DepartmentListActivity;
import com.dortario.dialog.DialogMore;
import com.dortario.msg.NewMsgActivity;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.BackGroundUtil;
import com.dortario.util.CommonMethod;
import com.dortario.util.DBMsgUtil;
import com.dortario.util.DensityUtils;
import com.dortario.util.DrawableTools;
import com.dortario.util.GroupHttpRequest;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.report.ChooseReportMemberUtil;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.viewmodel.UserProfileViewModel;
import com.google.gson.Gson;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityUserProfileBinding;
import com.torlanex.scaffold.KteKt;
import com.torlanex.scaffold.popup.dialog.TextContentDoubleContainedButtonDialog;
import com.torlanex.scaffold.popup.dialog.TextContentSingleContainedButtonDialog;
import com.jz.basic.popup.OnClickListenerForPopup;
import com.jz.basic.popup.TaggedPopup;
import com.jz.basic.tools.DisplayUtils;
import com.jz.common.KtxKt;
import com.jz.common.bean.CommonTopMenuBean;
import com.jz.common.repo.CommonCallServiceRepository;
import com.jz.common.utils.CallPhoneUtil;
import com.jz.common.utils.UserTools;
import com.jz.common.utils.WorkspacePermissionUtils;
import com.jz.common.widget.menu.CommonMenuTopMsgLayoutKt;
import com.jz.common.widget.menu.CommonMenuTopMsgPopup;
import com.jz.workspace.ui.companystructure.activity.CompanyStructureActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Route(path = "/mvvm/user/user_profile")
public class UserProfileActivity extends com.torlanex.library.core.base.BaseActivity<ActivityUserProfileBinding, UserProfileViewModel> {

    /**
     * Intent extra keys read once in readExtraParams. KEY_JUMP_MSG decides whether launchChat
     * opens the chat screen itself or returns the conversation to the caller as a result.
     */
    public static final String KEY_UID = "key_uid";
    public static final String KEY_CLASS_TYPE = "key_class_type";
    public static final String KEY_GROUP_ID = "key_group_id";
    public static final String KEY_COMPANY_ID = "key_company_id";
    public static final String KEY_JUMP_MSG = "key_jump_msg";
    public static final String KEY_IS_FRIEND_ADD_REQUEST = "key_is_friend_add_request";
    public static final String KEY_FRIEND_ADD_REQUEST_DESC = "key_friend_add_request_desc";

    /**
     * Compared with mSelfUid throughout to switch between the own-profile layout and another
     * person's layout. It is null when the extra is absent.
     */
    public String mTargetUid;
    public String mSelfUid;
    private String mClassType;
    private String mGroupId;
    /**
     * Company context used by launchOrganization and hasCompany. launchOrganization overwrites it
     * before hasCompany reads it.
     */
    private String mComapnyId;
    private ChatUserInfo mChatUserInfo;
    private UserAvatarAdapter mUserAvatarAdapter = new UserAvatarAdapter();
    private boolean jumpMsg = false;
    /**
     * Set only inside showChatUserInfoToUi, and only when the person's group matches the current
     * company. Otherwise it keeps the value from an earlier render, starting at false.
     */
    private boolean colleague;

    /**
     * Friend-request mode. While true, the page shows the request text and the agree button
     * instead of the bottom action bar. agreeFriendAddRequest clears both fields.
     */
    private boolean mIsFriendAddRequest;
    private String mFriendAddRequestDesc;

    /**
     * Request code passed to startActivityForResult by launchModifyRemarkName and matched again in
     * onActivityResult.
     */
    private static int REQ_MODIFY_REMARK_NAME = 1001;

    @Override
    protected void preActive() {
        // The result handler is set first. readExtraParams must run before initUi, because initUi
        // compares mSelfUid with mTargetUid to choose the layout.
        resultCallback = this::resultCallBackAction;
        readExtraParams(getIntent());
        initUi();

        mViewBinding.llRemarkName.setOnClickListener(view -> {
            launchModifyRemarkName();
        });

        // Sending a message does not open the chat directly. It asks the view model for the
        // payment check, and the answer reaches judgeJurisdiction through the LiveData observed in
        // subscribeObserver.
        mViewBinding.llSendMessage.setOnClickListener(view -> {
            mViewModel.getPaymentCheck();
        });

        mViewBinding.llCall.setOnClickListener(view -> {
            launchCall();
        });

        // Guests get the guest alert instead of the add-friend flow.
        mViewBinding.llAddToFriend.setOnClickListener(view -> {
            UserTools.runIfNotGuestOrAlertIfGuest(UserProfileActivity.this, () -> {
                launchAddFriend();
            });
        });

        // Passing true asks for removal; setBlackListStatus maps true to is_black 0 on success.
        mViewBinding.llRemoveFromBlackList.setOnClickListener(view -> {
            if (mChatUserInfo == null) {
                return;
            }
            setBlackListStatus(mChatUserInfo.uid, true);
        });

        mViewBinding.btAgreeFriendAdd.setOnClickListener(view -> {
            if (mChatUserInfo == null) {
                return;
            }
            agreeFriendAddRequest(mChatUserInfo.uid);
        });

        // The more menu is ignored on the user's own profile. showOtherMoreMenu also returns if
        // the profile has not loaded yet.
        mViewBinding.navTitle.setOnNavbarRightClickListener(view -> {
            if (Objects.equals(mSelfUid, mTargetUid)) {
                return;
            }
            showOtherMoreMenu();
        });

        // The edit icon is only visible on the own profile. singleClick with 500 keeps repeated
        // taps from opening the web page more than once.
        KteKt.singleClick(mViewBinding.ivEditProfile, 500, unit -> {
            UserTools.runIfNotGuestOrAlertIfGuest(this, () -> X5WebViewActivity.actionStart(UserProfileActivity.this, "https://h5.corp.example/my/info"));
            return null;
        });

        // Registered last so that a profile-change broadcast reloads with the extras already read.
        registerReceiver();
    }

    @Override
    protected void subscribeObserver() {
        // Each emission replaces mChatUserInfo before redrawing. A null value clears the field,
        // and showChatUserInfoToUi then returns early, so the previous UI stays on screen.
        mViewModel.getChatUserInfoMutableLiveData().observe(this, new Observer<ChatUserInfo>() {
            @Override
            public void onChanged(ChatUserInfo chatUserInfo) {
                mChatUserInfo = chatUserInfo;
                showChatUserInfoToUi(mChatUserInfo);
            }
        });

        // A null payment-check value is ignored. Any other value decides between opening the chat
        // and showing the upgrade dialog.
        mViewModel.getPaymentCheckLiveData().observe(this, aBoolean -> {
            if (aBoolean == null) return;
            judgeJurisdiction(aBoolean);
        });
    }

    @Override
    protected void dataObserve() {
        // First load, using the uid, class type, group id and company id taken from the intent.
        mViewModel.getUserProfile(mTargetUid, mClassType, mGroupId, mComapnyId);
    }

    /**
     * mSelfUid is set even when the intent is null; all the other fields then keep their defaults.
     */
    private void readExtraParams(Intent intent) {
        mSelfUid = UclientApplication.getUid();
        if (intent == null) {
            return;
        }
        mTargetUid = intent.getStringExtra(KEY_UID);
        mClassType = intent.getStringExtra(KEY_CLASS_TYPE);
        mGroupId = intent.getStringExtra(KEY_GROUP_ID);
        mComapnyId = intent.getStringExtra(KEY_COMPANY_ID);
        jumpMsg = intent.getBooleanExtra(KEY_JUMP_MSG, false);

        mIsFriendAddRequest = intent.getBooleanExtra(KEY_IS_FRIEND_ADD_REQUEST, false);
        mFriendAddRequestDesc = intent.getStringExtra(KEY_FRIEND_ADD_REQUEST_DESC);
    }

    private void initUi() {
        mViewBinding.navTitle.setOnNavbarLeftClickListener(view -> {
            // Leaving through the nav bar reports result 0x106 with no data once a remark edit has
            // set isRefresh.
            if (isRefresh){
                setResult(0x106);
            }
            finish();
        });
        mViewBinding.navTitle.setNavbarTitleText("资料");
        // Own profile: the remark row is hidden and the edit icon shown. Otherwise the edit icon
        // is hidden and the more icon is installed on the right of the nav bar.
        if (Objects.equals(mSelfUid, mTargetUid)) {
            mViewBinding.llRemarkName.setVisibility(View.GONE);
            mViewBinding.ivEditProfile.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.llRemarkName.setVisibility(View.VISIBLE);
            mViewBinding.ivEditProfile.setVisibility(View.GONE);
            setTitleRightMenu();
        }

        // Starting state before any data arrives: the request and blacklist rows are hidden and
        // the three actions are disabled. showChatUserInfoToUi enables them from the loaded flags.
        mViewBinding.llAddFriendRequest.setVisibility(View.GONE);
        mViewBinding.btAgreeFriendAdd.setVisibility(View.GONE);
        mViewBinding.llRemoveFromBlackList.setVisibility(View.GONE);
        mViewBinding.llSendMessage.setEnabled(false);
        mViewBinding.llCall.setEnabled(false);
        mViewBinding.llAddToFriend.setEnabled(false);
    }

    /**
     * Builds the more icon with 15dp end padding. Later code fetches it back through
     * getNavbarRightLayoutView, both to toggle it and as the anchor for the popup.
     */
    private void setTitleRightMenu() {
        AppCompatImageView rightMenuImage = new AppCompatImageView(this);
        rightMenuImage.setImageResource(R.drawable.all_icn_more);
        rightMenuImage.setPadding(0, 0, DisplayUtils.dp2px(this, 15), 0);
        mViewBinding.navTitle.setNavbarRightLayout(rightMenuImage);
    }

    /**
     * Redraws the whole page from one profile object. It is called by the LiveData observer and
     * again after every local change: agree, blacklist, delete friend and remark edit.
     */
    private void showChatUserInfoToUi(ChatUserInfo chatUserInfo) {
        if (chatUserInfo == null) {
            return;
        }

        // The title compares the loaded uid with the app's uid, while the layout switch below
        // compares the uids taken from the extras.
        if (Objects.equals(chatUserInfo.uid, UclientApplication.getUid())) {
            mViewBinding.navTitle.setNavbarTitleText("我的资料");
        } else {
            mViewBinding.navTitle.setNavbarTitleText("TA的资料");
        }

        if (Objects.equals(mSelfUid, mTargetUid)) {
            mViewBinding.tvFriendAddRequestDesc.setVisibility(View.GONE);
            mViewBinding.llAddFriendRequest.setVisibility(View.GONE);
            mViewBinding.btAgreeFriendAdd.setVisibility(View.GONE);

            mViewBinding.ivEditProfile.setVisibility(View.VISIBLE);
            if (mViewBinding.navTitle.getNavbarRightLayoutView() != null) {
                mViewBinding.navTitle.getNavbarRightLayoutView().setVisibility(View.GONE);
            }
        } else {
            // Friend-request mode shows the request text and the agree button, and hides the
            // bottom bar, the remark row and the more icon. The text reads as the chat name, a
            // colon, then the request description.
            mViewBinding.llAddFriendRequest.setVisibility(mIsFriendAddRequest ? View.VISIBLE : View.GONE);
            mViewBinding.btAgreeFriendAdd.setVisibility(mIsFriendAddRequest ? View.VISIBLE : View.GONE);
            mViewBinding.llBottomButton.setVisibility(mIsFriendAddRequest ? View.GONE : View.VISIBLE);
            mViewBinding.llRemarkName.setVisibility(mIsFriendAddRequest ? View.GONE : View.VISIBLE);

            mViewBinding.ivEditProfile.setVisibility(View.GONE);
            mViewBinding.navTitle.getNavbarRightLayoutView().setVisibility(mIsFriendAddRequest ? View.GONE : View.VISIBLE);
            mViewBinding.tvFriendAddRequestDesc.setText(String.format("%s: %s",
                    chatUserInfo.getChat_name(),
                    mFriendAddRequestDesc));
        }

        // The main name depends on the ARG_NAME_FEATURE extra, as chosen in getMainName. The same
        // name feeds the avatar placeholder and the large title text.
        String mainName = getMainName(chatUserInfo);
        mViewBinding.rihctlAvatar.setView(chatUserInfo.getHead_pic(), mainName, 0);
        KteKt.setLayerPaint(mViewBinding.tvRealname, 0.6f);
        mViewBinding.tvRealname.setText(mainName);

        String realName = chatUserInfo.getReal_name();
        // The sub-name line is hidden when the real name is empty or already shown as the main
        // name. In a group context with feature 0, main name A, real name B and nickname C give
        // "姓名: B(C)". If C is empty or equals A or B, the result is "姓名: B".
        if (TextUtils.isEmpty(realName) || Objects.equals(mainName, realName)) {
            mViewBinding.tvSubName.setText("");
            mViewBinding.tvSubName.setVisibility(View.GONE);
        } else {
            if (Objects.equals(mClassType, "singleChat") || getNameFeature() == 1) {
                mViewBinding.tvSubName.setText(String.format("姓名: %s", realName));
            } else {
                if (TextUtils.isEmpty(chatUserInfo.getNick_name()) || Objects.equals(mainName, chatUserInfo.getNick_name()) || Objects.equals(realName, chatUserInfo.getNick_name())) {
                    mViewBinding.tvSubName.setText(String.format("姓名: %s", realName));
                } else {
                    mViewBinding.tvSubName.setText(String.format("姓名: %s(%s)", realName, chatUserInfo.getNick_name()));
                }
            }
            mViewBinding.tvSubName.setVisibility(View.VISIBLE);
        }

        // Gender 1 shows the male icon and 2 the female icon. Any other value clears the image.
        if (chatUserInfo.getGender() == 1) {
            mViewBinding.ivGender.setImageResource(com.jz.common.R.drawable.common_ic_male_14dp);
        } else if (chatUserInfo.getGender() == 2) {
            mViewBinding.ivGender.setImageResource(com.jz.common.R.drawable.common_ic_female_14dp);
        } else {
            mViewBinding.ivGender.setImageBitmap(null);
        }

        mViewBinding.tvNameOfCompany.setText(chatUserInfo.getReal_name());
        mViewBinding.tvNameOfPerson.setText(chatUserInfo.getReal_name());

        // The group-nickname row appears only with the default name feature 0 and a non-empty
        // nickname.
        if (!TextUtils.isEmpty(chatUserInfo.getNick_name()) && getNameFeature() == 0) {
            mViewBinding.tvNameOfGroup.setText(chatUserInfo.getNick_name());
            mViewBinding.llNameOfGroup.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvNameOfGroup.setText("");
            mViewBinding.llNameOfGroup.setVisibility(View.GONE);
        }

        // Verification values 2 and 3 show the real-name badge; every other value hides it.
        if (chatUserInfo.getVerified() == 3 || chatUserInfo.getVerified() == 2) {
            mViewBinding.tvRealNameAuth.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvRealNameAuth.setVisibility(View.GONE);
        }

        mViewBinding.tvTel.setText(String.format("%s", chatUserInfo.getTelephone() == null ? "" : chatUserInfo.getTelephone()));

        if (TextUtils.isEmpty(chatUserInfo.getSignature())) {
            mViewBinding.tvWhatsUp.setText("独一无二的个性介绍，会让你的朋友满天下！");
            mViewBinding.groupWhatsUp.setVisibility(View.GONE);
        } else {
            mViewBinding.tvWhatsUp.setText(chatUserInfo.getSignature());
            mViewBinding.groupWhatsUp.setVisibility(View.VISIBLE);
        }

        String remarkName = chatUserInfo.getComment_name();
        mViewBinding.tvRemarkName.setText(remarkName);
        // The end margin is 12dp when a remark name is present and 0 when it is null or blank. It
        // only changes when the parameters support margins.
        ViewGroup.LayoutParams remarkNameLayoutParams = mViewBinding.tvRemarkName.getLayoutParams();
        if (remarkNameLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            int rightManage;
            if (remarkName == null || remarkName.trim().isEmpty()) {
                rightManage = DisplayUtils.dp2px(this, 0);
            } else {
                rightManage = DisplayUtils.dp2px(this, 12.0f);
            }
            ((ViewGroup.MarginLayoutParams) remarkNameLayoutParams).setMarginEnd(rightManage);
            mViewBinding.tvRemarkName.setLayoutParams(remarkNameLayoutParams);
        }

        // The company row appears only when the person's group id, as a string, equals the current
        // company id. For example, group id 42 matches the current company "42".
        GroupInfoOfPerson groupInfoOfPerson = chatUserInfo.getGroup_info();
        if (groupInfoOfPerson != null && Objects.equals(String.valueOf(groupInfoOfPerson.groupId), GlobalVariable.getCurrCompanyId())) {
            // In a company context, colleague needs both the class type and the group id of the
            // current info to match. Otherwise it needs the belonging company id to match. In
            // either case, any shared company also makes them a colleague.
            if ("company".equals(mClassType)) {
                colleague = Objects.equals(GlobalVariable.getCurrentInfo().getClass_type(), groupInfoOfPerson.classType);
                colleague = colleague && Objects.equals(GlobalVariable.getCurrentInfo().getGroup_id(), String.valueOf(groupInfoOfPerson.groupId));
            } else {
                colleague = Objects.equals(GlobalVariable.getCurrentInfo().getBelong_company_id(), String.valueOf(groupInfoOfPerson.groupId));
            }
            colleague = colleague || (chatUserInfo.getCommon_company_list() != null && chatUserInfo.getCommon_company_list().size() > 0);


            mViewBinding.llCompany.setVisibility(View.VISIBLE);
            mViewBinding.tvCompany.setText(TextUtils.isEmpty(groupInfoOfPerson.groupName) ? "" : groupInfoOfPerson.groupName);
        } else {
            mViewBinding.llCompany.setVisibility(View.GONE);
        }

        List<DepartmentInfoOfPerson> departmentInfoOfPerson = chatUserInfo.getDepartment_info();
        // Departments are shown only for colleagues with a non-empty department list.
        if (departmentInfoOfPerson != null && !departmentInfoOfPerson.isEmpty() && colleague) {
            mViewBinding.llDepartment.setVisibility(View.VISIBLE);
            mViewBinding.tvDepartment.setText(departmentName(departmentInfoOfPerson));
        } else {
            mViewBinding.llDepartment.setVisibility(View.GONE);
        }

        // Chat must be allowed and the person not blacklisted. Friends, and non-friends who count
        // as colleagues, get send enabled, and get call enabled when the phone is not hidden and
        // the page is not the user's own. Everyone else gets both disabled.
        if (chatUserInfo.getIs_chat() == 1 && chatUserInfo.getIs_black() != 1) {
            if (chatUserInfo.getIs_friend() == 1) { // 朋友
                setViewTreeEnable(mViewBinding.llSendMessage, true);
                setViewTreeEnable(mViewBinding.llCall, (chatUserInfo.getIs_hidden() == 0) && !Objects.equals(mSelfUid, mTargetUid));
            } else {
                if (groupInfoOfPerson != null) {
                    // 同事
                    if (colleague) {
                        setViewTreeEnable(mViewBinding.llSendMessage, true);
                        setViewTreeEnable(mViewBinding.llCall, (chatUserInfo.getIs_hidden() == 0) && !Objects.equals(mSelfUid, mTargetUid));
                    } else {
                        setViewTreeEnable(mViewBinding.llSendMessage, false);
                        setViewTreeEnable(mViewBinding.llCall, false);
                    }
                } else {
                    setViewTreeEnable(mViewBinding.llSendMessage, false);
                    setViewTreeEnable(mViewBinding.llCall, false);
                }
            }
        } else {
            setViewTreeEnable(mViewBinding.llSendMessage, false);
            setViewTreeEnable(mViewBinding.llCall, false);
        }

        // The enabled states below depend only on the flags. Send needs chat allowed and not
        // blacklisted. Call also needs a phone that is not hidden and a profile that is not the
        // user's own. Add friend needs is_friend 0, another user and no blacklist entry.
        setViewTreeEnable(mViewBinding.llSendMessage, chatUserInfo.getIs_chat() == 1 && chatUserInfo.getIs_black() != 1);
        setViewTreeEnable(mViewBinding.llCall, (chatUserInfo.getIs_hidden() == 0) && !Objects.equals(mSelfUid, mTargetUid) && chatUserInfo.getIs_chat() == 1 && chatUserInfo.getIs_black() != 1);
        setViewTreeEnable(mViewBinding.llAddToFriend, chatUserInfo.getIs_friend() == 0 && !Objects.equals(mSelfUid, mTargetUid) && chatUserInfo.getIs_black() != 1);

        // 已被拉黑时显示移出黑名单按钮, 其他情况下隐藏
        if (mChatUserInfo.getIs_black() == 1) {
            mViewBinding.llRemoveFromBlackList.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.llRemoveFromBlackList.setVisibility(View.GONE);
        }
    }

    /**
     * One department returns its name as is. Several are joined with "、", capped at four because
     * the loop runs while i is at most 3. For example, six departments give four names. An empty
     * list would return "", but the caller rules that out.
     */
    private String departmentName(List<DepartmentInfoOfPerson> list) {
        StringBuilder stringBuilder = new StringBuilder();
        if (list.size() == 1) {
            return list.get(0).departmentName;
        } else {
            for (int i = 0; i < list.size()
                    && i <= 3; i++) {
                String s = (i == 0 ? list.get(i).departmentName : "、" + list.get(i).departmentName);
                stringBuilder.append(s);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Clears the adapter's shared list, then refills it only for a non-empty list on another
     * user's profile. It always notifies, so the avatars disappear in the other cases.
     */
    private void showAlsoFriends(List<GroupMemberInfo> groupMemberInfoList) {
        mUserAvatarAdapter.getFriends().clear();
        if (groupMemberInfoList == null || groupMemberInfoList.isEmpty()) {
        } else if (!Objects.equals(mSelfUid, mTargetUid)) { // 显示他的共同好友
            mUserAvatarAdapter.getFriends().addAll(groupMemberInfoList);
        }

        mUserAvatarAdapter.notifyDataSetChanged();
    }

    /**
     * Listens for the local profile-change action and reloads with the same parameters. Exceptions
     * inside the handler are printed and not rethrown.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MODIFT_PERSON_INFO");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String action = intent.getAction();
                    if (Objects.equals(action, "MODIFT_PERSON_INFO")) {
                        mViewModel.getUserProfile(mTargetUid, mClassType, mGroupId, mComapnyId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        registerLocal(receiver, intentFilter);
    }

    /**
     * Disables children as well as the row itself, so icons and texts inside also draw in their
     * disabled state. A null view is ignored.
     */
    private void setViewTreeEnable(View view, boolean enable) {
        if (view == null) {
            return;
        }
        view.setEnabled(enable);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                setViewTreeEnable(child, enable);
            }
        }
    }

    /**
     * Opens the shared info editor in mode 3 with the current remark name. The new value returns
     * through onActivityResult under REQ_MODIFY_REMARK_NAME.
     */
    private void launchModifyRemarkName() {
        if (mChatUserInfo == null) {
            return;
        }
        Intent intent = new Intent(this, ModifyGroupTeamInfoActivity.class);
        intent.putExtra("STRING", mChatUserInfo.getComment_name());
        intent.putExtra("group_id", mGroupId);
        intent.putExtra("classType", mClassType);
        intent.putExtra("uid", mChatUserInfo.uid);
        intent.putExtra("type", 3);
        startActivityForResult(intent, REQ_MODIFY_REMARK_NAME);
    }

    /**
     * Common friends are passed to the list screen as a JSON string.
     */
    private void launchAlsoFriend() {
        if (mChatUserInfo == null) {
            return;
        }
        CommonFriendListActivity.start(this, new Gson().toJson(mChatUserInfo.getCommon_friends()), mChatUserInfo.getNick_name());
    }

    private void launchMoreCompany() {
        if (mChatUserInfo == null) {
            return;
        }
        // The title differs between the own profile and another person's. The company list is
        // copied into a new ArrayList, and null becomes an empty list.
        String title = Objects.equals(mSelfUid, mTargetUid) ? "我的其他企业" : String.format("我和%s的其他企业", transformGenderToThirdPerson(mChatUserInfo.getGender()));
        Intent intent = new Intent(this, AscriptionCompanyActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_name", mChatUserInfo.getReal_name());
        intent.putExtra("key_company_list", mChatUserInfo.getCommon_company_list() == null ? new ArrayList<>() : new ArrayList<>(mChatUserInfo.getCommon_company_list()));
        startActivity(intent);
    }

    /**
     * Needs at least one department. The company context comes from the person's group when its id
     * is non-zero and its class type is company. Otherwise it is the page's own group when the
     * class type is company, or else the user's belonging company. mComapnyId is overwritten to
     * match before the permission check.
     */
    private void launchOrganization() {
        if (mChatUserInfo == null || mChatUserInfo.getDepartment_info() == null) return;
        List<DepartmentInfoOfPerson> departmentIds = mChatUserInfo.getDepartment_info();
        if (departmentIds.isEmpty()) return;

        String groupId;
        String classTpe;

        GroupInfoOfPerson group = mChatUserInfo.getGroup_info();
        if (group != null && group.groupId != 0 && Objects.equals(group.classType, "company")) {
            groupId = String.valueOf(group.groupId);
            classTpe = String.valueOf(group.classType);
            mComapnyId = String.valueOf(group.groupId);
        } else {
            if (Objects.equals(mClassType, "company")) {
                groupId = mGroupId;
                classTpe = "";
                mComapnyId = groupId;
            } else {
                groupId = GlobalVariable.getBelongCompanyId();
                classTpe = "company";
                mComapnyId = GlobalVariable.getBelongCompanyId();
            }
        }

        boolean hasCompany = hasCompany();

        if (!hasCompany) return;

        // Several departments open the department list. Exactly one opens the company structure on
        // that department's id.
        if (departmentIds.size() > 1) {
            DepartmentListActivity.start(this, new Gson().toJson(departmentIds), mComapnyId);
        } else {
            CompanyStructureActivity.startUserInfo(groupId, classTpe, departmentIds.get(0).departmentId);
        }
    }

    /**
     * Three gates, each showing the same no-permission toast: the company id must not be empty or
     * "0", an eid must be found for it, and that eid must hold the organization-structure read
     * permission.
     */
    private boolean hasCompany() {
        if (TextUtils.isEmpty(mComapnyId)||TextUtils.equals(mComapnyId, "0")) {
            KtxKt.toastCommon(this, "无查看权限", false);
            return false;
        }
        String eid = CommonCallServiceRepository.getEid(mComapnyId, "company");
        if (TextUtils.isEmpty(eid)) {
            KtxKt.toastCommon(this, "无查看权限", false);
            return false;
        }
        boolean hasPermission = WorkspacePermissionUtils.getPermissionForEid(eid, "organization-structure_read");
        if (!hasPermission){
            KtxKt.toastCommon(this, "无查看权限", false);
            return false;
        }
        return true;
    }

    private ActivityResultCallback<ActivityResult> resultCallback;

    private boolean isRefresh;

    /**
     * Handles result code 4 with data: it marks the page as refreshed and shows the returned
     * remark name.
     */
    private void resultCallBackAction(ActivityResult result) {
        if (result.getResultCode() == 4) {
            if (result.getData() == null) {
                return;
            }
            isRefresh = true;
            String commentName = result.getData().getStringExtra("comment_name");
            mChatUserInfo.setComment_name(commentName);
            mViewBinding.tvRemarkName.setText(commentName);
        }
    }

    /**
     * @param isJudge true 有权限，否则表示无权限
     */
    public void judgeJurisdiction(boolean isJudge) {
        //权限判断
        if (!isJudge) {
            //自己公司成员只判断购买本公司服务
            if (mChatUserInfo != null && mChatUserInfo.getGroup_info()!= null&&String.valueOf(mChatUserInfo.getGroup_info().groupId).equals(GlobalVariable.getGroupId())) {
                // Even without a purchased plan, a person whose group id equals the current group
                // id can still be messaged. Anyone else gets the upgrade dialog.
                launchChat();
            } else {
                new TextContentSingleContainedButtonDialog
                        .Builder<>(() -> new TextContentSingleContainedButtonDialog(this))
                        .setContentGravity(Gravity.CENTER)
                        .setContentText("试用版暂不支持非本企业人员私聊，请升级购买后使用")
                        .setDescribeText("本平台将通过数字化为您公司及项目极大的节约成本，提高效益")
                        .setBottomBtText("去升级套餐看看")
                        .setTitleText("提示")
                        .setCloseButtonVisible(true)
                        .setTitleStartIcon(com.jz.common.R.drawable.scaffold_ic_hint_warning_fill_24dp)
                        .setOnDialogViewClickListener((popup, v) -> {
                            // The bottom button opens the company service page for the current
                            // company before dismissing. A tap on any other view dismisses only.
                            if (v.getId() == com.torlanex.useri.R.id.bt_bottom) {
                                ActionStartUtils.launchCompanyServerPage(this, 1, 6, GlobalVariable.getCurrCompanyId());
                                popup.dismissPopup();
                            }
                            popup.dismissPopup();
                        })
                        .build()
                        .show();
            }
        } else {
            launchChat();
        }
    }

    /**
     * Checks the blacklist on the server first. If blocked, it shows a toast and stays. Otherwise
     * it builds a single-chat conversation keyed by the target uid with the chat name and one head
     * picture, then finishes. A failed request does nothing.
     */
    public void launchChat() {
        if (null == mChatUserInfo) return;
        final String uid = mChatUserInfo.uid;
        //判断是否是黑名单
        RequestParams param = RequestParamsToken.getExpandRequestParams(this);
        param.addBodyParameter("uid", uid);
        CommonHttpRequest.commonRequest(UserProfileActivity.this, "https://napi.corp.example/group/is-black-list", ChatUserInfo.class, CommonHttpRequest.OBJECT, param, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                ChatUserInfo info = (ChatUserInfo) response;
                if (info.getIs_black() == 1) {//黑名单
                    CommonMethod.makeNoticeShort(getApplicationContext(), "对方暂时不想和你聊天", false);
                    return;
                } else {
                    GroupDiscussionInfo discussionInfo = new GroupDiscussionInfo();
                    discussionInfo.setGroup_id(uid);
                    discussionInfo.setClass_type("singleChat");
                    discussionInfo.setGroup_name(mChatUserInfo.getChat_name());
                    ArrayList<String> list = new ArrayList<>();
                    list.add(mChatUserInfo.getHead_pic());
                    discussionInfo.setMembers_head_pic(list);

                    // The conversation is put into this activity's own launch intent, which is
                    // handed back with result 50 when jumpMsg is false.
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BEAN", discussionInfo);
                    intent.putExtras(bundle);

                    // After a remark edit, the local message records take the remark name, or the
                    // real name when the remark is empty.
                    if (isRefresh) {
                        String nickName = TextUtils.isEmpty(mChatUserInfo.getComment_name()) ? mChatUserInfo.getReal_name() : mChatUserInfo.getComment_name();
                        DBMsgUtil.getInstance().updateNickName(discussionInfo.getGroup_id(), discussionInfo.getClass_type(), nickName, getIntent().getStringExtra("uid"), getApplicationContext());
                    }
                    if (jumpMsg) {
                        UclientApplication.getInstance().killOthersActivity(UserProfileActivity.class);            //关闭其他activity,只剩个人信息activity
                        NewMsgActivity.actionStart(UserProfileActivity.this, discussionInfo);
                    } else {
                        setResult(50, intent);
                    }

                    finish();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * An empty phone number and a masked number containing "*" each show a toast instead of
     * dialing.
     */
    private void launchCall() {
        if (mChatUserInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(mChatUserInfo.getTelephone())) {
            CommonMethod.makeNoticeShort(this, "拨打电话失败", false);
            return;
        }
        if (mChatUserInfo.getTelephone().contains("*")) {
            CommonMethod.makeNoticeShort(this, "你还不能拨打电话!", false);
            return;
        }
        CallPhoneUtil.callPhone(this, mChatUserInfo.getTelephone());
    }

    /**
     * Asks the server whether the person can be added. Status 1 opens the screen that sends the
     * request; any other status shows a refusal toast, and a failed request does nothing.
     */
    private void launchAddFriend() {
        if (mChatUserInfo == null) return;
        //判断是否可以添加好友
        RequestParams param = RequestParamsToken.getExpandRequestParams(UserProfileActivity.this);
        param.addBodyParameter("uid", mChatUserInfo.uid);
        CommonHttpRequest.commonRequest(UserProfileActivity.this, "https://napi.corp.example/chat/get-friends-confidition", ChatUserInfo.class,
                CommonHttpRequest.OBJECT, param, true,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        ChatUserInfo info = (ChatUserInfo) response;
                        if (info.getStatus() == 1) {
                            AddFriendSendCodectivity.actionStart(UserProfileActivity.this, mChatUserInfo.uid);
                        } else {
                            CommonMethod.makeNoticeShort(getApplicationContext(), "不能添加对方为好友", false);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                    }
                });

    }

    /**
     * Menu for the own profile. Its success action opens the profile edit page, and the background
     * is dimmed to 0.5 alpha while it shows.
     */
    private void showSelfMoreMenu() {
        DialogMore dialogMore = new DialogMore(this, DialogMore.getUserInfoBean(), new DialogMore.DialogMoreInterFace() {
            @Override
            public void success() {
                //个人信息修改
                X5WebViewActivity.actionStart(UserProfileActivity.this, "https://h5.corp.example/my/info");
            }

            @Override
            public void delete() {
            }
        });
        dialogMore.showAtLocation(mViewBinding.getRoot(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        BackGroundUtil.backgroundAlpha(this, 0.5f);
    }

    private void showOtherMoreMenu() {
        if (mChatUserInfo == null) return;
        int mIs_black = mChatUserInfo.getIs_black();
        int mIs_friend = mChatUserInfo.getIs_friend();
        ArrayList<CommonTopMenuBean> list = new ArrayList<>();
        // Menu types: 1 blocks, 2 deletes the friend, 3 reports. Blocked friends lose the block
        // item at index 0. People who are neither blocked nor friends lose the delete item at
        // index 1. Everyone else sees all three, for example is_black 0 with is_friend 1.
        list.add(new CommonTopMenuBean("拉黑", 1, null));
        list.add(new CommonTopMenuBean("删除好友", 2, null));
        list.add(new CommonTopMenuBean("举报", 3, null));
        if (mIs_black == 1 && mIs_friend == 1) {
            list.remove(0);
        } else if ((mIs_black != 1 && mIs_friend != 1)) {
            list.remove(1);
        }
        CommonMenuTopMsgPopup taggedPopup = CommonMenuTopMsgLayoutKt.showHomeMsgListTopMenu(UserProfileActivity.this, list, bean -> {
            if (bean == null) {
                return null;
            }
            int type = bean.getMenuType();
            switch (type) {
                case 1:
                    showOperateTipDialog("拉黑后，你们将看不到对方聊天消息，并且不能相互发送聊天信息。", type);
                    break;
                case 2:
                    showOperateTipDialog("删除好友后，将同时删除与TA的聊天记录，是否确定？", type);
                    break;
                case 3:
                    ChooseReportMemberUtil.skipToReportH5(mChatUserInfo, UserProfileActivity.this);
                    break;
                default:
                    break;
            }
            return null;
        });

        // Dropped below the more icon, shifted 161dp left and 6dp down.
        taggedPopup.showAsDropDown(mViewBinding.navTitle.getNavbarRightLayoutView(), -DisplayUtils.dp2px(this, 161.0f), DisplayUtils.dp2px(this, 6.0f), Gravity.BOTTOM | Gravity.END);
    }

    /**
     * Only the confirm button acts: type 1 blocks through setBlackListStatus with false, and any
     * other type deletes the friend. Every click dismisses the dialog, and touching outside does
     * not close it.
     */
    private void showOperateTipDialog(String title, int type) {
        new TextContentDoubleContainedButtonDialog
                .Builder<>(() -> new TextContentDoubleContainedButtonDialog(UserProfileActivity.this))
                .setContentText(title)
                .setBottomStartBtText("取消")
                .setBottomEndBtText("确定")
                .setTitleText("提示")
                .setTitleStartIcon(com.jz.common.R.drawable.scaffold_ic_hint_warning_fill_24dp)
                .setCancelableOnTouchOutside(false)
                .setOnDialogViewClickListener(new OnClickListenerForPopup() {
                    @Override
                    public void onViewClick(TaggedPopup taggedPopup, View view) {
                        if (com.torlanex.useri.R.id.bt_bottom_end == view.getId()) {
                            if (type == 1) {
                                setBlackListStatus(mChatUserInfo.uid, false);
                            } else {
                                deleteFriend(mChatUserInfo.uid);
                            }
                        }
                        taggedPopup.dismissPopup();
                    }
                }).build().show();
    }

    /**
     * On success the person is marked as a friend and request mode ends. The redraw then brings
     * back the bottom buttons, the remark row and the more icon.
     */
    public void agreeFriendAddRequest(String uid) {
        RequestParams requestParams = RequestParamsToken.getExpandRequestParams(getApplicationContext());
        requestParams.addBodyParameter("uid", uid);
        CommonHttpRequest.commonRequest(UserProfileActivity.this, "https://napi.corp.example/chat/agree-friends", BaseNetNewBean.class, false, requestParams, true,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        CommonMethod.makeNoticeShort(getApplicationContext(), "添加成功", true);
                        mChatUserInfo.setIs_friend(1);
                        mIsFriendAddRequest = false;
                        mFriendAddRequestDesc = null;
                        showChatUserInfoToUi(mChatUserInfo);
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {

                    }
                });
    }

    /**
     * On success, true sets is_black and is_hidden to 0 and false sets both to 1. The redraw then
     * shows or hides the blacklist row and updates the call button.
     */
    public void setBlackListStatus(String uid, boolean status) {
        RequestParams requestParams = RequestParamsToken.getExpandRequestParams(UserProfileActivity.this);
        requestParams.addBodyParameter("uid", uid);
        GroupHttpRequest.removeBlackList(UserProfileActivity.this, uid, status, new CommonHttpRequest.CommonRequestCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                if (mChatUserInfo != null) {
                    int isBlackValue = 1;
                    if (status) {
                        isBlackValue = 0;
                    }
                    mChatUserInfo.setIs_black(isBlackValue);
                    mChatUserInfo.setIs_hidden(isBlackValue);
                }

                showChatUserInfoToUi(mChatUserInfo);
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * On success, the local single-chat messages with this uid are deleted and is_friend and
     * is_chat are set to 0. The redraw then disables send and call, and enables add friend if the
     * person is not blocked.
     */
    public void deleteFriend(final String uid) {
        RequestParams requestParams = RequestParamsToken.getExpandRequestParams(getApplicationContext());
        requestParams.addBodyParameter("uid", uid);
        CommonHttpRequest.commonRequest(UserProfileActivity.this, "https://napi.corp.example/group/del-friend", GroupMemberInfo.class,
                true, requestParams, true,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        DBMsgUtil.getInstance().deleteMessage(UserProfileActivity.this, uid, "singleChat");


                        if (mChatUserInfo != null) {
                            mChatUserInfo.setIs_friend(0);
                            mChatUserInfo.setIs_chat(0);
                        }

                        showChatUserInfoToUi(mChatUserInfo);
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                    }
                });
    }

    /**
     * Returns an 18dp square icon for gender 1 or 2, and null for any other value.
     */
    public Drawable getGenderDrawable(int gender) {
        if (gender == 1) {
            Drawable drawableMen = ContextCompat.getDrawable(this, R.drawable.ic_gender_male);
            return DrawableTools.setDrawableSize(this, drawableMen, DensityUtils.dp2px(this, 18), DensityUtils.dp2px(this, 18));

        } else if (gender == 2) {
            Drawable drawableWomen = ContextCompat.getDrawable(this, R.drawable.ic_gender_female);
            return DrawableTools.setDrawableSize(this, drawableWomen, DensityUtils.dp2px(this, 18), DensityUtils.dp2px(this, 18));

        } else {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the remark editor's request code together with result code 4 is handled. isRefresh
        // is set whenever data is present, even if the name comes back blank.
        if (resultCode == 4 && requestCode == REQ_MODIFY_REMARK_NAME) {
            if (data != null) {
                this.isRefresh = true;
                String commentName = data.getStringExtra("comment_name");
                // A non-blank name becomes both the remark and the chat name, is drawn at once and
                // is saved off the main thread, then the profile is reloaded. A blank or missing
                // name only reloads.
                if (commentName != null && !commentName.trim().isEmpty() && mChatUserInfo != null) {
                    mChatUserInfo.setComment_name(commentName);
                    mChatUserInfo.setChat_name(commentName);
                    showChatUserInfoToUi(mChatUserInfo);
                    updateChatUserInfo();
                    mViewModel.getUserProfile(mTargetUid, mClassType, mGroupId, mComapnyId);
                } else {
                    mViewModel.getUserProfile(mTargetUid, mClassType, mGroupId, mComapnyId);
                }
                if (mChatUserInfo != null) {
                    String remarkName = mChatUserInfo.getComment_name() == null ? "" : mChatUserInfo.getComment_name();
                    mViewBinding.tvRemarkName.setText(remarkName);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After a remark edit, the caller receives result 0x106 with the names. The remark name
        // falls back to the real name when empty, and the "uid" value comes from this activity's
        // own launch intent.
        if (isRefresh && mChatUserInfo != null) {
            Intent intent = new Intent();
            String commentName = mChatUserInfo.getComment_name();
            intent.putExtra("comment_name", TextUtils.isEmpty(commentName) ? mChatUserInfo.getReal_name() : commentName);
            intent.putExtra("uid", getIntent().getStringExtra("uid"));
            if (mChatUserInfo != null) {
                intent.putExtra("user_id", mChatUserInfo.uid);
                intent.putExtra("chat_name", mChatUserInfo.getChat_name());
                intent.putExtra("business_name", mChatUserInfo.getReal_name());
            }
            setResult(0x106, intent);
        }
        if (getIntent() == null || getIntent().getIntExtra("req", 0) != 10011) {
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }


    @Override
    public void onFinish(View v) {
        // The finish path returns the same refreshed-name result as the back key, so both exits
        // report the change the same way.
        if (isRefresh && mChatUserInfo != null) {
            Intent intent = new Intent();
            String commentName = mChatUserInfo.getComment_name();
            intent.putExtra("comment_name", TextUtils.isEmpty(commentName) ? mChatUserInfo.getReal_name() : commentName);
            intent.putExtra("uid", getIntent().getStringExtra("uid"));
            if (mChatUserInfo != null) {
                intent.putExtra("user_id", mChatUserInfo.uid);
                intent.putExtra("chat_name", mChatUserInfo.getChat_name());
                intent.putExtra("business_name", mChatUserInfo.getReal_name());
            }
            setResult(0x106, intent);
        }
        if (getIntent() == null || getIntent().getIntExtra("req", 0) != 10011) {
            setResult(Activity.RESULT_OK);
        }
        super.onFinish(v);
    }

    private String transformGenderToThirdPerson(int gender) {
        return "他";
    }

    /**
     * Name feature 1 prefers the remark name over the real name when the remark is not blank.
     * Feature 2 always uses the real name. Any other value prefers the chat name over the real
     * name. Without an intent, the real name is used.
     */
    private String getMainName(ChatUserInfo chatUserInfo) {
        if (chatUserInfo == null) {
            return "";
        }
        Intent intent = getIntent();
        if (intent == null) {
            return chatUserInfo.getReal_name();
        }
        int feature = intent.getIntExtra(ARG_NAME_FEATURE, 0);

        if (feature == 1) {
            if (chatUserInfo.getComment_name() == null || chatUserInfo.getComment_name().trim().isEmpty()) {
                return chatUserInfo.getReal_name();
            } else {
                return chatUserInfo.getComment_name();
            }
        } else if (feature == 2) {
            return chatUserInfo.getReal_name();
        } else {
            return TextUtils.isEmpty(chatUserInfo.getChat_name()) ? chatUserInfo.getReal_name() : chatUserInfo.getChat_name();
        }
    }

    public static final String ARG_NAME_FEATURE = "arg_name_feature";

    /**
     * Reads the same extra as getMainName, defaulting to 0 when the intent or the extra is absent.
     */
    private int getNameFeature() {
        Intent intent = getIntent();
        if (intent == null) {
            return 0;
        }
        return intent.getIntExtra(ARG_NAME_FEATURE, 0);
    }

    private void updateChatUserInfo() {
        if (mChatUserInfo != null) {
            try {
                // The view model update runs on the io scheduler. The callable returns a new
                // Object because RxJava's fromCallable treats a null return as an error.
                Observable.fromCallable(() -> {
                            mViewModel.updateChatUserInfo(mClassType, mGroupId, mChatUserInfo);
                            return new Object();
                        }
                ).subscribeOn(Schedulers.io()).subscribe();
            } catch (Exception e) {
            }
        }
    }
}
