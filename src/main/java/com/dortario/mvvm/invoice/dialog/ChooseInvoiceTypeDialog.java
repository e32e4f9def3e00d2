/*
 * Shows a bottom sheet for choosing the invoice type, dedicated or normal. A tap on an option
 * first marks it with a red hook, then notifies OnInvoiceTypeChosenListener. Unlike the model
 * dialog, choosing an option does not dismiss the sheet. Only the header's close text, or a tap
 * outside, closes it.
 */
package com.dortario.mvvm.invoice.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dialog.bottom.BottomSheetDialogFragmentSnake;
import com.torlanex.jgj.corporate.databinding.ChooseInvoiceTypeDialogLayoutBinding;
import com.torlanex.jgj.corporate.databinding.DialogSnakeBinding;

public class ChooseInvoiceTypeDialog extends BottomSheetDialogFragmentSnake {

    /**
     * These codes are local to this dialog and only steer which option shows the red hook.
     */
    private final int DEDICATED_TYPE = 1;
    private final int NORMAL_TYPE = 2;

    private ChooseInvoiceTypeDialogLayoutBinding mViewBinding;
    private OnInvoiceTypeChosenListener onInvoiceTypeChosenListener;

    private String titleStr = "选择发票类型";
    private String rightCornerTvText = "关闭";

    /**
     * The listener must not be null, because both click handlers call it without a check.
     */
    public ChooseInvoiceTypeDialog(OnInvoiceTypeChosenListener onInvoiceTypeChosenListener) {
        this.onInvoiceTypeChosenListener = onInvoiceTypeChosenListener;
    }

    @Override
    protected void customizeUi(DialogSnakeBinding inSnakeBinding, FrameLayout flContainer, LayoutInflater layoutInflater) {
        setCanceledOnTouchOutside(true);
        Context context = layoutInflater.getContext();
        inSnakeBinding.tvTitleInSnake.setText(titleStr);
        inSnakeBinding.tvEndInSnake.setText(rightCornerTvText);
        mViewBinding = ChooseInvoiceTypeDialogLayoutBinding.inflate(layoutInflater, flContainer, false);


        inSnakeBinding.tvEndInSnake.setOnClickListener(v -> {
            dismiss();
        });
        mViewBinding.llDedicatedType.setOnClickListener(v -> {
            onDedicatedTypeClick();
        });
        mViewBinding.llNormalType.setOnClickListener(v -> {
            onNormalTypeClick();
        });
        inSnakeBinding.flContainer.addView(mViewBinding.getRoot());
    }

    /**
     * The hook is updated before the callback, so the mark is already shown if the listener reacts
     * synchronously.
     */
    private void onDedicatedTypeClick() {
        updateUI(DEDICATED_TYPE);
        onInvoiceTypeChosenListener.onDedicatedTypeClick();
    }

    private void onNormalTypeClick() {
        updateUI(NORMAL_TYPE);
        onInvoiceTypeChosenListener.onNormalTypeClick();
    }

    /**
     * Exactly one hook is ever visible: updateUI(2) gives dedicated false and normal true, and any
     * code other than 1 also selects normal.
     */
    private void updateUI(int chosenType) {
        mViewBinding.llDedicatedType.showOrHideRedHook(chosenType == DEDICATED_TYPE);
        mViewBinding.llNormalType.showOrHideRedHook(chosenType != DEDICATED_TYPE);
    }

    @Override
    protected void customizeLogic(Context context) {

    }

    public interface OnInvoiceTypeChosenListener {

        void onDedicatedTypeClick();

        void onNormalTypeClick();
    }
}
