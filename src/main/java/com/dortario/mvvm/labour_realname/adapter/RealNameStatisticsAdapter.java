/*
 * Shows per-project counts of verified and unverified people, and makes each count clickable only
 * when it is above zero and the labour read permission is on. convert uses the two enable methods
 * to enable each count's container view. It also passes their result to textColorForNumber, which
 * gives enabled counts the primary colour and disabled counts a dark text colour.
 */
package com.dortario.mvvm.labour_realname.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlanex.jgj.corporate.R;
import com.torlanex.scaffold.utils.MathUtils;
import com.jz.workspace.ui.labor.bean.VerifiedStatistics;

import java.util.List;

/**
 * @Description 实名查询—数字统计
 */
public class RealNameStatisticsAdapter extends BaseQuickAdapter<VerifiedStatistics.ListBean, BaseViewHolder> {

    /**
     * 查看实名制读取劳务权限
     */
    private boolean isReadLaborPermission = false;

    /**
     * Redraws every row, because the enabled state of every count depends on this flag.
     */
    public void setReadLaborPermission(boolean readLaborPermission) {
        isReadLaborPermission = readLaborPermission;
        notifyDataSetChanged();
    }

    public RealNameStatisticsAdapter(List<VerifiedStatistics.ListBean> data) {
        super(R.layout.real_name_statistics_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VerifiedStatistics.ListBean item) {
        helper.setText(R.id.real_name_statistics_name, item.getProjectName());
        //实名
        helper.setText(R.id.real_name_count_txt, String.valueOf(item.getVerifiedCount()));
        //非实名
        helper.setText(R.id.not_real_name_count_txt, String.valueOf(item.getUnverifiedCount()));

        //根据数量是否可以点击
        boolean enableVerifiedNumber = enableVerifiedNumber(item);
        helper.setTextColor(R.id.real_name_count_txt, textColorForNumber(enableVerifiedNumber));
        helper.getView(R.id.real_name_linear).setEnabled(enableVerifiedNumber);

        //非实名根据数量是否可以点击
        boolean enableUnverifiedNumber = enableUnverifiedNumber(item);
        helper.setTextColor(R.id.not_real_name_count_txt, textColorForNumber(enableUnverifiedNumber));
        helper.getView(R.id.not_real_name_linear).setEnabled(enableUnverifiedNumber);
    }

    /**
     * Compares the count with "0" through MathUtils.compareTo: a count of "3" with the permission
     * on gives true, while "0", or any count without the permission, gives false.
     */
    public boolean enableVerifiedNumber(VerifiedStatistics.ListBean item) {
        return MathUtils.compareTo(item.getVerifiedCount(), "0") > 0
                && isReadLaborPermission;
    }

    /**
     * Applies the same rule as enableVerifiedNumber to the unverified count.
     */
    public boolean enableUnverifiedNumber(VerifiedStatistics.ListBean item) {
        return MathUtils.compareTo(item.getUnverifiedCount(), "0") > 0
                && isReadLaborPermission;
    }

    private int textColorForNumber(boolean enable) {
        return ContextCompat.getColor(mContext, enable ? com.torlanex.useri.R.color.scaffold_primary : com.jz.common.R.color.scaffold_text_high_dark);
    }

}
