/*
 * Confirmation dialog for deleting one group: it shows the group's name in the question and, only
 * when delete is pressed, hands the group id to OnDelListener.
 */
package com.torlanex.telephonebook.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torlanex.jgj.corporate.R;
import com.torlanex.telephonebook.bean.SelectGroupBean;

/**
 * 删除通讯录分组确认框
 */
public class DelGroupDialog extends Dialog implements View.OnClickListener {
    private SelectGroupBean bean;
    private OnDelListener onDelListener;

    /**
     * bean must be non-null, because its name is read at once to build the message.
     */
    public DelGroupDialog(Context context, SelectGroupBean bean, OnDelListener listener) {
        super(context, R.style.Custom_Progress);
        this.bean = bean;
        onDelListener = listener;
        setContentView(R.layout.features_dialog_confirm);
        ((TextView) findViewById(R.id.contentText)).setText("确定删除分组“" + bean.getCat_name() + "”吗？");
        ((TextView) findViewById(R.id.tv_confirm)).setText("删除");
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both buttons close the dialog and cancel stops here; delete sends the id as text, e.g.
        // id 5 as "5".
        dismiss();
        if (view.getId() == R.id.tv_confirm && onDelListener != null) {
            onDelListener.doDel(String.valueOf(bean.getId()));
        }
    }

    public interface OnDelListener {
        void doDel(String categoryId);
    }
}
