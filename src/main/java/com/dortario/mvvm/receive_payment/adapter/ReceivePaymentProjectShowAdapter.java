package com.dortario.mvvm.receive_payment.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.receive_payment.bean.ProjectShowListBean;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * One row per project of the payments grouped by project. A tap on the row goes to the item click
 * listener; a tap on its record link goes to the jump listener with the row's position.
 */
public class ReceivePaymentProjectShowAdapter extends BaseQuickAdapter<ProjectShowListBean, BaseViewHolder> {

    public interface ClickJumpRecordListener {
        /**
         * @param position    the row, an index into the adapter's list
         * @param subPosition the tab of the record list to open (0 project payments)
         */
        void onClickJumpRecord(View view, int position, int subPosition);
    }

    private ClickJumpRecordListener clickJumpRecordListener;

    public ReceivePaymentProjectShowAdapter(Context context, List<ProjectShowListBean> data) {
        super(R.layout.receive_payment_item_project_show, data);
        mContext = context;
    }

    public void setClickJumpRecordListener(ClickJumpRecordListener clickJumpRecordListener) {
        this.clickJumpRecordListener = clickJumpRecordListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectShowListBean item) {
        helper.setText(R.id.tv_project_show_name, item.getPro_name());
        helper.getView(R.id.tv_project_show_record).setOnClickListener(v -> {
            if (clickJumpRecordListener != null) {
                clickJumpRecordListener.onClickJumpRecord(v, helper.getAdapterPosition() - getHeaderLayoutCount(), 0);
            }
        });
    }
}
