package com.dortario.mvvm.payment_request.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.payment_request.bean.ApprovalWayBean;
import com.torlanex.jgj.corporate.R;

/**
 * The ways several approvers of one node sign; the selected way shows its check mark.
 */
public class MultiUserApprovalWayAdapter extends BaseQuickAdapter<ApprovalWayBean, BaseViewHolder> {

    public MultiUserApprovalWayAdapter() {
        super(R.layout.item_multi_user_approval_way);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalWayBean item) {
        helper.setText(R.id.tv_approval_way_name, item.getName());
        helper.setVisible(R.id.iv_approval_way_select, item.isSelected());
    }
}
