/*
 * A BottomSheetDialog whose Builder edits the single dialog instance it creates; build() then
 * calls applyUiAttrs() so the stored flags reach the dialog. A protected helper sends view clicks
 * to the registered listener, or closes the dialog when there is none.
 */
package com.jz.basic.popup.dialog.bottomsheet;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.util.Supplier;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jz.basic.popup.OnClickListenerForPopup;
import com.jz.basic.popup.TaggedPopup;

/**
 * 以Builder创建的底部弹窗：Builder只保存设置，build时由{@link #applyUiAttrs()}设置到View上；
 * 点击交给{@link OnClickListenerForPopup}，没有时关闭弹窗
 */
public class BottomSheetDialogTagged extends BottomSheetDialog implements TaggedPopup {

    /**
     * Null means clicks close the dialog.
     */
    protected OnClickListenerForPopup mOnDialogViewClickListener;

    /**
     * Read only by applyUiAttrs(), so a change takes effect at build().
     */
    protected boolean mCancelableOnTouchOutside = true;

    /**
     * Tracks the last setCancelable value so applyUiAttrs() can combine it with the touch-outside
     * flag.
     */
    private boolean mCancelable = true;

    public BottomSheetDialogTagged(@NonNull Context context) {
        super(context);
    }

    public BottomSheetDialogTagged(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }

    /**
     * 把Builder保存的设置应用到View上
     */
    protected void applyUiAttrs() {
        // Outside touches cancel only when both flags are true. The check on mCancelable matters
        // because Dialog.setCanceledOnTouchOutside(true) also makes a dialog cancelable, which
        // would undo an earlier setCancelable(false).
        setCanceledOnTouchOutside(mCancelableOnTouchOutside && mCancelable);
    }

    @Override
    public void setCancelable(boolean flag) {
        // The parent call applies the flag at once; the copy is kept for applyUiAttrs().
        super.setCancelable(flag);
        mCancelable = flag;
    }

    /**
     * text为null时保留View原有文字
     */
    protected void setTextToView(TextView textView, CharSequence text) {
        if (textView != null && text != null) {
            textView.setText(text);
        }
    }

    protected void dispatchViewClickingToDefaultListener(View view) {
        if (mOnDialogViewClickListener != null) {
            mOnDialogViewClickListener.onViewClick(this, view);
        } else {
            dismissPopup();
        }
    }

    @Override
    public void dismissPopup() {
        dismiss();
    }

    public static class Builder<D extends BottomSheetDialogTagged> {

        protected D mDialog;

        /**
         * The dialog is created once, here, and every setter and build() work on that same
         * instance.
         */
        public Builder(Supplier<D> supplier) {
            mDialog = supplier.get();
        }

        public Builder<D> setOnDialogViewClickListener(OnClickListenerForPopup listener) {
            mDialog.mOnDialogViewClickListener = listener;
            return this;
        }

        public Builder<D> setCancelableOnTouchOutside(boolean cancelable) {
            mDialog.mCancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder<D> setCancelable(boolean cancelable) {
            // Unlike the touch-outside flag, this goes through the overridden setCancelable and
            // takes effect immediately.
            mDialog.setCancelable(cancelable);
            return this;
        }

        /** 正在设置的弹窗 */
        public D embryo() {
            return mDialog;
        }

        public D build() {
            // Calling build() again returns the same dialog after reapplying its flags.
            mDialog.applyUiAttrs();
            return mDialog;
        }
    }
}
