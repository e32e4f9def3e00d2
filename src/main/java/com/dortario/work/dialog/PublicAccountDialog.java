/*
 * Tells the user a job post was published or edited and invites them to follow the public account.
 * The constructor picks the title from type and falls back to a default message when content is
 * empty. onClick dismisses on either button and calls the listener only for confirm.
 */
package com.dortario.work.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torlanex.jgj.corporate.R;

/**
 * 发布成功后提示关注公众号
 * type 1 发布招工，2 修改招工，3 修改找活
 */
public class PublicAccountDialog extends Dialog implements View.OnClickListener {
    private OnClickFollowListener listener;

    public PublicAccountDialog(Context context, int type, String content, OnClickFollowListener listener) {
        super(context, R.style.Custom_Progress);
        this.listener = listener;
        // In the lines below, type 3 gives the find-work edit title and 2 the job edit title. Any
        // other value, including 1, gives the publish title. A null or empty content falls back to
        // the default follow prompt.
        setContentView(R.layout.features_dialog_confirm);
        ((TextView) findViewById(R.id.titleText)).setText(type == 3 ? "找活信息修改成功" : (type == 2 ? "招工信息修改成功" : "招工信息发布成功"));
        ((TextView) findViewById(R.id.contentText)).setText(TextUtils.isEmpty(content) ? "关注公众号，及时收到联系提醒" : content);
        ((TextView) findViewById(R.id.tv_confirm)).setText("去关注");
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        // Cancel only dismisses; with a null listener, confirm does the same.
        if (view.getId() == R.id.tv_confirm && listener != null) {
            listener.onClickFollow();
        }
    }

    /**
     * Callback for the confirm button, run after the dialog has already been dismissed.
     */
    public interface OnClickFollowListener {
        void onClickFollow();
    }
}
