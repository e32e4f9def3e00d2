/*
 * Shows a bottom sheet offering two invoice models, export and receive, and reports the choice
 * through OnModelChosenListener. customizeUi fills the shared snake header with a title and close
 * text, inflates the option layout and wires the clicks. It then adds the options into the
 * header's container.
 */
package com.dortario.mvvm.invoice.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dialog.bottom.BottomSheetDialogFragmentSnake;
import com.torlanex.jgj.corporate.databinding.ChooseInvoiceModelDialogLayoutBinding;
import com.torlanex.jgj.corporate.databinding.DialogSnakeBinding;

/**
 * The listener is fixed at construction, and both option clicks go through it.
 */
public class ChooseInvoiceModelDialog extends BottomSheetDialogFragmentSnake {

    private ChooseInvoiceModelDialogLayoutBinding mViewBinding;
    private String titleStr = "添加记录";
    private String rightCornerTvText = "关闭";
    private OnModelChosenListener onModelChosenListener;

    public ChooseInvoiceModelDialog(OnModelChosenListener onModelChosenListener) {
        this.onModelChosenListener = onModelChosenListener;
    }

    @Override
    protected void customizeUi(DialogSnakeBinding inSnakeBinding, FrameLayout flContainer, LayoutInflater layoutInflater) {
        // Tapping outside the sheet also closes it, in addition to the close text in the header.
        setCanceledOnTouchOutside(true);
        Context context = layoutInflater.getContext();
        inSnakeBinding.tvTitleInSnake.setText(titleStr);
        inSnakeBinding.tvEndInSnake.setText(rightCornerTvText);
        // attachToRoot is false here because the root is added to the container explicitly once
        // all click listeners are set.
        mViewBinding = ChooseInvoiceModelDialogLayoutBinding.inflate(layoutInflater, flContainer, false);


        inSnakeBinding.tvEndInSnake.setOnClickListener(v -> dismiss());
        mViewBinding.llExportModel.setOnClickListener(v -> {
            // With a null listener the tap does nothing and the sheet stays open; otherwise the
            // callback runs before dismiss.
            if (onModelChosenListener != null) {
                onModelChosenListener.onExportModelClick();
                dismiss();
            }
        });
        mViewBinding.llReceiveModel.setOnClickListener(v -> {
            if (onModelChosenListener != null) {
                onModelChosenListener.onReceiveModelClick();
                dismiss();
            }
        });
        inSnakeBinding.flContainer.addView(mViewBinding.getRoot());
    }

    @Override
    protected void customizeLogic(Context context) {

    }

    public interface OnModelChosenListener {

        void onExportModelClick();

        void onReceiveModelClick();
    }
}
