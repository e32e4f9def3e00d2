package com.dortario.account.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dortario.common.account.RecordChangeList;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * One batch wage change: its group, the workers it touched (the first three names) and its date
 * range; tapping the row opens the flow of the changed records.
 */
class ViewHolderModifyAccount extends BaseAccountModifyHiistory {
    private TextView tvGroup;
    private TextView tvContent;
    private AccountModiftHistoryAdapter.ToFLowListener toFLowListener;

    public ViewHolderModifyAccount(View itemView, Activity activity, AccountModiftHistoryAdapter.ToFLowListener toFLowListener) {
        super(itemView);
        this.toFLowListener = toFLowListener;
        tvGroup = itemView.findViewById(R.id.tv_modify_history_group);
        tvContent = itemView.findViewById(R.id.tv_modify_history_content);
    }

    @Override
    public void bindHolder(int position, List<RecordChangeList> recordChangeList) {
        RecordChangeList change = recordChangeList.get(position);
        tvGroup.setText(change.getGroup_name());
        RecordChangeList.After_value value = change.getAfter_value();
        tvContent.setText(value == null ? "" : value.getReal_name() + "  " + value.getStart_time() + "-" + value.getEnd_time());
        itemView.setOnClickListener(v -> {
            if (toFLowListener != null) {
                toFLowListener.clickToFlow(position);
            }
        });
    }
}
