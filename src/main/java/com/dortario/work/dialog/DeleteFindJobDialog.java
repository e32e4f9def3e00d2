/*
 * Shows a confirm box whose message is chosen by type and, on confirm, calls back the listener it
 * was built with. Each constructor stores only one listener, so at most one of the three callbacks
 * can fire. The message and the callback are chosen independently of each other.
 */
package com.dortario.work.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torlanex.jgj.corporate.R;

/**
 * 找活、找人记录的删除和清空确认框
 * type 1 删除找活记录，2 删除联系记录，3 清空找活记录，4 清空联系记录，5 清空收藏，6 清空记录
 */
public class DeleteFindJobDialog extends Dialog implements View.OnClickListener {
    private int type;
    /**
     * Holds the pid or the uid depending on the constructor, and stays 0 with the clear-record
     * constructor.
     */
    private int id;
    private OnClearRecordListener onClearRecordListener;
    private OnDeleteRecordListener onDeleteRecordListener;
    private OnDelClearRecruitListener onDelClearRecruitListener;

    public DeleteFindJobDialog(Context context, int type, OnClearRecordListener listener) {
        super(context, R.style.Custom_Progress);
        this.type = type;
        onClearRecordListener = listener;
        createLayout();
    }

    /**
     * Shares its parameter shape with the next constructor; only the listener's type decides which
     * one a call uses.
     */
    public DeleteFindJobDialog(Context context, int type, int pid, OnDeleteRecordListener listener) {
        super(context, R.style.Custom_Progress);
        this.type = type;
        this.id = pid;
        onDeleteRecordListener = listener;
        createLayout();
    }

    public DeleteFindJobDialog(Context context, int type, int uid, OnDelClearRecruitListener listener) {
        super(context, R.style.Custom_Progress);
        this.type = type;
        this.id = uid;
        onDelClearRecruitListener = listener;
        createLayout();
    }

    private void createLayout() {
        setContentView(R.layout.features_dialog_confirm);
        String content;
        // type picks only the message; for example type 4 shows 确定清空全部联系记录吗？.
        switch (type) {
            case 1:
                content = "确定删除这条找活记录吗？";
                break;
            case 2:
                content = "确定删除这条联系记录吗？";
                break;
            case 3:
                content = "确定清空全部找活记录吗？";
                break;
            case 4:
                content = "确定清空全部联系记录吗？";
                break;
            case 5:
                content = "确定清空全部收藏吗？";
                break;
            // Every value outside 1 to 5, including 6, falls back to the generic clear message.
            default:
                content = "确定清空全部记录吗？";
                break;
        }
        ((TextView) findViewById(R.id.contentText)).setText(content);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Runs before the button is checked, so both cancel and confirm close the box.
        dismiss();
        if (view.getId() != R.id.tv_confirm) {
            return;
        }
        // A listener stays null unless its constructor set it, so at most one of these three calls
        // runs.
        if (onClearRecordListener != null) {
            onClearRecordListener.onClearRecord();
        }
        if (onDeleteRecordListener != null) {
            onDeleteRecordListener.onDeleteRecord(id);
        }
        if (onDelClearRecruitListener != null) {
            // Passes type back as well, so one listener can tell a delete from a clear.
            onDelClearRecruitListener.onDelClearRecruit(type, id);
        }
    }

    public interface OnClearRecordListener {
        void onClearRecord();
    }

    public interface OnDeleteRecordListener {
        void onDeleteRecord(int pid);
    }

    public interface OnDelClearRecruitListener {
        void onDelClearRecruit(int type, int uid);
    }
}
