package com.torlanex.scaffold.popup.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.util.Supplier;

/**
 * 文字内容、两个按钮的居中弹窗
 */
public class TextContentDoubleContainedButtonDialog extends DoubleContainedButtonWithTitleDialog {

    public final TextContentViews mContentTextBinding;
    protected CharSequence mContentText;
    protected Integer mContentGravity;

    public TextContentDoubleContainedButtonDialog(@NonNull Context context) {
        super(context);
        mContentTextBinding = new TextContentViews(context, mDoubleContainedButtonBinding.flContainer);
    }

    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        mContentTextBinding.apply(mContentText, null, mContentGravity);
    }

    public static class Builder<D extends TextContentDoubleContainedButtonDialog> extends DoubleContainedButtonWithTitleDialog.Builder<D> {

        public Builder(Supplier<D> supplier) {
            super(supplier);
        }

        public Builder<D> setContentText(CharSequence contentText) {
            mDialog.mContentText = contentText;
            return this;
        }

        public Builder<D> setContentGravity(int gravity) {
            mDialog.mContentGravity = gravity;
            return this;
        }
    }
}
