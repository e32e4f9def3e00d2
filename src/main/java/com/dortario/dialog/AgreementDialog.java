/*
 * Shows a blocking first-run notice about the service agreement and the privacy policy, with the
 * two titles in its text turned into colored links that open each document in
 * SystemWebViewActivity. The constructor builds the layout and then turns off cancelling by back
 * press and by outside touch, so the only way out is one of the two buttons. The right button
 * reports consent through the LeftRightBtnListener and closes the dialog. The left button opens a
 * second prompt from showCloseDialog, whose left button ends the process and whose right button
 * returns to this dialog, which is still open.
 */
package com.dortario.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dortario.activity.SystemWebViewActivity;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.workerimpl.R;

/**
 * 用户协议，隐私政策弹窗
 */
public class AgreementDialog extends Dialog implements View.OnClickListener {
    /**
     * Used as the context for starting the web pages and for building the follow-up prompt.
     */
    private Activity activity;
    /**
     * May be null; in that case the right button only dismisses the dialog.
     */
    private DialogLeftRightBtnConfirm.LeftRightBtnListener listener;
    /**
     * Opened by the first link span, with the app name followed by the agreement wording as the
     * page title.
     */
    public static final String SERVICE_POLICY = "https://h5.app.example/help/hpDetail?id=255"; //用户服务协议
    public static final String PRIVATE_POLICY = "https://h5.app.example/help/hpDetail?id=256"; //隐私政策

    public AgreementDialog(@NonNull Activity context, DialogLeftRightBtnConfirm.LeftRightBtnListener listener) {
        super(context, R.style.Custom_Progress);
        activity = context;
        this.listener = listener;
        createLayout();
        commendAttribute(false);
    }

    public void createLayout() {
        setContentView(com.torlanex.jgj.corporate.R.layout.dialog_agreement);
        TextView contentTv = (TextView) findViewById(com.torlanex.jgj.corporate.R.id.txt_content);

        findViewById(com.torlanex.jgj.corporate.R.id.radiobtn_left).setOnClickListener(this);
        findViewById(com.torlanex.jgj.corporate.R.id.radiobtn_right).setOnClickListener(this);

        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the two titles would not open anything.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        StringBuilder builder = new StringBuilder("请你务必审慎阅读、充分理解“用户服务协议”和“隐私政策”各条款，" +
                "包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。" +
                "你可以在“设置”中查看、变更、删除个人信息并管理你的授权。 你可阅读");
        builder.append("《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        SpannableStringBuilder style = new SpannableStringBuilder(builder.toString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Reports the tap to VdsAgent before the page opens.
                VdsAgent.onClick(this, widget);
                SystemWebViewActivity.actionStart(activity, SERVICE_POLICY, activity.getString(com.umeng.R.string.app_name) + "用户服务协议");

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the color set by the ForegroundColorSpan below but removes the default
                // link underline.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan spannablePrivate = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                VdsAgent.onClick(this, widget);
                SystemWebViewActivity.actionStart(activity, PRIVATE_POLICY, "隐私政策");

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // Each title must appear word for word in builder's text, because a -1 from indexOf would
        // give setSpan an invalid range.
        int startIndexPolicy = builder.toString().indexOf("《服务协议》");
        int startIndexPrivate = builder.toString().indexOf("《隐私政策》");
        // Both titles are six characters, brackets included (《 服 务 协 议 》), so each span covers
        // exactly one bracketed title; a title of a different length would need its own length
        // here.
        int lengthLink = 6;
        style.setSpan(clickableSpan, startIndexPolicy, startIndexPolicy + lengthLink, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        style.setSpan(spannablePrivate, startIndexPrivate, startIndexPrivate + lengthLink, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Colors the same ranges as the click spans with scaffold_primary, so only the two titles
        // stand out from the surrounding text.
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), com.torlanex.useri.R.color.scaffold_primary)), startIndexPolicy, startIndexPolicy + lengthLink, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), com.torlanex.useri.R.color.scaffold_primary)), startIndexPrivate, startIndexPrivate + lengthLink, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        contentTv.setText(style);
    }

    /**
     * One flag drives both settings; with false, which the constructor passes, neither a back
     * press nor a touch outside closes the dialog.
     */
    public void commendAttribute(boolean canceledOnTouchOutside) {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(canceledOnTouchOutside);
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        // The left button leaves this dialog open and puts the confirmation prompt on top of it.
        if (id == com.torlanex.jgj.corporate.R.id.radiobtn_left) {
            showCloseDialog();
        } else if (id == com.torlanex.jgj.corporate.R.id.radiobtn_right) {
            // Consent is reported before dismiss, so the callback runs while the dialog is still
            // showing.
            if (listener != null) {
                listener.clickRightBtnCallBack();
            }
            dismiss();
        }
    }

    public void showCloseDialog() {
        // The prompt is built so that neither a back press nor an outside touch closes it, which
        // means the user must pick one of its two buttons.
        CommentDialog ownerDialog = new CommentDialog.Builder(activity)
                .setCloseable(true)
                .setTipsVisibility(false)
                .setContentText("您" + "需要同意《示例应用隐私政策》，才能继续使用我们的服务哦。")
                .setContentGravity(Gravity.CENTER)
                .setSingleButton(false)
                .setCancelOutSide(false)
                .setCancelable(false)
                .setClickDismiss(false)
                .setRightButtonTextColor(com.torlanex.useri.R.color.scaffold_primary)
                .setTipsVisibility(false)
                .setTitleText("温馨提示")
                .setTitleVisibility(true)
                .setCloseable(false)
                .setLeftText("暂不")
                .setRightText("去同意")
                .build();
        ownerDialog.show();
        VdsAgent.showDialog((Dialog) ownerDialog);
        ownerDialog.setOnMultipleButtonClickListener(new CommentDialog.OnMultipleButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                // Declining here ends the whole process with status 0, so the app cannot be used
                // until the user agrees.
                System.exit(0);
            }

            @Override
            public void onRightButtonClick(View view) {
                // Only the prompt closes; the agreement dialog underneath stays up and still has
                // to be answered.
                ownerDialog.dismiss();
            }
        });
    }
}
