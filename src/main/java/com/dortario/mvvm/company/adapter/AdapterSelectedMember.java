/*
 * Shows each selected member as an avatar with a close control, and reports taps on either to the
 * adapter's item-child-click listener.
 */
package com.dortario.mvvm.company.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.common.GroupMemberInfo;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.torlanex.jgj.corporate.R;

public class AdapterSelectedMember extends BaseQuickAdapter<GroupMemberInfo, BaseViewHolder> {

    public AdapterSelectedMember() {
        super(R.layout.item_authority_choosed_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberInfo item) {

        RoundeImageHashCodeTextLayout ivHead = helper.getView(R.id.iv_head);
        ImageView ivClose = helper.getView(com.jz.mqtt.R.id.iv_close);
        // The adapter position is passed along with the picture and name, so the avatar widget
        // receives each row's index.
        ivHead.setView(item.getHead_pic(), item.getReal_name(), helper.getAdapterPosition());
        helper.addOnClickListener(com.jz.mqtt.R.id.iv_close);
        helper.addOnClickListener(R.id.iv_head);

    }

}
