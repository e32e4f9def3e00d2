package com.torlanex.library.base.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.torlanex.library.base.listener.DialogClickListener;

/** A message with "取消" on the left and the confirm button (default "确定") on the right. */
public class ContentDialog {
    private Activity activity;
    private DialogClickListener listener;
    private String content;
    private String confirmBtnName = "确定";

    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton(confirmBtnName, (dialog, which) -> {
                    if (listener != null) {
                        listener.clickRight();
                    }
                })
                .show();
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
