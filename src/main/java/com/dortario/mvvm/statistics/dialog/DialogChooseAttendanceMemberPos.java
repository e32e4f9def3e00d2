/*
 * Shows a popup that offers two ways to add attendance members, from the project or from the
 * organization, plus a cancel option. The constructor inflates the layout and wires the click
 * handlers. Each choice dismisses the popup before it calls the matching callback.
 */
package com.dortario.mvvm.statistics.dialog;

import android.app.Activity;
import android.view.LayoutInflater;

import com.dortario.dialog.PopupWindowExpand;
import com.dortario.listener.TipsClickListener;
import com.torlanex.jgj.corporate.databinding.DialogChooseAttendanceMemberBinding;

/**
 * 选择所属角色 - 添加考勤成员
 */
public class DialogChooseAttendanceMemberPos extends PopupWindowExpand implements TipsClickListener {

    private Activity activity;
    private DialogChooseAttendanceMemberBinding binding;
    private OnItemClickListener onItemClickListener;

    /**
     * The activity and callback must be stored before setPopView runs, because inflation builds
     * its LayoutInflater from the activity.
     */
    public DialogChooseAttendanceMemberPos(Activity activity, OnItemClickListener onItemClickListener) {
        super(activity);
        this.activity = activity;
        this.onItemClickListener = onItemClickListener;
        setPopView();
    }


    private void setPopView() {
        // Inflated without a parent, since the view becomes the popup's content rather than part
        // of an existing layout.
        binding = DialogChooseAttendanceMemberBinding.inflate(LayoutInflater.from(activity), null, false);
        setContentView(binding.getRoot());
        setPopParameter();
        initListener();
    }

    public void initListener() {
        // The callback is null-checked, so with a null listener a tap only closes the popup.
        binding.tvAddFromProject.setOnClickListener(v -> {
            dismiss();
            if (onItemClickListener != null) onItemClickListener.onSelectFromProject();
        });

        binding.tvAddFromOrganization.setOnClickListener(v -> {
            dismiss();
            if (onItemClickListener != null) onItemClickListener.onSelectFromOrganization();
        });

        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void clickConfirm(int position) {

    }

    public interface OnItemClickListener {
        void onSelectFromProject();
        void onSelectFromOrganization();
    }
}
