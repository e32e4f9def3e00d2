/*
 * Binds each chosen GroupMemberInfo to one row with its real name and telephone, and registers the
 * row's remove button.
 */
package com.dortario.mvvm.payment_request.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.common.GroupMemberInfo;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * The members chosen so far, each with a remove button (tv_delete, an item-child click).
 */
public class ChooseMemberDialogAdapter extends BaseQuickAdapter<GroupMemberInfo, BaseViewHolder> {

    public ChooseMemberDialogAdapter(List<GroupMemberInfo> data) {
        super(R.layout.item_choose_member_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberInfo item) {
        helper.setText(R.id.tv_member_name, item.getReal_name());
        helper.setText(R.id.tv_member_telephone, item.getTelephone());
        // The host must set an item-child click listener to act on this tap. The row's own item
        // click does not receive it.
        helper.addOnClickListener(R.id.tv_delete);
    }
}
