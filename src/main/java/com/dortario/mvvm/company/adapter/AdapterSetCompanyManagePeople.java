/*
 * Binds one administrator row with avatar, real name and telephone, plus a delete button. A tap on
 * that button goes to the item-child-click listener, which SetCompanyManagePeopleActivity uses to
 * remove that administrator.
 */
package com.dortario.mvvm.company.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.common.GroupMemberInfo;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.torlanex.jgj.corporate.R;

public class AdapterSetCompanyManagePeople extends BaseQuickAdapter<GroupMemberInfo, BaseViewHolder> {

    public AdapterSetCompanyManagePeople() {
        super(R.layout.item_set_company_manage_people);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberInfo item) {

        RoundeImageHashCodeTextLayout ivHead = helper.getView(R.id.iv_head);
        TextView tvName = helper.getView(com.jz.common.R.id.tv_name);
        TextView tvDepartment = helper.getView(R.id.tv_department);
        TextView tvWork = helper.getView(R.id.tv_job);
        TextView tvTel = helper.getView(R.id.tv_tel);
        ivHead.setView(item.getHead_pic(), item.getReal_name(), helper.getAdapterPosition());
        tvName.setText(item.getReal_name());
        tvTel.setText(item.getTelephone());
        // The delete button is the only child view registered, so it is the only child tap the
        // screen receives.
        helper.addOnClickListener(R.id.tv_del);

    }


}
