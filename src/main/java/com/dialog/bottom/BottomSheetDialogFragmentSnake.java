/*
 * Base bottom sheet that inflates a shared title bar and content frame, and hands the frame to the
 * subclass's customizeUi during onCreateView. customizeLogic is called once the view exists. The
 * outside-touch flag is kept in a field so it can be set before any dialog exists.
 * setCanceledOnTouchOutside applies it at once when a dialog is present, and onStart reapplies it
 * each time the sheet starts.
 */
package com.dialog.bottom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torlanex.jgj.corporate.databinding.DialogSnakeBinding;

/**
 * 底部弹窗：标题栏（左、中、右三个文字）加内容区，子类往内容区 flContainer 填内容。
 */
public abstract class BottomSheetDialogFragmentSnake extends BottomSheetDialogFragment {

    /**
     * Assigned in onCreateView just before customizeUi runs; null until the view has been created.
     */
    protected DialogSnakeBinding mRootBinding;

    /**
     * Defaults to true, so a tap outside closes the sheet unless a subclass or caller turns it
     * off.
     */
    private boolean mCanceledOnTouchOutside = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootBinding = DialogSnakeBinding.inflate(inflater, container, false);
        customizeUi(mRootBinding, mRootBinding.flContainer, inflater);
        return mRootBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        customizeLogic(view.getContext());
    }

    /**
     * 点弹窗外面是否关闭
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applies a value that was set while getDialog() still returned null.
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        }
    }

    /**
     * 填充界面
     *
     * @param rootBinding     弹窗的标题栏与内容区
     * @param rootInflateView 内容区
     * @param rootInflater    内容区的 LayoutInflater
     */
    protected abstract void customizeUi(DialogSnakeBinding rootBinding, @NonNull FrameLayout rootInflateView, LayoutInflater rootInflater);

    /**
     * 界面建好后的逻辑（如请求数据）
     */
    protected abstract void customizeLogic(Context context);
}
