/*
 * Shows a modal prompt dialog with a title, a body text, one confirm button and a close icon, all
 * inflated from one layout when the dialog is constructed. Each constructor calls createLayout and
 * then commendAttribute, so the views exist before any setter runs. The setters look the views up
 * again by id and change their text, color, size, weight or visibility. A tap on the button or the
 * icon dismisses the dialog and then invokes the matching callback if one was set.
 */
package com.dortario.dialog.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortario.util.Utils;
import com.torlanex.workerimpl.R;

/**
 * Description: 提示弹框
 */
public class DialogOneBtnConfirm extends Dialog implements View.OnClickListener {

    public interface CloseBtnListener {
        void clickCloseBtn();
    }

    /**
     * Null until setCloseBtnListener is called; onClick skips the close callback while it is null.
     */
    private CloseBtnListener closeBtnListener;

    public CloseBtnListener getCloseBtnListener() {
        return closeBtnListener;
    }

    public void setCloseBtnListener(CloseBtnListener closeBtnListener) {
        this.closeBtnListener = closeBtnListener;
    }

    public interface ConfirmListener {
        void clickConfirmCallBack();
    }

    /**
     * Assigned only by constructors and has no setter, so a dialog built with the one-argument
     * constructor never reports a confirm tap.
     */
    private ConfirmListener listener;

    /**
     * Uses the default title text with empty content, and makes the dialog non-cancelable by back
     * key or outside touch.
     */
    public DialogOneBtnConfirm(Context context) {
        super(context, R.style.Custom_Progress);
        createLayout("温馨提示", "");
        commendAttribute(false);
    }

    public DialogOneBtnConfirm(Context context, ConfirmListener listener) {
        super(context, R.style.Custom_Progress);
        this.listener = listener;
        createLayout("温馨提示", "");
        commendAttribute(false);
    }

    /**
     * A null or empty title falls back to a prompt text inside createLayout; the content may be
     * empty.
     */
    public DialogOneBtnConfirm(Context context, String title, String mContent, ConfirmListener listener) {
        super(context, R.style.Custom_Progress);
        this.listener = listener;
        createLayout(title, mContent);
        commendAttribute(false);
    }

    /**
     * isCancelable controls both back-key and outside-touch cancelling through commendAttribute.
     */
    public DialogOneBtnConfirm(Context context, String title, String mContent, ConfirmListener listener,boolean isCancelable) {
        super(context, R.style.Custom_Progress);
        this.listener = listener;
        createLayout(title, mContent);
        commendAttribute(isCancelable);
    }
    /**
     * Inflates the layout and registers this dialog as click listener for both the confirm button
     * and the close icon. Every later findViewById depends on this having run, and calling it
     * again replaces the views and drops any earlier styling.
     */
    public void createLayout(String title, String mContent) {
        setContentView(R.layout.dialog_one_btn_confirm);
        TextView tvTitle = findViewById(com.jz.mqtt.R.id.tv_title);
        tvTitle.setText(TextUtils.isEmpty(title) ? "提示" : title);
        TextView tvDesc = findViewById(com.jz.mqtt.R.id.tv_desc);
        tvDesc.setText(TextUtils.isEmpty(mContent) ? "" : mContent);
        TextView tvConfirm = findViewById(com.jz.common.R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        findViewById(R.id.close_icon).setOnClickListener(this);
    }

    /**
     * 添加html
     *
     * @param contentHtml
     */
    public void setHtmlContent(String contentHtml) {
        // Replaces whatever text createLayout set, using the single-argument Html.fromHtml to turn
        // the markup into styled spans.
        TextView mContentTv = findViewById(com.jz.mqtt.R.id.tv_desc);
        Spanned spanned = Html.fromHtml(contentHtml);
        mContentTv.setText(spanned);
    }

    /**
     * 设置内容
     */
    public void setContent(SpannableStringBuilder contentString) {
        TextView mContentTv = findViewById(com.jz.mqtt.R.id.tv_desc);
        mContentTv.setText(contentString);
    }
    /**
     * The bold flag is set on the view's TextPaint, so it covers the whole content view, and
     * passing false leaves an earlier bold setting in place.
     */
    public void setContent(SpannableStringBuilder contentString, boolean isBold) {
        TextView mContentTv = findViewById(com.jz.mqtt.R.id.tv_desc);
        mContentTv.setText(contentString);
        if(isBold)
            mContentTv.getPaint().setFakeBoldText(true);
    }

    /**
     * Writes into the custom title view instead of the framework title; null or empty input is
     * ignored, so the existing title text and visibility stay unchanged.
     */
    @Override
    public void setTitle(CharSequence title) {
        TextView mTitleTV = findViewById(com.jz.mqtt.R.id.tv_title);
        if (title != null && !TextUtils.isEmpty(title)) {
            mTitleTV.setVisibility(View.VISIBLE);
            mTitleTV.setText(title);
        }
    }

    /**
     * 标题的局部字体变色
     *
     * @param title  标题
     * @param hitStr 其中一部分字符串
     */
    public void setChangeColorTitle(String title, String hitStr) {
        // Makes the title visible again even after goneTitle or hideTitle, then colors the part
        // matching hitStr through Utils.setSelectedFontChangeColor.
        TextView mTitleTV = findViewById(com.jz.mqtt.R.id.tv_title);
        mTitleTV.setVisibility(View.VISIBLE);
        mTitleTV.setText(Utils.setSelectedFontChangeColor(title, hitStr, Color.parseColor("#EB4E4E"), false));
    }

    public void goneContent() {
        findViewById(com.jz.mqtt.R.id.tv_desc).setVisibility(View.GONE);
    }

    public void goneTitle() {
        findViewById(com.jz.mqtt.R.id.tv_title).setVisibility(View.GONE);
    }

    /**
     * Only ever shows the close icon; passing false leaves its current visibility untouched.
     */
    public void setCloseIcon(boolean isShow) {
        if (isShow) {
            findViewById(R.id.close_icon).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置标题文字加粗
     */
    public void setTitleTextBold() {
        TextView titleTV = findViewById(com.jz.mqtt.R.id.tv_title);
        TextPaint tp1 = titleTV.getPaint();
        tp1.setFakeBoldText(true); // 加粗
    }

    /**
     * Unlike setTitle, this sets the text without checking for null or empty and without changing
     * visibility.
     */
    public void setTitleText(String text) {
        TextView titleTV = findViewById(com.jz.mqtt.R.id.tv_title);
        titleTV.setText(text);
    }

    /**
     * @param textColor 字体颜色
     * @return void
     * @Description: 标题字体颜色
     */
    public void setTitleTextColor(int textColor) {
        TextView mTitleTV = findViewById(com.jz.mqtt.R.id.tv_title);
        mTitleTV.setTextColor(textColor);
    }

    /**
     * @param textSize 字体大小
     * @return void
     * @Description: 标题字体大小
     */
    public void setTitleTextSize(int textSize, boolean isBold) {
        TextView titleTV = findViewById(com.jz.mqtt.R.id.tv_title);
        TextPaint tp1 = titleTV.getPaint();
        tp1.setFakeBoldText(isBold); // 加粗
        // TextView.setTextSize with a single number treats it as scaled pixels (sp).
        titleTV.setTextSize(textSize);
    }

    /**
     * @param cancel 是否可取消
     * @return void
     * @Description: 是否可通过返回键或点击对话框空白区域取消
     */
    public void commendAttribute(boolean cancel) {
        // Both flags always take the same value, so the dialog is either fully cancelable or not
        // at all.
        this.setCanceledOnTouchOutside(cancel);
        this.setCancelable(cancel);
    }

    /**
     * 设置按钮文字
     */
    public DialogOneBtnConfirm setBtnText(String text) {
        // Returns this so calls can be chained, e.g. new DialogOneBtnConfirm(ctx,
        // l).setBtnText("OK").show().
        TextView tvConfirm = findViewById(com.jz.common.R.id.tv_confirm);
        tvConfirm.setText(text);
        return this;
    }

    /**
     * 设置按钮文字颜色
     */
    public void setBtnTextColor(int colorResource) {
        TextView tvConfirm = findViewById(com.jz.common.R.id.tv_confirm);
        // The value goes straight to setTextColor, so it must be a resolved color int rather than
        // a resource id; setContentColor below is the variant that resolves an id.
        tvConfirm.setTextColor(colorResource);
    }

    /**
     * 设置按钮的颜色和大小
     */
    public void setBtnTextColorTextSize(int colorResource, int fontSize) {
        TextView tvConfirm = findViewById(com.jz.common.R.id.tv_confirm);
        tvConfirm.setTextColor(colorResource);
        tvConfirm.setTextSize(fontSize);
    }

    /**
     * 设置内容字体颜色
     */
    public void setContentColor(int colorResource) {
        TextView mContentTV = findViewById(com.jz.mqtt.R.id.tv_desc);
        // Here the argument is a color resource id, resolved through ContextCompat.getColor
        // against the dialog's context.
        mContentTV.setTextColor(ContextCompat.getColor(getContext(), colorResource));
    }

    /**
     * 内容字体的大小是否加粗
     */
    public void setContentTextSize(int fontSize, boolean isBold) {
        TextView mContentTV = findViewById(com.jz.mqtt.R.id.tv_desc);
        TextPaint tp1 = mContentTV.getPaint();
        tp1.setFakeBoldText(isBold); // 加粗
        mContentTV.setTextSize(fontSize);
    }

    /**
     * Takes the size first and then an already-resolved color int.
     */
    public void setContentTextColor(int textSize, int color) {
        TextView mContentTV = findViewById(com.jz.mqtt.R.id.tv_desc);
        mContentTV.setTextSize(textSize);
        mContentTV.setTextColor(color);
    }

    public void setCenterGravity() {
        TextView mContentTV = findViewById(com.jz.mqtt.R.id.tv_desc);
        // Gravity.CENTER centers the body text both horizontally and vertically within its view.
        mContentTV.setGravity(Gravity.CENTER);
    }

    /**
     * 隐藏标题
     */
    public void hideTitle() {
        findViewById(com.jz.mqtt.R.id.tv_title).setVisibility(View.GONE);
    }

    /**
     * 局部字体改变颜色
     *
     * @param content 主体
     * @param hitStr  需要改变的字体
     */
    public void setChangeColorContent(String content, String hitStr) {
        TextView mContentTV = findViewById(com.jz.mqtt.R.id.tv_desc);
        mContentTV.setVisibility(View.VISIBLE);
        // Same coloring as setChangeColorTitle, applied to the body, which is made visible again
        // even after goneContent.
        mContentTV.setText(Utils.setSelectedFontChangeColor(content, hitStr, Color.parseColor("#EB4E4E"), false));
    }

    @Override
    public void onClick(View v) {
        // Dismisses before checking which view was tapped, so any click routed here closes the
        // dialog, and the callbacks run after it is already dismissed.
        dismiss();
        int i = v.getId();
        // A view id that matches neither branch only dismisses the dialog.
        if (i == R.id.close_icon) {
            if (closeBtnListener != null) {
                closeBtnListener.clickCloseBtn();
            }
            dismiss();
        } else if (i == com.jz.common.R.id.tv_confirm) {
            if (listener != null) {
                listener.clickConfirmCallBack();
            }
        }
    }
}
