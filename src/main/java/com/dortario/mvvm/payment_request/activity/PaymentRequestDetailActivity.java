package com.dortario.mvvm.payment_request.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.application.UclientApplication;
import com.dortario.eventbus.ChooseMemberCommonEventBus;
import com.dortario.mvvm.payment_request.adapter.PaymentRequestDetailAdapter;
import com.dortario.mvvm.payment_request.bean.ApprovalRecordUser;
import com.dortario.mvvm.payment_request.bean.PaymentRequestDetailBean;
import com.dortario.mvvm.payment_request.bean.PaymentRequestDetailListBean;
import com.dortario.mvvm.payment_request.dialog.DialogApprovalComment;
import com.dortario.mvvm.payment_request.dialog.DialogApprovalCommentPayment;
import com.dortario.mvvm.payment_request.dialog.DialogApprovalInputConfirm;
import com.dortario.mvvm.payment_request.dialog.DialogApprovalInputOpinion;
import com.dortario.mvvm.payment_request.viewmodel.AddReceiveAccountViewModel;
import com.dortario.mvvm.proexpenditure.activity.PaymentRecordBillActivity;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.FastClickUtil;
import com.dortario.util.Utils;
import com.dortario.util.WebViewNavUtil;
import com.hitomi.tilibrary.transfer.Transferee;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityAddPaymentRequestDetialBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.base.utils.MathUtils;
import com.torlanex.library.core.base.BaseActivity;
import com.torlanex.scaffold.popup.toast.SlightToast;
import com.jz.basic.databus.DataBus;
import com.jz.basic.tools.DisplayUtils;
import com.jz.basic.tools.DrawableTools;
import com.jz.common.KtxKt;
import com.jz.common.cloudstorage.OssDir;
import com.jz.common.repo.ImageRepository;
import com.jz.common.selector.ImageSelector;
import com.jz.workspace.bean.SignConfigBean;
import com.jz.workspace.utils.PicExpandUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail screen for one payment request. Bottom buttons are rebuilt from the request status and
 * the permission flags on every detail reload.
 */
@Route(path = "/mvvm/receive_request/payment_request_detail")
public class PaymentRequestDetailActivity extends BaseActivity<ActivityAddPaymentRequestDetialBinding, AddReceiveAccountViewModel> implements CancelAdapt {

    private List<PaymentRequestDetailListBean> mList = new ArrayList<>();
    private Transferee transferee;
    private PaymentRequestDetailAdapter adapter;
    private ChooseMemberCommonEventBus eventBus;
    private boolean event = false;
    private String detailId;
    private DialogApprovalComment dialogApprovalComment;
    private DialogApprovalCommentPayment dialogApprovalCommentPayment;
    private DialogApprovalInputConfirm dialogApprovalInputConfirm;
    private DialogApprovalInputOpinion dialogApprovalInputOpinion;
    /**
     * One selector serves both the comment dialog and the payment dialog. Picked images go to
     * whichever repository is non-null. The click handlers null the other one first, so only the
     * dialog that is open gets the result.
     */
    private ImageSelector selectorDialogApprovalComment = new ImageSelector.Constructor().camera(true).registerBy(this, (type, list) -> {
        if (this.mImageRepositoryDialogApprovalComment != null) {
            this.mImageRepositoryDialogApprovalComment.resetLocalImageAndUpload(PicExpandUtil.checkLocalPath(
                    (List) this.mImageRepositoryDialogApprovalComment.getImageBeanLive().getValue(), list));
        }
        if (this.mImageRepositoryDialogApprovalCommentPay != null) {
            this.mImageRepositoryDialogApprovalCommentPay.resetLocalImageAndUpload(PicExpandUtil.checkLocalPath(
                    (List) this.mImageRepositoryDialogApprovalCommentPay.getImageBeanLive().getValue(), list));
        }
    });
    private ImageRepository mImageRepositoryDialogApprovalComment;
    private ImageRepository mImageRepositoryDialogApprovalCommentPay;

    public static void startAction(Context context, String groupId, String baseCompanyId, String type, String companyId, String id) {
        startActionBundle(context, AddReceiveAccountViewModel.createBundle(groupId, baseCompanyId, type, companyId), id);
    }

    public static void startActionBundle(Context context, Bundle bundle, String id) {
        ARouter.getInstance().build("/mvvm/receive_request/payment_request_detail")
                .with(bundle)
                .withString("id", id)
                .navigation(context);
    }

    /**
     * The comment id travels under "STRING2". initIntent reads it back as the jump target.
     */
    public static void startActionFromCommentId(Context context, String groupId, String baseCompanyId, String type, String companyId,
                                                String id, String commentId) {
        ARouter.getInstance().build("/mvvm/receive_request/payment_request_detail")
                .with(AddReceiveAccountViewModel.createBundle(groupId, baseCompanyId, type, companyId))
                .withString("id", id)
                .withString("STRING2", commentId)
                .navigation(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void preActive() {
        // The title bar action is relabelled as export and handled in onClick by view id.
        NavigationCenterTitleBinding bindingTitle = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        bindingTitle.btActionWbfkjhewbfkwenlf.setText("导出");
        transferee = Transferee.getDefault(this);
        // EventBus throws if the same subscriber is registered twice, so the check guards repeated
        // calls.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initIntent();
        initView();
        initListView();
        // Reloads after edits ("修改") or actions ("操作"). "删除" is ignored because this screen posts
        // it itself when a record is removed.
        LiveEventBus.get("payment_request_type_change").observe(
                this,
                o -> {
                    if (TextUtils.equals(o.toString(), "修改") || TextUtils.equals(o.toString(), "操作")) {
                        dataObserve();
                    }
                }
        );
    }

    private void initIntent() {
        //入参
        detailId = getIntent().getStringExtra("id");
        mViewModel.initIntentData(getIntent());
        mViewModel.setJumpToCommentId(getIntent().getStringExtra("STRING2"));
    }

    private void initListView() {
        mList.clear();
        adapter = new PaymentRequestDetailAdapter(this, transferee, mList);
        adapter.setGroupId(mViewModel.getGroupId());
        adapter.setClassType(mViewModel.getClassType());
        // Deletes the comment by id. The result is reported through the view model, not through
        // this return value.
        adapter.setCommentListener((header, position, idComments) -> {
            mViewModel.delPaymentRecordComment(idComments);
            return false;
        });
        adapter.setClickHeaderPrice(v -> {
            PaymentRequestDetailBean detailBean = mViewModel.detailListBeanDataHttp.getValue();
            // Payment records open only when the paid amount compares greater than "0".
            if (detailBean != null && MathUtils.compareTo(detailBean.getHas_pay_amount(), "0") > 0) {
                PaymentRecordBillActivity.startAction(this, mViewModel.createBundleInner(), detailId);
            }
        });
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(adapter);
        // Second step of jumping to a comment. The first scroll only puts the outer row at the
        // top. Once that row is the first child on screen, this scrolls again by the nested
        // child's offset so the comment itself is at the top. Resetting childIndex to 0 makes it
        // run once.
        mViewBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An index of 0 means there is no jump target.
                if (mViewModel.getJumpToCommentIndex() != 0) {
                    PaymentRequestDetailListBean detailListBean = adapter.getItem(mViewModel.getJumpToCommentIndex());
                    if (detailListBean == null)
                        return;
                    PaymentRequestDetailBean.PaymentProgressBean progressBean = detailListBean.getPaymentProgressBean();
                    if (progressBean == null)
                        return;
                    if (progressBean.getChildIndex() == 0)
                        return;
                    View first = recyclerView.getChildAt(0);
                    if (first == null)
                        return;
                    if (recyclerView.getChildAdapterPosition(first) != mViewModel.getJumpToCommentIndex())
                        return;
                    RecyclerView recyclerViewInner = first.findViewById(R.id.recyclerView_child);
                    if (recyclerViewInner == null)
                        return;
                    View view2 = recyclerViewInner.getChildAt(progressBean.getChildIndex());
                    // Example: inner list top 120 and child top 300 give -420, which moves the row
                    // up by 420 px. If the child is not laid out yet, the offset stays 0.
                    int offset2 = view2 != null ? recyclerViewInner.getTop() + view2.getTop() : 0;
                    RecyclerView.LayoutManager layoutManager = mViewBinding.recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(mViewModel.getJumpToCommentIndex(), -offset2);
                    }
                    progressBean.setChildIndex(0);
                }
            }
        });
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.isDeletedSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    LiveEventBus.get("payment_request_type_change").post("删除");
                    CommonMethod.makeNoticeLong(PaymentRequestDetailActivity.this, "删除成功", true);
                    // Finishing is delayed 1.5 s so the success notice is seen. The runnable is
                    // removed in onDestroy if the screen goes first.
                    mViewBinding.bottomLayoutBtn.postDelayed(runnable, 1500);
                } else {
                    // A failed delete re-attaches the delete listener that enableBtn(false)
                    // removed.
                    enableBtn(true);
                }
            }
        });
        mViewModel.isSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    LiveEventBus.get("payment_request_type_change").post("操作");
                    hideDialog();
                    // Cleared so the same success value is not handled again when it is observed
                    // or redelivered.
                    mViewModel.isSuccess.setValue(false);
                }
            }
        });
        mViewModel.detailListBeanData.observe(this, list -> {
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
            adapter.setHeadCount(mViewModel.headCount);
            adapter.setFooterCount(mViewModel.footerCount);
            adapter.notifyDataSetChanged();
            // Index 0 with a pending id means the comment was not found in the list. The toast is
            // shown once because the id is cleared.
            if (mViewModel.getJumpToCommentIndex() == 0 && !TextUtils.isEmpty(mViewModel.getJumpToCommentId())) {
                SlightToast.getInstance().showShortToast(getApplication(), "该评论已被删除", -1);
                mViewModel.setJumpToCommentId(null);
            } else if (mViewModel.getJumpToCommentIndex() != 0) {
                RecyclerView.LayoutManager layoutManager = mViewBinding.recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(mViewModel.getJumpToCommentIndex(), 0);
                }
            }
        });
        // A null detail means the record no longer exists. Other screens are told it was deleted
        // and this one closes.
        mViewModel.detailListBeanDataHttp.observe(this, detailBean -> {
            if (detailBean == null) {
                LiveEventBus.get("payment_request_type_change").post("删除");
                finish();
                return;
            }
            adapter.setDetailBean(detailBean);
            adapter.notifyDataSetChanged();
            mViewModel.setGroupName(detailBean.getGroup_name());
            mViewModel.setCompanyId(detailBean.getCompany_id());
            mViewModel.setProjectId(detailBean.getGroup_id());
            // Every view is reset to its default before the status rules run. This observer fires
            // on each reload, so a button shown for an earlier status would otherwise stay
            // visible.
            mViewBinding.viewBottomLayoutBtn.setVisibility(View.VISIBLE);
            mViewBinding.tvComment.setVisibility(View.VISIBLE);
            mViewBinding.viewTempRevoke.setVisibility(View.GONE);
            mViewBinding.tvRevoke.setVisibility(View.GONE);
            mViewBinding.viewTempUrge.setVisibility(View.GONE);
            mViewBinding.tvUrge.setVisibility(View.GONE);
            mViewBinding.viewTempExport.setVisibility(View.GONE);
            mViewBinding.tvExport.setVisibility(View.VISIBLE);
            NavigationCenterTitleBinding bindingTitle = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
            bindingTitle.btActionWbfkjhewbfkwenlf.setVisibility(View.VISIBLE);
            mViewBinding.viewTempBtn.setVisibility(View.GONE);
            mViewBinding.tvPaymentRequest.setVisibility(View.GONE);
            mViewBinding.viewTempBtnDeleted.setVisibility(View.GONE);
            mViewBinding.tvBtnDelete.setVisibility(View.GONE);
            mViewBinding.tvBtnEdit.setVisibility(View.GONE);
            mViewBinding.tvTransferReview.setVisibility(View.GONE);
            mViewBinding.tvRefuse.setVisibility(View.GONE);
            mViewBinding.tvAgree.setVisibility(View.GONE);
            String statu = detailBean.getStatu();
            int can_examine = detailBean.getCan_examine();
            int can_pay = detailBean.getCan_pay();
            int can_cancel = detailBean.getCan_cancel();
            int is_approve = detailBean.getHas_actor();
            // Assumes apply_user is always present in the detail.
            boolean isSelfUid = TextUtils.equals(detailBean.getApply_user().getUid(), UclientApplication.getUid());
            // Status "0" draft, "1" in approval, "2" rejected, "3" approved, "4" paid. Any branch
            // that gives the user an action sets is_approve to 1 so the bottom bar and comment
            // button stay.
            if (TextUtils.equals(statu, "0")) {
                //草稿
                mViewBinding.tvExport.setVisibility(View.INVISIBLE);
                bindingTitle.btActionWbfkjhewbfkwenlf.setVisibility(View.INVISIBLE);
                mViewBinding.tvComment.setVisibility(View.GONE);
                // Non-initiators get no buttons on a draft, so the whole bar is hidden.
                if (!isSelfUid) {//非发起人没编辑、删除
                    mViewBinding.viewBottomLayoutBtn.setVisibility(View.GONE);
                    mViewBinding.bottomLayoutBtn.setVisibility(View.GONE);
                } else {
                    mViewBinding.viewTempBtnDeleted.setVisibility(View.VISIBLE);
                    mViewBinding.tvBtnDelete.setVisibility(View.VISIBLE);
                    mViewBinding.tvBtnEdit.setVisibility(View.VISIBLE);
                    is_approve = 1;
                }
            } else if (TextUtils.equals(statu, "1")) {
                //审批中
                if (can_examine == 1) { //有审批权
                    mViewBinding.viewTempBtn.setVisibility(View.VISIBLE);
                    mViewBinding.tvTransferReview.setVisibility(View.VISIBLE);
                    mViewBinding.tvRefuse.setVisibility(View.VISIBLE);
                    mViewBinding.tvAgree.setVisibility(View.VISIBLE);
                    is_approve = 1;
                } else {
                    // The initiator may both revoke and urge only when can_cancel is 1. Otherwise
                    // only urge is offered.
                    if (isSelfUid && can_cancel == 1) { //有撤销权
                        mViewBinding.tvUrge.setVisibility(View.VISIBLE);
                        mViewBinding.tvRevoke.setVisibility(View.VISIBLE);
                        mViewBinding.viewTempRevoke.setVisibility(View.VISIBLE);
                        mViewBinding.viewTempUrge.setVisibility(View.VISIBLE);
                        mViewBinding.viewTempExport.setVisibility(View.VISIBLE);
                        is_approve = 1;
                    } else {
                        if (isSelfUid) {//有催办权
                            mViewBinding.viewTempUrge.setVisibility(View.VISIBLE);
                            mViewBinding.viewTempExport.setVisibility(View.VISIBLE);
                            mViewBinding.tvUrge.setVisibility(View.VISIBLE);
                            is_approve = 1;
                        }
                    }
                }
            } else if (TextUtils.equals(statu, "2")) {
                //已拒绝
                mViewBinding.tvComment.setVisibility(View.GONE);
                if (isSelfUid) {//有编辑权
                    mViewBinding.tvBtnEdit.setVisibility(View.VISIBLE);
                    mViewBinding.tvBtnDelete.setVisibility(View.VISIBLE);
                    mViewBinding.viewTempBtnDeleted.setVisibility(View.VISIBLE);
                }
                // Set even for non-initiators, so anyone who can see a rejected request keeps the
                // bottom bar.
                is_approve = 1;
            } else if (TextUtils.equals(statu, "3")) {
                //已通过
                if (can_pay == 1) { //有支付权
                    mViewBinding.viewTempBtn.setVisibility(View.VISIBLE);
                    mViewBinding.tvPaymentRequest.setVisibility(View.VISIBLE);
                    is_approve = 1;
                }
            } else if (TextUtils.equals(statu, "4")) {
                //已支付
                is_approve = 1;
            }
            //是审批人可以评论
            if (is_approve == 0) {
                mViewBinding.tvComment.setVisibility(View.GONE);
                if (mViewBinding.tvExport.getVisibility() != View.VISIBLE) {
                    mViewBinding.viewBottomLayoutBtn.setVisibility(View.GONE);
                    mViewBinding.bottomLayoutBtn.setVisibility(View.GONE);
                }
            }
        });
        LiveEventBus.get("payment_record_info_change").observe(
                this,
                o -> {
                    if (TextUtils.equals(o.toString(), "修改")) {
                        dataObserve();
                    }
                }
        );
        // A signature result is applied only while the agree dialog is showing. Anything that is
        // not a String is dropped.
        DataBus.instance().with("signature_success").observeIn(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (!(o instanceof String)) {
                    return;
                }
                if (dialogApprovalInputConfirm == null || !dialogApprovalInputConfirm.isShowing()) {
                    return;
                }
                dialogApprovalInputConfirm.setSignature(o.toString());
            }
        });
        //获取签名配置   同意申请
        mViewModel.signConfigLiveData.observe(this, new Observer<SignConfigBean>() {
            @Override
            public void onChanged(SignConfigBean bean) {
                if (bean == null) {
                    return;
                }
                // When use_sign_url is above 0, confirming without a signature is blocked.
                int useSignUrl = bean.getUse_sign_url();
                String signUrl = bean.getSign_url();
                Spanned spanned = Html.fromHtml("确定要" + KtxKt.toColorHtml("同意", ContextCompat.getColor(PaymentRequestDetailActivity.this, R.color.color_15bc83)) + "此申请吗?");
                dialogApprovalInputConfirm = new DialogApprovalInputConfirm.Builder<>(() -> new DialogApprovalInputConfirm(PaymentRequestDetailActivity.this))
                        .setContent(spanned)
                        .setMaxLength(500)
                        .setSignType(useSignUrl)
                        .setSignUrl(signUrl)
                        .setOnSignatureClickListener(() -> {
                            WebViewNavUtil.navigationToSignature(PaymentRequestDetailActivity.this, mViewModel.getGroupId(), mViewModel.getClassType(), mViewModel.getGroupName(), "app");
                            return null;
                        })
                        .setOnConfirmClickListener((s, signature) -> {
                            if (useSignUrl > 0 && TextUtils.isEmpty(signature)) {
                                KtxKt.toastCommon(PaymentRequestDetailActivity.this, "签名为必填", false);
                                return null;
                            }
                            // 1 here means agree. Refusing sends 0 with an empty signature.
                            mViewModel.paymentRecordExamine(detailId, 1, s, signature);
                            return null;
                        })
                        .build();
                dialogApprovalInputConfirm.show();

            }
        });
    }

    /**
     * Closes every approval dialog and destroys both image repositories. It runs after a
     * successful action and on destroy, so the fields are nulled for the next dialog to rebuild
     * them.
     */
    private void hideDialog() {
        if (dialogApprovalComment != null && dialogApprovalComment.isAdded()) {
            dialogApprovalComment.dismiss();
        }
        if (dialogApprovalCommentPayment != null && dialogApprovalCommentPayment.isAdded()) {
            dialogApprovalCommentPayment.dismiss();
        }
        if (dialogApprovalInputConfirm != null && dialogApprovalInputConfirm.isShowing()) {
            dialogApprovalInputConfirm.dismiss();
        }
        dialogApprovalCommentPayment = null;
        dialogApprovalComment = null;
        dialogApprovalInputConfirm = null;
        if (mImageRepositoryDialogApprovalComment != null) {
            mImageRepositoryDialogApprovalComment.destroy();
        }
        mImageRepositoryDialogApprovalComment = null;
        if (mImageRepositoryDialogApprovalCommentPay != null) {
            mImageRepositoryDialogApprovalCommentPay.destroy();
        }
        mImageRepositoryDialogApprovalCommentPay = null;
    }

    @Override
    protected void dataObserve() {
        mViewModel.requestDetailList(detailId, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Consumes a member picked for transfer after returning from the picker. The member is
        // confirmed before transferToReview is called. Nulling eventBus makes each pick apply
        // once.
        if (eventBus != null && eventBus.getInfo() != null) {
            String name = eventBus.getInfo().getReal_name();
            String uid = eventBus.getInfo().getUid();
            PaymentRequestDetailAdapter.confirmDialog(this,
                    Utils.setSelectedFontSizeColor("确定将该申请转给\n" + "“" + name + "”" + "审批",
                            "“" + name + "”", ContextCompat.getColor(PaymentRequestDetailActivity.this, com.torlanex.workerimpl.R.color.color_000000),
                            DisplayUtils.sp2px(PaymentRequestDetailActivity.this, 15)), () -> mViewModel.transferToReview(detailId, uid)
            );
        }
        eventBus = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        hideDialog();
        if (mViewBinding != null)
            mViewBinding.bottomLayoutBtn.removeCallbacks(runnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (dialogApprovalComment != null) {
            dialogApprovalComment.onActivityResult(requestCode, resultCode, data);
        }
        if (dialogApprovalCommentPayment != null) {
            dialogApprovalCommentPayment.onActivityResult(requestCode, resultCode, data);
        }
        // Results go to both dialogs and to the second export step. Each one decides whether the
        // request code is its own.
        mViewModel.exportRecyclerViewSecond(this, mViewBinding.recyclerView, requestCode, resultCode, data);
    }

    /**
     * A member-choice event is kept only when the transfer button started the picker (event true).
     * The flag is cleared after any event, so later events from elsewhere are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealEventBus(ChooseMemberCommonEventBus eventBus) {
        this.eventBus = null;
        if (eventBus.getInfo() != null && event) {
            this.eventBus = eventBus;
        }
        event = false;
    }

    /**
     * Held in a field so the delayed finish can be cancelled with removeCallbacks.
     */
    public final Runnable runnable = this::finish;

    private void initView() {
        NavigationCenterTitleBinding bindingTitle = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        bindingTitle.title.setText("付款申请详情");
        setOnClick(mViewBinding.tvAgree, mViewBinding.tvRefuse, mViewBinding.tvTransferReview);
        // Attaches the delete listener. It is detached while a delete is in flight.
        enableBtn(true);
        mViewBinding.tvBtnEdit.setOnClickListener(v -> {
            if (FastClickUtil.isSafeFastDoubleClick(v)) {
                AddPaymentRequestActivity.startAction(this, mViewModel.getGroupId(), mViewModel.getGroupName(), mViewModel.getClassType(), mViewModel.getCompanyId(), detailId);
            }
        });
        mViewBinding.tvComment.setCompoundDrawables(
                null,
                DrawableTools.resize(this, R.drawable.payment_request_detail_comment, DisplayUtils.dp2px(this, 20), DisplayUtils.dp2px(this, 20)),
                null,
                null
        );
        mViewBinding.tvRevoke.setCompoundDrawables(
                null,
                DrawableTools.resize(this, R.drawable.payment_request_detail_revoke, DisplayUtils.dp2px(this, 20), DisplayUtils.dp2px(this, 20)),
                null,
                null
        );
        mViewBinding.tvUrge.setCompoundDrawables(
                null,
                DrawableTools.resize(this, R.drawable.payment_request_detail_urge, DisplayUtils.dp2px(this, 20), DisplayUtils.dp2px(this, 20)),
                null,
                null
        );
        mViewBinding.tvExport.setCompoundDrawables(
                null,
                DrawableTools.resize(this, R.drawable.payment_request_detail_status_export, DisplayUtils.dp2px(this, 20), DisplayUtils.dp2px(this, 20)),
                null,
                null
        );
        setOnClick(mViewBinding.tvComment, mViewBinding.tvRevoke, mViewBinding.tvUrge);
        setOnClick(mViewBinding.tvPaymentRequest, mViewBinding.tvExport, bindingTitle.btActionWbfkjhewbfkwenlf);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mViewBinding.tvAgree) {
            //同意申请
            mViewModel.getSignConfig();
        } else if (v == mViewBinding.tvRefuse) {
            //拒绝申请
            Spanned spanned = Html.fromHtml("确定要" + KtxKt.toColorHtml(
                    "拒绝",
                    ContextCompat.getColor(this, com.torlanex.useri.R.color.scaffold_primary)) + "此申请吗?");
            dialogApprovalInputConfirm = new DialogApprovalInputConfirm.Builder<>(() -> new DialogApprovalInputConfirm(PaymentRequestDetailActivity.this))
                    .setContent(spanned)
                    .setMaxLength(500)
                    .setSignType(0)
                    .setSignUrl("")
                    .setOnSignatureClickListener(() -> null)
                    .setOnConfirmClickListener((s, signature) -> {
                        mViewModel.paymentRecordExamine(detailId, 0, s, "");
                        return null;
                    })
                    .build();
            dialogApprovalInputConfirm.show();
        } else if (v == mViewBinding.tvTransferReview) {
            //转审批
            StringBuilder reviewerId = new StringBuilder();
            reviewerId.append(UclientApplication.getUid());

            for (PaymentRequestDetailListBean le : mList) {
                PaymentRequestDetailBean.PaymentProgressBean progressBean = le.getPaymentProgressBean();
                if (progressBean == null || progressBean.getStatus() != 1 || progressBean.getUsers() == null) {
                    continue;
                }
                for (ApprovalRecordUser user : progressBean.getUsers()) {
                    if (user.getType() == 5)
                        continue;
                    reviewerId.append(",").append(user.getUid());
                }
                break;
            }

            ActionStartUtils.actionStartCompanyMemberSingleActivity(this,
                    reviewerId.toString(), 0, 14, "选择人员", true, true, "company", mViewModel.getCompanyId());
            // Marks the next member-choice event as a transfer target.
            event = true;
        } else if (v == mViewBinding.tvComment) {
            //评论
            eventBus = null;
            dialogApprovalCommentPayment = null;
            if (mImageRepositoryDialogApprovalCommentPay != null) {
                mImageRepositoryDialogApprovalCommentPay.destroy();
                mImageRepositoryDialogApprovalCommentPay = null;
            }
            mImageRepositoryDialogApprovalComment = new ImageRepository(UclientApplication.getInstance()
                    , "public", OssDir.getPaymentCommentDir(mViewModel.getGroupId()));
            dialogApprovalComment = new DialogApprovalComment(mViewModel);
            dialogApprovalComment.setClassType(mViewModel.getClassType());
            dialogApprovalComment.setGroupId(mViewModel.getGroupId());
            dialogApprovalComment.setDetailId(detailId);
            dialogApprovalComment.setImageSelector(selectorDialogApprovalComment);
            dialogApprovalComment.setImageRepository(mImageRepositoryDialogApprovalComment);
            dialogApprovalComment.show(getSupportFragmentManager(), "DialogApprovalComment");
        } else if (v == mViewBinding.tvRevoke) {
            //撤销
            PaymentRequestDetailAdapter.confirmDialog(this, "确定要撤销此申请吗？", () -> mViewModel.paymentRecordCancel(detailId)
            );
        } else if (v == mViewBinding.tvUrge) {
            //催办
            PaymentRequestDetailAdapter.confirmDialog(this, "确定向当前审批人发起催办？", () -> mViewModel.paymentRecordUrge(detailId)
            );
        } else if (v == mViewBinding.tvPaymentRequest) {
            //付款申请
            dialogApprovalComment = null;
            if (mImageRepositoryDialogApprovalComment != null) {
                mImageRepositoryDialogApprovalComment.destroy();
                mImageRepositoryDialogApprovalComment = null;
            }
            mImageRepositoryDialogApprovalCommentPay = new ImageRepository(UclientApplication.getInstance()
                    , "public", OssDir.getPaymentCashierDir(mViewModel.getGroupId()));
            dialogApprovalCommentPayment = new DialogApprovalCommentPayment(mViewModel);
            dialogApprovalCommentPayment.setClassType(mViewModel.getClassType());
            dialogApprovalCommentPayment.setGroupId(mViewModel.getGroupId());
            dialogApprovalCommentPayment.setDetailId(detailId);
            // Gets the current detail, which may be null if it has not loaded.
            dialogApprovalCommentPayment.setDataBean(mViewModel.detailListBeanDataHttp.getValue());
            dialogApprovalCommentPayment.setImageSelector(selectorDialogApprovalComment);
            dialogApprovalCommentPayment.setImageRepository(mImageRepositoryDialogApprovalCommentPay);
            dialogApprovalCommentPayment.show(getSupportFragmentManager(), "DialogApprovalCommentPayment");
        } else if (v == mViewBinding.tvExport) {
            //导出
            mViewModel.exportRecyclerViewFirst(this, mViewBinding.recyclerView);
        } else {
            NavigationCenterTitleBinding bindingTitle = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
            // Compared by id because a new title binding is made each time. The view reference
            // differs, but the id does not.
            if (v.getId() == bindingTitle.btActionWbfkjhewbfkwenlf.getId()) {
                mViewModel.exportRecyclerViewFirst(this, mViewBinding.recyclerView);
            }
        }
    }

    /**
     * Removing the listener after confirming stops repeated delete requests. A failed delete
     * restores it.
     */
    private void enableBtn(boolean enable) {
        if (enable) {
            mViewBinding.tvBtnDelete.setOnClickListener(v -> {
                PaymentRequestDetailAdapter.confirmDialog(this, "确定要删除此申请吗？", () -> {
                    mViewModel.detailDeletedRecord(detailId);
                    // Runs after the request is sent, so a second tap before the result arrives
                    // does nothing.
                    enableBtn(false);
                });
            });
        } else {
            mViewBinding.tvBtnDelete.setOnClickListener(null);
        }
    }
}
