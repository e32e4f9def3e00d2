/*
 * Shows a popup for choosing which kind of member to add: in-group members, team labourers, or an
 * attendance group, whose row is shown only when an attendance-group callback has been set. The
 * constructor inflates the layout, sets that row's visibility and wires the clicks. Callers can
 * change the row titles afterwards, and setting the attendance-group callback later updates the
 * row's visibility again. Every option dismisses the popup before it invokes its callback.
 */
package com.dortario.mvvm.statistics.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.dortario.dialog.PopupWindowExpand;
import com.torlanex.jgj.corporate.databinding.DialogSelectUserLaboursBinding;
import com.jz.common.R;

/**
 * 新建群成员弹出框
 */
public class DialogChooseUserLabours extends PopupWindowExpand implements View.OnClickListener {

    private Activity activity;
    private DialogSelectUserLaboursBinding binding;
    private OnItemClickListener onItemClickListener;
    private OnItemAttendanceGroupClickListener onItemAttendanceGroupClickListener;

    public DialogChooseUserLabours(Activity activity, OnItemClickListener onItemClickListener) {
        super(activity);
        this.activity = activity;
        this.onItemClickListener = onItemClickListener;
        setPopView();
    }

    /**
     * The row starts hidden because the constructor never sets this callback, so setting it here
     * must refresh visibility. Passing null hides the row again.
     */
    public void setOnItemAttendanceGroupClickListener(OnItemAttendanceGroupClickListener onItemAttendanceGroupClickListener) {
        this.onItemAttendanceGroupClickListener = onItemAttendanceGroupClickListener;
        changeAttendanceView();
    }

    /**
     * Writes to the binding directly, which works because the constructor always inflates the
     * layout first.
     */
    public void setItemTitle(String groupName, String labourName){
        binding.tvGroupUser.setText(groupName);
        binding.tvLabours.setText(labourName);
    }

    public void setItemAttendanceName(String attendanceGroupName){
        binding.tvAttendanceGroup.setText(attendanceGroupName);
    }


    private void setPopView() {
        binding = DialogSelectUserLaboursBinding.inflate(LayoutInflater.from(activity), null, false);
        // Visibility is decided before the view becomes content. On this constructor path the
        // attendance callback is still null, so the row and its divider start hidden.
        changeAttendanceView();
        setContentView(binding.getRoot());
        setPopParameter();
        initListener();
    }

    /**
     * 控制考勤组的显示
     */
    private void changeAttendanceView(){
        // Returns without effect if no layout has been inflated yet.
        if (binding == null){
            return;
        }
        if (onItemAttendanceGroupClickListener != null){
            binding.tvAttendanceGroup.setVisibility(View.VISIBLE);
            // The divider line follows the row's visibility, so no stray separator is left when
            // the row is GONE.
            binding.viewAttendanceGroupLine.setVisibility(View.VISIBLE);
        }else {
            binding.tvAttendanceGroup.setVisibility(View.GONE);
            binding.viewAttendanceGroupLine.setVisibility(View.GONE);
        }
    }

    public void initListener() {
        binding.tvAttendanceGroup.setOnClickListener(view -> {
            dismiss();
            if (onItemAttendanceGroupClickListener != null) onItemAttendanceGroupClickListener.onAttendanceGroup();
        });
        binding.tvGroupUser.setOnClickListener(view -> {
            dismiss();
            if (onItemClickListener != null) onItemClickListener.onGroupPerson();
        });

        binding.tvLabours.setOnClickListener(view -> {
            //班组人员
            dismiss();
            if (onItemClickListener != null) onItemClickListener.onLaboursPerson();
        });
        binding.tvCancel.setOnClickListener(view -> dismiss());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
        dismiss();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }


    public interface OnItemClickListener {
        /**
         * 群内成员考勤权限
         */
        void onGroupPerson();

        /**
         * 班组考勤权限
         */
        void onLaboursPerson();
    }

    public interface OnItemAttendanceGroupClickListener {

        /**
         * 考勤组
         */
        void onAttendanceGroup();
    }

}
