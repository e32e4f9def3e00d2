/*
 * Opens help-center pages in a web view by id, loads help text into a TextView, and drives a
 * click-counted hint bubble with a bobbing animation. initSbHelpCenter and clickSbHelpLayout share
 * one integer counter per key, stored through SPUtils in the same preference file. Clicks on the
 * hint layout increment that counter, and both methods show or hide the image and mark views, or
 * start transactionAnim, at set counter values. Both help-text loaders fetch the same endpoint by
 * id and only do so while the text's parent layout is visible.
 */
package com.dortario.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortario.activity.X5WebViewActivity;
import com.dortario.util.request.CommonHttpRequest;
import com.torlanex.library.base.bean.HelpBean;
import com.torlanex.library.base.utils.AppTextUtils;
import com.torlanex.library.base.utils.DensityUtils;
import com.torlanex.library.base.utils.SPUtils;
import com.torlanex.library.core.common.JKit;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

public class HelpCenterUtil {
    /**
     * These help-center ids are public mutable statics, not final constants, and some names share
     * one value, so those names open the same content.
     */
    public static int MATERIAL=417;//材料购销帮助中心id
    public static int NORMATIVE_INFORMATION=418;//规范资料帮助中心id
    public static int ACCOUNT_RECORD=423;//记账记录帮助中心id
    public static int LABOR_REAL_NAME=424;//劳务实名制帮助中心id
    public static int LABOR_GROUP=411;//劳务班组帮助中心id
    public static int LABOR_EVALUATE=412;//劳务评价帮助中心id
    public static int REWARD_PUNISH=413;//奖罚记录帮助中心id
    public static int LABOR_CREDIT_RECORD=449;//工信记录帮助中心id
    public static int MATERIAL_PURCHASE=451;//材料采购帮助中心id
    public static int CONTRACT=452;//合同约定帮助中心id
    public static int COST_ANALYSIS=453;//成本分析帮助中心id
    public static int PRO_EXPENDITURE=454;//项目支出帮助中心id
    public static int LABOUR_ACCOUNT=455;//劳务记账帮助中心id
    public static int INVOICE_MANAGEMENT=458;//发票管理帮助中心id
    public static int SCHEDULE_MANAGEMENT=458;//进度报量帮助中心id
    public static int COOPERATOR_LIST=457;//协作方列表帮助中心id
    public static int QUALITY_TEAM = 180;//质量团队帮助中心id
    public static int SAFE_TEAM = 181;//安全团队帮助中心id
    public static int TASK_TEAM = 183;//任务团队帮助中心id
    public static int CHECKS_CONTENT=182;//检查内容帮助中心id
    public static int CHECKS_LIST=182;//检查列表帮助中心id
    public static int LOG_TEAM = 188;//日志团队帮助中心id
    public static int NOTICE_TEAM = 195;//发通知帮助中心id
    public static int REPOSITORY=190;//知识库帮助中心id
    public static int WEATHER = 189;//天气帮助中心id
    public static int SYNCMANAGER = 95;//同步备份帮助中心id

    public static int CREATEINSP= 141;//新建质安巡检帮助中心id
    public static int CHANGEVISA= 456;//签证变更 成本章
    /**
     * initSbHelpCenter and clickSbHelpLayout compare the stored counter against this value and
     * against this value plus one, so changing it moves both thresholds.
     */
    public static int SB_HELP_COUNT=50;//戴帽气泡文字提示点击指引次数 小于它才显示，达到它就消失


    //删除进度备注功能帮助id
    public static int DELETE_PRO_DESC= 240;

    /**
     * 打开帮助中心详细页面
     */
    public static void actionStartHelpActivity(Activity mContext, int id) {
        // The id is concatenated straight into the query string, so any int, including zero or a
        // negative, yields a URL.
        String url = "https://h5.helpdesk.example/help/hpDetail?id=" + id;
        X5WebViewActivity.actionStart(mContext, url);
    }

    //分类进入列表
    public static void actionStartListHelpActivity(Activity mContext, int id) {
        // This follows the detail-page pattern, but the id goes in as a class_id value, so it
        // opens a category list rather than one entry.
        String url = "https://h5.helpdesk.example/help?class_id=" + id;
        X5WebViewActivity.actionStart(mContext, url);
    }

    /**
     * 用于皇冠
     *
     * @param key
     * @param animatorSet
     * @param imageView
     * @param v_mark
     * @param ll_operate
     */
    public static void initSbHelpCenter(String key, AnimatorSet animatorSet, View imageView, View v_mark, View ll_operate) {
        // An unseen key reads as 0. A stored value that is not an Integer makes the int cast
        // throw.
        int i = (int) SPUtils.get(JKit.getmApplication(), key, 0, "jlongg");
        // With SB_HELP_COUNT at 50, a count of 49 keeps the image visible, and 50 or more hides
        // it.
        if (i >= SB_HELP_COUNT) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        // The mark view appears only at exactly 51; counts of 50, or of 52 and up, leave it
        // hidden.
        if (i == (SB_HELP_COUNT + 1)) {
            v_mark.setVisibility(View.VISIBLE);
        } else {
            v_mark.setVisibility(View.GONE);
        }

        // Advancing 51 to 52 and saving it makes this branch run once per key: the next call reads
        // 52, so the mark stays hidden and the animation is not restarted.
        if (i == (SB_HELP_COUNT + 1)) {
            i = i + 1;
            SPUtils.put(JKit.getmApplication(), key, i, "jlongg");
            transactionAnim(ll_operate, animatorSet);
        }
    }

    /**
     * 扫帚帮助
     *
     * @param id
     * @param tv_desc
     */
    public static void setSbHelpText(Activity mContext, String id, final TextView tv_desc) {
        // A null parent casts fine and skips the request. A parent of any type other than
        // LinearLayout makes the cast throw.
        LinearLayout ll_desc = (LinearLayout) tv_desc.getParent();
        if (ll_desc != null && ll_desc.getVisibility() == View.VISIBLE) {
            RequestParams params = RequestParamsToken.getExpandRequestParams(JKit.getmApplication());
            params.addBodyParameter("id", id);
            params.addBodyParameter("is_filter", "1");
            CommonHttpRequest.commonRequest(mContext, "https://api.helpdesk.example/v2/helpcenter/helpcontent", HelpBean.class, false, params, false, new CommonHttpRequest.CommonRequestCallBack() {
                @Override
                public void onSuccess(Object result) {
                    // The result arrives asynchronously. A null entity leaves the current text,
                    // and failures are ignored the same way.
                    HelpBean entity = (HelpBean) result;
                    if (entity != null) {
                            tv_desc.setText(AppTextUtils.setTextNonNull(entity.getContent()));
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                }
            });
        }
    }



    /**
     * 扫帚帮助,仅加载一次，因为他tv_desc复用所以
     *
     * @param id
     * @param tv_desc
     */
    public static void setSbHelpTextForLaborEvaluate(Activity mContext, String id, final TextView tv_desc) {

        LinearLayout ll_desc = (LinearLayout) tv_desc.getParent();
        if (ll_desc != null && ll_desc.getVisibility() == View.VISIBLE) {
            RequestParams params = RequestParamsToken.getExpandRequestParams(JKit.getmApplication());
            params.addBodyParameter("id", id);
            params.addBodyParameter("is_filter", "1");
            CommonHttpRequest.commonRequest(mContext, "https://api.helpdesk.example/v2/helpcenter/helpcontent", HelpBean.class, false, params, false, new CommonHttpRequest.CommonRequestCallBack() {
                @Override
                public void onSuccess(Object result) {
                    HelpBean entity = (HelpBean) result;
                    if (entity != null) {
                        // This is checked when the response arrives, not when the request is sent.
                        // If requests for the reused view overlap, the first response fills it and
                        // later ones are dropped.
                        if (TextUtils.isEmpty(tv_desc.getText().toString())) {
                            tv_desc.setText(AppTextUtils.setTextNonNull(entity.getContent()));
                        }
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                }
            });
        }

    }

    /**
     * 皇冠文字气泡的点击处理
     *
     * @param view
     * @param animatorSet
     * @param key         哪个模块的key
     * @param v_mark
     * @param imageView
     * @param id          点击的hintLayour
     * @param id2         点击的关闭按钮
     */
    public static void clickSbHelpLayout(View view, AnimatorSet animatorSet, String key, View v_mark, View imageView, View operate, int id, int id2) {
        // The two id checks below are independent, so if id equals id2, one click both increments
        // the count and may cancel the animation.
        int i = (int) SPUtils.get(JKit.getmApplication(), key, 0, "jlongg");
        if (view.getId() == id) {
            // Each click bumps and persists the counter before the views change. Traced with
            // SB_HELP_COUNT at 50: going from 49 to 50 hides the mark, shows the image and starts
            // the animation. Going from 50 to 51 hides both, and the next initSbHelpCenter then
            // sees 51.
            i = i + 1;
            SPUtils.put(JKit.getmApplication(), key, i, "jlongg");
            if (i >= SB_HELP_COUNT) {
                v_mark.setVisibility(View.GONE);
            } else {
                v_mark.setVisibility(View.VISIBLE);
            }
            if (i == SB_HELP_COUNT) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
            if (i == SB_HELP_COUNT) {
                transactionAnim(operate, animatorSet);
            }
        }

        if (view.getId() == id2) {
            // Only a running set is cancelled, so the image is hidden only when the animation was
            // active. A null or idle set leaves the image as it is.
            if (animatorSet != null && animatorSet.isRunning()) {
                animatorSet.cancel();
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This returns quietly when the view is null or not visible. Past that check, a null
     * animatorSet makes play throw.
     */
    private static void transactionAnim(View operate, AnimatorSet animatorSet) {
        if (operate != null && operate.getVisibility() == View.VISIBLE) {
            // Both animators capture getTranslationY() now, so motion is relative to where the
            // view sits at call time. The positive 3dp offset moves it down, and the REVERSE
            // repeat brings it back up endlessly.
            ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(operate, "translationY", operate.getTranslationY(), operate.getTranslationY() + DensityUtils.dp2px(JKit.getmContext(), 3));
            objectAnimator3.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator3.setRepeatMode(ObjectAnimator.REVERSE);

            ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(operate, "translationY", operate.getTranslationY() + DensityUtils.dp2px(JKit.getmContext(), 3), operate.getTranslationY());
            objectAnimator4.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator4.setRepeatMode(ObjectAnimator.RESTART);

            objectAnimator3.setInterpolator(new AccelerateInterpolator());
            objectAnimator3.setDuration(1000L);
            objectAnimator4.setInterpolator(new AccelerateInterpolator());
            objectAnimator4.setDuration(1000L);

            // objectAnimator4 is scheduled after objectAnimator3 within the caller's set. Because
            // the set belongs to the caller, clickSbHelpLayout can cancel it later.
            animatorSet.play(objectAnimator3).before(objectAnimator4);
            animatorSet.start();
        }
    }
}
