/*
 * Provides a centered confirm dialog with a title, a hint line and a text box of at most 50
 * characters, leaving the hint and the confirm action to subclasses. The constructor inflates the
 * layout, applies the hook methods and wires the close icon and both buttons. Each button closes
 * the dialog only when its hook returns true.
 */
package com.dortario.mvvm.payment_request.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlanex.jgj.corporate.databinding.DialogApprovalInputReasonBinding;
import com.torlanex.library.base.dialog.BaseCenterDialog;

/**
 * 审批输入原因弹窗
 *
 */
public abstract class DialogApprovalInputReason extends BaseCenterDialog {

    protected DialogApprovalInputReasonBinding dialogBinding;

    public DialogApprovalInputReason(@NonNull Context context) {
        super(context);
        dialogBinding = DialogApprovalInputReasonBinding.inflate(LayoutInflater.from(context), null, false);

        // These hooks run inside the base constructor, before a subclass's own field initializers,
        // so overrides must not rely on subclass fields.
        dialogBinding.etContent.setFilters(getInputFilter());
        dialogBinding.etContent.setText(getInputDefault());
        dialogBinding.tvTitleDialog.setText(getTitle());
        getHintText(dialogBinding.tvHintText);

        dialogBinding.closeIcon.setOnClickListener(v -> cancel());
        dialogBinding.tvLeft.setOnClickListener(v -> {
            // Returning false from noClick or yesClick keeps the dialog open, e.g. to hold the
            // user on invalid input.
            if (noClick(dialogBinding.etContent)) {
                cancel();
            }
        });
        dialogBinding.tvRight.setOnClickListener(v -> {
            if (yesClick(dialogBinding.etContent)) {
                cancel();
            }
        });
    }

    @Override
    protected View getContentView() {
        return dialogBinding.getRoot();
    }

    public EditText getContent() {
        return dialogBinding.etContent;
    }

    public String getInputDefault() {
        return "";
    }

    public String getTitle() {
        return "审批确认";
    }

    public abstract void getHintText(TextView tvHintText);

    /**
     * Because maxLength is private, a subclass changes the 50-character limit by overriding this
     * method.
     */
    public InputFilter[] getInputFilter() {
        return new InputFilter[]{new InputFilter.LengthFilter(maxLength())};
    }

    private int maxLength() {
        return 50;
    }

    public boolean noClick(EditText etContent) {
        return true;
    }

    public abstract boolean yesClick(EditText etContent);

}
