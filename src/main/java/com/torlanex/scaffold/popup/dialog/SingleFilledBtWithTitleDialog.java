/*
 * Sets up a centered dialog from an inflated layout with a title row, a content container and one
 * bottom button. The Builder stores the title, an optional icon resource, the close-button
 * visibility and the button text, and applyUiAttrs copies them onto the binding after the base
 * class sets the cancel behavior. The close button and the bottom button share one handler, so
 * without an OnClickListenerForPopup either one dismisses the dialog; subclasses place content in
 * flContainer.
 */
package com.torlanex.scaffold.popup.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.util.Supplier;

import com.torlanex.scaffold.databinding.ScaffoldDialogSingleFilledBtWithTitleBinding;

/**
 * 居中弹窗：标题、可选的标题图标和关闭按钮，内容放在flContainer中，底部一个按钮；
 * 按钮和关闭按钮的点击交给OnClickListenerForPopup
 */
public class SingleFilledBtWithTitleDialog extends CenterDialog {

    protected final ScaffoldDialogSingleFilledBtWithTitleBinding mSingleFilledBtBinding;

    protected CharSequence mTitleText;
    /**
     * A drawable resource ID, with 0 meaning no icon.
     */
    protected int mTitleStartIcon;
    protected boolean mCloseButtonVisible = true;
    protected CharSequence mBottomBtText;

    public SingleFilledBtWithTitleDialog(@NonNull Context context) {
        super(context);
        mSingleFilledBtBinding = ScaffoldDialogSingleFilledBtWithTitleBinding.inflate(LayoutInflater.from(context));
        setContentView(mSingleFilledBtBinding.getRoot());
        // A transparent window background lets the layout draw its own shape.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public ScaffoldDialogSingleFilledBtWithTitleBinding getSingleFilledBtBinding() {
        return mSingleFilledBtBinding;
    }

    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        // Null clears the title.
        mSingleFilledBtBinding.tvTitle.setText(mTitleText);
        if (mTitleStartIcon != 0) {
            mSingleFilledBtBinding.ivTitleStartIcon.setImageResource(mTitleStartIcon);
            mSingleFilledBtBinding.ivTitleStartIcon.setVisibility(View.VISIBLE);
        } else {
            mSingleFilledBtBinding.ivTitleStartIcon.setVisibility(View.GONE);
        }
        mSingleFilledBtBinding.ibClose.setVisibility(mCloseButtonVisible ? View.VISIBLE : View.GONE);
        // Null keeps the layout's text for the button.
        setTextToView(mSingleFilledBtBinding.btBottom, mBottomBtText);
        View.OnClickListener click = this::dispatchViewClickingToDefaultListener;
        mSingleFilledBtBinding.ibClose.setOnClickListener(click);
        // The listener gets the clicked view, which tells the close button apart from the bottom
        // one.
        mSingleFilledBtBinding.btBottom.setOnClickListener(click);
    }

    public static class Builder<D extends SingleFilledBtWithTitleDialog> extends CenterDialog.Builder<D> {

        public Builder(Supplier<D> supplier) {
            super(supplier);
        }

        public Builder<D> setTitleText(CharSequence titleText) {
            mDialog.mTitleText = titleText;
            return this;
        }

        public Builder<D> setTitleStartIcon(@DrawableRes int icon) {
            mDialog.mTitleStartIcon = icon;
            return this;
        }

        public Builder<D> setCloseButtonVisible(boolean visible) {
            mDialog.mCloseButtonVisible = visible;
            return this;
        }

        public Builder<D> setBottomBtText(CharSequence text) {
            mDialog.mBottomBtText = text;
            return this;
        }
    }
}
