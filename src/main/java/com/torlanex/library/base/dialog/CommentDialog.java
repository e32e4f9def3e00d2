/*
 * Wraps the app's com.dortario.dialog.CommentDialog so library code can use its own listener and
 * builder types. The listener wrapper turns the parent's view-based button callbacks into calls
 * that pass this dialog. The Builder forwards each setting to the parent's builder, which is bound
 * to one dialog created up front.
 */
package com.torlanex.library.base.dialog;

import android.content.Context;

/**
 * 通用提示弹窗，由com.dortario.dialog.CommentDialog显示；监听可按按钮(View)或按弹窗回调
 */
public class CommentDialog extends com.dortario.dialog.CommentDialog {

    public CommentDialog(Context context) {
        super(context);
    }

    public void setOnMultipleButtonClickListener(com.torlanex.library.base.listener.MultipleButtonClickListener listener) {
        // Calls the parent's overload; the listener must be non-null, since each click calls it
        // without a check.
        setOnMultipleButtonClickListener(new OnMultipleButtonClickListener() {
            @Override
            public void onLeftButtonClick(android.view.View view) {
                // The clicked view is dropped; the listener receives this dialog instead.
                listener.onLeftButtonClick(CommentDialog.this);
            }

            @Override
            public void onRightButtonClick(android.view.View view) {
                listener.onRightButtonClick(CommentDialog.this);
            }
        });
    }

    public static class Builder {
        private final CommentDialog dialog;
        private final com.dortario.dialog.CommentDialog.Builder builder;

        public Builder(Context context) {
            // The dialog exists from construction, and every setter changes this same dialog
            // through the parent builder. So build adds nothing, and calling it twice returns the
            // same instance.
            dialog = new CommentDialog(context);
            builder = new com.dortario.dialog.CommentDialog.Builder(dialog);
        }

        public Builder setTitleText(CharSequence title) {
            builder.setTitleText(title);
            return this;
        }

        public Builder setContentText(CharSequence content) {
            builder.setContentText(content);
            return this;
        }

        public Builder setContentGravity(int gravity) {
            builder.setContentGravity(gravity);
            return this;
        }

        public Builder setTipsVisibility(boolean visible) {
            builder.setTipsVisibility(visible);
            return this;
        }

        public Builder setLeftText(CharSequence text) {
            builder.setLeftText(text);
            return this;
        }

        public Builder setRightText(CharSequence text) {
            builder.setRightText(text);
            return this;
        }

        public Builder setRightButtonTextColor(int colorRes) {
            builder.setRightButtonTextColor(colorRes);
            return this;
        }

        public CommentDialog build() {
            return dialog;
        }
    }
}
