/*
 * A two-button confirm dialog whose four constructors differ only in which listener type they
 * store. Each constructor builds the view at once, so the setters below can run before show().
 * onClick dismisses and then dispatches by view id: the left button and the close icon reach the
 * left-side callbacks, and the right button reaches every right-side one. Setters that return the
 * dialog can be chained, while the void ones end a chain.
 */
package com.dortario.dialog.common;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.torlanex.workerimpl.R;

/**
 * Description: 左右按钮确认弹框
 * The left button cancels, the right one confirms; both close the dialog first.
 */
public class DialogLeftRightBtnConfirm extends Dialog implements View.OnClickListener {

    public interface LeftRightBtnListener {
        void clickLeftBtnCallBack();

        void clickRightBtnCallBack();
    }

    public interface OnLeftRightListener {
        void onRightBtn();
    }

    public interface OnBtnClickListener {
        void onRightButtonClick();
    }

    public interface LeftRightInterface {
        void cancel();

        void confirm();
    }

    /**
     * Each constructor sets only one of these four; the others stay null and are skipped in
     * onClick.
     */
    private LeftRightBtnListener listener;
    private OnLeftRightListener onLeftRightListener;
    private OnBtnClickListener onBtnClickListener;
    private LeftRightInterface leftRightInterface;

    public DialogLeftRightBtnConfirm(Context context, String title, String content, LeftRightBtnListener listener) {
        super(context, R.style.Custom_Progress);
        this.listener = listener;
        createLayout(title, content);
    }

    public DialogLeftRightBtnConfirm(Activity activity, String title, String content, OnLeftRightListener listener) {
        super(activity, R.style.Custom_Progress);
        this.onLeftRightListener = listener;
        createLayout(title, content);
    }

    public DialogLeftRightBtnConfirm(Context context, String title, String content, OnBtnClickListener listener) {
        super(context, R.style.Custom_Progress);
        this.onBtnClickListener = listener;
        createLayout(title, content);
    }

    public DialogLeftRightBtnConfirm(Context context, String title, String content, LeftRightInterface listener) {
        super(context, R.style.Custom_Progress);
        this.leftRightInterface = listener;
        createLayout(title, content);
    }

    /**
     * A null or empty title hides the title; a null content becomes an empty string.
     */
    private void createLayout(String title, String content) {
        setContentView(R.layout.dialog_left_right_btn_confirm);
        // View ids come from several modules' R classes, so the layout must hold each id;
        // otherwise findViewById returns null and the setter throws.
        TextView tvTitle = findViewById(com.jz.mqtt.R.id.tv_title);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        TextView tvDesc = findViewById(com.jz.mqtt.R.id.tv_desc);
        tvDesc.setText(content == null ? "" : content);
        findViewById(com.jz.common.R.id.tv_cancel).setOnClickListener(this);
        findViewById(com.jz.common.R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.close_icon).setOnClickListener(this);
        // Outside taps do not close the dialog. The back key still cancels it through Dialog's
        // default, and that path calls no listener.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Hides the title after construction, even when a title was given.
     */
    public void goneTitle() {
        findViewById(com.jz.mqtt.R.id.tv_title).setVisibility(View.GONE);
    }

    public void setCenterGravity() {
        TextView tvDesc = findViewById(com.jz.mqtt.R.id.tv_desc);
        tvDesc.setGravity(Gravity.CENTER);
    }

    /**
     * Only the right button stays.
     */
    public DialogLeftRightBtnConfirm setLeftGone() {
        findViewById(com.jz.common.R.id.tv_cancel).setVisibility(View.GONE);
        // view_line is hidden as well, so no separator is left beside the remaining button.
        findViewById(R.id.view_line).setVisibility(View.GONE);
        return this;
    }

    public DialogLeftRightBtnConfirm setRightBtnText(String text) {
        TextView tvConfirm = findViewById(com.jz.common.R.id.tv_confirm);
        tvConfirm.setText(text);
        return this;
    }

    public DialogLeftRightBtnConfirm setRightBtnTextColor(int color) {
        TextView tvConfirm = findViewById(com.jz.common.R.id.tv_confirm);
        tvConfirm.setTextColor(color);
        return this;
    }

    /**
     * Only the confirm button gets the drawable, not the dialog's bottom area.
     */
    public DialogLeftRightBtnConfirm setBottomBg(Drawable background) {
        findViewById(com.jz.common.R.id.tv_confirm).setBackground(background);
        return this;
    }

    /**
     * This setter is void, unlike the right-button setters, so it cannot sit inside a chain.
     */
    public void setLeftBtnText(String text) {
        TextView tvCancel = findViewById(com.jz.common.R.id.tv_cancel);
        tvCancel.setText(text);
    }

    public DialogLeftRightBtnConfirm setCloseIcon(boolean isShow) {
        // When the icon is hidden, the dialog still closes through the two buttons and the back
        // key.
        findViewById(R.id.close_icon).setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public void setContent(SpannableStringBuilder content) {
        // Spannable text keeps its spans, such as coloured parts, in the description.
        TextView tvDesc = findViewById(com.jz.mqtt.R.id.tv_desc);
        tvDesc.setText(content);
    }

    public void setContent(SpannableStringBuilder content, boolean isBold) {
        setContent(content);
        if (isBold) {
            TextView tvDesc = findViewById(com.jz.mqtt.R.id.tv_desc);
            // Fake bold applies to the whole description paint, and passing false leaves an
            // earlier bold in place.
            tvDesc.getPaint().setFakeBoldText(true);
        }
    }

    public void setHtmlContent(String contentHtml) {
        TextView tvDesc = findViewById(com.jz.mqtt.R.id.tv_desc);
        // Html.fromHtml turns markup such as <b> into styled text before it is shown.
        tvDesc.setText(Html.fromHtml(contentHtml));
    }

    /**
     * The first argument is the text size and the second the color int.
     */
    public void setContentText(int textSize, int color) {
        TextView tvDesc = findViewById(com.jz.mqtt.R.id.tv_desc);
        // An int passed to setTextSize is read in sp, so 16 means 16sp.
        tvDesc.setTextSize(textSize);
        tvDesc.setTextColor(color);
    }

    /**
     * The first argument is the color int and the second the text size.
     */
    public void setLeftBtn(int color, int textSize) {
        TextView tvCancel = findViewById(com.jz.common.R.id.tv_cancel);
        tvCancel.setTextColor(color);
        tvCancel.setTextSize(textSize);
    }

    public DialogLeftRightBtnConfirm setRightBtnSize(int textSize) {
        TextView tvConfirm = findViewById(com.jz.common.R.id.tv_confirm);
        tvConfirm.setTextSize(textSize);
        return this;
    }

    /**
     * The common look: centred content in gray, bold title.
     */
    public void setSomeFixedParam() {
        TextView tvTitle = findViewById(com.jz.mqtt.R.id.tv_title);
        tvTitle.getPaint().setFakeBoldText(true);
        setCenterGravity();
        setContentText(16, Color.parseColor("#666666"));
    }

    /**
     * The look of the 04-25 design: the common look with smaller content and buttons.
     */
    public void setSomeFixedParam0425() {
        // Applies the common look first and then overrides it: content drops from 16 to 15sp, the
        // left button becomes gray at 16sp and the right button 16sp. The gray stays #666666.
        setSomeFixedParam();
        setContentText(15, Color.parseColor("#666666"));
        setLeftBtn(Color.parseColor("#666666"), 16);
        setRightBtnSize(16);
    }

    @Override
    public void onClick(View v) {
        // Dismiss comes first, so the dialog is already closing when any callback runs.
        dismiss();
        int id = v.getId();
        // The close icon counts as the left button: listener gets clickLeftBtnCallBack and
        // leftRightInterface gets cancel, while OnLeftRightListener and OnBtnClickListener hear
        // nothing.
        if (id == com.jz.common.R.id.tv_cancel || id == R.id.close_icon) {
            if (listener != null) {
                listener.clickLeftBtnCallBack();
            }
            if (leftRightInterface != null) {
                leftRightInterface.cancel();
            }
        } else if (id == com.jz.common.R.id.tv_confirm) {
            if (listener != null) {
                listener.clickRightBtnCallBack();
            }
            if (onLeftRightListener != null) {
                onLeftRightListener.onRightBtn();
            }
            if (onBtnClickListener != null) {
                onBtnClickListener.onRightButtonClick();
            }
            if (leftRightInterface != null) {
                leftRightInterface.confirm();
            }
        }
    }
}
