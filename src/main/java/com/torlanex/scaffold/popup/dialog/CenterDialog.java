/*
 * Base for centered dialogs configured through a nested Builder: the Builder takes one dialog from
 * its supplier, writes fields on it, and build calls applyUiAttrs before returning that same
 * instance. Subclasses extend applyUiAttrs, calling super first, to copy their own fields onto
 * their views, and route button clicks through dispatchViewClickingToDefaultListener. Cancel flags
 * are kept on the dialog so applyUiAttrs can combine them.
 */
package com.torlanex.scaffold.popup.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.util.Supplier;

import androidx.appcompat.app.AppCompatDialog;
import com.jz.basic.popup.OnClickListenerForPopup;
import com.jz.basic.popup.TaggedPopup;

/**
 * 以Builder创建的居中弹窗：Builder只保存设置，build时由{@link #applyUiAttrs()}设置到View上；
 * 点击交给{@link OnClickListenerForPopup}，没有时关闭弹窗
 */
public class CenterDialog extends AppCompatDialog implements TaggedPopup {

    protected OnClickListenerForPopup mOnDialogViewClickListener;

    protected boolean mCancelableOnTouchOutside = true;

    protected boolean mCancelable = true;

    public CenterDialog(@NonNull Context context) {
        super(context);
    }

    public CenterDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }

    /**
     * 把Builder保存的设置应用到View上
     */
    protected void applyUiAttrs() {
        // Outside touches cancel only when both flags are true; setCancelable(false) turns them
        // off even if mCancelableOnTouchOutside is still true.
        setCanceledOnTouchOutside(mCancelable && mCancelableOnTouchOutside);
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
            // With a listener set, the dialog stays open, so the listener must dismiss it itself
            // when needed.
            mOnDialogViewClickListener.onViewClick(this, view);
        } else {
            dismissPopup();
        }
    }

    @Override
    public void dismissPopup() {
        dismiss();
    }

    public static class Builder<D extends CenterDialog> {

        protected D mDialog;

        public Builder(Supplier<D> supplier) {
            // The supplier is called once; every setter and build act on this single instance.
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
            mDialog.mCancelable = cancelable;
            // Applied to the dialog at once, unlike the other settings, which wait for build.
            mDialog.setCancelable(cancelable);
            return this;
        }

        /** 正在设置的弹窗 */
        public D embryo() {
            // Returns the dialog before applyUiAttrs has run, so its views do not yet reflect the
            // settings.
            return mDialog;
        }

        public D build() {
            // Calling build again reapplies the current fields to the same dialog.
            mDialog.applyUiAttrs();
            return mDialog;
        }
    }
}
