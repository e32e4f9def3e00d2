/*
 * Confirmation dialog for deleting a member; it carries no data and only tells OnDelListener.doDel
 * that delete was pressed.
 */
package com.torlanex.telephonebook.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torlanex.jgj.corporate.R;

/**
 * 删除通讯录成员确认框
 */
public class DelMemberInfoDialog extends Dialog implements View.OnClickListener {
    private OnDelListener onDelListener;

    public DelMemberInfoDialog(Context context, OnDelListener listener) {
        super(context, R.style.Custom_Progress);
        onDelListener = listener;
        setContentView(R.layout.features_dialog_confirm);
        ((TextView) findViewById(R.id.contentText)).setText("确定删除该成员吗？");
        ((TextView) findViewById(R.id.tv_confirm)).setText("删除");
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Either button closes the dialog; the callback runs only for the delete button and only
        // when a listener was given.
        dismiss();
        if (view.getId() == R.id.tv_confirm && onDelListener != null) {
            onDelListener.doDel();
        }
    }

    public interface OnDelListener {
        void doDel();
    }
}
