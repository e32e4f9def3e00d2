/*
 * Shows a bottom sheet for recording a payment against a request. It displays the requested amount
 * and payer name, takes the actual amount, a payment date, an optional note and attachments, and
 * submits them through AddReceiveAccountViewModel.addAndEditPaymentRecordCommentPayment.
 * onCreateView inflates the binding and runs customizeUi, which builds the attachment helper from
 * the fields set beforehand, fills the date with today and wires the buttons. The request bean may
 * arrive before or after the view exists, because both setDataBean and customizeUi call
 * initViewData, which waits until both are present. The attachment helper is destroyed when the
 * dialog is dismissed or cancelled.
 */
package com.dortario.mvvm.payment_request.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dortario.application.UclientApplication;
import com.dortario.mvvm.payment_request.bean.PaymentRequestDetailBean;
import com.dortario.mvvm.payment_request.viewmodel.AddReceiveAccountViewModel;
import com.dortario.util.CommonMethod;
import com.dortario.util.DensityUtils;
import com.dortario.util.FastClickUtil;
import com.dortario.util.PdfAndPicExpandUtil;
import com.dortario.util.TimesUtils;
import com.dortario.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.DialogApprovalCommentPaymentBinding;
import com.torlanex.library.base.dialog.DatePickerPopWindow;
import com.torlanex.library.base.utils.DateUtil;
import com.torlanex.library.base.utils.KeyBoardUtils;
import com.torlanex.library.base.utils.MathUtils;
import com.torlanex.scaffold.utils.MoneyTextFormatUtil;
import com.jz.basic.tools.DisplayUtils;
import com.jz.common.repo.ImageRepository;
import com.jz.common.selector.ImageSelector;

/**
 * 审批评论的付款弹窗
 *
 */
public class DialogApprovalCommentPayment extends BottomSheetDialogFragment {

    private static final int MAX_COUNT_TXT = 500;

    //组ID
    private String groupId;
    private String classType;
    private String detailId;

    DialogApprovalCommentPaymentBinding commentBinding;
    private AddReceiveAccountViewModel mViewModel;
    private PdfAndPicExpandUtil pdfAndPicExpandUtil;
    /**
     * Source of the requested price and the amount already paid; both are divided by 100 before
     * they are displayed or compared.
     */
    private PaymentRequestDetailBean dataBean;
    private ImageRepository mImageRepository;
    private ImageSelector mImageSelector;

    public DialogApprovalCommentPayment() {
    }

    public DialogApprovalCommentPayment(AddReceiveAccountViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public void setDataBean(PaymentRequestDetailBean dataBean) {
        this.dataBean = dataBean;
        // Refreshes the views at once when they already exist; otherwise initViewData returns and
        // customizeUi fills them later.
        initViewData();
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setImageRepository(ImageRepository mImageRepository) {
        this.mImageRepository = mImageRepository;
    }

    public void setImageSelector(ImageSelector imageSelector) {
        this.mImageSelector = imageSelector;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before customizeUi runs, since every step there reads its views.
        commentBinding = DialogApprovalCommentPaymentBinding.inflate(LayoutInflater.from(getContext()), container, false);
        customizeUi();
        return commentBinding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The style is set before the superclass creates the dialog, because the superclass builds
        // the dialog with the theme set here.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheet_DisableDrag);
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * 初始化ui
     */
    protected void customizeUi() {
        //初始化图片框
        pdfAndPicExpandUtil = new PdfAndPicExpandUtil(getActivity(), mViewModel, commentBinding.pdfUploadView, commentBinding.mivPictures, mImageRepository, mImageSelector);
        // Created during onCreateView, so the helper gets the group and class type only if their
        // setters were called before the view was built.
        pdfAndPicExpandUtil.setFuncType("payment_comment");

        pdfAndPicExpandUtil.setGroupId(groupId);
        pdfAndPicExpandUtil.setClassType(classType);
        commentBinding.ivTipPic.setOnClickListener(PdfAndPicExpandUtil::showBubblePopupWindowKtPic);

        commentBinding.pdfUploadView.setShowNameSize(14);
        commentBinding.pdfUploadView.setShowNameColor(com.torlanex.workerimpl.R.color.color_000000);
        commentBinding.bottomLayout.setLineColor(ContextCompat.getColor(getContext(), R.color.color_f7f8f9));

        int screenHeight = DensityUtils.getScreenHeight(getContext());
        ViewGroup.LayoutParams layoutParams = commentBinding.scrollView.getLayoutParams();
        // Two thirds of the screen, e.g. 1340 px on a 2000 px screen, which leaves room for the
        // extra amount and date rows.
        layoutParams.height = (int) (screenHeight * 0.67f);
        commentBinding.scrollView.setLayoutParams(layoutParams);

        String hintText = "请输入实付金额";
        SpannableStringBuilder ssHint = new SpannableStringBuilder(hintText);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DisplayUtils.sp2px(getContext(), 14));
        // The span covers the whole hint string, so the hint keeps 14 sp whatever size the typed
        // text uses.
        ssHint.setSpan(ass, 0, ssHint.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        commentBinding.etValuePriceReal.setHint(ssHint);
        Utils.setEditTextDecimalNumberLength(commentBinding.etValuePriceReal, 10, 2);

        initInput();
        initClickListener();
        initDate();
        initViewData();
        if (getDialog() instanceof BottomSheetDialog) {
            Utils.setBottomDialogPeekHeight((BottomSheetDialog) getDialog());
        }
    }

    private void initViewData() {
        // Runs only when both the bean and the binding exist. The requested amount is price
        // divided by "100", so a price of 123456 gives 1234.56 before MoneyTextFormatUtil formats
        // it. The actual amount is cleared on every call, and the payer is the name from
        // UclientApplication.getRealName().
        if (null != dataBean && null != commentBinding) {
            //申请金额
            commentBinding.tvValuePrice.setText(MoneyTextFormatUtil.formatAmount(MathUtils.divide(dataBean.getPrice(), "100")));
            //实付金额
            commentBinding.etValuePriceReal.setText("");
            //付款人
            commentBinding.tvValueUserName.setText(UclientApplication.getRealName());

        }
    }

    /**
     * The selected payment date, kept as separate calendar fields with month counted from 1
     * (parsed from the MM pattern). Both upDateText and submit read them.
     */
    private int year;
    private int month;
    private int day;

    private void initDate() {
        // Each field is parsed from the current time formatted with its own pattern, so the date
        // defaults to today.
        year = Integer.parseInt(TimesUtils.getMsgListTime(System.currentTimeMillis(), "yyyy"));
        month = Integer.parseInt(TimesUtils.getMsgListTime(System.currentTimeMillis(), "MM"));
        day = Integer.parseInt(TimesUtils.getMsgListTime(System.currentTimeMillis(), "dd"));
        upDateText();
        commentBinding.tvValueDate.setOnClickListener(v -> {
            if (!FastClickUtil.isSafeFastDoubleClick(v)) {
                return;
            }
            showSelectTimePopWindow();
        });
    }

    private void upDateText() {
        commentBinding.tvValueDate.setText(year + "年" + DateUtil.getStringDay(month) + "月" + DateUtil.getStringDay(day) + "日");
    }

    private void initClickListener() {
        commentBinding.tvEndInSnake.setOnClickListener(v -> {
            dismiss();
        });
        commentBinding.bottomLayout.setLeftOnClickListener(v -> {
            dismiss();
        });
        // Submit checks run in order: repeat-click guard, view model and bean present, non-empty
        // amount (with a notice), amount not above what is still unpaid, then uploads finished
        // (which returns silently). The note may be empty.
        commentBinding.bottomLayout.setRightOnClickListener(v -> {
            if (!FastClickUtil.isSafeFastDoubleClick(v)) {
                return;
            }
            if (mViewModel == null) {
                return;
            }
            if (dataBean == null) {
                return;
            }
            String realPayCount = commentBinding.etValuePriceReal.getText().toString().trim();
            if (TextUtils.isEmpty(realPayCount)) {
                CommonMethod.makeNoticeLong(getContext(), "请输入实付金额", false);
                return;
            }
            // 实付金额不能超过申请金额减去累计付款
            if (MathUtils.compareTo(realPayCount, MathUtils.divide(MathUtils.subtract(dataBean.getPrice(), dataBean.getHas_pay_amount()), "100")) > 0) {
                CommonMethod.makeNoticeLong(getContext(), "累计付款金额不能大于申请金额", false);
                return;
            }

            if (pdfAndPicExpandUtil != null && !pdfAndPicExpandUtil.isAllUpFinish()) {
                return;
            }
            String content = commentBinding.etContent.getText().toString().trim();
            // The date is sent as year, month and day joined by hyphens, taken from the same
            // fields shown in the date label.
            mViewModel.addAndEditPaymentRecordCommentPayment(detailId, year + "-" + DateUtil.getStringDay(month) + "-" + DateUtil.getStringDay(day), realPayCount, content, pdfAndPicExpandUtil != null ? pdfAndPicExpandUtil.getOssImagerBean() : null, pdfAndPicExpandUtil != null ? pdfAndPicExpandUtil.getUpLoadListIds() : null);

        });
    }

    //日期选择的弹窗
    private void showSelectTimePopWindow() {
        // The soft keyboard is hidden first so it does not cover the picker.
        if (KeyBoardUtils.isKeyboardShowing(getActivity())) {
            KeyBoardUtils.hindKeyboard(getContext());
        }
        // The picker opens on the current selection. Its callback stores the chosen year, month
        // and day and refreshes the label, so a later submit uses them.
        DatePickerPopWindow myPopWindow = new DatePickerPopWindow(getActivity(), year, month, day, false, true, true, (date, cyear, dateYear, cMounts, dateMounts, cDay, dateDeay) -> {
            year = cyear;
            month = cMounts;
            day = cDay;
            upDateText();
        });
        myPopWindow.setTitle("请选择日期");
        myPopWindow.showSelectedDate();
        myPopWindow.show(commentBinding.getRoot());
    }

    private void initInput() {
        commentBinding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT_TXT)});
    }

    @Override
    public void dismiss() {
        // Both dismiss and onCancel destroy the helper, because a back press or an outside touch
        // goes through onCancel rather than this method.
        super.dismiss();
        if (pdfAndPicExpandUtil != null) {
            pdfAndPicExpandUtil.destroy();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (pdfAndPicExpandUtil != null) {
            pdfAndPicExpandUtil.destroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results reach the fragment and are passed on to the helper, which holds the
        // picked files.
        pdfAndPicExpandUtil.onActivityResult(requestCode, resultCode, data);
    }

    public boolean isAllUpFinish() {
        // A dialog not attached to its host counts as finished, so callers are not held up by it.
        if (!isAdded()) return true;
        return pdfAndPicExpandUtil.isAllUpFinish();
    }
}
