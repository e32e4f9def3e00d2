/*
 * Binds one ContactInfo per row of a member-item layout, showing only the name and phone and
 * hiding that layout's checkbox, added label, register icon and bottom text.
 */
package com.dortario.mvvm.contract.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.contract.bean.ContactInfo;
import com.torlanex.jgj.corporate.R;

/**
 * A unit's contact people: name (with the duty, if any) and phone number.
 */
public class ChooseContactAdapter extends BaseQuickAdapter<ContactInfo, BaseViewHolder> {

    public ChooseContactAdapter() {
        super(R.layout.item_company_common_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactInfo item) {
        String name = item.getLinkman_name() == null ? "" : item.getLinkman_name();
        // A null name shows as empty text; name A with duty B reads A（B）, and an empty duty leaves
        // just the name.
        helper.setText(R.id.tv_member_name, TextUtils.isEmpty(item.getDuty()) ? name : name + "（" + item.getDuty() + "）");
        helper.setText(R.id.tv_member_telephone, item.getLinkman_telephone());
        helper.setGone(R.id.cb_member_select, false);
        helper.setGone(R.id.tv_member_added, false);
        helper.setGone(R.id.iv_not_register, false);
        helper.setGone(R.id.tv_member_bottom_desc, false);
    }
}
