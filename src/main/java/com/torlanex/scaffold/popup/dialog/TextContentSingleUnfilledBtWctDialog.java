package com.torlanex.scaffold.popup.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.util.Supplier;

/**
 * 文字内容（可加说明）、一个按钮的居中弹窗
 */
public class TextContentSingleUnfilledBtWctDialog extends SingleFilledBtWithTitleDialog {

    public final TextContentViews mContentTextBinding;
    protected CharSequence mContentText;
    protected Integer mContentGravity;
    protected CharSequence mDescribeText;

    public TextContentSingleUnfilledBtWctDialog(@NonNull Context context) {
        super(context);
        mContentTextBinding = new TextContentViews(context, mSingleFilledBtBinding.flContainer);
    }

    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        mContentTextBinding.apply(mContentText, mDescribeText, mContentGravity);
    }

    public static class Builder<D extends TextContentSingleUnfilledBtWctDialog> extends SingleFilledBtWithTitleDialog.Builder<D> {

        public Builder(Supplier<D> supplier) {
            super(supplier);
        }

        public Builder<D> setContentText(CharSequence contentText) {
            mDialog.mContentText = contentText;
            return this;
        }

        public Builder<D> setDescribeText(CharSequence describeText) {
            mDialog.mDescribeText = describeText;
            return this;
        }

        public Builder<D> setContentGravity(int gravity) {
            mDialog.mContentGravity = gravity;
            return this;
        }
    }
}
