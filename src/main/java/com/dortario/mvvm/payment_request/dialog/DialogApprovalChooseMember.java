package com.dortario.mvvm.payment_request.dialog;

import com.dortario.common.GroupMemberInfo;
import com.dortario.mvvm.statistics.dialog.DialogAttendanceSelectedMember;

import java.util.List;

/**
 * The members chosen so far, each of which can be removed, counted against the callers' maximum
 * ("已选择 n/max人") where they give one.
 */
public class DialogApprovalChooseMember extends DialogAttendanceSelectedMember {
    private final int max;

    public DialogApprovalChooseMember(List<GroupMemberInfo> list, int max, OnClickListener onClickListener) {
        super(list, onClickListener);
        this.max = max;
    }

    @Override
    protected void setViewText() {
        super.setViewText();
        if (max > 0) {
            binding.tvSelectedCount.setText("已选择" + getMemberList().size() + "/" + max + "人");
        }
    }
}
