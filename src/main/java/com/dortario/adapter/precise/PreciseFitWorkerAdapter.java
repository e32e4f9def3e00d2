/*
 * Turns FindWokerList entries into worker rows for a BaseAdAdapter list. bindData fills each row's
 * verification badges, role and experience tags, intro text or voice, and grey "already browsed"
 * styling. It then attaches one shared click listener that sends each tap to a dialog, chat, a
 * phone call or a profile web page. Some taps change the item itself (browse flag, contact text,
 * playing flag) and then call notifyDataSetChanged so the rebind shows the change. clickPosition
 * remembers the row last tapped through the root, chat or call views, and getClickItem later hands
 * that item back. toUserInfo builds the profile page query from the item plus a JSON config kept
 * in shared preferences.
 */
package com.dortario.adapter.precise;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortario.activity.X5WebViewActivity;
import com.dortario.adapter.BaseAdAdapter;
import com.dortario.application.UclientApplication;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.UserInfo;
import com.dortario.common.WechatCustomerConfigBean;
import com.dortario.msg.NewMsgActivity;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.AppPermissionDialogUtil;
import com.dortario.util.SPUtils;
import com.dortario.widget.IncludeJgjImgRoundeImageHashCodeTextLayout;
import com.dortario.widget.VoicePlayerView;
import com.dortario.work.adapter.ExpectAddrTagAdapter;
import com.dortario.work.bean.FindWokerList;
import com.dortario.work.bean.IntroduceInfo;
import com.dortario.work.utils.AuthDialogUtils;
import com.dortario.work.utils.FindWorkCallPhoneUtils;
import com.dortario.work.utils.WorkUtil;
import com.dortario.work.weight.ExpectAddrTagView;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.library.base.utils.StringUtil;
import com.jz.common.di.GsonPointKt;

import java.util.List;

public class PreciseFitWorkerAdapter extends BaseAdAdapter {
    /**
     * Used to load strings and colours, start screens and show dialogs. It is also the context
     * passed to every helper the click handler calls.
     */
    private Activity activity;
    /**
     * Passed unchanged as the second argument of FindWorkCallPhoneUtils.callPhone when the call
     * button is tapped; this adapter does not read it anywhere else.
     */
    private String pid;
    /**
     * Handed to FindWorkCallPhoneUtils.callPhone so the host is told when a call goes through;
     * this adapter never invokes it itself.
     */
    private FindWorkCallPhoneUtils.CallPhoneSuccessListener listener;
    /**
     * Picks the row style on each bind: true shows the background view and hides the separator
     * line, false does the opposite, so exactly one of them is visible.
     */
    private boolean showBackground = true;

    public PreciseFitWorkerAdapter(Activity activity, List<FindWokerList> list, String pid, boolean
            showBackground,
                                   FindWorkCallPhoneUtils.CallPhoneSuccessListener listener) {
        // The raw List cast lets the typed worker list pass to the base class constructor; the
        // numeric and boolean arguments are handed on as they stand.
        super((List) list, activity, 3, false);
        this.activity = activity;
        this.pid = pid;
        this.showBackground = showBackground;
        this.listener = listener;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.item_precise_fit_person;
    }

    @Override
    public AdViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindData(AdViewHolder viewHolder, Object obj, int position) {
        // Silently skips any row whose holder or item is of another type, so nothing below needs
        // to check types again.
        if (!(viewHolder instanceof ViewHolder) || !(obj instanceof FindWokerList)) {
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        final FindWokerList findWokerList = (FindWokerList) obj;
        UserInfo workerInfo = findWokerList.getUser_info();
        holder.viewBackground.setVisibility(showBackground ? View.VISIBLE : View.GONE);
        // Both views are set on every bind, so a recycled row never keeps the style of the item it
        // showed before.
        holder.viewItemLine.setVisibility(showBackground ? View.GONE : View.VISIBLE);
        //是否实名
        holder.imgIsVerified.setVisibility(findWokerList.getIs_verified() == 1 ? View.VISIBLE : View.GONE);
        //是否本人认证
        holder.imgIsAuth.setVisibility(findWokerList.getIs_auth() == 1 && findWokerList.getIs_company_auth() == 0 ? View.VISIBLE : View.GONE);
        //企业认证
        holder.imgIsCompanyAuth.setVisibility(findWokerList.getIs_company_auth() == 1 ? View.VISIBLE : View.GONE);

        //性别显示
        holder.txtSex.setVisibility(View.VISIBLE);
        // Gender 1 shows "男" (male) and 2 shows "女" (female); any other value, such as 0, hides
        // the label again right after it was made visible above.
        if (workerInfo.getGender() == 1) {
            holder.txtSex.setText("男");
        } else if (workerInfo.getGender() == 2) {
            holder.txtSex.setText("女");
        } else {
            holder.txtSex.setVisibility(View.GONE);
        }

        // 工龄
        if (workerInfo.getWork_year() > 0) {
            holder.txtWorkAgeTag.setVisibility(View.VISIBLE);
            holder.txtWorkAgeTag.setText(String.format(activity.getString(R.string.str_formate), workerInfo.getWork_year() + "年工龄"));
        } else {
            holder.txtWorkAgeTag.setVisibility(View.GONE);
        }

        // 根据RoleType展示工人等级 or 班组规模 or 突击队人数
        switch (findWokerList.getRole_type()) {
            case 1:
                holder.txtRoleTag.setVisibility(View.GONE);
                if (workerInfo.getWork_level_new() != null && !TextUtils.isEmpty(workerInfo.getWork_level_new().getName())) {
                    holder.txtWorkLevelTag.setText(workerInfo.getWork_level_new().getName());
                    holder.txtWorkLevelTag.setVisibility(View.VISIBLE);
                } else {
                    holder.txtWorkLevelTag.setVisibility(View.GONE);
                }
                break;
            case 2:
                holder.txtWorkLevelTag.setVisibility(View.GONE);
                if (workerInfo.getScale() > 0) {
                    holder.txtRoleTag.setVisibility(View.VISIBLE);
                    holder.txtRoleTag.setText(String.format(activity.getString(R.string.str_formate),
                            workerInfo.getScale() + "人班组"));
                } else {
                    holder.txtRoleTag.setVisibility(View.GONE);
                }
                break;
            case 3:
                holder.txtWorkLevelTag.setVisibility(View.GONE);
                if (workerInfo.getCommando_person() > 0) {
                    holder.txtRoleTag.setVisibility(View.VISIBLE);
                    holder.txtRoleTag.setText(String.format(activity.getString(R.string.str_formate), workerInfo.getCommando_person() + "人突击队"));
                } else {
                    holder.txtRoleTag.setVisibility(View.GONE);
                }
                break;
            // Any other role type also hides the work-age tag, which overrides the visibility set
            // just above.
            default:
                holder.txtRoleTag.setVisibility(View.GONE);
                holder.txtWorkAgeTag.setVisibility(View.GONE);
                holder.txtWorkLevelTag.setVisibility(View.GONE);
                break;

        }

        // 工种
        if (findWokerList.getWork_info() != null && !findWokerList.getWork_info().isEmpty()) {
            // A new tag adapter is built on every bind from this item's work types.
            holder.workTypeExprect.setAdapter(new ExpectAddrTagAdapter(activity, findWokerList.getWork_info()));
            holder.workTypeExprect.setVisibility(View.VISIBLE);
        } else {
            holder.workTypeExprect.setVisibility(View.GONE);
        }

        // 活跃状态
        if (!TextUtils.isEmpty(workerInfo.getActive_status_str())) {
            holder.txtActivityStatus.setVisibility(View.VISIBLE);
            holder.txtActivityStatus.setText(workerInfo.getActive_status_str());
        } else {
            holder.txtActivityStatus.setVisibility(View.GONE);
        }

        // 被浏览过的人变灰处理
        if (findWokerList.isBrowse()) {
            holder.txtUserName.setTextColor(ContextCompat.getColor(activity.getApplicationContext(),
                    com.hcs.library_base.R.color.color_999999));
            holder.txtSex.setTextColor(ContextCompat.getColor(holder.txtSex.getContext(),
                    com.hcs.library_base.R.color.color_999999));
            holder.txtNationality.setTextColor(ContextCompat.getColor(activity.getApplicationContext(),
                    com.hcs.library_base.R.color.color_999999));
            holder.txtWorkYear.setTextColor(ContextCompat.getColor(activity.getApplicationContext(),
                    com.hcs.library_base.R.color.color_999999));
            holder.txtIntroduce.setTextColor(ContextCompat.getColor(activity.getApplicationContext(),
                    com.hcs.library_base.R.color.color_999999));
            holder.workTypeExprect.setAlpha(0.5F);
            holder.txtExpectationPlace.setTextColor(ContextCompat.getColor(activity.getApplicationContext(),
                    com.hcs.library_base.R.color.color_999999));

        } else {
            holder.txtSex.setTextColor(ContextCompat.getColor(holder.txtSex.getContext(), com.torlanex.workerimpl.R.color.color_666666));
            holder.txtUserName.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.torlanex.workerimpl.R.color.color_333333));
            holder.txtNationality.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.torlanex.workerimpl.R.color.color_666666));
            holder.txtWorkYear.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.torlanex.workerimpl.R.color.color_666666));
            holder.txtIntroduce.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.color_808080));
            holder.txtExpectationPlace.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.color_404040));
            holder.workTypeExprect.setAlpha(1F);
        }

        holder.imgHead.setView(workerInfo.getHead_pic(), workerInfo.getReal_name(), position);
        holder.txtUserName.setText(workerInfo.getReal_name());
        IntroduceInfo introduceInfo = workerInfo.getIntroduce_info();
        if (introduceInfo != null) {
            // is_show 1 means text only, 2 means voice only and 3 means both. Text also needs a
            // non-empty intro, so is_show 1 with an empty intro shows neither.
            int isShow = introduceInfo.getIs_show();
            holder.txtIntroduce.setVisibility((isShow == 1 || isShow == 3) && !TextUtils.isEmpty(introduceInfo.getIntroduce()) ? View.VISIBLE : View.GONE);
            holder.voice.setVisibility(isShow == 2 || isShow == 3 ? View.VISIBLE : View.GONE);
            // Text and voice data are set even when their views are hidden, which keeps the row
            // consistent if visibility changes on a later bind.
            holder.txtIntroduce.setText(String.format(activity.getString(R.string.str_formate), "自我介绍：" + introduceInfo.getIntroduce()));
            holder.voice.setUrl(introduceInfo.getVoice_path());
            holder.voice.setVoiceViewWidth(introduceInfo.getVoice_long(), 60, 60);
        } else {
            holder.txtIntroduce.setVisibility(View.GONE);
            holder.voice.setVisibility(View.GONE);
        }
        // The playing flag lives on the item, not the view, so playback survives recycling. When
        // playback ends, the callback clears the flag, stops the player and refreshes the list so
        // the row shows as stopped.
        if (findWokerList.isPlaying()) {
            holder.voice.playVoice(mediaPlayer -> {
                findWokerList.setPlaying(false);
                holder.voice.stopVoice();
                notifyDataSetChanged();
            });
        } else {
            holder.voice.stopVoice();
        }
        // The contact hint shows whenever any last-contact text exists; the call button sets it to
        // "1" so the hint appears right after calling.
        holder.tvContact.setVisibility(!TextUtils.isEmpty(findWokerList.getLast_contact_time_text()) ? View.VISIBLE : View.GONE);
        //期望工作地内容
        if ((workerInfo.getExpect_addr_arr() == null || workerInfo.getExpect_addr_arr().isEmpty()) &&
                (workerInfo.getCurrent_city() == null || TextUtils.isEmpty(workerInfo.getCurrent_city().getCity_name())))
            holder.txtExpectationPlace.setVisibility(View.GONE);
        else {
            holder.txtExpectationPlace.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(workerInfo.getExpect_addr_str())) {
                // The '|' separators become '、'. For example, expect_addr_str "A|B" shows
                // "期望工作地：A、B". If the outer check passed only through the address array but this
                // string is empty, the current city is used instead, and the row hides when that
                // is also missing.
                holder.txtExpectationPlace.setText("期望工作地：" + workerInfo.getExpect_addr_str().replaceAll("\\|", "、"));
            } else if (workerInfo.getCurrent_city() != null && !TextUtils.isEmpty(workerInfo.getCurrent_city().getCity_name())) {
                holder.txtExpectationPlace.setText("期望工作地：" + workerInfo.getCurrent_city().getCity_name());
            } else {
                holder.txtExpectationPlace.setVisibility(View.GONE);
            }
        }
        // The work status is wrapped in square brackets before going through the shared format
        // string.
        holder.workStatus.setText(String.format(activity.getString(R.string.str_formate), "[" + workerInfo.getWork_status() + "]"));
        // A new listener is built on every bind and captures this row's position, item and worker,
        // so a tap always acts on the data bound here. It tells cases apart by view id, so the
        // same instance is set on every clickable child below.
        View.OnClickListener onClickListener = view -> {
            switch (view.getId()) {
                case R.id.img_is_verified:
                    AuthDialogUtils.showVerifiedDialog(activity);
                    break;
                case R.id.img_is_auth:
                    AuthDialogUtils.showAuthDialog(activity, 1);
                    break;
                case R.id.img_is_commando:
                    AuthDialogUtils.showAuthDialog(activity, 2);
                    break;
                case R.id.img_is_company_auth:
                    AuthDialogUtils.toCompanyAuth(activity, workerInfo.getUid());
                    break;
                case R.id.layout_root:
                    //置顶条目
                    if (findWokerList.getStick_info() != null && findWokerList.getStick_info().isTrueStick() &&
                            !WorkUtil.checkBrowseUid(workerInfo.getUid(), "list")) {
                        findWokerList.setBrowse(true);
                        notifyDataSetChanged();
                    }
                    // Tapping your own row opens your own card and leaves clickPosition unchanged;
                    // any other uid records the position and opens the profile web page.
                    if (!StringUtil.isNullOrEmpty(workerInfo.uid) && workerInfo.uid.equals(UclientApplication.getUid())) {
                        ActionStartUtils.actionStartToMyCard(activity);
                    } else {
                        clickPosition = position;
                        toUserInfo(findWokerList, null, workerInfo);
                    }
                    break;
                case R.id.voice:
                    // Playback is delegated to the base class listener with the row position;
                    // nothing happens if no listener was set.
                    if (playVoiceListener != null) {
                        playVoiceListener.playVoice(position);
                    }
                    break;
                case R.id.chat:
                    clickPosition = position;
                    // A one-to-one chat is opened by using the worker's uid as the group id with
                    // class type "singleChat".
                    GroupDiscussionInfo groupDiscussionInfo = new GroupDiscussionInfo();
                    groupDiscussionInfo.setGroup_id(workerInfo.getUid());
                    groupDiscussionInfo.setClass_type("singleChat");
                    groupDiscussionInfo.setGroup_name(workerInfo.getReal_name());
                    groupDiscussionInfo.setIs_find_job(3);
                    NewMsgActivity.actionStart(activity, groupDiscussionInfo);
                    break;
                case R.id.txt_call_phone:
                    clickPosition = position;
                    // The contact text is set and the list refreshed before dialing, so the
                    // contact hint is already visible when the user comes back to the list.
                    findWokerList.setLast_contact_time_text("1");
                    notifyDataSetChanged();
                    FindWorkCallPhoneUtils.callPhone(activity, pid, workerInfo.getUid(), null,
                            false, "accurate_job", 1, null, listener, findWokerList.getIs_collect());
                    break;
                case R.id.btn_auth_info:
                    // Stops here without opening the page when accessLogin returns false.
                    if (!AppPermissionDialogUtil.accessLogin(activity, 1)) {
                        return;
                    }
                    X5WebViewActivity.actionStart(activity, "https://app.example/my/get-server");
                    break;
            }
        };
        holder.imgIsVerified.setOnClickListener(onClickListener);
        holder.imgIsAuth.setOnClickListener(onClickListener);
        holder.imgIsCompanyAuth.setOnClickListener(onClickListener);
        holder.layoutRoot.setOnClickListener(onClickListener);
        holder.voice.setOnClickListener(onClickListener);
        holder.chat.setOnClickListener(onClickListener);
        holder.txt_call_phone.setOnClickListener(onClickListener);
        // An age of 0 is treated as unknown and hides the label; 30 shows "30岁".
        if (workerInfo.getAge() != 0) {
            holder.txtWorkYear.setText(String.format(activity.getString(R.string.str_formate), workerInfo.getAge() + "岁"));
            holder.txtWorkYear.setVisibility(View.VISIBLE);
        } else {
            holder.txtWorkYear.setVisibility(View.GONE);
        }
        // Nationality shows only when it is non-empty; otherwise its label is hidden.
        if (!TextUtils.isEmpty(workerInfo.getNationality())) {
            holder.txtNationality.setText(String.format(activity.getString(R.string.str_formate), workerInfo.getNationality()));
            holder.txtNationality.setVisibility(View.VISIBLE);
        } else {
            holder.txtNationality.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the profile page query in a fixed order: role_type, search=true, uid, optional
     * work_type, then the customer-service fields and dialogStatus. The only call, in bindData,
     * passes a null workType, so work_type is never added from this file. Example with no stored
     * config: role_type=2&search=true&uid=U&dialogStatus=1.
     */
    private void toUserInfo(FindWokerList findWokerList, String workType, UserInfo workerInfo) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://h5.example/job/userinfo?");
        builder.append("role_type=");
        builder.append(findWokerList.getRole_type());
        builder.append("&search=true&uid=");
        builder.append(workerInfo.getUid());
        if (!TextUtils.isEmpty(workType)) {
            builder.append("&work_type=" + workType);
        }
        // Reads the saved customer-service JSON from preferences, defaulting to an empty string;
        // when it is empty, none of the WeChat parameters below are added.
        String weChatCustomerConfigStr = (String) SPUtils.get(UclientApplication.getInstance(), "wechat_customer_config", "", "jlongg");
        if (!TextUtils.isEmpty(weChatCustomerConfigStr)) {
            String weChatAccount = "";
            WechatCustomerConfigBean weChatCustomerConfigBean = GsonPointKt.getGson().fromJson(weChatCustomerConfigStr, WechatCustomerConfigBean.class);
            if (weChatCustomerConfigBean != null) {
                // hasWeChat is 1 only when the position config exists, the global switch is 1 and
                // the worker-detail switch is 1; if any of these fails, it is 0.
                int hasWeChat = weChatCustomerConfigBean.getWechat_customer_position_config() != null &&
                        weChatCustomerConfigBean.getWechat_customer_switch() == 1 &&
                        weChatCustomerConfigBean.getWechat_customer_position_config().getWechat_customer_worker_detail_switch() == 1 ? 1 : 0;
                if (weChatCustomerConfigBean.getWechat_account_data() != null && weChatCustomerConfigBean.getWechat_account_data().getCommon_config() != null) {
                    //获取客服微信号
                    weChatAccount = weChatCustomerConfigBean.getWechat_account_data().getCommon_config().getWechat_account();
                }
                // The account is added only when the feature is on and an account was found.
                // isSwitch is still sent whenever the config parsed to a non-null bean, so the
                // page can tell on from off.
                if (hasWeChat == 1 && !TextUtils.isEmpty(weChatAccount)) {
                    builder.append("&wechat_account=");
                    builder.append(weChatAccount);
                }
                //设置isSwitch区分是否展示客服按钮  1是展示  0是不展示
                builder.append("&isSwitch=");
                builder.append(hasWeChat);
            }
        }
        builder.append("&dialogStatus=");
        // dialogStatus is always added, as 1 or 0, from the saved flag for the call-worker dialog.
        builder.append(SPUtils.getCallPhoneWorkerDialogStatus(activity) ? 1 : 0);
        LUtils.e(builder.toString());
        // The uid is passed both in the query and as a separate argument to the web activity.
        X5WebViewActivity.actionStart(activity, builder.toString(), workerInfo.getUid());
    }

    /**
     * Only stores the flag; rows pick it up on their next bind, so the caller must refresh the
     * list for it to show.
     */
    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }

    /**
     * Looks up every child view once, when the holder is created, so bindData can update rows
     * without searching the view tree again.
     */
    static class ViewHolder extends AdViewHolder {
        IncludeJgjImgRoundeImageHashCodeTextLayout imgHead;
        TextView txtSex;
        ExpectAddrTagView workTypeExprect;
        TextView txtWorkYear;
        TextView txtNationality;
        TextView txtUserName;
        TextView txtActivityStatus;
        TextView workStatus;
        TextView txtIntroduce;
        VoicePlayerView voice;
        LinearLayout layoutRoot;
        TextView txtExpectationPlace;
        View imgIsVerified;
        View imgIsAuth;
        View imgIsCompanyAuth;
        TextView chat;
        View viewBackground;
        View viewItemLine;
        TextView txtRoleTag;
        TextView txtWorkLevelTag;
        TextView txtWorkAgeTag;
        ViewGroup ll_tags;
        TextView txt_call_phone;
        TextView tvContact;

        public ViewHolder(View parent) {
            super(parent);
            txtSex = parent.findViewById(R.id.txt_gender);
            txtRoleTag = parent.findViewById(R.id.txt_role_tag);
            txtWorkLevelTag = parent.findViewById(R.id.txt_work_level_tag);
            txtWorkAgeTag = parent.findViewById(R.id.txt_work_age_tag);
            txtNationality = parent.findViewById(R.id.txt_nationality);
            txtWorkYear = parent.findViewById(R.id.txt_work_year);
            layoutRoot = parent.findViewById(R.id.layout_root);
            imgHead = parent.findViewById(R.id.img_head);
            txtExpectationPlace = parent.findViewById(R.id.txt_expectation_place);
            txtUserName = parent.findViewById(R.id.txt_username);
            workStatus = parent.findViewById(R.id.txt_work_status);
            txtActivityStatus = parent.findViewById(R.id.txt_activity_status);
            txt_call_phone = parent.findViewById(R.id.txt_call_phone);
            chat = parent.findViewById(R.id.chat);
            workTypeExprect = parent.findViewById(R.id.work_type_exprect);
            imgIsVerified = parent.findViewById(R.id.img_is_verified);
            imgIsAuth = parent.findViewById(R.id.img_is_auth);
            imgIsCompanyAuth = parent.findViewById(R.id.img_is_company_auth);
            txtIntroduce = parent.findViewById(R.id.txt_introduce);
            voice = parent.findViewById(R.id.voice);
            viewItemLine = parent.findViewById(R.id.view_item_line);
            viewBackground = parent.findViewById(R.id.view_background);
            tvContact = parent.findViewById(R.id.tv_contact);
            ll_tags = parent.findViewById(R.id.ll_tags);
        }
    }

    /**
     * Defaults to 0 and is set only by the root (for another user's row), chat and call taps; it
     * is never reset after the click is handled.
     */
    private int clickPosition;

    public FindWokerList getClickItem() {
        // Bounds check against the current item count: with an empty list getCount() - 1 is -1, so
        // even the default 0 returns null. If the list shrank after the click, a stale position
        // also returns null instead of throwing.
        if (clickPosition < 0 || clickPosition > getCount() - 1) {
            return null;
        }
        return (FindWokerList) getItem(clickPosition);
    }
}
