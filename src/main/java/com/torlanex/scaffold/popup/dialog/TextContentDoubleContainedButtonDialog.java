/*
 * Puts a text block into the two-button dialog's content container and sets its text and optional
 * gravity once the base class has applied the title and buttons.
 */
package com.torlanex.scaffold.popup.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.core.util.Supplier;

import com.torlanex.scaffold.databinding.ScaffoldLayoutTextContentBinding;

/**
 * 文字内容、两个按钮的居中弹窗
 */
public class TextContentDoubleContainedButtonDialog extends DoubleContainedButtonWithTitleDialog {

    public final ScaffoldLayoutTextContentBinding mContentTextBinding;
    protected CharSequence mContentText;
    /**
     * Null means the layout's gravity is kept; setContentGravity boxes any int, including 0, and
     * then replaces it.
     */
    protected Integer mContentGravity;

    public TextContentDoubleContainedButtonDialog(@NonNull Context context) {
        super(context);
        mContentTextBinding = ScaffoldLayoutTextContentBinding.inflate(LayoutInflater.from(context), mDoubleContainedButtonBinding.flContainer, true);
    }

    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        // Set even when null, which clears the text.
        mContentTextBinding.tvContent.setText(mContentText);
        if (mContentGravity != null) {
            mContentTextBinding.tvContent.setGravity(mContentGravity);
        }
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
