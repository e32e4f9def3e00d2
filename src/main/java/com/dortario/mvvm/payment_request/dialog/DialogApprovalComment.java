/*
 * Shows a bottom sheet where the user writes a comment of up to 500 characters and attaches
 * pictures or PDFs, then hands the text and attachment data to
 * AddReceiveAccountViewModel.addAndEditPaymentRecordComment. The setters must be called before the
 * view is built: customizeUi copies groupId and classType into the PdfAndPicExpandUtil it creates
 * and passes it the repository and selector, while detailId is read only on submit. customizeUi
 * builds the content and wires the listeners. customizeLogic closes the dialog when no view model
 * is held, and dismiss tears down the attachment helper.
 */
package com.dortario.mvvm.payment_request.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dortario.mvvm.payment_request.viewmodel.AddReceiveAccountViewModel;
import com.dortario.util.CommonMethod;
import com.dortario.util.DensityUtils;
import com.dortario.util.FastClickUtil;
import com.dortario.util.PdfAndPicExpandUtil;
import com.dortario.util.Utils;
import com.dialog.bottom.BottomSheetDialogFragmentSnake;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlanex.jgj.corporate.databinding.DialogApprovalCommentBinding;
import com.torlanex.jgj.corporate.databinding.DialogSnakeBinding;
import com.torlanex.workerimpl.R;
import com.jz.common.repo.ImageRepository;
import com.jz.common.selector.ImageSelector;

/**
 * 审批评论弹窗
 *
 */
public class DialogApprovalComment extends BottomSheetDialogFragmentSnake {

    /**
     * Cap used by the input's length filter and by the counter text, so the count shown cannot go
     * past 500 through typing.
     */
    private static final int MAX_COUNT_TXT = 500;

    //组ID
    private String groupId;
    private String classType;
    /**
     * Sent with the comment on submit; unlike groupId and classType it is not given to the
     * attachment helper.
     */
    private String detailId;

    DialogApprovalCommentBinding commentBinding;
    private AddReceiveAccountViewModel mViewModel;
    /**
     * Created in customizeUi and set back to null in dismiss, so later callers check it for null
     * before use.
     */
    private PdfAndPicExpandUtil pdfAndPicExpandUtil;
    private ImageRepository mImageRepository;
    private ImageSelector mImageSelector;

    public DialogApprovalComment() {
    }

    /**
     * A fragment the system re-creates goes through the no-arg constructor, which leaves
     * mViewModel null. Nothing could be submitted, so customizeLogic closes the dialog.
     */
    public DialogApprovalComment(AddReceiveAccountViewModel viewModel) {
        this.mViewModel = viewModel;
    }


    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setImageRepository(ImageRepository mImageRepository) {
        this.mImageRepository = mImageRepository;
    }

    public void setImageSelector(ImageSelector imageSelector) {
        this.mImageSelector = imageSelector;
    }

    @Override
    protected void customizeUi(DialogSnakeBinding dialogSnakeBinding, FrameLayout root, LayoutInflater layoutInflater) {
        dialogSnakeBinding.tvTitleInSnake.setText("发表评论");
        dialogSnakeBinding.tvEndInSnake.setText("关闭");

        // Inflated with attachToRoot false and added to root only at the end of customizeUi, after
        // all its views are set up.
        commentBinding = DialogApprovalCommentBinding.inflate(LayoutInflater.from(getContext()), root, false);
        //初始化图片框
        pdfAndPicExpandUtil = new PdfAndPicExpandUtil(getActivity(), mViewModel, commentBinding.pdfUploadView, commentBinding.mivPictures, mImageRepository, mImageSelector);
            pdfAndPicExpandUtil.setFuncType("payment_comment");

        pdfAndPicExpandUtil.setGroupId(groupId);
        pdfAndPicExpandUtil.setClassType(classType);
        commentBinding.ivTipPic.setOnClickListener(PdfAndPicExpandUtil::showBubblePopupWindowKtPic);

        commentBinding.pdfUploadView.setShowNameSize(14);
        commentBinding.pdfUploadView.setShowNameColor(com.torlanex.workerimpl.R.color.color_000000);

        commentBinding.bottomLayout.setLineColor(ContextCompat.getColor(getContext(), com.torlanex.jgj.corporate.R.color.color_f7f8f9));

        // The scroll area is fixed at half the screen height whatever the comment length, e.g. a
        // 2000 px screen gives a 1000 px scroll view.
        int screenHeight = DensityUtils.getScreenHeight(getContext());
        ViewGroup.LayoutParams layoutParams = commentBinding.scrollView.getLayoutParams();
        layoutParams.height = (int) (screenHeight * 0.5f);
        commentBinding.scrollView.setLayoutParams(layoutParams);

        initInput();
        initClickListener(dialogSnakeBinding);
        root.addView(commentBinding.getRoot());
        // Peek height is adjusted only when the host dialog is a material BottomSheetDialog; any
        // other dialog type is left as it is.
        if (getDialog() instanceof BottomSheetDialog) {
            Utils.setBottomDialogPeekHeight((BottomSheetDialog) getDialog());
        }
    }

    @Override
    protected void customizeLogic(Context context) {
        if (mViewModel == null) {
            dismissAllowingStateLoss();
        }
    }

    private void initClickListener(DialogSnakeBinding dialogSnakeBinding) {
        dialogSnakeBinding.tvEndInSnake.setOnClickListener(v -> {
            dismiss();
        });
        commentBinding.bottomLayout.setLeftOnClickListener(v -> {
            dismiss();
        });
        commentBinding.bottomLayout.setRightOnClickListener(v -> {
            // The right button submits. Checks run in order: repeat-click guard, view model
            // present, non-empty trimmed text (with a notice), then all uploads finished (which
            // returns without a notice). This listener does not dismiss the dialog itself.
            if (!FastClickUtil.isSafeFastDoubleClick(v)) {
                return;
            }
            if (mViewModel == null) {
                return;
            }
            String content = commentBinding.etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                CommonMethod.makeNoticeLong(getContext(), "请输入评论内容", false);
                return;
            }
            if (pdfAndPicExpandUtil != null && !pdfAndPicExpandUtil.isAllUpFinish()) {
                return;
            }
            // Attachment data is passed as null only when the helper has been cleared, which
            // happens in dismiss.
            mViewModel.addAndEditPaymentRecordComment(detailId, content, pdfAndPicExpandUtil != null ? pdfAndPicExpandUtil.getOssImagerBean() : null, pdfAndPicExpandUtil != null ? pdfAndPicExpandUtil.getUpLoadListIds() : null);

        });
    }

    private void initInput() {
        // Starts at 0 because the text box is empty when the view is built; afterTextChanged keeps
        // it in step from then on.
        commentBinding.tvContentCount.setText("0/500");
        commentBinding.etContent.setHint(Html.fromHtml("<font color='#cccccc'>请输入评论内容</font>" + "<font color='#999999'>（必填）</font>"));
        commentBinding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT_TXT)});
        commentBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts UTF-16 chars, the same unit the LengthFilter limits, so e.g. 12 typed
                // letters show as 12/500.
                int length = s.toString().length();
                commentBinding.tvContentCount.setText(length + "/" + MAX_COUNT_TXT);

            }
        });
    }

    @Override
    public void dismiss() {
        // The helper is destroyed and cleared after the framework dismissal, so a second dismiss
        // or a late activity result skips it.
        super.dismiss();
        if (pdfAndPicExpandUtil != null) {
            pdfAndPicExpandUtil.destroy();
            pdfAndPicExpandUtil = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results arrive at the fragment and are forwarded to the helper, which holds the
        // picked files.
        if (pdfAndPicExpandUtil != null) {
            pdfAndPicExpandUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean isAllUpFinish() {
        // A dialog not attached to its host counts as having nothing pending, so callers are not
        // held up by it.
        if (!isAdded()) return true;
        return pdfAndPicExpandUtil.isAllUpFinish();
    }
}
