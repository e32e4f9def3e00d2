/*
 * A bottom popup that offers three ways to add approvers to a node: by role, by chosen members, or
 * by the initiator's director. The constructor stores the activity and callback, inflates the
 * layout, applies the popup parameters and wires the click handlers. Each option dismisses the
 * popup first and then calls the matching OnItemClickListener method if a listener was given;
 * cancel only dismisses.
 */
package com.dortario.mvvm.payment_request.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.dortario.dialog.PopupWindowExpand;
import com.dortario.listener.TipsClickListener;
import com.torlanex.jgj.corporate.databinding.DialogApprovalSetChooseMemberBinding;
import com.torlanex.workerimpl.R;

/**
 * 选择成员列表的弹窗
 *
 */
public class DialogApprovalSetChoosePerson extends PopupWindowExpand implements View.OnClickListener, TipsClickListener {

    private Activity activity;

    private DialogApprovalSetChooseMemberBinding binding;

    private OnItemClickListener onItemClickListener;

    public DialogApprovalSetChoosePerson(Activity activity, OnItemClickListener onItemClickListener) {
        super(activity);
        this.activity = activity;
        this.onItemClickListener = onItemClickListener;
        // Runs last so that the activity used for inflation is already stored.
        setPopView();
    }

    private void setPopView() {
        binding = DialogApprovalSetChooseMemberBinding.inflate(LayoutInflater.from(activity), null, false);
        setContentView(binding.getRoot());
        setPopParameter();
        initListener();
    }

    public void initListener() {
        binding.tvAssignRole.setOnClickListener(this);
        // This lambda replaces the listener set on the line above, so a tap on this option
        // dismisses and calls onRole.
        binding.tvAssignRole.setOnClickListener(v -> {
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onRole();
            }
        });
        binding.tvAssignPerson.setOnClickListener(v -> {
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onPerson();
            }
        });
        binding.tvInitiateDirector.setOnClickListener(v -> {

            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onDirector();
            }
        });
        binding.tvCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public void clickConfirm(int pos) {

    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_calcel) {
            dismiss();

        }
        dismiss();
    }

    /**
     * Callbacks fire after the popup is dismissed, so the receiver can open another screen or
     * dialog straight away.
     */
    public interface OnItemClickListener {
        void onRole();

        void onPerson();

        void onDirector();
    }
}
