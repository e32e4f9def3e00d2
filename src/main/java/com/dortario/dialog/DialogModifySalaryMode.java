/*
 * Subclasses CommonInputDialog to ask for a wage amount. The title embeds selectCount, and
 * getContentView switches the shared input field to decimal number entry. yesClick passes the
 * trimmed text to the listener and returns true only in that case.
 */
package com.dortario.dialog;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dortario.util.CommonMethod;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.dialog.CommonInputDialog;

/**
 * Asks the new hourly wage standard for the selected records (their count is shown in the title)
 * and hands the amount typed to the listener; an empty amount is not taken.
 */
public class DialogModifySalaryMode extends CommonInputDialog {

    public interface InputListener {
        void input(String count);
    }

    private final int selectCount;
    private final InputListener listener;

    public DialogModifySalaryMode(Activity activity, int selectCount, InputListener listener) {
        super(activity);
        this.selectCount = selectCount;
        this.listener = listener;
    }

    @Override
    public String getTitle() {
        // With selectCount 3, the title reads 修改3笔点工的工资标准.
        return "修改" + selectCount + "笔点工的工资标准";
    }

    @Override
    public String getHint() {
        return "请输入点工工资标准(元)";
    }

    @Override
    protected View getContentView() {
        View view = super.getContentView();
        ((EditText) view.findViewById(R.id.common_et_center_input))
                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        return view;
    }

    @Override
    public boolean yesClick(EditText editText) {
        String amounts = editText.getText().toString().trim();
        if (TextUtils.isEmpty(amounts)) {
            CommonMethod.makeNoticeShort(getContext(), getHint(), false);
            return false;
        }
        listener.input(amounts);
        return true;
    }
}
