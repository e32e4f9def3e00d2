/*
 * Reuses the approval reason dialog of payment requests, swapping in its own title, hint and right
 * button text. yesClick checks the trimmed input and passes it to the listener.
 */
package com.dortario.mvvm.blacklist.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortario.mvvm.payment_request.dialog.DialogApprovalInputReason;
import com.dortario.util.CommonMethod;

/**
 * Asks for the reason a person leaves the blacklist; confirming with a reason hands it to the
 * listener and closes.
 */
public class DialogRemoveBlacklist extends DialogApprovalInputReason {

    public interface OnRemoveListener {
        void onRemove(String reason);
    }

    private final OnRemoveListener listener;

    public DialogRemoveBlacklist(@NonNull Context context, OnRemoveListener listener) {
        super(context);
        this.listener = listener;
        // Set after super so it overrides the label the parent gave the right button in its
        // constructor.
        dialogBinding.tvRight.setText("确定移除");
    }

    @Override
    public String getTitle() {
        return "移除黑名单";
    }

    @Override
    public void getHintText(TextView tvHintText) {
        // The hint goes on the content field from getContent(); tvHintText is left as the parent
        // set it.
        getContent().setHint("请输入移除原因");
    }

    @Override
    public boolean yesClick(EditText etContent) {
        String reason = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            CommonMethod.makeNoticeShort("请输入移除原因", false);
            // Whitespace-only input counts as empty after trim; returning false keeps the dialog
            // open and does not call the listener.
            return false;
        }
        if (listener != null) {
            listener.onRemove(reason);
        }
        return true;
    }
}
