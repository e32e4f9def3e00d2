/*
 * Sets up a centered dialog from an inflated layout with a title row, a content container and two
 * bottom buttons. The Builder stores the title text, an optional icon resource, the close-button
 * visibility and the two button texts; applyUiAttrs copies them onto the binding after the base
 * class has set the cancel behavior. The close button and both bottom buttons share one click
 * handler, so with no OnClickListenerForPopup any of them dismisses the dialog. Subclasses inflate
 * their content into flContainer through the protected binding.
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

import com.torlanex.scaffold.databinding.ScaffoldDialogDoubleContainedButtonWithTitleBinding;

/**
 * 居中弹窗：标题、可选的标题图标和关闭按钮，内容放在flContainer中，底部两个按钮；
 * 按钮和关闭按钮的点击交给OnClickListenerForPopup
 */
public class DoubleContainedButtonWithTitleDialog extends CenterDialog {

    /**
     * Inflated in the constructor and used as the content view; subclasses reach flContainer
     * through it.
     */
    protected final ScaffoldDialogDoubleContainedButtonWithTitleBinding mDoubleContainedButtonBinding;

    protected CharSequence mTitleText;
    /**
     * Zero means no icon, since 0 is never a valid resource ID.
     */
    protected int mTitleStartIcon;
    protected boolean mCloseButtonVisible = true;
    protected CharSequence mBottomStartBtText;
    protected CharSequence mBottomEndBtText;

    public DoubleContainedButtonWithTitleDialog(@NonNull Context context) {
        super(context);
        mDoubleContainedButtonBinding = ScaffoldDialogDoubleContainedButtonWithTitleBinding.inflate(LayoutInflater.from(context));
        setContentView(mDoubleContainedButtonBinding.getRoot());
        // Clearing the window background leaves only the inflated layout's own background visible.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public ScaffoldDialogDoubleContainedButtonWithTitleBinding getDoubleContainedButtonBinding() {
        return mDoubleContainedButtonBinding;
    }

    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        // Set even when null, which clears the title, unlike the button texts below.
        mDoubleContainedButtonBinding.tvTitle.setText(mTitleText);
        if (mTitleStartIcon != 0) {
            mDoubleContainedButtonBinding.ivTitleStartIcon.setImageResource(mTitleStartIcon);
            mDoubleContainedButtonBinding.ivTitleStartIcon.setVisibility(View.VISIBLE);
        } else {
            mDoubleContainedButtonBinding.ivTitleStartIcon.setVisibility(View.GONE);
        }
        mDoubleContainedButtonBinding.ibClose.setVisibility(mCloseButtonVisible ? View.VISIBLE : View.GONE);
        // A null text keeps the button's text from the layout.
        setTextToView(mDoubleContainedButtonBinding.btBottomStart, mBottomStartBtText);
        setTextToView(mDoubleContainedButtonBinding.btBottomEnd, mBottomEndBtText);
        // One listener instance serves all three views; the OnClickListenerForPopup receives the
        // clicked view to tell them apart.
        View.OnClickListener click = this::dispatchViewClickingToDefaultListener;
        mDoubleContainedButtonBinding.ibClose.setOnClickListener(click);
        mDoubleContainedButtonBinding.btBottomStart.setOnClickListener(click);
        mDoubleContainedButtonBinding.btBottomEnd.setOnClickListener(click);
    }

    public static class Builder<D extends DoubleContainedButtonWithTitleDialog> extends CenterDialog.Builder<D> {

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

        public Builder<D> setBottomStartBtText(CharSequence text) {
            mDialog.mBottomStartBtText = text;
            return this;
        }

        public Builder<D> setBottomEndBtText(CharSequence text) {
            mDialog.mBottomEndBtText = text;
            return this;
        }
    }
}
