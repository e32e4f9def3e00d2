package com.dortario.mvvm.blacklist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.dortario.util.CommonMethod;
import com.torlanex.jgj.corporate.databinding.DialogApprovalInputReasonBinding;

/**
 * Asks for the reason a person leaves the blacklist; confirming with a reason hands it to the
 * listener and closes.
 */
public class DialogRemoveBlacklist extends Dialog {

    public interface OnRemoveListener {
        void onRemove(String reason);
    }

    private final OnRemoveListener listener;

    public DialogRemoveBlacklist(@NonNull Context context, OnRemoveListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogApprovalInputReasonBinding binding = DialogApprovalInputReasonBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.tvTitleDialog.setText("移除黑名单");
        binding.etContent.setHint("请输入移除原因");
        binding.tvLeft.setText("取消");
        binding.tvRight.setText("确定移除");
        binding.closeIcon.setOnClickListener(v -> dismiss());
        binding.tvLeft.setOnClickListener(v -> dismiss());
        binding.tvRight.setOnClickListener(v -> {
            String reason = binding.etContent.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                CommonMethod.makeNoticeShort("请输入移除原因", false);
                return;
            }
            dismiss();
            if (listener != null) {
                listener.onRemove(reason);
            }
        });
    }
}
