/*
 * Builds the centred input dialog's view from the subclass's answers when BaseCenterDialog asks
 * for it. Filters and default text are applied before the confirm listener is set. inputEt is
 * kept, so each confirm passes the same EditText to yesClick.
 */
package com.torlanex.library.base.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torlanex.jgj.corporate.R;

/**
 * 居中的单行输入框：标题、带提示的输入框、"取消"和"确定"。标题、提示、默认内容和输入限制由子类给出；
 * 点"确定"时交给 yesClick，它返回 true 时关闭对话框，返回 false 时对话框留着（如内容不合要求，或要等请求结果）。
 */
public abstract class CommonInputDialog extends BaseCenterDialog {

    /**
     * Set in getContentView; null until the dialog's view is built.
     */
    private EditText inputEt;

    public CommonInputDialog(Context context) {
        super(context);
    }

    public abstract String getTitle();

    public abstract String getHint();

    /** 输入框里预先填好的内容，没有时为 null */
    public String getInputDefault() {
        return null;
    }

    /** 输入框的限制，没有时为 null */
    public InputFilter[] getInputFilter() {
        return null;
    }

    /** 点"确定"时调用；返回 true 时关闭对话框 */
    public abstract boolean yesClick(EditText editText);

    @Override
    protected View getContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_dialog_center_input, null);
        TextView titleTv = view.findViewById(R.id.common_tv_center_input_title);
        inputEt = view.findViewById(R.id.common_et_center_input);
        titleTv.setText(getTitle());
        inputEt.setHint(getHint());
        InputFilter[] filters = getInputFilter();
        // Skipped when null, so the EditText keeps whatever filters its layout gave it.
        if (filters != null) {
            inputEt.setFilters(filters);
        }
        String inputDefault = getInputDefault();
        if (!TextUtils.isEmpty(inputDefault)) {
            inputEt.setText(inputDefault);
            // Puts the cursor after the default text; for example, a five-character default leaves
            // the cursor at 5.
            inputEt.setSelection(inputEt.getText().length());
        }
        // Cancel always dismisses without calling yesClick.
        view.findViewById(R.id.common_tv_center_input_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.common_tv_center_input_confirm).setOnClickListener(v -> {
            if (yesClick(inputEt)) {
                dismiss();
            }
        });
        return view;
    }
}
