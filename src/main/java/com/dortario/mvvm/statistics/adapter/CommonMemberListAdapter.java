/*
 * Binds each GroupMemberInfo to a shared member row. It shows the name, the phone number when
 * there is one, and a check box that mirrors the item's selected flag.
 */
package com.dortario.mvvm.statistics.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.common.GroupMemberInfo;
import com.torlanex.jgj.corporate.R;

/**
 * Members to pick from: the select box, name and phone number of each.
 */
public class CommonMemberListAdapter extends BaseQuickAdapter<GroupMemberInfo, BaseViewHolder> {

    public CommonMemberListAdapter() {
        super(R.layout.item_company_common_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberInfo item) {
        helper.setText(R.id.tv_member_name, item.getReal_name());
        helper.setText(R.id.tv_member_telephone, item.getTelephone());
        // The phone view is shown only for a non-empty number. A null or empty number hides it.
        helper.setGone(R.id.tv_member_telephone, !TextUtils.isEmpty(item.getTelephone()));
        // The added tag, the unregistered icon and the bottom description are always hidden in
        // this list.
        helper.setGone(R.id.tv_member_added, false);
        helper.setGone(R.id.iv_not_register, false);
        helper.setGone(R.id.tv_member_bottom_desc, false);
        // The check box is set on every bind so recycled rows do not carry another member's state.
        CheckBox checkBox = helper.getView(R.id.cb_member_select);
        checkBox.setChecked(item.isSelected());
    }
}
