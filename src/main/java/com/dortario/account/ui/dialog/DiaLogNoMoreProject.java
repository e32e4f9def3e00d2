/*
 * Confirmation dialog with a red confirm button and a close icon, whose behaviour depends on
 * isSynship. When it is false, back and outside touches cannot cancel the dialog, and confirming
 * dismisses it and shows DiaLogRedProgress; when true, the dialog is cancellable and both buttons
 * only dismiss it.
 */
package com.dortario.account.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dortario.activity.BaseActivity;
import com.dortario.dialog.DiaLogRedProgress;
import com.torlanex.workerimpl.R;

public class DiaLogNoMoreProject extends Dialog implements View.OnClickListener {


    private Activity context;
    private boolean isSynProject;

    /**
     * 设置属性
     */
    public void commendAttribute(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        setCancelable(cancel);
    }

    public DiaLogNoMoreProject(BaseActivity context, String content,boolean isSynship) {

        super(context, R.style.Custom_Progress);
        this.context = context;
        // Stored inverted: isSynProject is true exactly when isSynship is false, and it gates the
        // progress dialog in onClick.
        this.isSynProject = !isSynship;
        createLayout(content);
        commendAttribute(isSynship);

    }


    public void createLayout(String content) {
        setContentView(com.torlanex.jgj.corporate.R.layout.dialog_bottom_red);
        // 设置dialog显示内容
        TextView dialog_title = findViewById(com.jz.common.R.id.tv_content);
        dialog_title.setText(content);
        TextView redBtn = findViewById(R.id.redBtn);
        redBtn.setText(com.torlanex.jgj.corporate.R.string.iam_sure);
        redBtn.setOnClickListener(this);

        findViewById(com.torlanex.jgj.corporate.R.id.closeIcon).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the red button with isSynProject set opens the progress dialog; the close icon
        // always just dismisses.
        if (v.getId()==R.id.redBtn&&isSynProject){
            dismiss();
            DiaLogRedProgress diaLogRedProgress = new DiaLogRedProgress(context, null);
            diaLogRedProgress.show();
        }else {
            dismiss();
        }
    }
}
