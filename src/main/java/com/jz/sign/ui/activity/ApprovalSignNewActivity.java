package com.jz.sign.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hitomi.tilibrary.transfer.Transferee;
import com.torlanex.scaffold.keel.ui.activity.ArchActivity;
import com.torlanex.scaffold.popup.dialog.EditCounterDoubleContainedButtonWctDialog;
import com.torlanex.scaffold.popup.dialog.TextContentDoubleContainedButtonDialog;
import com.torlanex.scaffold.popup.toast.PowerfulToast;
import com.torlanex.signimpl.R;
import com.torlanex.signimpl.databinding.SignInActivityApprovalNewSignBinding;
import com.jz.basic.databus.DataBus;
import com.jz.basic.popup.OnClickListenerForPopup;
import com.jz.basic.popup.TaggedPopup;
import com.jz.basic.popup.TextWatcherForPopup;
import com.jz.common.i.IUserInfoProvider;
import com.jz.sign.adapter.CheckHistoryImageAdapter;
import com.jz.sign.bean.LaborGroupInfo;
import com.jz.sign.bean.ReplenishSignDetailBean;
import com.jz.sign.utils.LoadImageUtil;
import com.jz.sign.utils.SignClientUtil;
import com.jz.sign.viewmodel.SignInManageModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApprovalSignNewActivity extends ArchActivity<SignInManageModel> implements View.OnClickListener {
    private LaborGroupInfo laborGroupInfo;
    private int attendance_group_id;
    protected Transferee transferee;
    private SignInActivityApprovalNewSignBinding mViewBinding;

    private int enterSource;
    private int approval_status;
    private String inputText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = SignInActivityApprovalNewSignBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        initView();
        initIntentData();
        if (laborGroupInfo == null) {
            return;
        }
        getReplenishSignInfo();
        subscribeObserver();

    }

    @Override
    protected SignInManageModel createViewModel() {
        return new ViewModelProvider(this).get(SignInManageModel.class);
    }

    public void subscribeObserver() {
        mViewModel.getRepairDetailBean().observe(this, this::initDate);
        mViewModel.getRepairSignAudit().observe(this, s -> {
            if (s.equals("1")) {
                getReplenishSignInfo();
                DataBus.instance().with("SignDetailStatisticsBean").postData(("success"));
                finish();
            } else if (s.equals("2")) {
                getReplenishSignInfo();
                DataBus.instance().with("SignDetailStatisticsBean").postData(("success"));
            }

        });
    }

    public void initView() {
        mViewBinding.titleLayout.setNavbarTitleText(R.string.sign_in_repair_apply);
        mViewBinding.btnLeft.setOnClickListener(this);
        mViewBinding.btnRight.setOnClickListener(this);
        mViewBinding.btnRevoke.setOnClickListener(this);
        mViewBinding.btnModify.setOnClickListener(this);
        transferee = Transferee.getDefault(this);
        mViewBinding.titleLayout.setOnNavbarLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initIntentData() {
        enterSource = getIntent().getIntExtra("enterSource", -1);
        laborGroupInfo = (LaborGroupInfo) getIntent().getSerializableExtra("BEAN1");
        if (laborGroupInfo == null || TextUtils.isEmpty(laborGroupInfo.class_type)) {
            PowerfulToast.instance().showShortToast(ApprovalSignNewActivity.this, "班组信息不能为空",-2);
            finish();
        }
    }

    public void getReplenishSignInfo() {
        mViewModel.getRepairDetailData(laborGroupInfo.getClass_type(), laborGroupInfo.getGroup_id(), getIntent().getIntExtra("id", 0));
    }

    public void initDate(ReplenishSignDetailBean replenishSignDetailBean) {
        if (replenishSignDetailBean == null) {
            finish();
            return;
        }
        attendance_group_id = replenishSignDetailBean.getAttendance_group_id();
        if (replenishSignDetailBean.getUser_info() != null) {
            mViewBinding.imgHead.setView(!TextUtils.isEmpty(replenishSignDetailBean.getUser_info().getHead_pic()) ? replenishSignDetailBean.getUser_info().getHead_pic() : "",
                    !TextUtils.isEmpty(replenishSignDetailBean.getUser_info().getReal_name()) ? replenishSignDetailBean.getUser_info().getReal_name() : "",
                    0);
            if (!TextUtils.isEmpty(replenishSignDetailBean.getUser_info().getReal_name())) {
                mViewBinding.titleLayout.setNavbarTitleText(replenishSignDetailBean.getUser_info().getReal_name() + "提交的补签申请");
                mViewBinding.tvName.setText(replenishSignDetailBean.getUser_info().getReal_name());
            } else {
                mViewBinding.tvName.setText("暂无昵称");
            }
        } else {
            mViewBinding.imgHead.setView("", "家", 0);
            mViewBinding.tvName.setText("暂无昵称");
        }
        if (replenishSignDetailBean.getLabor_group_info() != null && !TextUtils.isEmpty(replenishSignDetailBean.getLabor_group_info().getGroup_name())) {
            mViewBinding.tvGroupName.setText(Html.fromHtml("所在班组：" + "<font color='#333333'>" + replenishSignDetailBean.getLabor_group_info().getGroup_name() + "</font>"));
            mViewBinding.tvGroupName.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvGroupName.setVisibility(View.GONE);
        }
        String type = replenishSignDetailBean.getSign_type() == SignClientUtil.SIGN_START ? "上班" : "下班";
        mViewBinding.tvStarName.setText(Html.fromHtml("补签" + type + "时间：" + "<font color='#333333'>" + SignClientUtil.getDateToString(replenishSignDetailBean.getReplenish_sign_time()) + "</font>"));
        if (!TextUtils.isEmpty(replenishSignDetailBean.getCreate_time())) {
            mViewBinding.tvApplyTime.setText(Html.fromHtml("申请时间：" + "<font color='#333333'>" + SignClientUtil.getSignAppRovalTime(replenishSignDetailBean.getCreate_time()) + "</font>"));
        }
        if (!TextUtils.isEmpty(replenishSignDetailBean.getRemark())) {
            mViewBinding.tvReason.setText(replenishSignDetailBean.getRemark());
        }
        mViewBinding.linRemark.setVisibility(!TextUtils.isEmpty(replenishSignDetailBean.getRemark()) ? View.VISIBLE : View.GONE);
        mViewBinding.notifyLinBottom.setVisibility(View.GONE);
        mViewBinding.replenishLinBottom.setVisibility(View.GONE);
        String text = "";
        if (replenishSignDetailBean.getAudit_status() == 1) {
            mViewBinding.imgState.setVisibility(View.VISIBLE);
            mViewBinding.imgState.setBackground(ContextCompat.getDrawable(ApprovalSignNewActivity.this, R.drawable.sign_in_icon_approval_wait));
            if (enterSource == 1) {
                if (replenishSignDetailBean.getAudit_info() != null) {
                    mViewBinding.replenishLinBottom.setVisibility(View.GONE);
                } else {
                    mViewBinding.replenishLinBottom.setVisibility(View.VISIBLE);
                }
            } else {
                mViewBinding.replenishLinBottom.setVisibility(View.GONE);
                if (ARouter.getInstance().navigation(IUserInfoProvider.class).getUid(ApprovalSignNewActivity.this).toString().equals(String.valueOf(replenishSignDetailBean.getUid()))) {
                    mViewBinding.notifyLinBottom.setVisibility(View.VISIBLE);
                    mViewBinding.btnModify.setVisibility(View.GONE);
                    mViewBinding.btnRevoke.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.notifyLinBottom.setVisibility(View.GONE);
                }
            }
            text = "审批中";
        } else if (replenishSignDetailBean.getAudit_status() == 3) {
            mViewBinding.imgState.setVisibility(View.VISIBLE);
            mViewBinding.imgState.setBackground(ContextCompat.getDrawable(ApprovalSignNewActivity.this, R.drawable.sign_in_icon_approval_fail));
            if (enterSource == 2) {
                if (ARouter.getInstance().navigation(IUserInfoProvider.class).getUid(ApprovalSignNewActivity.this).equals(String.valueOf(replenishSignDetailBean.getUid()))) {
                    mViewBinding.notifyLinBottom.setVisibility(View.VISIBLE);
                    mViewBinding.btnRevoke.setVisibility(View.GONE);
                } else {
                    mViewBinding.notifyLinBottom.setVisibility(View.GONE);
                }
            } else {
                mViewBinding.notifyLinBottom.setVisibility(View.GONE);
            }
            mViewBinding.tvApprovalReasonTitle.setText(getString(R.string.sign_in_approval_result_refuse));
            text = "已拒绝";
        } else if (replenishSignDetailBean.getAudit_status() == 2) {
            mViewBinding.imgState.setVisibility(View.VISIBLE);
            mViewBinding.imgState.setBackground(ContextCompat.getDrawable(ApprovalSignNewActivity.this, R.drawable.sign_in_icon_approval_success));
            mViewBinding.tvApprovalReasonTitle.setText(getString(R.string.sign_in_approval_result_allow));
            text = "已通过";
        } else if (replenishSignDetailBean.getAudit_status() == 4) {
            mViewBinding.imgState.setVisibility(View.VISIBLE);
            mViewBinding.imgState.setBackground(ContextCompat.getDrawable(ApprovalSignNewActivity.this, R.drawable.sign_in_icon_approval_revoked));
            if (enterSource == 2) {
                if (ARouter.getInstance().navigation(IUserInfoProvider.class).getUid(ApprovalSignNewActivity.this).equals(String.valueOf(replenishSignDetailBean.getUid()))) {
                    mViewBinding.notifyLinBottom.setVisibility(View.VISIBLE);
                    mViewBinding.btnModify.setVisibility(View.VISIBLE);
                    mViewBinding.btnRevoke.setVisibility(View.GONE);
                } else {
                    mViewBinding.notifyLinBottom.setVisibility(View.GONE);
                }
            } else {
                mViewBinding.notifyLinBottom.setVisibility(View.GONE);
            }
            mViewBinding.titleLayout.setNavbarRightTextVisible(false);
            text = "已撤销";
        }
        if (replenishSignDetailBean.getAudit_info() != null) {
            setAppRovalInfo(replenishSignDetailBean.getAudit_info());
        } else {
            mViewBinding.linApprovalResult.setVisibility(View.GONE);
        }
        mViewBinding.tvState.setText(text);
        if (!TextUtils.isEmpty(replenishSignDetailBean.getImgs())) {
            String imgStr = replenishSignDetailBean.getImgs().endsWith(",") ? replenishSignDetailBean.getImgs()
                    .substring(0, replenishSignDetailBean.getImgs().length() - 1) : replenishSignDetailBean.getImgs();
            initImgs(Arrays.asList(imgStr.split(",").clone()));
        } else {
            mViewBinding.pictureLinear.setVisibility(View.GONE);
        }
    }

    public void setAppRovalInfo(ReplenishSignDetailBean.AuditInfoBean auditInfoBean) {
        mViewBinding.linApprovalResult.setVisibility(View.VISIBLE);
        if (auditInfoBean.getAudit_time() != 0) {
            mViewBinding.tvApprovalTime.setText(Html.fromHtml("审批时间：" + "<font color='#333333'>" + SignClientUtil.getDateToString(auditInfoBean.getAudit_time()) + "</font>"));
        }
        if (!TextUtils.isEmpty(auditInfoBean.getAudit_user())) {
            mViewBinding.tvApprovalName.setText(Html.fromHtml("审批人：" + "<font color='#333333'>" + auditInfoBean.getAudit_user() + "</font>"));
        }
        if (!TextUtils.isEmpty(auditInfoBean.getComments())) {
            mViewBinding.linApprovalInfo.setVisibility(View.VISIBLE);
            mViewBinding.tvApprovalInfo.setVisibility(View.VISIBLE);
            mViewBinding.tvApprovalInfo.setText(auditInfoBean.getComments());
        } else {
            mViewBinding.linApprovalInfo.setVisibility(View.GONE);
            mViewBinding.tvApprovalInfo.setVisibility(View.GONE);
        }
    }

    public void initImgs(List<String> imgs) {
        if (imgs != null && imgs.size() != 0) {
            List<String> newImgs = new ArrayList<>(imgs);
            for (int i = 0; i < newImgs.size(); i++) {
                newImgs.set(i, "https://cdn.example/" + newImgs.get(i));
            }
            mViewBinding.wrapGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    LoadImageUtil.initialize().loadGridViewImage(ApprovalSignNewActivity.this, transferee, i, newImgs, mViewBinding.wrapGrid, R.id.image, true);
                }
            });
            CheckHistoryImageAdapter imageAdapter = new CheckHistoryImageAdapter(ApprovalSignNewActivity.this, imgs);
            mViewBinding.wrapGrid.setAdapter(imageAdapter);
        } else {
            mViewBinding.tvPicHint.setVisibility(View.GONE);
            mViewBinding.driveRemark.setVisibility(View.GONE);
            mViewBinding.wrapGrid.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            approval_status = 3;
            showDialog();
        } else if (v.getId() == R.id.btn_right) {
            approval_status = 2;
            showDialog();
        } else if (v.getId() == R.id.btn_revoke) {
            new TextContentDoubleContainedButtonDialog.Builder<>(() -> new TextContentDoubleContainedButtonDialog(ApprovalSignNewActivity.this))
                    .setContentText("确认撤销此申请？")
                    .setBottomStartBtText("取消")
                    .setBottomEndBtText("确定")
                    .setTitleText("温馨提示")
                    .setCancelableOnTouchOutside(false)
                    .setOnDialogViewClickListener(new OnClickListenerForPopup() {
                        @Override
                        public void onViewClick(TaggedPopup popup, View view) {
                            popup.dismissPopup();
                            if (R.id.bt_bottom_end == view.getId()) {
                                mViewModel.cancelRepairSign(laborGroupInfo.getClass_type(), laborGroupInfo.getGroup_id(), getIntent().getIntExtra("id", 0));
                            }
                        }
                    })
                    .build()
                    .show();
        } else if (v.getId() == R.id.btn_modify) {
            laborGroupInfo.setAttendance_group_id(String.valueOf(attendance_group_id));
            ARouter.getInstance().build("/sign_impl/new_repair_detail")
                    .withInt("id", getIntent().getIntExtra("id", 0))
                    .withSerializable("BEAN1", laborGroupInfo)
                    .navigation();
            finish();
        }
    }

    private void showDialog(){
        inputText = "";
        // Matches characters outside the Basic Multilingual Plane, such as emoji
        Pattern emojiPattern = Pattern.compile("[^\\u0000-\\uFFFF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        new EditCounterDoubleContainedButtonWctDialog.Builder<>(() -> new EditCounterDoubleContainedButtonWctDialog(ApprovalSignNewActivity.this) )
                .setHint("非必填")
                .setContent(inputText)
                .addTextWatcher(new TextWatcherForPopup() {
                    @Override
                    public void afterTextChanged(TaggedPopup popup, TextView textView, Editable editable) {
                        inputText = editable.toString();
                    }
                })
                .setInputFilter(new InputFilter[]{new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        Matcher emojiMatcher = emojiPattern.matcher(source);
                        if (emojiMatcher.find()) {
                            return "";
                        }
                        return null;
                    }
                }, new InputFilter.LengthFilter(500)})
                .setBottomStartBtText("取消")
                .setBottomEndBtText("确定")
                .setTitleText("请输入审批意见")
                .setOnDialogViewClickListener(new OnClickListenerForPopup() {
                    @Override
                    public void onViewClick(TaggedPopup popup, View view) {
                        popup.dismissPopup();
                        if (R.id.bt_bottom_end == view.getId()) {
                            setReplenishSign(inputText);
                        }
                    }
                })
                .build()
                .show();
    }
    public void setReplenishSign(String remark) {
        mViewModel.repairSignAudit(laborGroupInfo.getClass_type(), laborGroupInfo.getGroup_id(), getIntent().getIntExtra("id", 0), remark, approval_status);
    }
}
