/*
 * Binds job-posting rows from WorkInfoList entries, each pairing a work info with a user info,
 * into an item layout that the BaseAdAdapter base inflates and recycles. For each row, bindData
 * fills the title, pay, score stars, full-recruit mark, description and time from the work info.
 * It then fills the poster's name, phone, badges and call button from the user info, and greys the
 * text when the entry is marked browsed. Badge clicks open explanation dialogs or a company page.
 * A row click marks the entry browsed, refreshes the list and routes to the detail screen with the
 * pid. showBackground is read on every bind, so a change to it shows only after the rows are bound
 * again.
 */
package com.dortario.work.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.activity.X5WebViewActivity;
import com.dortario.adapter.BaseAdAdapter;
import com.dortario.application.UclientApplication;
import com.dortario.util.Utils;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.dortario.widget.StarBar;
import com.dortario.work.bean.WorkInfo;
import com.dortario.work.bean.WorkInfoList;
import com.dortario.work.bean.WorkUserInfo;
import com.dortario.work.utils.AuthDialogUtils;
import com.dortario.work.utils.FindWorkCallPhoneUtils;
import com.dortario.work.utils.WorkUtil;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * 描述: 找活适配器
 */
public class FindWorkAdapter extends BaseAdAdapter {

    private Activity activity;
    private boolean fromHome;
    private int type;
    private boolean showBackground = true;

    public FindWorkAdapter(Activity activity, List<WorkInfoList> list, boolean fromHome, int type) {
        // The typed list goes to the base as a raw List, and bindData only handles entries that
        // are WorkInfoList.
        super((List) list, activity, 2, false);
        this.activity = activity;
        this.fromHome = fromHome;
        this.type = type;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.item_find_work;
    }

    @Override
    public AdViewHolder createViewHolder(View convertView) {
        return new FindWorkAdapter.ViewHolder(convertView);
    }

    @Override
    public void bindData(AdViewHolder holder, Object item, int position) {
        // Both checks must pass, and any other holder or item type is left to whatever the base
        // adapter does with it.
        if (holder instanceof FindWorkAdapter.ViewHolder && item instanceof WorkInfoList) {
            FindWorkAdapter.ViewHolder viewHolder = (FindWorkAdapter.ViewHolder) holder;
            WorkInfoList workInfoList = (WorkInfoList) item;
            WorkUserInfo userInfo = workInfoList.getUser_info();
            WorkInfo workInfo = workInfoList.getWork_info();
            // These run before the workInfo check, so every bound row resets the recycled view's
            // backgrounds and divider, and the backgrounds and the divider never show together.
            viewHolder.viewBackground1.setVisibility(showBackground ? View.VISIBLE : View.GONE);
            viewHolder.viewBackground2.setVisibility(showBackground ? View.VISIBLE : View.GONE);
            viewHolder.viewItemLine.setVisibility(showBackground ? View.GONE : View.VISIBLE);
            if (workInfo != null) {
                // Only the first row checks the first background against the full flag:
                // is_full_tag 0 keeps it visible and any other value hides it, while other rows
                // keep the value set above.
                if (position == 0 && showBackground) {
                    viewHolder.viewBackground1.setVisibility(workInfo.getIs_full_tag() == 0 ? View.VISIBLE : View.GONE);
                }
                //招工信息标题
                viewHolder.txtTitle.setText(workInfo.getPro_title());
                //招工信息金额
                TextPaint tp = viewHolder.txtMoney.getPaint();
                // The pay text has four cases, set by which of money and max_money are empty. For
                // example, money 200, max_money 300, unit 元 and balance way 天 give "200~300元/天"
                // put through str_formate. Size and bold are set in every branch because a
                // recycled view keeps the previous row's style.
                if (TextUtils.isEmpty(workInfo.getMoney()) && TextUtils.isEmpty(workInfo.getMax_money())) {
                    viewHolder.txtMoney.setText(R.string.find_worker_no_money);
                    viewHolder.txtMoney.setTextSize(14);
                    tp.setFakeBoldText(false);
                } else if (TextUtils.isEmpty(workInfo.getMax_money())) {
                    viewHolder.txtMoney.setText(String.format(activity.getString(R.string.str_formate), workInfo.getMoney() + workInfo.getMoney_unit() + "/" + workInfo.getBalance_way()));
                    viewHolder.txtMoney.setTextSize(16);
                    tp.setFakeBoldText(true);
                } else if (TextUtils.isEmpty(workInfo.getMoney())) {
                    viewHolder.txtMoney.setText(String.format(activity.getString(R.string.str_formate), workInfo.getMax_money() + workInfo.getMoney_unit() + "/" + workInfo.getBalance_way()));
                    viewHolder.txtMoney.setTextSize(16);
                    tp.setFakeBoldText(true);
                } else {
                    viewHolder.txtMoney.setText(String.format(activity.getString(R.string.str_formate), workInfo.getMoney() + "~" + workInfo.getMax_money() + workInfo.getMoney_unit() + "/" + workInfo.getBalance_way()));
                    viewHolder.txtMoney.setTextSize(16);
                    tp.setFakeBoldText(true);
                }
                //判断是否是积分
                if (workInfo.getIs_show_integral() == 1) {
                    viewHolder.ratingBar.setStarMark(workInfo.getApproval_integral());
                    viewHolder.txtScore.setText(String.format(activity.getString(R.string.str_formate), Utils.m2(workInfo.getApproval_integral()) + "分"));
                    viewHolder.txtRegognition.setVisibility(View.VISIBLE);
                    viewHolder.ratingBar.setVisibility(View.VISIBLE);
                    viewHolder.txtScore.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.txtRegognition.setVisibility(View.GONE);
                    viewHolder.ratingBar.setVisibility(View.GONE);
                    viewHolder.txtScore.setVisibility(View.GONE);
                }
                //是否招满
                viewHolder.imgFillRecruit.setVisibility(workInfo.getIs_full_tag() == 0 ? View.VISIBLE : View.GONE);
                //招工信息描述
                viewHolder.txtDesc.setText(workInfo.getPro_description());
                //招工信息发布时间
                viewHolder.txtPublishTime.setText(workInfo.getCreate_time_nb());
            }
            // When userInfo is null, the phone, name, badges and call button are cleared or
            // hidden; the avatar keeps the previous row's state.
            if (userInfo != null) {
                //用户头像
                viewHolder.imgHead.setView(userInfo.getHead_pic(), userInfo.getReal_name(), position);
                //用户电话
                viewHolder.txtTel.setText(userInfo.getTelephone());
                // Any value other than 1 hides the name view instead of leaving the previous row's
                // text in it.
                if (userInfo.getIs_login_user() == 1) {
                    viewHolder.txtUserName.setText(userInfo.getReal_name());
                    viewHolder.txtUserName.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.txtUserName.setVisibility(View.GONE);
                }
                //用户是否实名认证
                viewHolder.imgIsVerified.setVisibility(userInfo.getVerified() == 1 ? View.VISIBLE : View.GONE);
                viewHolder.imgIsCommando.setVisibility(userInfo.getIs_commando() == 1 ? View.VISIBLE : View.GONE);
                // The yellow badge needs is_auth 1 and is_company_auth 0, so it never shows
                // together with the company badge.
                viewHolder.imgIsAuth.setVisibility(userInfo.getIs_auth() == 1 && userInfo.getIs_company_auth() == 0 ? View.VISIBLE : View.GONE);
                //是否企业加V
                viewHolder.imgIsCompanyAuth.setVisibility(userInfo.getIs_company_auth() == 1 ? View.VISIBLE : View.GONE);
                // A new listener is built on every bind and captures this row's userInfo and
                // workInfo, so binding a recycled view again points the clicks at the new row. It
                // dispatches on the clicked view's id.
                View.OnClickListener listener = view -> {
                    int viewID = view.getId();
                    switch (viewID) {
                        case R.id.img_is_verified:
                            //查看加V认证描述
                            AuthDialogUtils.showVerifiedDialog(activity);
                            break;
                        case R.id.txt_callphone:
                            //打电话
                            if (type == 1 && workInfo != null) {
                                workInfo.getIs_collect();
                            }
                            // Forwards the pid, the poster uid, whether is_report equals 1, the
                            // share data and the collect status, and passes null or 0 for the
                            // other arguments.
                            FindWorkCallPhoneUtils.callPhone(activity, workInfo.getPid(), userInfo.getUid(), null, userInfo.getIs_report() == 1, null, 0, workInfo.getShare(), null, workInfo.getIs_collect());
                            break;
                        case R.id.img_is_auth:
                            //点击黄色V
                            AuthDialogUtils.showAuthDialog(activity, 1);
                            break;
                        case R.id.img_is_commando:
                            //点击橙色C
                            AuthDialogUtils.showAuthDialog(activity, 2);
                            break;
                        case R.id.img_is_company_auth:
                            // Builds the company page address by appending the poster's uid as the
                            // id query value, then opens it in the in-app web view.
                            String url = "https://company.example/my/comInfo?id=" + userInfo.getUid();
                            X5WebViewActivity.actionStart(activity, url);
                            break;
                    }
                };
                viewHolder.imgIsVerified.setOnClickListener(listener);
                viewHolder.imgIsAuth.setOnClickListener(listener);
                viewHolder.imgIsCommando.setOnClickListener(listener);
                viewHolder.imgIsCompanyAuth.setOnClickListener(listener);
                //招工信息是否招满，是否本人的招工信息
                if ((!TextUtils.isEmpty(userInfo.getUid()) && userInfo.getUid().equals(UclientApplication.getUid())) || workInfo == null || workInfo.getIs_full_tag() == 0) {
                    viewHolder.txtCallphone.setVisibility(View.GONE);
                } else {
                    viewHolder.txtCallphone.setVisibility(View.VISIBLE);
                    viewHolder.txtCallphone.setOnClickListener(listener);
                }
            } else {
                viewHolder.txtTel.setText(null);
                viewHolder.txtUserName.setVisibility(View.GONE);
                viewHolder.imgIsVerified.setVisibility(View.GONE);
                viewHolder.imgIsAuth.setVisibility(View.GONE);
                viewHolder.imgIsCommando.setVisibility(View.GONE);
                viewHolder.imgIsCompanyAuth.setVisibility(View.GONE);
                viewHolder.txtCallphone.setVisibility(View.GONE);
            }
            //是否浏览过
            if (workInfoList.isBrowse()) {
                viewHolder.txtTitle.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.hcs.library_base.R.color.color_999999));
                viewHolder.txtMoney.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.hcs.library_base.R.color.color_999999));
                viewHolder.txtScore.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.hcs.library_base.R.color.color_999999));
                viewHolder.txtRegognition.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.hcs.library_base.R.color.color_999999));
                viewHolder.txtDesc.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.hcs.library_base.R.color.color_999999));
                viewHolder.txtUserName.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.hcs.library_base.R.color.color_999999));
                viewHolder.txtTel.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.hcs.library_base.R.color.color_999999));
            } else {
                viewHolder.txtTitle.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.torlanex.workerimpl.R.color.color_333333));
                viewHolder.txtMoney.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.torlanex.useri.R.color.scaffold_primary));
                viewHolder.txtScore.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.hcs.library_base.R.color.color_ff6600));
                viewHolder.txtRegognition.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.hcs.library_base.R.color.color_999999));
                viewHolder.txtDesc.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.torlanex.workerimpl.R.color.color_666666));
                viewHolder.txtUserName.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.torlanex.workerimpl.R.color.color_333333));
                viewHolder.txtTel.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), com.torlanex.workerimpl.R.color.color_666666));
            }
            //列表item点击
            viewHolder.layoutRoot.setOnClickListener(v -> {
                if (workInfo == null) {
                    return;
                }
                String pid = workInfo.getPid();
                // Only when WorkUtil.constainsPid returns false is the entry flagged browsed and
                // the list redrawn. The flag is kept on the list entry, so it survives later binds
                // of that row.
                if (!WorkUtil.constainsPid(pid)) {
                    //更新本地浏览记录
                    workInfoList.setBrowse(true);
                    notifyDataSetChanged();
                }
                Bundle bundle = new Bundle();
                bundle.putString("pid", pid);
                if (fromHome) {
                    //更新列表第几个item
                    bundle.putInt("update_item_position", position);
                }
                switch (type) {
                    case 1:
                        workInfo.getIs_collect();
                        break;
                    case 2:
                        workInfo.getIs_collect();
                        break;
                    case 3:
                        workInfo.getIs_collect();
                        break;
                }
                // ARouter starts the detail screen for a result with request code 1, so the result
                // comes back to the hosting activity.
                ARouter.getInstance().build("/work/find_work_detail")
                        .with(bundle).navigation(activity, 1);
            });
        }
    }

    public void setShowBackground(boolean showBackground) {
        // Makes no notify call, so the new value applies only when rows are bound next.
        this.showBackground = showBackground;
    }

    /**
     * Looks up every row view once when the row is created, so bindData only sets values. The star
     * bar's integer-mark setting is fixed here for every row.
     */
    class ViewHolder extends AdViewHolder {
        LinearLayout layoutRoot;//根布局
        ImageView imgFillRecruit;//是否招满
        TextView txtTitle;//标题
        TextView txtMoney;//薪资
        TextView txtScore; //积分
        TextView txtDesc;//描述
        RoundeImageHashCodeTextLayout imgHead;//头像
        TextView txtUserName;//姓名
        TextView txtTel;//电话
        TextView txtPublishTime;//发布时间
        ImageView imgIsVerified;//是否实名认证（加V）
        ImageView imgIsAuth;//是否黄色V会员
        ImageView imgIsCommando;//是否橙色C会员
        ImageView imgIsCompanyAuth;//是否企业认证（加V）
        TextView txtCallphone;//打电话
        TextView txtRegognition;//认可度
        StarBar ratingBar;//星级
        View viewBackground1;//大背景
        View viewBackground2;//大背景
        View viewItemLine;//条目间横线

        public ViewHolder(View itemView) {
            super(itemView);
            layoutRoot = itemView.findViewById(R.id.layout_root);
            imgFillRecruit = itemView.findViewById(R.id.img_fill_recruit);
            txtTitle = itemView.findViewById(R.id.txt_pro_title);
            txtMoney = itemView.findViewById(R.id.txt_money);
            txtScore = itemView.findViewById(R.id.txt_score);
            txtDesc = itemView.findViewById(R.id.txt_desc);
            imgHead = itemView.findViewById(R.id.img_head);
            txtUserName = itemView.findViewById(R.id.txt_username);
            txtTel = itemView.findViewById(R.id.txt_tel);
            txtPublishTime = itemView.findViewById(R.id.txt_publish_time);
            imgIsVerified = itemView.findViewById(R.id.img_is_verified);
            imgIsAuth = itemView.findViewById(R.id.img_is_auth);
            imgIsCommando = itemView.findViewById(R.id.img_is_commando);
            imgIsCompanyAuth = itemView.findViewById(R.id.img_is_company_auth);
            txtCallphone = itemView.findViewById(R.id.txt_callphone);
            txtRegognition = itemView.findViewById(R.id.txt_regognition);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            viewBackground1 = itemView.findViewById(R.id.view_background1);
            viewBackground2 = itemView.findViewById(R.id.view_background2);
            viewItemLine = itemView.findViewById(R.id.view_item_line);
            ratingBar.setIntegerMark(false);
        }
    }
}
