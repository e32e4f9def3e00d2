package com.dortario.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.listener.DiaLogTitleListener;

/**
 * A confirm dialog with only its message, centred (no title): "取消" closes it, the right button
 * closes it and hands the id it was opened with to clickAccess.
 */
public class DialogOnlyTitle extends DialogLeftRightBtnConfirm {

    public DialogOnlyTitle(Activity activity, DiaLogTitleListener listener, int who, String content) {
        super(activity, null, content, (DialogLeftRightBtnConfirm.OnLeftRightListener) () -> listener.clickAccess(who));
        setCenterGravity();
    }

    public void setConfirmBtnName(String name) {
        setRightBtnText(name);
    }

    /** The message is left-aligned, for a message of several lines. */
    public void setContentLeft() {
        getTvContent().setGravity(Gravity.START);
    }

    public TextView getTvContent() {
        return findViewById(com.jz.mqtt.R.id.tv_desc);
    }
}
