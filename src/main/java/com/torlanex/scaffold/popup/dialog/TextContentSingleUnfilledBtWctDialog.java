/*
 * Fills the one-button dialog's content container with a main text and an optional describing
 * line. applyUiAttrs sets them once the base class has set up the title, icon and button.
 */
package com.torlanex.scaffold.popup.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Supplier;

import com.torlanex.scaffold.databinding.ScaffoldLayoutTextContentBinding;

/**
 * 文字内容（可加说明）、一个按钮的居中弹窗
 */
public class TextContentSingleUnfilledBtWctDialog extends SingleFilledBtWithTitleDialog {

    public final ScaffoldLayoutTextContentBinding mContentTextBinding;
    protected CharSequence mContentText;
    /**
     * Stays null unless setContentGravity is called; while it is null, the layout's gravity stays.
     */
    protected Integer mContentGravity;
    protected CharSequence mDescribeText;

    public TextContentSingleUnfilledBtWctDialog(@NonNull Context context) {
        super(context);
        mContentTextBinding = ScaffoldLayoutTextContentBinding.inflate(LayoutInflater.from(context), mSingleFilledBtBinding.flContainer, true);
    }

    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        // Unconditional, so a null content leaves the text empty.
        mContentTextBinding.tvContent.setText(mContentText);
        if (mContentGravity != null) {
            mContentTextBinding.tvContent.setGravity(mContentGravity);
        }
        mContentTextBinding.tvDescribe.setText(mDescribeText);
        // TextUtils.isEmpty covers both null and "", and either one hides the description.
        mContentTextBinding.tvDescribe.setVisibility(TextUtils.isEmpty(mDescribeText) ? View.GONE : View.VISIBLE);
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
