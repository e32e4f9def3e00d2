/*
 * Shows the current user's published job-seeking profile and lets them edit it, change their
 * job-seeking status or refresh it. onCreate builds the views and clears the cached refresh
 * markers in shared preferences. It then registers a local broadcast receiver and requests the
 * profile. A successful fetch is kept in publishJobBean, and fillData renders it: name, status,
 * trades, desired places, badges and an optional refresh banner. work_status mirrors the server
 * status, is flipped locally before updateWorkStatus posts it, and is then reread through getData.
 * Edits open other screens with request code 1, and onActivityResult uses publish_type and the
 * result code to reload, finish or pass the result back.
 */
package com.dortario.work.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.activity.BaseActivity;
import com.dortario.activity.X5WebViewActivity;
import com.dortario.application.UclientApplication;
import com.dortario.common.CityInfoMode;
import com.dortario.db.datacenter.entity.WorkTypeListBean;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.util.CommonMethod;
import com.dortario.util.NameUtil;
import com.dortario.util.NetWorkUtil;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.SPUtils;
import com.dortario.util.Utils;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.dortario.work.bean.MyPublishJobBean;
import com.dortario.work.bean.WorkTemplate;
import com.dortario.work.bean.WorkUserInfo;
import com.dortario.work.dialog.PublicAccountDialog;
import com.dortario.work.utils.AuthDialogUtils;
import com.google.gson.Gson;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.utils.LUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * 已废弃
 */
@Deprecated
public class MyPublishJobActivity extends BaseActivity implements View.OnClickListener {
    private RoundeImageHashCodeTextLayout roundeImage;
    private TextView tv_name, tv_find_status, tv_work_type, tv_work_level,
            tv_expect_addr, tv_modify, tv_find_work, tv_content, tv_introduce, tv_prompt;
    /**
     * Message for the confirm dialog that showUpdateDialog opens when a refresh is requested while
     * the status is not "looking for work".
     */
    private String updateDialog = "请将状态更改为“正在找工作”后，再进行刷新";
    /**
     * Last successful profile response, null until getData first succeeds. jumpPublishWork needs
     * it, and a failed status update restores work_status from it.
     */
    private MyPublishJobBean publishJobBean;
    // 工作状态 0、2：正在找工作；其他：暂不找工作
    private int work_status;
    private RelativeLayout rl_refresh, rl_work_info, rl_info;
    private String refreshPrompt;
    private LinearLayout ll_update, layout_default;
    private TextView tv_default;
    /**
     * Parsed from the cached JSON in initView. If no cache exists it stays null, and then neither
     * the announcement prompt nor the refresh banner is configured.
     */
    private WorkTemplate workTemplate;
    private List<String> stringList;
    /**
     * Supplies the banner text. fillData only touches the refresh banner when this is non-null.
     */
    private WorkTemplate.RefershFontListDataBean refershFontListDataBean;
    /**
     * isShowRefresh mirrors the server's refresh tag and drives dispatchTouchEvent. isDestroy
     * stops late network callbacks from touching views.
     */
    private boolean isShowRefresh, isDestroy;
    private ImageView iv_real_name, iv_commando_team, iv_company_auth, iv_authenticated, iv_help, iv_publish;
    private View layoutPublishDetail, layoutPublishBtn;
    /**
     * Set by the "back_to_my_publish_job" broadcast. It makes a return from the publish-work
     * screen finish this activity instead of reloading.
     */
    private boolean isBackToResume;
    /**
     * Which screen was opened last: -1 none yet, 1 publish work, 2 publish recruit, 3 modify.
     * onActivityResult branches on it.
     */
    private int publish_type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before getData and the receiver, because both lead to fillData and
        // view updates that use the fields found there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publish_job);
        initView();
        registerReceiver();
        getData();
    }


    private void initView() {
        roundeImage = findViewById(com.torlanex.workerimpl.R.id.riv_head);
        tv_name = findViewById(com.jz.common.R.id.tv_name);
        tv_find_status = findViewById(R.id.tv_find_status);
        iv_authenticated = findViewById(R.id.iv_authenticated);
        iv_real_name = findViewById(R.id.iv_real_name);
        iv_commando_team = findViewById(R.id.iv_commando_team);
        iv_company_auth = findViewById(R.id.iv_company_auth);
        tv_work_type = findViewById(R.id.tv_work_type);
        tv_work_level = findViewById(R.id.tv_work_level);
        tv_expect_addr = findViewById(R.id.tv_expect_addr);
        tv_introduce = findViewById(R.id.tv_introduce);
        tv_modify = findViewById(R.id.tv_modify);
        tv_find_work = findViewById(R.id.tv_find_work);
        ll_update = findViewById(R.id.ll_update);
        rl_work_info = findViewById(R.id.rl_work_info);
        iv_publish = findViewById(R.id.iv_publish);
        rl_refresh = findViewById(R.id.rl_refresh);
        tv_content = findViewById(com.jz.common.R.id.tv_content);
        tv_prompt = findViewById(com.jz.common.R.id.tv_prompt);
        layoutPublishDetail = findViewById(R.id.layout_publish_detail);
        layoutPublishBtn = findViewById(R.id.layout_publish_btn);
        rl_info = findViewById(R.id.rl_info);
        layout_default = findViewById(R.id.layout_default);
        tv_default = findViewById(com.torlanex.workerimpl.R.id.tv_default);
        iv_help = findViewById(R.id.iv_help);

        // Every listener registered here is routed to onClick. The three layout_publish views
        // belong to the overlay that showPublishAnimation reveals.
        rl_work_info.setOnClickListener(this);
        tv_modify.setOnClickListener(this);
        tv_find_work.setOnClickListener(this);
        ll_update.setOnClickListener(this);
        iv_publish.setOnClickListener(this);
        iv_help.setOnClickListener(this);
        layoutPublishDetail.setOnClickListener(this);
        findViewById(R.id.layout_publish_recruit).setOnClickListener(this);
        findViewById(R.id.layout_publish_work).setOnClickListener(this);
        findViewById(R.id.img_publish_close).setOnClickListener(this);

        // Reads the cached template JSON. The empty default means nothing is cached, so
        // workTemplate stays null and the whole block below is skipped.
        String workRefreshData = (String) SPUtils.get(getApplicationContext(), "work_refresh_data", "", "jlongg");
        if (!TextUtils.isEmpty(workRefreshData)) {
            workTemplate = new Gson().fromJson(workRefreshData, WorkTemplate.class);
        }
        if (workTemplate != null) {
            refershFontListDataBean = workTemplate.getRefersh_font_list_data();
            stringList = workTemplate.getSelf_worker_announcement();
            // Joins the announcements with a newline between entries and none after the last:
            // ["a","b"] gives "a\nb". An empty or null list leaves tv_prompt as the layout sets
            // it.
            if (stringList != null && stringList.size() > 0) {
                tv_prompt.setVisibility(View.VISIBLE);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < stringList.size(); i++) {
                    if (i != stringList.size() - 1) {
                        stringBuilder.append(stringList.get(i) + "\n");
                    } else {
                        stringBuilder.append(stringList.get(i));
                    }
                }
                tv_prompt.setText(stringBuilder.toString());
            }
            // Both refresh flags are cleared in the cached copy only; the server-side tag is
            // cleared separately by cleanRefreshTag.
            WorkTemplate.RefreshDataBean refreshData = workTemplate.getRefresh_data();
            if (refreshData != null) {
                // 将之前刷新的标识取消
                if (refreshData.getIs_show_refresh_tag() == 1) {
                    refreshData.setIs_show_refresh_tag(0);
                }
                if (refreshData.getIs_show_work_refresh_tag() == 1) {
                    refreshData.setIs_show_work_refresh_tag(0);
                }
                workTemplate.setRefresh_data(refreshData);
            }
            // Writes the template back under the same key and file, so the cleared flags persist.
            // This also runs when refreshData is null, which re-saves the template unchanged.
            SPUtils.put(MyPublishJobActivity.this, "work_refresh_data", new Gson().toJson(workTemplate), "jlongg");
        }

    }

    private void registerReceiver() {
        // The only action handled is the one MessageBroadcast checks for; when it arrives, the
        // profile is reloaded.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("back_to_my_publish_job");
        receiver = new MessageBroadcast();
        registerLocal(receiver, intentFilter);
    }

    /**
     * Fetches the published profile. With no network it shows the default layout with the
     * no-network text and returns without a request, leaving rl_info as it was.
     */
    private void getData() {
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            layout_default.setVisibility(View.VISIBLE);
            tv_default.setText(getString(R.string.not_net_prompt_text));
            return;
        }
        RequestParams requestParams = RequestParamsToken.getExpandRequestParams(this);
        // The source parameter is fixed at "1" for this screen.
        requestParams.addBodyParameter("source", "1");
        CommonHttpRequest.commonRequest(this, "https://napi.worksite.example/foreman/get-publish-worker-info", MyPublishJobBean.class
                , CommonHttpRequest.OBJECT, requestParams, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        MyPublishJobBean info = (MyPublishJobBean) obj;
                        // The profile is shown only when the server says a job-seeking post
                        // exists. Otherwise the info block is hidden and an empty-state prompt is
                        // shown. A null response changes no views.
                        if (info != null) {
                            // Stored even when nothing is published, so jumpPublishWork can still
                            // prefill the publish screen from it.
                            publishJobBean = info;
                            // 1、已发布找活
                            if (info.getIs_publish_work_tag() == 1) {
                                rl_info.setVisibility(View.VISIBLE);
                                layout_default.setVisibility(View.GONE);
                                fillData(info);
                            } else {
                                rl_info.setVisibility(View.GONE);
                                layout_default.setVisibility(View.VISIBLE);
                                tv_default.setText("  你还没有发布找活信息  \n发布后老板会主动联系你哦");
                            }
                        }
                        LUtils.e("info2---", obj);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                });

    }

    /**
     * Renders one profile into the views. Fields absent from the response keep whatever text they
     * had before.
     */
    private void fillData(MyPublishJobBean info) {
        roundeImage.setView(info.getHead_pic(), info.getReal_name(), 0);
        tv_name.setText(NameUtil.setName(info.getReal_name()));
        // The status arrives as a double. Both the label and the toggle button treat 0 and 2 as
        // "looking", e.g. 2.0 shows "[正在找工作]" and a button reading "设为暂不找工作".
        double workStatus = info.getWork_status();
        tv_find_status.setText(workStatus == 0 || workStatus == 2 ? "[正在找工作]" : "[暂不找工作]");
        // 工作状态 0、2：正在找工作；其他：暂不找工作
        work_status = (int) workStatus;
        tv_find_work.setText(work_status == 0 || work_status == 2 ? "设为暂不找工作" : "设为正在找工作");
        // 角色 1、工人；2、工头
        int role_type = info.getRole_type();
        // Joins place names with " | " after a label: A and B give "期望工作地：A | B". An empty list
        // leaves tv_expect_addr unchanged.
        List<MyPublishJobBean.ExpectAddrBean> expect_addr = info.getExpect_addr();
        if (expect_addr != null && expect_addr.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("期望工作地：");
            int j = 0;
            for (MyPublishJobBean.ExpectAddrBean expectAddrBean : expect_addr) {
                stringBuilder.append(j == 0 ? expectAddrBean.getName() : " | " + expectAddrBean.getName());
                j++;
            }
            tv_expect_addr.setText(stringBuilder.toString());

        }
        // Role 1 lists every trade plus the skill level. Role 2 hides the level and describes only
        // the first trade with the team size. Any other role leaves tv_work_type untouched.
        switch (role_type) {
            case 1:
                MyPublishJobBean.WorkerInfoBean worker_info = info.getWorker_info();
                if (worker_info != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Without trades the builder stays empty, so the trade line is cleared rather
                    // than left stale.
                    if (worker_info.getWorktype() != null && worker_info.getWorktype().size() > 0) {
                        stringBuilder.append("工种：");
                        List<MyPublishJobBean.WorkerInfoBean.WorktypeBean> worktype = worker_info.getWorktype();
                        int i = 0;
                        for (MyPublishJobBean.WorkerInfoBean.WorktypeBean worktypeBean : worktype) {
                            stringBuilder.append(i == 0 ? worktypeBean.getName() : " | " + worktypeBean.getName());
                            i++;
                        }
                    }
                    tv_work_type.setText(stringBuilder.toString());
                    tv_work_level.setVisibility(View.VISIBLE);
                    tv_work_level.setText(worker_info.getWorklevel() != null ? worker_info.getWorklevel().getName() : "");
                }
                break;
            case 2:
                MyPublishJobBean.ForemanInfoBean foreman_info = info.getForeman_info();
                tv_work_level.setVisibility(View.GONE);
                if (foreman_info != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (foreman_info.getWorktype() != null && foreman_info.getWorktype().size() > 0) {
                        stringBuilder.append("班组长：");
                        List<MyPublishJobBean.ForemanInfoBean.WorktypeBeanX> worktype = foreman_info.getWorktype();
                        // Only worktype.get(0) is used; the list was checked non-empty above.
                        // Scale 5 and trade X give "班组长：拥有5人的X班组", with the scale formatted by
                        // Utils.NoZero.
                        stringBuilder.append("拥有" + Utils.NoZero(foreman_info.getScale()) + "人的" + worktype.get(0).getName() + "班组");
                    }
                    tv_work_type.setText(stringBuilder.toString());
                }
                break;
        }
        // 是否实名认证 0、没有；1、有
        iv_real_name.setVisibility(info.getIdverified() == 1 ? View.VISIBLE : View.GONE);
        // 是否是突击队 0、没有；1、有
        iv_commando_team.setVisibility(info.getIs_auth_commando() == 1 ? View.VISIBLE : View.GONE);
        // 是否是认证老板  0、不是；1、是
        iv_authenticated.setVisibility(info.getIs_auth() == 1 && info.getIs_company_auth() == 0 ? View.VISIBLE : View.GONE);
        // 是否是企业服务开通  0、不是；1、是
        iv_company_auth.setVisibility(info.getIs_company_auth() == 1 ? View.VISIBLE : View.GONE);
        // Listeners are re-attached on every fillData. Each badge opens its explanation: the
        // verified dialog, or showAuthDialog with type 1 for the boss badge and type 2 for the
        // commando badge.
        iv_real_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthDialogUtils.showVerifiedDialog(MyPublishJobActivity.this);
            }
        });
        iv_authenticated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthDialogUtils.showAuthDialog(MyPublishJobActivity.this, 1);
            }
        });
        iv_commando_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthDialogUtils.showAuthDialog(MyPublishJobActivity.this, 2);

            }
        });
        iv_company_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The company page URL carries the current user's uid as its id parameter.
                String url = "https://nm.jobapp.example/my/comInfo?id=" +
                        UclientApplication.getUid();
                X5WebViewActivity.actionStart(MyPublishJobActivity.this, url);
            }
        });
        tv_introduce.setText("自我介绍：" + info.getIntroduce());
        // The banner logic runs only when the cached template loaded. isShowRefresh follows the
        // server tag even when the banner is hidden: with tag 1 and status 1 the banner is gone,
        // but the next touch still clears the tag.
        if (refershFontListDataBean != null) {
            if (info.getIs_show_work_refresh_tag() == 1) {
                isShowRefresh = true;
                if (workStatus == 1) {
                    rl_refresh.setVisibility(View.GONE);
                } else {
                    rl_refresh.setVisibility(View.VISIBLE);
                    tv_content.setText(refershFontListDataBean.getInner_worker_refresh());
                }
            } else {
                isShowRefresh = false;
                rl_refresh.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Central click handler for the views wired in initView.
        switch (v.getId()) {
            case R.id.rl_work_info:
                X5WebViewActivity.actionStart(this, "https://nm.jobapp.example/my/resume?refreshresume");
                break;
            // Opens the publish screen prefilled for editing. publish_type 3 makes the returning
            // result trigger the follow-account prompt and a reload.
            case R.id.tv_modify:
                // 修改找活
                jumpPublishWork("修改找活");
                layoutPublishDetail.setVisibility(View.GONE);
                publish_type = 3;
                break;
            // Toggles between "looking" and "not looking": 0 or 2 becomes 1, anything else becomes
            // 0. The new value is then posted.
            case R.id.tv_find_work:
                // 工作状态 0、2：正在找工作；其他：暂不找工作
                if (work_status == 0 || work_status == 2) {
                    work_status = 1;

                } else {
                    work_status = 0;
                }
                updateWorkStatus();
                break;
            // Refreshing is allowed only while looking for work. Otherwise the dialog offers to
            // switch the status as part of the refresh.
            case R.id.ll_update:
                if (work_status == 0 || work_status == 2) {

                    updateResume(false);
                } else {
                    showUpdateDialog();
                }
                break;
            // Opens the contact record screen with request code 1, so its result also passes
            // through onActivityResult.
            case com.torlanex.workerimpl.R.id.right_title:
                ARouter.getInstance().build("/contact/record")
                        .navigation(this, 1);
                break;
            case R.id.iv_publish:
                showPublishAnimation();
                break;
            case R.id.iv_help:
                X5WebViewActivity.actionStart(this, "https://nm.jobapp.example/help/hpDetail?id=223");
                break;
            // Has a listener only so taps on the overlay backdrop are consumed and do not reach
            // the views beneath it.
            case R.id.layout_publish_detail:
                break;
            // publish_type 2 sends the returning result into the last branch of onActivityResult,
            // which passes it up and finishes.
            case R.id.layout_publish_recruit:
                ARouter.getInstance().build("/work/publish_recruit").navigation(this, 1);
                layoutPublishDetail.setVisibility(View.GONE);
                iv_publish.setVisibility(View.VISIBLE);
                publish_type = 2;
                break;
            // publish_type 1: the return reloads the profile, or finishes if the back-to-resume
            // broadcast arrived meanwhile.
            case R.id.layout_publish_work:
                jumpPublishWork("发布找活");
                layoutPublishDetail.setVisibility(View.GONE);
                iv_publish.setVisibility(View.VISIBLE);
                publish_type = 1;
                break;
            case R.id.img_publish_close:
                hidePublishAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * 更新工作状态
     */
    private void updateWorkStatus() {
        // Posts op "m" with the current work_status. Success reloads through getData, so the
        // labels come from the server and not from the local toggle.
        RequestParams requestParams = RequestParamsToken.getExpandRequestParams(this);
        requestParams.addBodyParameter("op", "m");
        requestParams.addBodyParameter("work_status", String.valueOf(work_status));
        CommonHttpRequest.commonRequest(this, "https://api.worksite.example/jlwork/workstatus", Object.class,
                CommonHttpRequest.OBJECT, requestParams, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        getData();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Restores the last status the server reported, so the next toggle starts
                        // from what is shown. With no bean loaded, the toggled value stays.
                        if (publishJobBean != null) {
                            work_status = (int) publishJobBean.getWork_status();
                        }
                    }
                });
    }

    /**
     * 刷新简历
     */
    private void updateResume(boolean isRefresh) {
        // Sends a bare refresh request. A toast confirms success. isRefresh is true only from the
        // dialog path, which then posts the status change.
        RequestParams requestParams = RequestParamsToken.getExpandRequestParams(this);
        CommonHttpRequest.commonRequest(this, "https://napi.worksite.example/foreman/refresh-worker-info", Object.class,
                CommonHttpRequest.OBJECT, requestParams, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        CommonMethod.makeNoticeLong(getApplicationContext(), "刷新成功", true);
                        // The status update is chained after the refresh succeeds, so work_status
                        // 0 is sent only once the refresh went through.
                        if (isRefresh) {
                            updateWorkStatus();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 接口刷新标识
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShowRefresh) {
                cleanRefreshTag();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Set before super so callbacks arriving after teardown see it and skip their view
        // updates.
        isDestroy = true;
        super.onDestroy();
    }

    /**
     * 清除刷新标记
     */
    private void cleanRefreshTag() {
        // Type "2" is the only value sent. The call passes false where the other requests pass
        // true.
        RequestParams requestParams = RequestParamsToken.getExpandRequestParams(this);
        requestParams.addBodyParameter("type", "2");
        CommonHttpRequest.commonRequest(this, "https://napi.worksite.example/user/clean-refresh-tag", Object.class, CommonHttpRequest.OBJECT,
                requestParams, false, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        // Hides the banner and stops further clean requests, unless the activity
                        // is already gone.
                        if (!isDestroy) {
                            isShowRefresh = false;
                            rl_refresh.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                    }
                });
    }


    /**
     * Reveals the overlay and slides the button panel up from below. Before the first layout the
     * panel's height is 0, so the animation is skipped and the panel appears in place.
     */
    void showPublishAnimation() {
        layoutPublishDetail.setVisibility(View.VISIBLE);
        iv_publish.setVisibility(View.GONE);
        View view = layoutPublishBtn;
        if (view.getHeight() == 0) {
            return;
        }
        int from = view.getHeight();
        // Starts the panel one height down and animates it to 0 over 300 ms: a height of 240 moves
        // from 240 to 0.
        view.setTranslationY(from);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0);
        translationY.setDuration(300);
        translationY.start();
    }

    /**
     * Reverses showPublishAnimation. It slides the panel down by its own height, then hides the
     * overlay and brings the publish button back once the animation ends.
     */
    void hidePublishAnimation() {
        View view = layoutPublishBtn;
        if (view.getHeight() == 0) {
            // With no measured height there is nothing to animate, so the overlay is simply
            // hidden.
            layoutPublishDetail.setVisibility(View.GONE);
            return;
        }
        int from = view.getHeight();
        view.setTranslationY(0);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", from);
        translationY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Done at animation end so the overlay stays visible while the panel slides out.
                layoutPublishDetail.setVisibility(View.GONE);
                iv_publish.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        translationY.setDuration(300);
        translationY.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For these two result codes with data, the path depends on which screen was opened. The
        // other result code below finishes regardless of data, and anything else, including a
        // cancel or missing data, only reloads.
        if ((resultCode == 0x47 || resultCode == 0x129) && data != null) {
            if (publish_type == 3) {
                LUtils.e("111111");
                // 修改找活
                int wechatBindStatus = (int) SPUtils.get(this, "wechat_bind_status", 0, "jlongg");
                if (wechatBindStatus != 1) {
                    new PublicAccountDialog(this, 3, "", new PublicAccountDialog.OnClickFollowListener() {
                        @Override
                        public void onClickFollow() {

                        }
                    }).show();
                }
                // Reloads whether or not the dialog was shown, so the edited profile appears
                // underneath it.
                getData();
            } else if (publish_type == 1) {
                if (isBackToResume) {
                    LUtils.e("4444");
                    finish();
                } else {
                    isBackToResume = false;
                    LUtils.e("22222");
                    getData();
                }
            } else {
                // Reached for publish_type 2, for -1, and for any other value; the result is
                // forwarded to the caller before finishing.
                LUtils.e("33333");
                setResult(resultCode, data);
                finish();
            }
        } else {
            // This code is forwarded and closes the screen even when data is null.
            if (resultCode == 0x127) {
                setResult(resultCode, data);
                finish();
            } else {
                // 返回刷新我发布的信息
                getData();
            }
        }
    }

    /**
     * 跳转发布找活
     */
    private void jumpPublishWork(String title) {
        // publishJobBean must already be loaded by getData. Nothing is opened until it is.
        if (publishJobBean == null) {
            return;
        }
        // Converts the loaded profile into the WorkUserInfo the publish screen expects. Places
        // become CityInfoMode entries and trades become WorkTypeListBean entries.
        WorkUserInfo workUserInfo = new WorkUserInfo();
        WorkUserInfo workerInfo = new WorkUserInfo();
        WorkUserInfo foremanInfo = new WorkUserInfo();
        MyPublishJobBean.WorkerInfoBean worker_info = publishJobBean.getWorker_info();
        MyPublishJobBean.ForemanInfoBean foreman_info = publishJobBean.getForeman_info();
        List<CityInfoMode> expectWorkAddressList = new ArrayList<>();
        List<WorkTypeListBean> workTypeList = new ArrayList<>();
        List<WorkTypeListBean> bulterList = new ArrayList<>();
        if (publishJobBean != null) {
            List<MyPublishJobBean.ExpectAddrBean> expect_addr = publishJobBean.getExpect_addr();
            if (expect_addr != null && expect_addr.size() > 0) {
                for (MyPublishJobBean.ExpectAddrBean expectAddrBean : expect_addr) {
                    CityInfoMode cityInfoMode = new CityInfoMode();
                    cityInfoMode.setName(expectAddrBean.getName());
                    cityInfoMode.setCode(expectAddrBean.getCode());
                    expectWorkAddressList.add(cityInfoMode);
                }
            }
        }
        workUserInfo.setExpect_addr(expectWorkAddressList);
        workUserInfo.setEdit_select_role(publishJobBean.getEdit_select_role());
        workUserInfo.setEdit_default_select_role(publishJobBean.getEdit_default_select_role());
        workUserInfo.setReal_name(publishJobBean.getReal_name());
        workUserInfo.setIntroduce(publishJobBean.getIntroduce());
        workUserInfo.setRole_type(publishJobBean.getRole_type());
        // Worker trades and the skill level are copied only when worker info exists. An empty
        // trade list still leaves workTypeList as an empty list, not null.
        if (worker_info != null) {
            List<MyPublishJobBean.WorkerInfoBean.WorktypeBean> worktype = worker_info.getWorktype();
            if (worktype != null && worktype.size() > 0) {
                for (MyPublishJobBean.WorkerInfoBean.WorktypeBean worktypeBean : worktype) {
                    WorkTypeListBean workTypeListBean = new WorkTypeListBean();
                    workTypeListBean.setCode(worktypeBean.getCode());
                    workTypeListBean.setName(worktypeBean.getName());
                    workTypeList.add(workTypeListBean);
                }
            }
            if (worker_info.getWorklevel() != null) {
                WorkTypeListBean workLevel = new WorkTypeListBean();
                workLevel.setCode(worker_info.getWorklevel().getCode());
                workLevel.setName(worker_info.getWorklevel().getName());
                workUserInfo.setWork_level(workLevel);
            }
        }
        // The foreman scale is copied only when the foreman has at least one trade.
        if (foreman_info != null) {
            List<MyPublishJobBean.ForemanInfoBean.WorktypeBeanX> worktype = foreman_info.getWorktype();
            if (worktype != null && worktype.size() > 0) {
                for (MyPublishJobBean.ForemanInfoBean.WorktypeBeanX worktypeBeanX : worktype) {
                    WorkTypeListBean workTypeListBean = new WorkTypeListBean();
                    workTypeListBean.setCode(worktypeBeanX.getCode());
                    workTypeListBean.setName(worktypeBeanX.getName());
                    bulterList.add(workTypeListBean);
                }
                workUserInfo.setScale(foreman_info.getScale());
            }
        }
        // 角色 1、工人；2、工头
        workUserInfo.setWork_type(publishJobBean.getRole_type() == 2 ? bulterList : workTypeList);
        // is_update marks the opened screen as editing, and the title tells the edit and publish
        // entries apart. Request code 1 routes its result to onActivityResult.
        ARouter.getInstance().build("/work/publish_work")
                .withSerializable("BEAN", workUserInfo)
                .withBoolean("is_update", true)
                .withString("title", title)
                .navigation(this, 1);
    }

    @Override
    public void onBackPressed() {
        // While the publish overlay is open, back closes it with the animation instead of leaving
        // the screen.
        if (layoutPublishDetail.getVisibility() == View.VISIBLE) {
            hidePublishAnimation();
        } else {
            super.onBackPressed();
        }
    }

    private void showUpdateDialog() {
        // The dialog has no title. The right button switches to "looking" and refreshes in one
        // step; the left button does nothing here.
        DialogLeftRightBtnConfirm btnConfirm = new DialogLeftRightBtnConfirm(this,
                null, updateDialog, new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickRightBtnCallBack() {
                // Set locally first, so the updateWorkStatus chained after a successful refresh
                // posts 0.
                work_status = 0;
                updateResume(true);
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        });
        btnConfirm.setRightBtnTextColor(getResources().getColor(com.torlanex.useri.R.color.scaffold_primary));
        btnConfirm.setRightBtnText("设为正在找工作");
        btnConfirm.setLeftBtnText("取消");
        btnConfirm.show();
    }

    /**
     * Reacts to the back-to-resume broadcast by remembering it for onActivityResult and reloading
     * the profile.
     */
    class MessageBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                // A null action throws inside the switch and is caught below, along with any error
                // from getData.
                switch (action) {
                    case "back_to_my_publish_job":
                        LUtils.e("BACK_TO_MY_PUBLISH_JOB");
                        isBackToResume = true;
                        getData();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
