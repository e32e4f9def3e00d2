/*
 * Drives a profile screen. Each time it resumes, it reads cached switches and menu config from
 * shared preferences to decide which entries show, then either draws the guest state or asks the
 * server for the user status and renders profile, beans balance, membership card, partner card and
 * feedback badge. If that request fails before any success, it falls back to locally cached user
 * info. Every click goes through one debounced listener that checks login for most items and
 * routes to web pages or router paths. Fields such as phoneSNum, member_url and the two membership
 * flags carry state between the server result, cached values and later calls from the host
 * activity.
 */
package com.dortario.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.activity.AppMainActivity;
import com.dortario.activity.me.viewmodel.MineViewModel;
import com.dortario.application.UclientApplication;
import com.dortario.common.ChatModulHelper;
import com.dortario.common.MenuListBean;
import com.dortario.common.MessageBean;
import com.dortario.common.MineUserStatusBean;
import com.dortario.dialog.ShareFloatDialog;
import com.dortario.network.ApiService;
import com.dortario.network.HttpFactory;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.AppPermissionDialogUtil;
import com.dortario.util.MoneyUtils;
import com.dortario.util.ShareUtil;
import com.dortario.util.Utils;
import com.dortario.work.utils.UserStatusUtil;
import com.google.gson.Gson;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.FragmentMineBinding;
import com.torlanex.library.base.dialog.CommentDialog;
import com.torlanex.library.base.utils.SPUtils;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;
import com.jz.common.bean.NewUserStatusBeanGo;
import com.jz.user.i.bean.PartnerInfoBean;
import com.jz.workspace.bean.Share;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class MineFragment extends com.torlanex.library.core.base.BaseFragment<FragmentMineBinding, MineViewModel> implements View.OnClickListener,
        CommentDialog.OnMultipleButtonClickListener {

    /**
     * Stays true until a status request succeeds or the offline fallback runs. It is also passed
     * as the progress-dialog flag, so only the first load asks for one.
     */
    private boolean isFirst = true;
    /**
     * Phone count shown on the membership card. It is set from the server result, the cached
     * super_member preference, changeSuperMemberText, or the fixed value in showNoNetUI.
     */
    private int phoneSNum;
    /**
     * Web target for the super member entries. onClick stores a default path here when it is
     * empty.
     */
    private String member_url;
    private int workCircleCount;
    private int close_activity_unread;
    /**
     * Forced to 0 while logged out, and the only value getTotal reports to the host's red dot.
     */
    private int myFeedBackCount;
    /**
     * Map from menu key to description, built once from cached menu JSON. Null means it has not
     * been built yet.
     */
    HashMap<String, String> data;
    /**
     * Re-parsed from the activity_close preference on each setBottomBtnStatue call.
     */
    ChatModulHelper closeActivityInfo = null;
    private String partner_url;
    /**
     * Last flags passed to toggleMemberShipShow, kept so a later phone-count change can redraw the
     * card without knowing the membership state again.
     */
    private boolean myIsMemberShip;
    private boolean myIsShowMember;
    /**
     * Latest server result, replaced on every successful status request.
     */
    private MineUserStatusBean mineUserStatusBean;

    @Override
    protected void preActive() {

    }

    @Override
    protected void dataObserve() {

    }

    @Override
    protected void subscribeObserver() {
        // layoutGuest has no case in the switch, so a click on it only runs the login check in
        // onClick.
        mViewBinding.layoutGuest.setOnClickListener(this);
        mViewBinding.llPersonData.setOnClickListener(this);
        mViewBinding.txtOpenBeansNum.setOnClickListener(this);
        mViewBinding.layoutKaigongdou.setOnClickListener(this);
        mViewBinding.txtOpenSuper.setOnClickListener(this);
        mViewBinding.layoutSuperMember.setOnClickListener(this);
        mViewBinding.txtCards.setOnClickListener(this);
        mViewBinding.txtEveryDaySign.setOnClickListener(this);
        mViewBinding.txtLuckyWheel.setOnClickListener(this);
        mViewBinding.txtQueryRealname.setOnClickListener(this);
        mViewBinding.txtFeedBack.setOnClickListener(this);
        mViewBinding.txtInviteFriends.setOnClickListener(this);
        mViewBinding.txtSetting.setOnClickListener(this);
        mViewBinding.txtData.setOnClickListener(this);
        mViewBinding.txtResume.setOnClickListener(this);
        mViewBinding.txtPurchased.setOnClickListener(this);
        mViewBinding.layoutPartner.setOnClickListener(this);
        mViewBinding.layoutAgent.setOnClickListener(this);
    }

    @Override
    public void initFragmentData() {

    }

    /**
     * Reloads everything on each resume, so returning from a web page or settings screen shows
     * fresh status.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // Entry visibility is set before the login branch because it depends only on cached
        // preferences.
        getInviteUserInfo();
        setBottomBtnStatue();
        if (UclientApplication.isLogin()) {
            // Passing isFirst means only the first load requests a progress dialog; later
            // refreshes run quietly.
            getHeadInfo(isFirst);
        } else {
            initUnLogin();
        }
    }

    private void getInviteUserInfo() {
    }

    /**
     * Only a null check, used so each section of setUI tolerates a null result.
     */
    private boolean isRightInfo(MineUserStatusBean userStatusBean) {
        return userStatusBean != null;
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps before any navigation happens.
        if (Utils.isFastDoubleClick()) return;
        // The partner card, the super member card and its open button skip the login check. Every
        // other view needs accessLogin to return true, otherwise the click ends here.
        if (v.getId() == R.id.layout_partner || v.getId() == R.id.layout_super_member || v.getId() == R.id.txt_open_super
                || AppPermissionDialogUtil.accessLogin(getActivity(), 3)) {
            //不需要操作
        } else {
            return;
        }
        switch (v.getId()) {
            // This case uses the id from another module's R class.
            case com.torlanex.workerimpl.R.id.ll_person_data:
                jumpToWeb("https://h5.app-host.example/my/info");
                break;
            // No break here, so this falls through to the same recharge page as layout_kaigongdou.
            case R.id.txt_open_beans_num://砖贴充值

            case R.id.layout_kaigongdou://砖贴充值
                jumpToWeb("https://h5.app-host.example/my/package?type=2");
                break;
            case R.id.txt_open_super:
            case R.id.layout_super_member://超级会员：
                // Used when no membership URL has been loaded yet. The default is stored, so later
                // clicks reuse it.
                if (TextUtils.isEmpty(member_url)) {
                    member_url = "jgjview/super-vip";
                }
                jumpToWeb(member_url);
                break;
            case R.id.txt_cards://优惠卡券
                jumpToWeb("jgjview/coupon-giftcard");
                break;
            case R.id.txt_invite_friends:
                jumpToWeb("https://h5.app-host.example/jgjview/my-invite-people");
                break;
            case R.id.txt_every_day_sign://每日签到：
                jumpToWeb("my/signin");
                break;
            case R.id.txt_lucky_wheel://幸运大转盘：
                jumpToWeb("integral/inRotary");
                break;
            case R.id.txt_query_realname://实名查询：
                // Router screens are opened with request code 1 on the host activity, so any
                // result goes to that activity.
                ARouter.getInstance().build("/query/name").navigation(getActivity(), 1);
                break;
            case R.id.txt_feed_back://意见反馈：
                jumpToWeb("https://h5.app-host.example/my/feedback");
                break;
            case R.id.txt_setting://设置
                ARouter.getInstance().build("/my/set").navigation(getActivity(), 1);
                break;
            case R.id.txt_data://劳务资料：
                ARouter.getInstance().build("/standard/infomation/model").navigation(getActivity(), 1);
                break;
            case R.id.txt_resume:
                ARouter.getInstance().build("/open/webview").withString("web_url", "my/resume").navigation(getActivity(), 1);
                break;
            case R.id.txt_purchased:
                //已购项目
                ARouter.getInstance().build("/me/purchased_items").navigation(getActivity(), 1);
                break;
            case R.id.layout_partner:
                jumpToWeb(partner_url);
                break;
            case R.id.layout_agent:
                jumpToWeb("jgjview/apply-area-agent");
                break;
        }
    }

    /**
     * The red-dot total is the feedback count alone.
     */
    private int getTotal() {
        return myFeedBackCount;
    }

    @Override
    public void onLeftButtonClick(View view) {
    }

    /**
     * Every web entry goes through one router path with a web_url extra. Absolute URLs and
     * relative paths are passed through unchanged.
     */
    private void jumpToWeb(String url) {
        ARouter.getInstance().build("/open/webview").withString("web_url", url).navigation(getActivity(), 1);
    }

    /**
     * The dialog's right button starts the publish-worker flow; the left button does nothing.
     */
    @Override
    public void onRightButtonClick(View view) {
        ActionStartUtils.actionStartPublishWorker(getActivity());
    }

    private void showShareDialog() {
        // Nothing is shown when no invite share bean is available.
        Share inviteFriendShareBean = ShareUtil.getInviteFriendShareBean();
        if (inviteFriendShareBean != null) {
            new ShareFloatDialog(getActivity(), inviteFriendShareBean).show();
        }
    }

    public void updateUIShow() {

    }

    private void showNoNetUI() {
        // Cleared before the null check, so this fallback is tried at most once per fragment even
        // if no cached user exists.
        isFirst = false;
        NewUserStatusBeanGo userInfoStatus = UserStatusUtil.getUserInfoStatus();
        if (userInfoStatus != null && userInfoStatus.getUser_info() != null) {
            mViewBinding.groupInfo.setVisibility(View.VISIBLE);
            mViewBinding.layoutGuest.setVisibility(View.GONE);
            mViewBinding.imgSuper.setVisibility(View.GONE);
            mViewBinding.imgAuth.setVisibility(View.GONE);
            // Same profile fields as setUI, but read from the user info cached by UserStatusUtil.
            mViewBinding.rivHead.setView(userInfoStatus.getUser_info().getHead_pic(), userInfoStatus.getUser_info().getReal_name(), 0);
            mViewBinding.tvName.setText(userInfoStatus.getUser_info().getReal_name());
            mViewBinding.tvSign.setText(userInfoStatus.getUser_info().getSignature());
            setPhone(userInfoStatus.getUser_info().getTelephone());
            setRealName(userInfoStatus.getUser_info().getReal_name());
            // Without server data the card is drawn as non-member, with this fixed phone count and
            // the default membership path.
            phoneSNum = 1200;
            member_url = "jgjview/super-vip";
            toggleMemberShipShow(true, false);
            mViewBinding.layoutPartner.setVisibility(View.GONE);
        }
    }

    /**
     * Guest state: the membership card comes from the cached super_member preference, the partner
     * card is reset, beans and feedback show 0, and the red dot is refreshed last so it sees the
     * zeroed count.
     */
    private void initUnLogin() {
        mViewBinding.groupInfo.setVisibility(View.GONE);
        mViewBinding.layoutGuest.setVisibility(View.VISIBLE);
        updateMemberShip();
        setPartnerInfo(null);
        updateBeansNum(0);
        setFeedBackCount(0);
        workCircleCount = 0;
        close_activity_unread = 0;
        setMyTotal();
    }


    public void getHeadInfo(boolean progressDialog) {
        // Does nothing while logged out, so no request is made for a guest.
        if (!UclientApplication.isLogin()) return;
        ApiService api = HttpFactory.get().createApi(ApiService.class);
        api.getUserStatus()
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<MineUserStatusBean>(mViewModel, progressDialog) {
                    @Override
                    protected void onSuccess(BaseResponse<MineUserStatusBean> baseResponse) {
                        // Clearing isFirst here means a later failed refresh keeps the server data
                        // instead of drawing the cached fallback.
                        isFirst = false;
                        mineUserStatusBean = baseResponse.getResult();
                        setUI(mineUserStatusBean);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Only the first failure falls back; later failures leave the screen as it
                        // is.
                        if (isFirst) showNoNetUI();
                    }
                });
    }

    /**
     * Each section is applied only when present, so a missing section leaves its previous values
     * on screen, for example the old beans count.
     */
    private void setUI(MineUserStatusBean userStatusBean) {
        mViewBinding.groupInfo.setVisibility(View.VISIBLE);
        mViewBinding.layoutGuest.setVisibility(View.GONE);
        mViewBinding.imgSuper.setVisibility(View.GONE);
        mViewBinding.imgAuth.setVisibility(View.GONE);
        MineUserStatusBean.RightsInfoBean rightsInfoBean = isRightInfo(userStatusBean) ? userStatusBean.getRights_info() : null;
        if (rightsInfoBean != null) {
            updateBeansNum(rightsInfoBean.getBeans_total());
        }
        MineUserStatusBean.UserInfoBean userInfoBean = isRightInfo(userStatusBean) ? userStatusBean.getUser_info() : null;
        if (userInfoBean != null) {
            mViewBinding.rivHead.setView(userInfoBean.getHead_pic(), userInfoBean.getReal_name(), 0);
            mViewBinding.tvName.setText(userInfoBean.getReal_name());
            mViewBinding.tvSign.setText(userInfoBean.getSignature());
            setPhone(userInfoBean.getTelephone());
            setRealName(userInfoBean.getReal_name());
            MineUserStatusBean.UserInfoBean.VerifiedInfoBean verified_info = userInfoBean.getVerified_info();
            // Only verified status 3 shows the auth badge; any other value or a missing block
            // hides it.
            if (verified_info != null && verified_info.getVerified() == 3) {
                mViewBinding.imgAuth.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.imgAuth.setVisibility(View.GONE);
            }
        }
        MineUserStatusBean.MembershipInfoBean membershipInfoBean = isRightInfo(userStatusBean) ? userStatusBean.getMembership_info() : null;
        if (membershipInfoBean != null) {
            phoneSNum = membershipInfoBean.getPhone_num();
            // Example: membership_status 0 with membership_exist 1 gives a visible non-member
            // card; status 1 shows the member card whatever exist is.
            boolean is_membership = membershipInfoBean.getMembership_status() == 1;//是否是超级会员
            boolean is_show = membershipInfoBean.getMembership_exist() == 1 || is_membership;
            toggleMemberShipShow(is_show, is_membership);
            // Set after drawing; if empty, onClick later falls back to the default path.
            member_url = membershipInfoBean.getMembership_url();
        }
        setPartnerInfo(isRightInfo(userStatusBean) ? userStatusBean.getPartner_info() : null);
        // Any missing level on the way to the feedback number counts as 0.
        setFeedBackCount(isRightInfo(userStatusBean) && userStatusBean.getOther_func() != null
                && userStatusBean.getOther_func().getFeedback_info() != null
                ? userStatusBean.getOther_func().getFeedback_info().getFeedback_num() : 0);
        setMyTotal();
    }

    /**
     * Runs once per fragment instance; later preference changes are not read until the fragment is
     * recreated. An empty or unparsable-to-null preference still leaves an empty, non-null map, so
     * it is not retried.
     */
    private void handleData() {
        if (data != null)
            return;
        data = new HashMap<>();
        String desc = (String) SPUtils.get(getActivity().getApplicationContext(), "discover_menu", "", "jlongg");
        List<List<MenuListBean.DiscoverBean>> menu = new ArrayList<>();
        if (!TextUtils.isEmpty(desc)) {
            Gson gson = new Gson();
            MenuListBean bean = gson.fromJson(desc, MenuListBean.class);
            if (bean != null) {
                menu = bean.getFind();
            }
        }
        if (menu != null && menu.size() > 0) {
            for (List<MenuListBean.DiscoverBean> discoverBean : menu) {
                if (discoverBean != null && discoverBean.size() > 0) {
                    for (int i = 0; i < discoverBean.size(); i++) {
                        // Nested lists are flattened, and a duplicate key keeps the description
                        // seen last.
                        data.put(discoverBean.get(i).getKey(), discoverBean.get(i).getDesc());
                    }
                }
            }
        }
    }

    /**
     * pay_config and activity_close are read from the same preference file as the other switches.
     */
    private void setBottomBtnStatue() {
        handleData();
        int pay_config = (int) SPUtils.get(getActivity(), "pay_config", 0, "jlongg");
        String close_activity_last = (String) SPUtils.get(getActivity(), "activity_close", "", "jlongg");
        if (!TextUtils.isEmpty(close_activity_last)) {
            closeActivityInfo = new Gson().fromJson(close_activity_last, ChatModulHelper.class);
        }
        if (data != null) {
            // The data entry shows only when the cached menu has the key gfjzl.
            if (data.containsKey("gfjzl")) {
                mViewBinding.txtData.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.txtData.setVisibility(View.GONE);
            }
        }
        //代理入口开关：为 "1" 时显示
        String switchStr = (String) com.dortario.util.SPUtils.get(getActivity(), "agent_switch", "", "jlongg");
        if (!TextUtils.isEmpty(switchStr) && switchStr.equals("1")) {
            mViewBinding.layoutAgent.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutAgent.setVisibility(View.GONE);
        }
        //幸运大转盘始终显示
        mViewBinding.txtLuckyWheel.setVisibility(View.VISIBLE);
    }

    /**
     * The red dot is updated only when the host is AppMainActivity.
     */
    private void setMyTotal() {
        if (getActivity() instanceof AppMainActivity) {
            ((AppMainActivity) getActivity()).checkMyRedDotStatus(getTotal());
        }
    }

    public void updateBeansNum(int numBean) {
        // Example: 5 gives "(剩余 5 个)" with "5" drawn in #EB4E4E.
        mViewBinding.txtBeansNum.setText(Utils.setSelectedFontChangeColor("(剩余 " + numBean + " 个)", numBean + "", Color.parseColor("#EB4E4E")));
    }

    private void setFeedBackCount(int num) {
        // Logged-out users always get 0, whatever number is passed in.
        myFeedBackCount = UclientApplication.isLogin() ? num : 0;
        mViewBinding.txtFeedBackCount.setVisibility(myFeedBackCount <= 0 || !UclientApplication.isLogin() ? View.GONE : View.VISIBLE);
        // Example: 120 shows "99+", 7 shows "7", and 0 hides the badge.
        mViewBinding.txtFeedBackCount.setText(myFeedBackCount > 99 ? "99+" : "" + myFeedBackCount);
        // The clamped count is also saved under feed_back_unread_num.
        SPUtils.put(baseActivity, "feed_back_unread_num", myFeedBackCount, "jlongg");
    }

    private void setPartnerInfo(PartnerInfoBean partnerInfoBean) {
        // Stores the partner JSON, or an empty string when there is no bean.
        SPUtils.put(getActivity(), "partner_info", partnerInfoBean != null ? new Gson().toJson(partnerInfoBean) : "");
        String partner_switch = (String) SPUtils.get(getActivity(), "partner_switch", "", "jlongg");
        // The URL is computed before the switch check, so partner_url is refreshed even when the
        // card ends up hidden.
        partner_url = PartnerInfoBean.getPartner_url(getActivity(), partnerInfoBean);
        // The card shows only when partner_switch is exactly "1".
        if (TextUtils.isEmpty(partner_switch) || !partner_switch.equals("1")) {
            mViewBinding.layoutPartner.setVisibility(View.GONE);
            return;
        }
        mViewBinding.layoutPartner.setVisibility(View.VISIBLE);
        if (!UclientApplication.isLogin() || partnerInfoBean == null) {
            mViewBinding.txtPartnerTitle.setText("加入合伙人");
            mViewBinding.txtPartnerContent.setText("一次加入永久分红");
            mViewBinding.txtJoinPartner.setText("立即加入");
        } else if (partnerInfoBean.getPartner_status() == 0) {
            mViewBinding.txtPartnerTitle.setText("我的合伙人");
            mViewBinding.txtPartnerContent.setText("互联网+建筑财富增长之路");
            mViewBinding.txtJoinPartner.setText("我的收益");
        } else if (partnerInfoBean.getPartner_status() == 1) {
            mViewBinding.txtPartnerContent.setText("互联网+建筑财富增长之路");
            mViewBinding.txtPartnerTitle.setText("我的合伙人");
            mViewBinding.txtJoinPartner.setText("我的收益");
        } else {
            mViewBinding.layoutPartner.setVisibility(View.GONE);
        }
    }

    public void changeSuperMemberText(Intent intent, String getStringExtra) {
        // Reacts only to this action. A missing phone_num extra makes the count 0, and the card is
        // redrawn with the last stored flags.
        if ("super_member_phone_change".equals(getStringExtra)) {
            int phone_num = intent.getIntExtra("phone_num", 0);
            phoneSNum = phone_num;
            toggleMemberShipShow(myIsShowMember, myIsMemberShip);
        }
    }

    public void changePartnerState(Intent intent, String action) {
        // The state extra is parsed with MoneyUtils.parserInteger and goes through the same path
        // as server partner data.
        if ("update_partner_state".equals(action)) {
            String state = intent.getStringExtra("state");
            setPartnerInfo(new PartnerInfoBean(MoneyUtils.parserInteger(state)));
        }
    }

    /**
     * Only stores the counts; it does not refresh the red dot.
     */
    public void updateUnreadCountByRedotMessage(int workCircleCount, int close_activity_unread) {
        this.workCircleCount = workCircleCount;
        this.close_activity_unread = close_activity_unread;
    }

    public void updateMemberShip() {
        // If the preference is empty, the card is left unchanged.
        String super_member = (String) SPUtils.get(getActivity(), "super_member", "", "jlongg");
        ChatModulHelper bean = null;
        if (!TextUtils.isEmpty(super_member)) {
            bean = new Gson().fromJson(super_member, ChatModulHelper.class);
        }
        if (bean != null) {
            // The card shows if is_membership is 1 or status is non-zero; only is_membership
            // decides the member look.
            boolean show = bean.getIs_membership() == 1 || bean.getStatus() != 0;
            phoneSNum = bean.getPresent_num();
            member_url = bean.getUrl();
            toggleMemberShipShow(show, bean.getIs_membership() == 1);
        }
    }

    private void toggleMemberShipShow(boolean isMemberShow, boolean isMemberShipBuy) {
        // Flags are saved first so changeSuperMemberText can redraw with the same state.
        myIsMemberShip = isMemberShipBuy;
        myIsShowMember = isMemberShow;
        mViewBinding.layoutSuperMember.setVisibility(isMemberShow ? View.VISIBLE : View.GONE);
        if (isMemberShipBuy) {//是超级会员
            mViewBinding.imgSuper.setVisibility(View.VISIBLE);
            mViewBinding.imgSuperText.setVisibility(View.GONE);
            mViewBinding.txtSuperTitle.setVisibility(View.VISIBLE);
            mViewBinding.txtOpenSuper.setText("查看详情 >");
            // Example: phoneSNum 30 gives "(剩余 30 个电话)" for a member and "( 30 个电话)" for a
            // non-member, with 30 highlighted in both.
            mViewBinding.txtSuperPhone.setText(Utils.setSelectedFontChangeColor("(剩余 " + phoneSNum + " 个电话)", phoneSNum + "", Color.parseColor("#EB4E4E")));
        } else {
            mViewBinding.imgSuper.setVisibility(View.GONE);
            mViewBinding.imgSuperText.setVisibility(View.VISIBLE);
            mViewBinding.txtSuperTitle.setVisibility(View.GONE);
            mViewBinding.txtOpenSuper.setText("立即开通 >");
            mViewBinding.txtSuperPhone.setText(Utils.setSelectedFontChangeColor("( " + phoneSNum + " 个电话)", phoneSNum + "", Color.parseColor("#EB4E4E")));
        }
    }

    public void handlerFeedBackNum(MessageBean messageBean) {
        // A null message is ignored. Otherwise the badge and then the red dot are updated in that
        // order.
        if (messageBean != null) {
            setFeedBackCount(messageBean.getFeedback_num());
            setMyTotal();

        }
    }

    private void setPhone(String num) {

        // Needs more than 10 characters. It keeps the first 3 and the characters at indexes 7 to
        // 10, so "12345678901" becomes "123****8901"; shorter or empty input clears the text.
        if (!TextUtils.isEmpty(num) && num.length() > 10) {
            mViewBinding.tvPhone.setText(num.substring(0, 3) + "****" + num.substring(7, 11));
        } else {
            mViewBinding.tvPhone.setText("");
        }
    }

    private void setRealName(String name) {
        // The label depends only on whether the name contains this fixed marker text.
        if (name.contains("吉工用户")) {
            mViewBinding.tvPersonInfo.setText("填写个人资料");
        } else {
            mViewBinding.tvPersonInfo.setText("个人资料");
        }
    }
}
