/*
 * Builds a prompt dialog from the dialog_comment layout and lets callers configure it through the
 * nested Builder. Builder setters write directly into the dialog's private views and fields and
 * return the Builder for chaining, and build returns that same instance. The constructor looks up
 * all views once, clears the window background and installs the click handlers. Those handlers
 * read listener and clickDismiss at tap time, so setting either after construction, or even after
 * showing, still takes effect.
 */
package com.dortario.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.torlanex.jgj.corporate.R;

/**
 * 通用提示弹窗：标题、提示文字、内容文字，底部左右两个按钮或一个按钮，可带右上角关闭。
 * 左按钮回调onLeftButtonClick；右按钮和单按钮回调onRightButtonClick；clickDismiss时点击按钮后关闭。
 */
public class CommentDialog extends Dialog {

    private final LinearLayout root;
    private final TextView tvClose;
    private final TextView tvTitle;
    private final TextView tvTips;
    private final TextView tvContent;
    private final LinearLayout llDouble;
    private final TextView btLeft;
    private final TextView btRight;
    private final View singleDiv;
    private final TextView btSingle;

    private boolean clickDismiss = true;
    private OnMultipleButtonClickListener listener;

    public CommentDialog(Context context) {
        super(context);
        // The cast requires the layout's root element to be a LinearLayout.
        root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_comment, null);
        tvClose = root.findViewById(R.id.tv_dialog_close);
        // The close view only dismisses; it neither calls the listener nor looks at clickDismiss.
        tvClose.setOnClickListener(v -> dismiss());
        tvTitle = root.findViewById(R.id.tv_dialog_title);
        tvTips = root.findViewById(R.id.tv_dialog_tips);
        tvContent = root.findViewById(R.id.tv_dialog_content);
        llDouble = root.findViewById(R.id.ll_double);
        btLeft = root.findViewById(R.id.bt_left);
        btRight = root.findViewById(R.id.bt_right);
        singleDiv = root.findViewById(R.id.view_single_div);
        btSingle = root.findViewById(R.id.bt_single);
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background lets the layout's own background, such as its
            // rounded shape, show without the default window backdrop behind it.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        btLeft.setOnClickListener(v -> {
            if (listener != null) listener.onLeftButtonClick(v);
            if (clickDismiss) dismiss();
        });
        // Shared by btRight and btSingle; a caller that must tell them apart can compare the view
        // argument with getRightButton or getSingleButton.
        View.OnClickListener right = v -> {
            // The listener runs before dismiss, so it still sees the dialog showing; with a null
            // listener the tap only closes the dialog when clickDismiss is true.
            if (listener != null) listener.onRightButtonClick(v);
            if (clickDismiss) dismiss();
        };
        btRight.setOnClickListener(right);
        btSingle.setOnClickListener(right);
    }

    public void setOnMultipleButtonClickListener(OnMultipleButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * The button getters let callers restyle the buttons beyond what Builder offers; calling
     * setOnClickListener on them would replace the handlers installed in the constructor.
     */
    public TextView getLeftButton() {
        return btLeft;
    }

    public TextView getRightButton() {
        return btRight;
    }

    public TextView getSingleButton() {
        return btSingle;
    }

    public interface OnMultipleButtonClickListener {
        void onLeftButtonClick(View view);

        void onRightButtonClick(View view);
    }

    /**
     * Gets the body view and a wrapper over its background so callers can recolour it;
     * addDrawableShapeListener always passes null as attribute.
     */
    public interface DrawableShapeListener {
        void onShape(Object attribute, View drawableConstraintLayout, DrawableShape drawableShape);
    }

    /**
     * The body's rounded background.
     */
    public static class DrawableShape {
        /**
         * Holds the root background after mutate(), so a colour change does not carry over to
         * other views that share the same drawable resource.
         */
        private final GradientDrawable drawable;

        DrawableShape(GradientDrawable drawable) {
            this.drawable = drawable;
        }

        public void setSolid(int color) {
            drawable.setColor(color);
        }
    }

    public static class Builder {
        private final CommentDialog dialog;

        public Builder(Activity activity) {
            dialog = new CommentDialog(activity);
        }

        /** 设置已建好的弹窗，如子类的弹窗 */
        public Builder(CommentDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * Resolves a colour resource id against the dialog's context, so the colour setters expect
         * R.color ids, not ARGB values.
         */
        private int color(int colorRes) {
            return ContextCompat.getColor(dialog.getContext(), colorRes);
        }

        /** 是否显示右上角关闭 */
        public Builder setCloseable(boolean closeable) {
            dialog.tvClose.setVisibility(closeable ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setTitleText(CharSequence title) {
            dialog.tvTitle.setText(title);
            // A null or empty title hides the view; a later setTitleVisibility call can override
            // this.
            dialog.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setTitleVisibility(boolean visible) {
            dialog.tvTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setTipsText(CharSequence tips) {
            dialog.tvTips.setText(tips);
            // Unlike setTitleText, this always shows the tips view, even for empty text.
            dialog.tvTips.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setTipsVisibility(boolean visible) {
            dialog.tvTips.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setContentText(CharSequence content) {
            dialog.tvContent.setText(content);
            return this;
        }

        public Builder setContentGravity(int gravity) {
            dialog.tvContent.setGravity(gravity);
            return this;
        }

        public Builder setContentVisibility(boolean visible) {
            dialog.tvContent.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        /** true时只有一个按钮（回调onRightButtonClick） */
        public Builder setSingleButton(boolean single) {
            // Switches between the two-button row and the single button with its divider; calling
            // setSingleDivVisibility afterwards can hide that divider again.
            dialog.llDouble.setVisibility(single ? View.GONE : View.VISIBLE);
            dialog.btSingle.setVisibility(single ? View.VISIBLE : View.GONE);
            dialog.singleDiv.setVisibility(single ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setSingleButtonText(CharSequence text) {
            dialog.btSingle.setText(text);
            return this;
        }

        public Builder setSingleButtonTextColor(int colorRes) {
            dialog.btSingle.setTextColor(color(colorRes));
            return this;
        }

        public Builder setSingleDivVisibility(boolean visible) {
            dialog.singleDiv.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setLeftText(CharSequence text) {
            dialog.btLeft.setText(text);
            return this;
        }

        public Builder setRightText(CharSequence text) {
            dialog.btRight.setText(text);
            return this;
        }

        /** 颜色资源id */
        public Builder setRightButtonTextColor(int colorRes) {
            dialog.btRight.setTextColor(color(colorRes));
            return this;
        }

        public Builder setCancelOutSide(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        /** 点击按钮后是否关闭，默认关闭 */
        public Builder setClickDismiss(boolean dismiss) {
            dialog.clickDismiss = dismiss;
            return this;
        }

        /**
         * Lets the caller restyle the body's shape (attributes, the body view, its shape).
         */
        public Builder addDrawableShapeListener(DrawableShapeListener shapeListener) {
            // The listener is called at once, not later. It requires the root view to have a
            // GradientDrawable background, or the cast fails.
            shapeListener.onShape(null, dialog.root, new DrawableShape((GradientDrawable) dialog.root.getBackground().mutate()));
            return this;
        }

        public CommentDialog build() {
            // Returns the configured dialog without showing it; the caller still has to call
            // show().
            return dialog;
        }
    }
}
