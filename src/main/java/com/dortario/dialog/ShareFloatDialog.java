/*
 * Builds a plain-text send intent from a Share and opens the system chooser; nothing happens when
 * the activity or the share is null.
 */
package com.dortario.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 分享弹窗：把分享的标题、描述和链接交给系统分享面板
 */
public class ShareFloatDialog {
    private final Activity activity;
    private final com.jz.workspace.bean.Share share;

    public ShareFloatDialog(android.app.Activity activity, com.jz.workspace.bean.Share share) {
        this.activity = activity;
        this.share = share;
    }

    public void show() {
        if (activity == null || share == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        // Non-empty parts are joined with newlines in title, description, link order: title "A",
        // an empty description and link "u" give "A\nu".
        for (String part : new String[]{share.getTitle(), share.getDescribe(), share.getUrl()}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() == 0 ? "" : "\n").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, share.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        // The title serves as both the subject and the chooser caption.
        activity.startActivity(Intent.createChooser(intent, share.getTitle()));
    }
}
