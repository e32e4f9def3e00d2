/*
 * Shows one make-up sign-in request, picked by the launching intent's "id" extra, and lets the
 * viewer approve, reject, revoke or edit it. onCreate binds views, reads group_id, class_type and
 * enterSource, then fetches the detail, whose callback hands the bean to initDate to fill the
 * header, status badge, audit block and picture grid. Approve and reject store a status in
 * approval_status and open a comment dialog; its clickSuccess callback submits that status with
 * the comment. Each request and the edit route read "id" from the intent again instead of keeping
 * it in a field.
 */
package com.torlanex.library.signin.client.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hitomi.tilibrary.transfer.Transferee;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.library.base.activity.BaseActivity;
import com.jz.sign.adapter.CheckHistoryImageAdapter;
import com.torlanex.library.base.bean.SignBaseBean;
import com.torlanex.library.base.custom.RoundeImageHashCodeTextLayout;
import com.torlanex.library.base.custom.WrapGridview;
import com.torlanex.library.base.listener.DialogSuccessListener;
import com.torlanex.library.base.listener.HttpRequestListener;
import com.torlanex.library.base.utils.Constance;
import com.torlanex.library.base.utils.LUtils;
import com.jz.sign.utils.LoadImageUtil;
import com.torlanex.library.base.utils.SPUtils;
import com.torlanex.library.base.utils.Utils;
import com.torlanex.library.signin.client.R;
import com.jz.sign.bean.ReplenishSignDetailBean;
import com.torlanex.library.signin.client.util.SignClientHttpUtil;
import com.jz.sign.utils.SignClientUtil;
import com.dortario.mvvm.statistics.dialog.DialogApproval;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 审批补签信息<br>
 */
@Deprecated
public class ApprovalSignNewActivity extends BaseActivity implements View.OnClickListener, DialogSuccessListener {

    /**
     * Set to this in initView and used as the context for requests, dialogs, drawables and the
     * image adapter.
     */
    private ApprovalSignNewActivity mActivity;
    private String                  group_id;
    private String                  class_type;
    private int                     enterSource;              // 进入来源 1：审批 其它：通知
    /**
     * Must be set by the button handler before the dialog opens, because setReplenishSign sends
     * whatever value is here when the comment comes back.
     */
    private int                     approval_status;          // 3：拒绝 2：同意
    private WrapGridview wrap_grid;
    /**
     * Copied from the detail bean in initDate and read only by the modify button; stays 0 until a
     * detail has loaded.
     */
    private int attendance_group_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_new_sign);
        // Order matters: initView assigns mActivity and the image viewer, and initIntentData fills
        // group_id and class_type, all of which the request and its callback use.
        initView();
        initIntentData();
        getReplenishSignInfo();
    }

    public void initView() {
        mActivity = this;
        setNavigationInfo(this, false);
        setTextTitle(R.string.signin_repair);
        findViewById(R.id.btn_left).setOnClickListener(this);
        findViewById(R.id.btn_right).setOnClickListener(this);
        findViewById(R.id.btn_revoke).setOnClickListener(this);
        findViewById(R.id.btn_modify).setOnClickListener(this);
        wrap_grid = (WrapGridview) findViewById(R.id.wrap_grid);
        // This viewer is later passed to the image loader when a grid cell is tapped.
        transferee= Transferee.getDefault(mActivity);
    }


    private void initIntentData() {
        group_id = getIntent().getStringExtra("group_id");
        class_type = getIntent().getStringExtra("class_type");
        // The -1 default sends a missing extra down the notification branch of initDate, since
        // only 1 selects the approval branch.
        enterSource = getIntent().getIntExtra("enterSource", -1);
    }


    public void getReplenishSignInfo() {
        // A missing "id" extra is sent as 0. Both callbacks close the loading dialog; on failure
        // the layout stays unfilled. Also rerun after a revoke and after an approval submit to
        // refresh the screen.
        SignClientHttpUtil.initialize().getReplenishSignNewInfo(mActivity, group_id, class_type, getIntent().getIntExtra("id", 0),
                new HttpRequestListener() {
                    @Override
                    public void httpSuccess(Object data) {
                        ReplenishSignDetailBean bean = (ReplenishSignDetailBean) data;
                        LUtils.e("获取签到信息:", bean);
                        initDate(bean);
                        closeDialog();
                    }

                    @Override
                    public void httpFail() {
                        closeDialog();
                    }
                });
    }

    public void initDate(ReplenishSignDetailBean bean) {
        // A null bean closes the screen instead of showing an empty form.
        if (bean == null) {
            finish();
            return;
        }
        attendance_group_id = bean.getAttendance_group_id();
        if (bean.getUser_info() != null) {
            ((RoundeImageHashCodeTextLayout) findViewById(R.id.img_head)).setView(!TextUtils.isEmpty(bean.getUser_info().getHead_pic()) ? bean.getUser_info().getHead_pic() : "", !TextUtils.isEmpty(bean.getUser_info().getReal_name()) ? bean.getUser_info().getReal_name() : "", 0);
            // The title is only replaced when a real name exists; otherwise the layout's own title
            // text stays.
            if (!TextUtils.isEmpty(bean.getUser_info().getReal_name())) {
                ((TextView) findViewById(R.id.tv_title)).setText(bean.getUser_info().getReal_name() + "提交的补签申请");
                ((TextView) findViewById(R.id.tv_name)).setText(bean.getUser_info().getReal_name());
            } else {
                ((TextView) findViewById(R.id.tv_name)).setText("暂无昵称");
            }
        } else {
            ((RoundeImageHashCodeTextLayout) findViewById(R.id.img_head)).setView("", "家", 0);
            ((TextView) findViewById(R.id.tv_name)).setText("暂无昵称");
        }
        if (bean.getLabor_group_info() != null && !TextUtils.isEmpty(bean.getLabor_group_info().getGroup_name())) {
            ((TextView) findViewById(R.id.tv_group_name)).setText(Html.fromHtml("所在班组：<font color='#333333'>" + bean.getLabor_group_info().getGroup_name() + "</font>"));
            ((TextView) findViewById(R.id.tv_group_name)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) findViewById(R.id.tv_group_name)).setVisibility(View.GONE);
        }
        String state_text = "";
        // Any sign type other than SIGN_START is labelled as the off-duty sign.
        String sign_type = bean.getSign_type() == SignClientUtil.SIGN_START ? "上班" : "下班";
        ((TextView) findViewById(R.id.tv_star_name)).setText(Html.fromHtml("补签" + sign_type + "时间：<font color='#333333'>" + SignClientUtil.getDateToString(bean.getReplenish_sign_time()) + "</font>"));
        if (!TextUtils.isEmpty(bean.getCreate_time())) {
            ((TextView) findViewById(R.id.tv_apply_time)).setText(Html.fromHtml("申请时间：<font color='#333333'>" + SignClientUtil.getSignAppRovalTime(bean.getCreate_time()) + "</font>"));
        }
        if (!TextUtils.isEmpty(bean.getRemark())) {
            ((TextView) findViewById(R.id.tv_reason)).setText(bean.getRemark());
        }
        findViewById(R.id.lin_remark).setVisibility(!TextUtils.isEmpty(bean.getRemark()) ? View.VISIBLE : View.GONE);
        // Both bottom bars start hidden so each status branch only has to reveal one; statuses
        // other than 1 leave both hidden.
        findViewById(R.id.notify_lin_bottom).setVisibility(View.GONE);
        findViewById(R.id.replenish_lin_bottom).setVisibility(View.GONE);
        if (bean.getAudit_status() == 1) {// 待审批
            findViewById(R.id.img_state).setVisibility(View.VISIBLE);
            findViewById(R.id.img_state).setBackground(ContextCompat.getDrawable(mActivity, R.drawable.icon_approval_wait));
            // Opened from approvals: the approve/reject bar only appears while the bean has no
            // audit_info, i.e. no decision has been recorded.
            if (enterSource == 1) {// 来自审批
                if (bean.getAudit_info() != null) {
                    findViewById(R.id.replenish_lin_bottom).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.replenish_lin_bottom).setVisibility(View.VISIBLE);
                }
            } else {// 来自通知
                findViewById(R.id.replenish_lin_bottom).setVisibility(View.GONE);
                // Opened from a notification: the notify bar only appears when the uid stored in
                // preferences equals the applicant's uid, e.g. "42" against bean uid 42.
                if (SPUtils.get(this, "uid", "", "jlongg").toString().equals(String.valueOf(bean.getUid()))) {
                    findViewById(R.id.notify_lin_bottom).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.notify_lin_bottom).setVisibility(View.GONE);
                }
            }
            state_text = "审批中";
        } else if (bean.getAudit_status() == 3) {// 已拒绝
            findViewById(R.id.img_state).setVisibility(View.VISIBLE);
            findViewById(R.id.img_state).setBackground(ContextCompat.getDrawable(mActivity, R.drawable.icon_approval_fail));
            state_text = "已拒绝";
        } else if (bean.getAudit_status() == 2) {// 已通过
            findViewById(R.id.img_state).setVisibility(View.VISIBLE);
            findViewById(R.id.img_state).setBackground(ContextCompat.getDrawable(mActivity, R.drawable.icon_approval_success));
            state_text = "已通过";
        } else if (bean.getAudit_status() == 4) {// 已撤销
            // A revoked request dims the whole content block to half opacity.
            findViewById(R.id.lin_content).setAlpha(0.5f);
            findViewById(R.id.img_state).setVisibility(View.VISIBLE);
            findViewById(R.id.img_state).setBackground(ContextCompat.getDrawable(mActivity, R.drawable.icon_approval_revoked));
            // A status outside 1–4 leaves the badge as the layout defines it and the state text
            // empty.
            state_text = "已撤销";
        }
        if (bean.getAudit_info() != null) {
            setAppRovalInfo(bean.getAudit_info());
        } else {
            findViewById(R.id.lin_approval_result).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.tv_state)).setText(state_text);
        String imgs = "";
        if (!TextUtils.isEmpty(bean.getImgs())) {
            // A trailing comma is cut before splitting, e.g. "a.jpg,b.jpg," becomes "a.jpg,b.jpg"
            // and then two names; empty entries between commas are kept.
            imgs = bean.getImgs().endsWith(",") ? bean.getImgs().substring(0, bean.getImgs().length() - 1) : bean.getImgs();
            initImgs(Arrays.asList(imgs.split(",").clone()));
        } else {
            findViewById(R.id.picture_linear).setVisibility(View.GONE);
        }
    }

    public void setAppRovalInfo(ReplenishSignDetailBean.AuditInfoBean audit_info) {
        findViewById(R.id.lin_approval_result).setVisibility(View.VISIBLE);
        // An audit time of 0 is treated as unset and leaves the text as laid out.
        if (audit_info.getAudit_time() != 0) {
            ((TextView) findViewById(R.id.tv_approval_time)).setText(Html.fromHtml("审批时间：<font color='#333333'>" + SignClientUtil.getDateToString(audit_info.getAudit_time()) + "</font>"));
        }
        if (!TextUtils.isEmpty(audit_info.getAudit_user())) {
            ((TextView) findViewById(R.id.tv_approval_name)).setText(Html.fromHtml("审批人：<font color='#333333'>" + audit_info.getAudit_user() + "</font>"));
        }
        // The comment row and its text are shown or hidden together.
        if (!TextUtils.isEmpty(audit_info.getComments())) {
            findViewById(R.id.lin_approval_info).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_approval_info)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_approval_info)).setText(audit_info.getComments());
        } else {
            findViewById(R.id.lin_approval_info).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_approval_info)).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.tv_approval_reason_title)).setText(getString(R.string.approval_result_allow));
    }

    public  void initImgs(final List<String> imgs) {
        // Clears the hint, divider and grid when no names are given; initDate only calls this with
        // a non-empty string.
        if (imgs == null || imgs.size() == 0) {
            findViewById(R.id.tv_pic_hint).setVisibility(View.GONE);
            findViewById(R.id.drive_remark).setVisibility(View.GONE);
            wrap_grid.setVisibility(View.GONE);
            return;
        }
        // A copy, so the thumbnail adapter keeps the plain names while the full-size viewer gets
        // each name prefixed with the fixed CDN base.
        final List<String> bigimgs=new ArrayList<>(imgs);
        for (int i = 0; i < Utils.getListSize(bigimgs); i++) {
            bigimgs.set(i,"https://cdn.app.example/"+bigimgs.get(i));
        }
        wrap_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes bigimgs directly; this lines up because both lists
                // come from the same imgs in the same order.
                LoadImageUtil.initialize().loadGridViewImage(mActivity, transferee, position, bigimgs, wrap_grid, R.id.image, true);
            }
        });
        CheckHistoryImageAdapter adapter = new CheckHistoryImageAdapter(mActivity, imgs);
        wrap_grid.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The base class's click handling runs before this screen's own buttons.
        super.onClick(v);
        if (v.getId() == R.id.btn_left) {
            // Reject stores 3 and opens the comment dialog with this activity as listener, so the
            // comment returns through clickSuccess.
            approval_status = 3;
            DialogApproval dialogApproval = new DialogApproval(mActivity, this);
            dialogApproval.show();
        } else if (v.getId() == R.id.btn_right) {
            approval_status = 2;
            DialogApproval dialogApproval = new DialogApproval(mActivity, this);
            dialogApproval.show();
        } else if (v.getId() == R.id.btn_revoke) {
            // Revoke uses the same id, class_type and group_id as the fetch; a failure is ignored,
            // a success reloads the detail so the badge shows the new status.
            SignClientHttpUtil.initialize().cancelReplenishNewSign(mActivity, getIntent().getIntExtra("id", 0), class_type, group_id, new HttpRequestListener() {
                @Override
                public void httpSuccess(Object data) {
                    getReplenishSignInfo();
                }

                @Override
                public void httpFail() {

                }
            });
        } else if (v.getId() == R.id.btn_modify) {
            SignBaseBean baseBean = new SignBaseBean();
            baseBean.setClass_type(class_type);
            baseBean.setGroup_id(group_id);
            // Sends 0 if the detail never loaded, since attendance_group_id is only set in
            // initDate.
            baseBean.setAttendance_group_id(String.valueOf(attendance_group_id));
            ARouter.getInstance().build("/signin_client/new_repair").withInt("id", getIntent().getIntExtra("id", 0)).withSerializable("group_info", baseBean).navigation();
            // Closes this screen so the edit screen replaces it.
            finish();
        }
    }

    /**
     * 审批意见填写完成后提交审批
     */
    @Override
    public void clickSuccess(String result) {
        // result is the comment typed in the dialog; the decision itself comes from
        // approval_status.
        setReplenishSign(result);
    }

    public void setReplenishSign(String suggestion) {
        SignClientHttpUtil.initialize().setReplenishNewSign(mActivity, getIntent().getIntExtra("id", 0), class_type, group_id, suggestion, approval_status, new HttpRequestListener() {
            @Override
            public void httpSuccess(Object data) {
                // Result code 5 with the original intent tells the caller the request changed; the
                // reload is issued just before the screen closes.
                setResult(5, getIntent());
                getReplenishSignInfo();
                // Posts null on this bus key so statistics listeners refresh.
                LiveEventBus.get("SignDetailStatisticsBean", Constance.class).post(null);
                finish();
            }

            @Override
            public void httpFail() {
                // On failure the screen stays open but still reloads and notifies, so both show
                // the server's current state.
                closeDialog();
                getReplenishSignInfo();
                LiveEventBus.get("SignDetailStatisticsBean", Constance.class).post(null);
            }
        });
    }


}
