/*
 * Two-button confirmation dialog: the left button only dismisses, while the right one calls
 * AccountSuccessListenerClick and then dismisses. Setters change the message and button labels
 * after the constructor has laid out the views.
 */
package com.dortario.account.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.torlanex.workerimpl.R;

public class DialogAccount extends Dialog implements View.OnClickListener {


    private AccountSuccessListenerClick listener;

    /**
     * 设置属性
     */
    public void commendAttribute(boolean canceledOnTouchOutside) {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(true);
    }

    public DialogAccount(Activity activity, AccountSuccessListenerClick listener) {
        super(activity, R.style.Custom_Progress);
        this.listener = listener;
        createLayout();
        commendAttribute(false);
    }

    public void createLayout() {
        setContentView(com.torlanex.jgj.corporate.R.layout.layout_dialog_account);
        findViewById(com.jz.mqtt.R.id.tv_left).setOnClickListener(this);
        findViewById(com.jz.mqtt.R.id.tv_right).setOnClickListener(this);
    }
    /**
     * Views exist once createLayout has run, which the constructor does, so these setters work any
     * time after construction.
     */
    public void setBottomText(String left,String right){
        ((TextView)findViewById(com.jz.mqtt.R.id.tv_left)).setText(left);
        ((TextView)findViewById(com.jz.mqtt.R.id.tv_right)).setText(right);
    }
    public void setContext(String context){
        ((TextView)findViewById(com.jz.common.R.id.tv_content)).setText(context);
    }
    public TextView getTextView() {
        return (TextView)findViewById(com.jz.common.R.id.tv_content);
    }

    public void setContextSpan(Spanned text){
        ((TextView)findViewById(com.jz.common.R.id.tv_content)).setText(text);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == com.jz.mqtt.R.id.tv_left) {
            dismiss();
        } else if (i == com.jz.mqtt.R.id.tv_right) {
            // listener must be non-null here; the callback runs before the dialog is dismissed.
            listener.successAccountClick();
            dismiss();
        }
    }

    public interface AccountSuccessListenerClick {
        void successAccountClick();
    }

}
