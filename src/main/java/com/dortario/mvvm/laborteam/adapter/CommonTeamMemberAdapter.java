/*
 * Fills each item_company_common_member row from a JgjAddrList and hides the added tag, the
 * not-registered mark and the bottom description on every row. The check box is shown according to
 * the two mode flags, which are set before any data arrives.
 */
package com.dortario.mvvm.laborteam.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.common.JgjAddrList;
import com.torlanex.jgj.corporate.R;

/**
 * A labour team's people: name, phone number and, with setShowSelectImageView, whether they are
 * picked (is_select). A single pick shows the mark only on the picked person.
 */
public class CommonTeamMemberAdapter extends BaseQuickAdapter<JgjAddrList, BaseViewHolder> {
    private boolean single;
    private boolean showSelectImageView;

    public CommonTeamMemberAdapter() {
        super(R.layout.item_company_common_member);
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public void setShowSelectImageView(boolean showSelectImageView) {
        this.showSelectImageView = showSelectImageView;
    }

    @Override
    protected void convert(BaseViewHolder helper, JgjAddrList item) {
        helper.setText(R.id.tv_member_name, item.getReal_name());
        helper.setText(R.id.tv_member_telephone, item.getTelephone());
        helper.setGone(R.id.tv_member_added, false);
        helper.setGone(R.id.iv_not_register, false);
        helper.setGone(R.id.tv_member_bottom_desc, false);
        CheckBox checkBox = helper.getView(R.id.cb_member_select);
        // The box is visible only when marks are on. It then shows on every row in multi-pick
        // mode, but only on the picked row in single mode; for example, single mode with nobody
        // picked shows no box.
        checkBox.setVisibility(showSelectImageView && (!single || item.isIs_select()) ? View.VISIBLE : View.GONE);
        // Set on each bind so a recycled row shows this item's own pick.
        checkBox.setChecked(item.isIs_select());
    }
}
