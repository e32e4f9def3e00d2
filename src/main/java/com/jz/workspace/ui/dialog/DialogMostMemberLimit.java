/*
 * Shows a modal dialog with a title, a description, a confirm button and an optional close icon,
 * all from one fixed layout. The constructor inflates the layout, fills title and description, and
 * makes the dialog non-cancellable. Each setter then finds its view by id on every call and
 * restyles it, so setters only work once createLayout has set the content view. Any click on the
 * confirm button or close icon dismisses the dialog, then calls the matching listener if one is
 * set.
 */
package com.jz.workspace.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torlanex.workspaceimpl.R;
import com.jz.basic.tools.StringUtils;

/**
 * @description 群成员最多人数限制
 */
@Deprecated
public class DialogMostMemberLimit extends Dialog implements View.OnClickListener {

    /**
     * Optional. When null, the close icon only dismisses.
     */
    private CloseBtnListener closeBtnListener;
    public static final int MAX_MEMBER_LIMIT = 20;
    /**
     * Set once in the constructor and may be null, in which case confirm only dismisses.
     */
    private ConfirmListener listener;

    public DialogMostMemberLimit(Context context, String title, String desc, ConfirmListener listener) {
        super(context, R.style.Basic_Custom_Progress);
        this.listener = listener;
        createLayout(title, desc);
        // With false, neither an outside touch nor the back key closes the dialog, so only the
        // confirm button and close icon can.
        commendAttribute(false);
    }

    /**
     * 群人数限制样式
     */
    public void setStyleMemberLimit() {
        setTitleTextColor(ContextCompat.getColor(getContext(), R.color.scaffold_color_000000));
        setTitleTextSize(18, false);
        setContentColor(R.color.scaffold_color_666666);
        setContentTextSize(15, false);
        setBtnText("我知道了");
        setCloseIcon(true);
    }

    /**
     * 创建布局
     */
    public void createLayout(String title, String desc) {
        setContentView(R.layout.workspace_dialog_most_member_limit);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_desc = findViewById(R.id.tv_desc);
        // A null or empty title falls back to a fixed default text; a null or empty desc becomes
        // an empty string.
        tv_title.setText(TextUtils.isEmpty(title) ? "提示" : title);
        tv_desc.setText(TextUtils.isEmpty(desc) ? "" : desc);
        // Both clickable views report to onClick, which tells them apart by id.
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    public void setHtmlContent(String htmlText) {
        TextView tv_desc = findViewById(R.id.tv_desc);
        tv_desc.setText(Html.fromHtml(htmlText));
    }

    public void setContent(SpannableStringBuilder sb) {
        TextView tv_desc = (TextView) findViewById(R.id.tv_desc);
        tv_desc.setText(sb);
    }

    public void setContent(SpannableStringBuilder sb, boolean isBold) {
        TextView tv_desc = (TextView) findViewById(R.id.tv_desc);
        tv_desc.setText(sb);
        // Fake bold is set on the view's paint, so it covers the whole text. Passing false leaves
        // any earlier bold in place.
        if (isBold) {
            TextPaint tp = tv_desc.getPaint();
            tp.setFakeBoldText(true);
        }

    }

    @Override
    public void setTitle(CharSequence title) {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        // A null or empty title leaves both the text and the visibility unchanged.
        if (title != null && !TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
    }

    public void setChangeColorTitle(String content, String highString) {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setVisibility(View.VISIBLE);
        // Colors the highString part of content with the primary color resource and makes the
        // title visible, even if it was hidden.
        tv_title.setText(StringUtils.setSpanColorStr(getContext(), content, highString, R.color.scaffold_primary));
    }

    public void goneContent() {
        findViewById(R.id.tv_desc).setVisibility(View.GONE);
    }

    public void goneTitle() {
        findViewById(R.id.tv_title).setVisibility(View.GONE);
    }

    /**
     * Passing false does nothing, so the icon keeps whatever visibility it already had.
     */
    public void setCloseIcon(boolean showCloseIcon) {
        if (showCloseIcon) {
            findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        }
    }

    public void setTitleTextBold() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextPaint tp = tv_title.getPaint();
        tp.setFakeBoldText(true);

    }

    public void setTitleText(String title) {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title);
    }

    public void setTitleTextColor(int color) {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setTextColor(color);
    }

    /**
     * isBold is always applied, so false clears bold set earlier. The plain float setTextSize uses
     * sp units, so 18 means 18sp.
     */
    public void setTitleTextSize(int size, boolean isBold) {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextPaint tp = tv_title.getPaint();
        tp.setFakeBoldText(isBold);
        tv_title.setTextSize(size);
    }

    public DialogMostMemberLimit setBtnText(String btTxt) {
        TextView tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setText(btTxt);
        return this;
    }

    public void setBtnTextColor(int color) {
        TextView tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setTextColor(color);
    }

    public void setBtnTextColorTextSize(int color, int textSize) {
        TextView tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setTextColor(color);
        tv_confirm.setTextSize(textSize);
    }

    /**
     * Expects a color resource id and resolves it here, unlike setContentTextColor, which takes a
     * resolved color int.
     */
    public void setContentColor(int color) {
        TextView tv_desc = (TextView) findViewById(R.id.tv_desc);
        tv_desc.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setContentTextSize(int size, boolean isBold) {
        TextView tv_desc = (TextView) findViewById(R.id.tv_desc);
        TextPaint tp = tv_desc.getPaint();
        tp.setFakeBoldText(isBold);
        tv_desc.setTextSize(size);
    }

    /**
     * The first argument is the text size and the second the color, so a call such as (15, color)
     * sets 15sp.
     */
    public void setContentTextColor(int size, int color) {
        TextView tv_desc = (TextView) findViewById(R.id.tv_desc);
        tv_desc.setTextSize(size);
        tv_desc.setTextColor(color);
    }

    public void setCenterGravity() {
        TextView tv_desc = (TextView) findViewById(R.id.tv_desc);
        tv_desc.setGravity(Gravity.CENTER);
    }

    public void hideTitle() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setVisibility(View.GONE);
    }

    /**
     * 根据要修改的文案去改变content的颜色
     */
    public void setChangeColorContent(String content, String shouldChangeColorStr) {
        TextView tv_desc = (TextView) findViewById(R.id.tv_desc);
        tv_desc.setVisibility(View.VISIBLE);
        tv_desc.setText(StringUtils.setSpanColorStr(getContext(), content, shouldChangeColorStr, R.color.scaffold_primary));
    }


    @Override
    public void onClick(View v) {
        // Dismisses before the id check, so every click closes the dialog and each listener runs
        // after dismiss was requested.
        dismiss();
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            if (listener != null) {
                listener.clickConfirmCallBack();
            }

        } else if (id == R.id.iv_close) {
            if (closeBtnListener != null) {
                closeBtnListener.clickCloseBtn();
            }
            dismiss();

        }
    }

    /**
     * One flag drives both outside-touch and back-key cancelling. The constructor passes false.
     */
    public void commendAttribute(boolean bol) {
        setCanceledOnTouchOutside(bol);
        setCancelable(bol);
    }

    public CloseBtnListener getCloseBtnListener() {
        return closeBtnListener;
    }

    public void setCloseBtnListener(CloseBtnListener closeBtnListener) {
        this.closeBtnListener = closeBtnListener;
    }

    /**
     * Callback run after the confirm button dismisses the dialog.
     */
    public interface ConfirmListener {
        void clickConfirmCallBack();
    }


    /**
     * Callback run when the close icon is tapped, after dismissal.
     */
    public interface CloseBtnListener {
        void clickCloseBtn();

    }


}
