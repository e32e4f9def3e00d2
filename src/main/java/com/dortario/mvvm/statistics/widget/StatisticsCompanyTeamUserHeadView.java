/*
 * A white header row that inflates its layout directly into itself and shows a user's avatar,
 * name, labour group and attendance group name. `showUserInfo` fills these views and shows the
 * supplementary-sign button only for the logged-in user. `setData` independently wires that button
 * to open the repair-sign screen, so the two calls can happen in either order.
 */
package com.dortario.mvvm.statistics.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.application.UclientApplication;
import com.dortario.common.LaborGroupInfo;
import com.dortario.common.UserInfo;
import com.dortario.mvvm.statistics.viewmodel.SignManagerViewModel;
import com.dortario.util.DensityUtils;
import com.torlanex.jgj.corporate.databinding.ItemStatisticsCompanyTeamUserHeadBinding;
import com.torlanex.library.base.bean.SignBaseBean;
import com.torlanex.workerimpl.R;

public class StatisticsCompanyTeamUserHeadView extends ConstraintLayout {
    private ItemStatisticsCompanyTeamUserHeadBinding binding;

    public StatisticsCompanyTeamUserHeadView(@NonNull Context context) {
        this(context, null);
    }

    public StatisticsCompanyTeamUserHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatisticsCompanyTeamUserHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing `this` as the parent attaches the inflated views straight into this
        // `ConstraintLayout` rather than wrapping them in another container.
        binding = ItemStatisticsCompanyTeamUserHeadBinding.inflate(LayoutInflater.from(context), this);
        setBackgroundResource(R.color.white);
        // Padding is 12dp left and right and 16dp top and bottom, converted to pixels for the
        // current screen density.
        setPadding(DensityUtils.dp2px(context, 12), DensityUtils.dp2px(context, 16), DensityUtils.dp2px(context, 12)
                , DensityUtils.dp2px(context, 16));
    }

    /**
     * Each call replaces any earlier listener, and class type and group id are read from the view
     * model only when the button is tapped, so they reflect its state at that moment.
     */
    public void setData(SignManagerViewModel viewModel, String attendanceGroupId) {
        binding.tvSupplementarySignature.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                SignBaseBean signBaseBean = new SignBaseBean();
                signBaseBean.setClass_type(viewModel.getClassType());
                signBaseBean.setGroup_id(viewModel.getGroupId());
                signBaseBean.setAttendance_group_id(attendanceGroupId);
                ARouter.getInstance()
                        .build("/signin_client/new_repair")
                        .withSerializable("group_info", signBaseBean)
                        .navigation();
            }
        });
    }

    public void showUserInfo(UserInfo userInfo, LaborGroupInfo laborGroupInfo, String attendanceGroupName) {
        if (userInfo != null) {
            binding.ivHeadIcon.setView(userInfo.getHead_pic(), userInfo.getReal_name(),
                    1, DensityUtils.dp2px(getContext(), 5));
            if (laborGroupInfo != null && !TextUtils.isEmpty(laborGroupInfo.getGroup_name())) {
                // Wraps the group name in full-width brackets, for example a group named 一组 is
                // shown as （一组）.
                String name2 = "（" + laborGroupInfo.getGroup_name() + "）";
                binding.tvRealName.setText(userInfo.getReal_name());
                binding.small99Text.setText(name2);
            } else {
                binding.tvRealName.setText(userInfo.getReal_name());
                binding.small99Text.setText("");
            }
            // `TextUtils.equals` compares the displayed uid with the logged-in uid, so the
            // supplementary-sign button appears only on the current user's own header.
            binding.tvSupplementarySignature.setVisibility(TextUtils.equals(userInfo.getUid(), UclientApplication.getUid()) ? VISIBLE : GONE);
        } else {
            // A null user clears the avatar and both name fields and hides the button, so a reused
            // view never keeps the previous user's data.
            binding.ivHeadIcon.loadingDefaultImage("", 0);
            binding.tvRealName.setText("");
            binding.small99Text.setText("");
            binding.tvSupplementarySignature.setVisibility(GONE);

        }
        // Set in both branches; a null group name would display as "考勤组：null".
        binding.tvAttachmentName.setText("考勤组：" + attendanceGroupName);
    }
}
