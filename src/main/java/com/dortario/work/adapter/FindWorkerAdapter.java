/*
 * Binds each find-workers list item into a row, showing badges, gender, age, role tags, an
 * introduction text or voice clip, the expected work place, and a greyed style for items already
 * browsed. bindData passes matching holders and FindWokerList items to handlerFindWorkerItem. That
 * method sets the visibility of every view on each bind, so a reused row keeps nothing from its
 * previous item. It also attaches one click listener that opens dialogs, the user's own card, a
 * route, or a web-view detail page whose address toUserInfo builds. Host screens set the turn
 * type, auth tip, background style and select listener before binding, because binding and clicks
 * read those fields.
 */
package com.dortario.work.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.activity.X5WebViewActivity;
import com.dortario.adapter.BaseAdAdapter;
import com.dortario.application.UclientApplication;
import com.dortario.common.UserInfo;
import com.dortario.common.WechatCustomerConfigBean;
import com.dortario.event.AppUserEventUtils;
import com.dortario.listener.FindWorkSelectListener;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.AppPermissionDialogUtil;
import com.dortario.util.AppTextUtils;
import com.dortario.util.SPUtils;
import com.dortario.util.chinacalendar.StringUtil;
import com.dortario.widget.IncludeJgjImgRoundeImageHashCodeTextLayout;
import com.dortario.widget.VoicePlayerView;
import com.dortario.work.bean.FindWokerList;
import com.dortario.work.bean.IntroduceInfo;
import com.dortario.work.utils.AuthDialogUtils;
import com.dortario.work.utils.WorkUtil;
import com.dortario.work.weight.ExpectAddrTagView;
import com.google.gson.Gson;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.utils.LUtils;
import com.jz.common.utils.LogPrintUtils;

import java.util.List;

/**
 * 找工人
 */
public class FindWorkerAdapter extends BaseAdAdapter {
    /**
     * Compared with "worker" when the pinned label is tapped. Any other value, including null,
     * routes to the recruitment list instead.
     */
    private String turn_type;
    /**
     * The auth tip row appears only when this is true and authTips is non-empty; see the check
     * near the end of handlerFindWorkerItem.
     */
    private boolean showAuthBtn;
    private String authTips;
    private FindWorkSelectListener findWorkSelectListener;
    private Activity activity;
    /**
     * True shows the background view and hides the divider line; false does the reverse.
     */
    private boolean showBackground = true;

    /**
     * The activity is kept for strings, colours, dialogs and navigation. The typed list is passed
     * raw to the base adapter.
     */
    public FindWorkerAdapter(Activity activity, List<FindWokerList> listItems, boolean isHideTop) {
        super((List) listItems, activity, 3, false);
        this.activity = activity;
    }

    /**
     * Consulted only when a row is clicked, to decide whether a work type id goes into the detail
     * page address.
     */
    public void setFindWorkSelectListener(FindWorkSelectListener findWorkSelectListener) {
        this.findWorkSelectListener = findWorkSelectListener;
    }

    @Override
    public AdViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Holders or items of any other type are skipped without binding, so this adapter draws only
     * FindWokerList rows.
     */
    @Override
    public void bindData(AdViewHolder myStaffViewHolderList, Object o, int position) {
        if (myStaffViewHolderList instanceof ViewHolder && o instanceof FindWokerList) {
            handlerFindWorkerItem((FindWokerList) o, (ViewHolder) myStaffViewHolderList, position);
        }
    }

    private void handlerFindWorkerItem(FindWokerList entity, ViewHolder element, int position) {
        try {
            // Each position is reported once through the shared static key set, so scrolling back
            // does not repeat it. The report uses a 1-based index, e.g. position 0 is reported as
            // 1 and stored as key "0". Keys are positions, not uids. A parse failure on the uid is
            // caught and logged so binding continues.
            if (!AppUserEventUtils.showFindWorkKey.contains(String.valueOf(position))) {
                AppUserEventUtils.showPageLabourUserList(Long.valueOf(entity.getUser_info().getUid()), position+1);
                AppUserEventUtils.showFindWorkKey.add(String.valueOf(position));
            }
        } catch (Exception e) {
            LogPrintUtils.e("----------EXCEPTION---------" + new Gson().toJson(e));
        }

        final UserInfo user_info = entity.getUser_info();

        element.viewBackground.setVisibility(showBackground ? View.VISIBLE : View.GONE);
        element.viewItemLine.setVisibility(showBackground ? View.GONE : View.VISIBLE);


        element.imgIsVerified.setVisibility(entity.getIs_verified() == 1 ? View.VISIBLE : View.GONE);
        // The personal auth badge is suppressed when the company badge shows. For example, is_auth
        // 1 with is_company_auth 1 shows only the company badge.
        element.imgIsAuth.setVisibility(entity.getIs_auth() == 1 && entity.getIs_company_auth() == 0 ? View.VISIBLE : View.GONE);
        element.imgIsCompanyAuth.setVisibility(entity.getIs_company_auth() == 1 ? View.VISIBLE : View.GONE);
        element.txtSex.setVisibility(View.VISIBLE);
        // Gender 1 and 2 get the male and female labels. Any other value hides the label, after
        // the line above made it visible.
        if (user_info.getGender() == 1) {
            element.txtSex.setText("男");
        } else if (user_info.getGender() == 2) {
            element.txtSex.setText("女");
        } else {
            element.txtSex.setVisibility(View.GONE);
        }
        element.imgIsStick.setVisibility((entity.getStick_info() != null && entity.getStick_info().getStick_status() == 1) ? View.VISIBLE : View.GONE);
        // This must run after the icon's visibility is set, because the label copies it.
        element.txtStick.setVisibility(element.imgIsStick.getVisibility());

        //工龄
        if (user_info.getWork_year() > 0) {
            element.txtWorkAgeTag.setVisibility(View.VISIBLE);
            element.txtWorkAgeTag.setText(String.format(activity.getString(R.string.str_formate), user_info.getWork_year() + "年工龄"));
        } else {
            element.txtWorkAgeTag.setVisibility(View.GONE);
        }

        IntroduceInfo introduce_info = user_info.getIntroduce_info();
        if (introduce_info != null) {
            // is_show 1 allows text, 2 allows voice, and 3 allows both. Text also needs a
            // non-empty introduction, and voice needs a positive length. The text and url are set
            // even when hidden.
            int is_show = introduce_info.getIs_show();
            element.txtIntroduce.setVisibility((is_show == 1 || is_show == 3)
                    && !TextUtils.isEmpty(introduce_info.getIntroduce()) ? View.VISIBLE : View.GONE);
            element.voice.setVisibility((is_show == 2 || is_show == 3)
                    && introduce_info.getVoice_long() > 0 ? View.VISIBLE : View.GONE);
            element.txtIntroduce.setText(String.format(activity.getString(R.string.str_formate), introduce_info.getIntroduce()));
            element.voice.setUrl(introduce_info.getVoice_path());
            element.voice.setVoiceViewWidth(introduce_info.getVoice_long(), 60, 60);
        } else {
            element.txtIntroduce.setVisibility(View.GONE);
            element.voice.setVisibility(View.GONE);
        }

        // The playing flag lives on the entity. On completion the flag is cleared, the view
        // stopped and the whole list refreshed, so this row binds as stopped. Rows not flagged are
        // stopped explicitly.
        if (entity.isPlaying()) {
            element.voice.playVoice(mediaPlayer -> {
                entity.setPlaying(false);
                element.voice.stopVoice();
                notifyDataSetChanged();
            });
        } else {
            element.voice.stopVoice();
        }

        // Role 1 shows only the work level tag. Role 2 shows a team-size tag, e.g. scale 5 gives
        // "5人班组". Role 3 shows a squad-size tag. Any other role hides all three tags, including
        // the work age tag set earlier.
        switch (entity.getRole_type()) {
            case 1:
                element.txtRoleTag.setVisibility(View.GONE);
                if (user_info.getWork_level_new() != null && !TextUtils.isEmpty(user_info.getWork_level_new().getName())) {
                    element.txtWorkLevelTag.setText(user_info.getWork_level_new().getName());
                    element.txtWorkLevelTag.setVisibility(View.VISIBLE);
                } else {
                    element.txtWorkLevelTag.setVisibility(View.GONE);
                }
                break;
            case 2:
                element.txtWorkLevelTag.setVisibility(View.GONE);
                if (user_info.getScale() > 0) {
                    element.txtRoleTag.setVisibility(View.VISIBLE);
                    element.txtRoleTag.setText(String.format(activity.getString(R.string.str_formate), user_info.getScale() + "人班组"));
                } else {
                    element.txtRoleTag.setVisibility(View.GONE);
                }
                break;
            case 3:
                element.txtWorkLevelTag.setVisibility(View.GONE);
                if (user_info.getCommando_person() > 0) {
                    element.txtRoleTag.setVisibility(View.VISIBLE);
                    element.txtRoleTag.setText(String.format(activity.getString(R.string.str_formate), user_info.getCommando_person() + "人突击队"));
                } else {
                    element.txtRoleTag.setVisibility(View.GONE);
                }
                break;
            default:
                element.txtRoleTag.setVisibility(View.GONE);
                element.txtWorkAgeTag.setVisibility(View.GONE);
                element.txtWorkLevelTag.setVisibility(View.GONE);
                break;
        }

        // A new tag adapter is built on every bind from the entity's work info. An empty or null
        // list hides the view.
        if (entity.getWork_info() != null && !entity.getWork_info().isEmpty()) {
            ExpectAddrTagAdapter expectAddrTagAdapter = new ExpectAddrTagAdapter(activity, entity.getWork_info());
            element.workTypeExprect.setAdapter(expectAddrTagAdapter);
            element.workTypeExprect.setVisibility(View.VISIBLE);
        } else {
            element.workTypeExprect.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(user_info.getActive_status_str())) {
            element.txtActivityStatus.setVisibility(View.VISIBLE);
            element.txtActivityStatus.setText(user_info.getActive_status_str());
        } else {
            element.txtActivityStatus.setVisibility(View.GONE);
        }

        // Browsed rows get grey text and half-transparent tags. Both branches set every affected
        // view, so recycled rows never keep the other style.
        if (entity.isBrowse()) {
            element.txtUserName.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.hcs.library_base.R.color.color_999999));
            element.txtSex.setTextColor(ContextCompat.getColor(element.txtSex.getContext(), com.hcs.library_base.R.color.color_999999));
            element.txtNationality.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.hcs.library_base.R.color.color_999999));
            element.txtWorkYear.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.hcs.library_base.R.color.color_999999));
            element.txtIntroduce.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.hcs.library_base.R.color.color_999999));
            element.workTypeExprect.setAlpha(0.5f);
            element.txtExpectationPlace.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.hcs.library_base.R.color.color_999999));
        } else {
            element.txtSex.setTextColor(ContextCompat.getColor(element.txtSex.getContext(), com.torlanex.workerimpl.R.color.color_666666));
            element.txtUserName.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.torlanex.workerimpl.R.color.color_333333));
            element.txtNationality.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.torlanex.workerimpl.R.color.color_666666));
            element.txtWorkYear.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.torlanex.workerimpl.R.color.color_666666));
            element.txtIntroduce.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.color_808080));
            element.txtExpectationPlace.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.color_404040));
            element.workTypeExprect.setAlpha(1f);
        }

        // The head view gets the position as well as picture and name.
        element.imgHead.setView(user_info.getHead_pic(), user_info.getReal_name(), position);
        element.txtUserName.setLayerPaint(AppTextUtils.getTextPaint(element.txtUserName));
        element.txtUserName.setText(user_info.getReal_name());
        // This runs after the introduction block above, so the user-level introduction decides the
        // final text and visibility of txtIntroduce.
        if (TextUtils.isEmpty(user_info.getIntroduce())) {
            element.txtIntroduce.setVisibility(View.GONE);
        } else {
            element.txtIntroduce.setVisibility(View.VISIBLE);
            element.txtIntroduce.setText(String.format(activity.getString(R.string.str_formate), user_info.getIntroduce()));
        }
        element.tvContact.setVisibility(entity.getIs_contact() == 1 ? View.VISIBLE : View.GONE);
        // The place line is hidden when there is neither an expected-address list nor a current
        // city name. Otherwise the text prefers the address string with '|' replaced by '、', e.g.
        // "A|B" gives "期望工作地：A、B". If that string is empty it falls back to the city name, and if
        // both are empty the line is hidden.
        if ((user_info.getExpect_addr_arr() == null || user_info.getExpect_addr_arr().isEmpty())
                && (user_info.getCurrent_city() == null || TextUtils.isEmpty(user_info.getCurrent_city().getCity_name()))) {
            element.txtExpectationPlace.setVisibility(View.GONE);
        } else {
            element.txtExpectationPlace.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(user_info.getExpect_addr_str()))
                element.txtExpectationPlace.setText("期望工作地：" + user_info.getExpect_addr_str().replaceAll("\\|", "、"));
            else if (user_info.getCurrent_city() != null && !TextUtils.isEmpty(user_info.getCurrent_city().getCity_name()))
                element.txtExpectationPlace.setText("期望工作地：" + user_info.getCurrent_city().getCity_name());
            else
                element.txtExpectationPlace.setVisibility(View.GONE);
        }
        element.workStatus.setText(String.format(activity.getString(R.string.str_formate), "[" + user_info.getWork_status() + "]"));

        final ViewHolder responseHolder = element;
        // One listener serves all clickable views and dispatches on view id. It captures this
        // bind's entity, user_info and position.
        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.btn_auth_info:
                    // The web page opens only when the login check with code 1 passes.
                    if (AppPermissionDialogUtil.accessLogin(activity, 1)) {
                        X5WebViewActivity.actionStart(activity,"https://web.example/my/get-server");
                    }
                    break;
                case R.id.img_is_auth:
                    AuthDialogUtils.showAuthDialog(activity, 1);
                    break;
                case R.id.img_is_commando:
                    AuthDialogUtils.showAuthDialog(activity, 2);
                    break;
                case R.id.img_is_company_auth:
                    AuthDialogUtils.toCompanyAuth(activity, user_info.getUid());
                    break;
                case R.id.img_is_verified:
                    AuthDialogUtils.showVerifiedDialog(activity);
                    break;
                case R.id.layout_root:
                    // A truly pinned item whose uid has not yet been recorded as browsed in the
                    // "list" scope is marked browsed and the list redrawn. This happens before
                    // navigation, so the grey style shows on return.
                    if (entity.getStick_info() != null && entity.getStick_info().isTrueStick() && !WorkUtil.checkBrowseUid(user_info.getUid(), "list")) {
                        entity.setBrowse(true);
                        notifyDataSetChanged();
                    }

                    // Tapping one's own entry opens the own card without any login check. Other
                    // users need the check with code 3 to pass first.
                    if (!StringUtil.isNullOrEmpty(user_info.uid) && user_info.uid.equals(UclientApplication.getUid())) {
                        ActionStartUtils.actionStartToMyCard(activity);
                    } else {
                        if (!AppPermissionDialogUtil.accessLogin(activity, 3)) {
                            return;
                        }

                        // The selected work type id is sent only when the listener reports level 2
                        // as selected. Otherwise it is null and left out of the address.
                        String workType = findWorkSelectListener != null && (findWorkSelectListener.getSelectedWorkTypeLevel() == 2) ? findWorkSelectListener.getSelectWorkTypeId() : null;
                        toUserInfo(entity, workType, user_info);
                    }
                    break;
                case R.id.txt_stick:
                    if (AppPermissionDialogUtil.accessLogin(activity, 3)) {
                        if ("worker".equals(turn_type)) {
                            ActionStartUtils.actionStartToMyCard(activity);
                        } else {
                            // Navigates with request code 1, so the activity receives the result.
                            ARouter.getInstance().build("/worker/recruitment-list").navigation(activity,1);
                        }
                    }
                    break;
                case R.id.voice:
                    // Playback is delegated to the inherited voice listener by position. Nothing
                    // happens when no listener is set.
                    if (playVoiceListener != null) {
                        playVoiceListener.playVoice(position);
                        LUtils.e("ddddd1111:" + position);
                    }
                    break;
            }
        };
        element.imgIsVerified.setOnClickListener(onClickListener);
        element.imgIsAuth.setOnClickListener(onClickListener);
        element.imgIsCompanyAuth.setOnClickListener(onClickListener);
        element.txtStick.setOnClickListener(onClickListener);
        element.layoutRoot.setOnClickListener(onClickListener);
        element.voice.setOnClickListener(onClickListener);

        // The tip shows only on the last row of a list shorter than 10 items. For example, with 7
        // items only position 6 shows it, and with 10 or more no row does.
        if (showAuthBtn && !TextUtils.isEmpty(authTips) && getCount() < 10 && position == getCount() - 1) {
            responseHolder.txtAuthTips.setVisibility(View.VISIBLE);
            responseHolder.btnAuthInfo.setVisibility(View.VISIBLE);
            responseHolder.txtAuthTips.setText(authTips);
            // The button shares the row listener, which handles its id in the first case.
            responseHolder.btnAuthInfo.setOnClickListener(onClickListener);
        } else {
            responseHolder.txtAuthTips.setVisibility(View.GONE);
            responseHolder.btnAuthInfo.setVisibility(View.GONE);
        }

        // Age 0 hides the label. Any other value shows, e.g., "30岁".
        if (user_info.getAge() != 0) {
            element.txtWorkYear.setText(String.format(activity.getString(R.string.str_formate), user_info.getAge() + "岁"));
            element.txtWorkYear.setVisibility(View.VISIBLE);
        } else {
            element.txtWorkYear.setVisibility(View.GONE);
        }

        // Nationality is shown only when present, and it is greyed along with the other text for
        // browsed rows.
        if (!TextUtils.isEmpty(user_info.getNationality())) {
            element.txtNationality.setText(String.format(activity.getString(R.string.str_formate), user_info.getNationality()));
            element.txtNationality.setVisibility(View.VISIBLE);
        } else {
            element.txtNationality.setVisibility(View.GONE);
        }

        //如果tagView中所有tag都不显示，则整个控件不显示
        boolean hasTag = false;
        // This must run last, after every tag's visibility has been decided. A container with no
        // visible child, or with no children, is hidden.
        if (element.ll_tags.getChildCount() != 0) {
            for (int i = 0; i < element.ll_tags.getChildCount(); i++) {
                if (element.ll_tags.getChildAt(i).getVisibility() == View.VISIBLE) {
                    hasTag = true;
                }
            }
        }

        if (hasTag) {
            element.ll_tags.setVisibility(View.VISIBLE);
        } else {
            element.ll_tags.setVisibility(View.GONE);
        }
    }

    /**
     * The detail address carries role_type, search=true and uid, plus work_type when one is given.
     * The customer-service config cached as JSON is then read. isSwitch becomes 1 only when the
     * master switch and the worker-detail switch are both 1. The account is appended only when
     * isSwitch is 1 and the account is non-empty. isSwitch itself is appended whenever the config
     * parses to non-null.
     */
    private void toUserInfo(FindWokerList entity, String workType, UserInfo user_info) {
        StringBuilder url = new StringBuilder();
        url.append("https://h5.web.example/job/userinfo");
        url.append("?role_type=").append(entity.getRole_type()).append("&search=true").append("&uid=").append(user_info.getUid());
        if (!TextUtils.isEmpty(workType))
            url.append("&work_type=" + workType);

        // A missing or empty cached value skips the whole config block, so neither the account nor
        // isSwitch is appended.
        String getCustomerConfig = (String) SPUtils.get(UclientApplication.getInstance(), "wechat_customer_config", "", "jlongg");
        int isSwitch = 0;
        String wechatAccount = "";
        if (!TextUtils.isEmpty(getCustomerConfig)) {
            WechatCustomerConfigBean wechatCustomerConfigBean = new Gson().fromJson(getCustomerConfig, WechatCustomerConfigBean.class);
            if (wechatCustomerConfigBean != null) {
                WechatCustomerConfigBean.WeChatModelConfigSwitch wachat_customer_position_config = wechatCustomerConfigBean.getWechat_customer_position_config();
                if (wachat_customer_position_config != null && (wechatCustomerConfigBean.getWechat_customer_switch() == 1)
                        && wechatCustomerConfigBean.getWechat_customer_position_config().getWechat_customer_worker_detail_switch() == 1) {
                    isSwitch = 1;
                }
                if (wechatCustomerConfigBean.getWechat_account_data() != null && wechatCustomerConfigBean.getWechat_account_data().getCommon_config() != null) {
                    wechatAccount = wechatCustomerConfigBean.getWechat_account_data().getCommon_config().getWechat_account();
                }

                if (isSwitch != 0 && !TextUtils.isEmpty(wechatAccount)) {
                    url.append("&wechat_account=").append(wechatAccount);
                }
                url.append("&isSwitch=").append(isSwitch);
            }
        }
        // dialogStatus is always appended, as 1 or 0. For example, role 2, uid 5, no work type, no
        // config and status true give "?role_type=2&search=true&uid=5&dialogStatus=1".
        url.append("&dialogStatus=").append(SPUtils.getCallPhoneWorkerDialogStatus(activity)?1:0);
        LUtils.e(url.toString());
        // The uid is passed alongside the address when opening the web-view activity.
        X5WebViewActivity.actionStart(activity, url.toString(), user_info.getUid());
    }

    /**
     * This is read on each bind, so call it before the list draws or refresh afterwards.
     */
    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }

    /**
     * Child views are looked up once per row view, so binding only reads these fields. The ids
     * match the ones the click listener switches on.
     */
    static class ViewHolder extends AdViewHolder {
        TextView txtSex;
        TextView txtRoleTag;
        TextView txtWorkLevelTag;
        TextView txtWorkAgeTag;
        TextView txtNationality;
        TextView txtWorkYear;
        LinearLayout layoutRoot;
        IncludeJgjImgRoundeImageHashCodeTextLayout imgHead;
        TextView txtExpectationPlace;
        TextView txtUserName;
        TextView workStatus;
        TextView txtActivityStatus;
        TextView txtStick;
        ImageView imgIsStick;
        ExpectAddrTagView workTypeExprect;
        VoicePlayerView voice;
        View imgIsVerified;
        View imgIsAuth;
        View imgIsCompanyAuth;
        TextView txtIntroduce;
        View viewItemLine;
        View viewBackground;
        TextView txtAuthTips;
        TextView btnAuthInfo;
        TextView tvContact;
        ViewGroup ll_tags;

        public ViewHolder(View v) {
            super(v);
            txtSex = v.findViewById(R.id.txt_gender);
            txtRoleTag = v.findViewById(R.id.txt_role_tag);
            txtWorkLevelTag = v.findViewById(R.id.txt_work_level_tag);
            txtWorkAgeTag = v.findViewById(R.id.txt_work_age_tag);
            txtNationality = v.findViewById(R.id.txt_nationality);
            txtWorkYear = v.findViewById(R.id.txt_work_year);
            layoutRoot = v.findViewById(R.id.layout_root);
            imgHead = v.findViewById(R.id.img_head);
            txtExpectationPlace = v.findViewById(R.id.txt_expectation_place);
            txtUserName = v.findViewById(R.id.txt_username);
            workStatus = v.findViewById(R.id.txt_work_status);
            txtActivityStatus = v.findViewById(R.id.txt_activity_status);
            txtStick = v.findViewById(R.id.txt_stick);
            imgIsStick = v.findViewById(R.id.img_is_stick);
            workTypeExprect = v.findViewById(R.id.work_type_exprect);
            voice = v.findViewById(R.id.voice);
            imgIsVerified = v.findViewById(R.id.img_is_verified);
            imgIsAuth = v.findViewById(R.id.img_is_auth);
            imgIsCompanyAuth = v.findViewById(R.id.img_is_company_auth);
            txtIntroduce = v.findViewById(R.id.txt_introduce);
            viewItemLine = v.findViewById(R.id.view_item_line);
            viewBackground = v.findViewById(R.id.view_background);
            txtAuthTips = v.findViewById(R.id.txt_auth_tips);
            btnAuthInfo = v.findViewById(R.id.btn_auth_info);
            tvContact = v.findViewById(R.id.tv_contact);
            ll_tags = v.findViewById(R.id.ll_tags);
        }

    }

    /**
     * Read only when the pinned label is clicked, so a change takes effect on the next tap without
     * a refresh.
     */
    public void setTurn_type(String turn_type) {
        this.turn_type = turn_type;
    }

    /**
     * Has a visible effect only together with a non-empty tip, on the last row of a list shorter
     * than 10 items.
     */
    public void setShowAuthBtn(boolean showAuthBtn) {
        this.showAuthBtn = showAuthBtn;
    }

    public void setAuthTips(String authTips) {
        this.authTips = authTips;
    }

    /**
     * The row layout whose child ids ViewHolder looks up.
     */
    @Override
    public int getResLayoutId() {
        return R.layout.item_find_worker;
    }
}
