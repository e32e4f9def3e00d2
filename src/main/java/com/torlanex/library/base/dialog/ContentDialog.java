/*
 * Shows a DialogLeftRightBtnConfirm with no title, the content text and a right button labelled
 * confirmBtnName; only a right-button click reaches the listener.
 */
package com.torlanex.library.base.dialog;

import android.app.Activity;

import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.torlanex.library.base.listener.DialogClickListener;

/** A message with "取消" on the left and the confirm button (default "确定") on the right. */
public class ContentDialog {
    private Activity activity;
    private DialogClickListener listener;
    private String content;
    private String confirmBtnName = "确定";

    public void show() {
        // A new dialog is built on each show, so setConfirmBtnName takes effect at the next show;
        // dialogs already shown keep their label.
        DialogLeftRightBtnConfirm dialog = new DialogLeftRightBtnConfirm(activity, null, content, new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickRightBtnCallBack() {
                // A null listener is allowed; the click then does nothing here.
                if (listener != null) {
                    listener.clickRight();
                }
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        });
        dialog.setRightBtnText(confirmBtnName);
        dialog.show();
    }

    public void setConfirmBtnName(String confirmBtnName) {
        this.confirmBtnName = confirmBtnName;
    }

    public ContentDialog(Activity activity, DialogClickListener listener, String content) {
        this.activity = activity;
        this.listener = listener;
        this.content = content;
    }

    public ContentDialog() {
    }
}
