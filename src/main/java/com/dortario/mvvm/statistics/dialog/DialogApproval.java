/*
 * Shows a modal dialog where the user types up to 50 characters and sees a live character count,
 * then passes the typed text to a listener. The constructor builds the layout and then makes the
 * dialog cancelable. Either button closes the dialog, but only the right button delivers the text.
 */
package com.dortario.mvvm.statistics.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.library.base.listener.DialogSuccessListener;
import com.torlanex.library.base.utils.AppTextUtils;
import com.torlanex.workerimpl.R;

public class DialogApproval extends Dialog implements View.OnClickListener {

    private DialogSuccessListener listener;

    private EditText ed_text;

    private TextView tv_number;

    /**
     * One limit drives both the length filter and the counter's denominator, so the two always
     * agree; changing it after createLayout does not update the filter that is already installed.
     */
    private int maxNum = 50;

    public DialogApproval(Context context, DialogSuccessListener listener) {
        super(context, R.style.Custom_Progress);
        this.listener = listener;
        createLayout();
        commendAttribute(true);
    }

    public void createLayout() {
        setContentView(com.torlanex.jgj.corporate.R.layout.dialog_approval_edit);

        findViewById(com.torlanex.useri.R.id.btn_left).setOnClickListener(this);
        findViewById(com.torlanex.useri.R.id.btn_right).setOnClickListener(this);

        tv_number = findViewById(com.torlanex.jgj.corporate.R.id.tv_number);
        ed_text = findViewById(com.torlanex.jgj.corporate.R.id.ed_text);
        // The counter starts at 0/50 because afterTextChanged only fires once the text is edited.
        tv_number.setText("0/" + maxNum);
        ed_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNum)});
        ed_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "abc" shows 3/50; the LengthFilter stops input at 50, so the
                // counter never goes past 50/50.
                tv_number.setText(s.toString().length() + "/" + maxNum);
            }
        });
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        // The left button, and any other view routed here, only closes the dialog; the text is
        // read through AppTextUtils.getEditText only for the right button when a listener is set.
        if (v.getId() == com.torlanex.useri.R.id.btn_right && listener != null) {
            listener.clickSuccess(AppTextUtils.getEditText(ed_text));
        }
        // Dismissing after the callback lets the listener receive the text before the dialog
        // closes.
        dismiss();
    }

    // 设置属性
    public void commendAttribute(boolean cancel) {
        // One flag controls both touching outside the dialog and the back key; the constructor
        // passes true.
        setCanceledOnTouchOutside(cancel);
        setCancelable(cancel);
    }

}
