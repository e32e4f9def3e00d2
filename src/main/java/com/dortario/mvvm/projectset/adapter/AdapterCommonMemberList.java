package com.dortario.mvvm.projectset.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.common.GroupMemberInfo;
import com.torlanex.jgj.corporate.R;

import java.util.Arrays;

/**
 * Members of a picker list: name and phone number, the select box, "已添加" for members already in
 * the group (their phone number is in existTelephone) and "未注册" for members who have not
 * registered, whose tap goes to the item-child click listener.
 */
public class AdapterCommonMemberList extends BaseQuickAdapter<GroupMemberInfo, BaseViewHolder> {
    private boolean showSelectImageView;
    private boolean showMemberCount;
    private boolean showBottomLine;
    private boolean showBottomDesc;
    private boolean single;
    private int type;
    private String existTelephone;

    public AdapterCommonMemberList() {
        super(R.layout.item_company_common_member);
    }

    public void setShowSelectImageView(boolean showSelectImageView) {
        this.showSelectImageView = showSelectImageView;
    }

    /** The rows are members, so there is no member count to show; the flag is kept for the callers. */
    public void setShowMemberCount(boolean showMemberCount) {
        this.showMemberCount = showMemberCount;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }

    /** Shows under each unregistered member that they cannot be added. */
    public void setShowBottomDesc(boolean showBottomDesc) {
        this.showBottomDesc = showBottomDesc;
    }

    /** A single pick has no select box. */
    public void setSingle(boolean single) {
        this.single = single;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setExistTelephone(String existTelephone) {
        this.existTelephone = existTelephone;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberInfo item) {
        boolean exist = isExist(item);
        boolean unregistered = item.getIs_active() == 0;
        helper.setText(R.id.tv_member_name, item.getReal_name());
        helper.setText(R.id.tv_member_telephone, item.getTelephone());
        helper.setGone(R.id.tv_member_telephone, !TextUtils.isEmpty(item.getTelephone()));
        helper.setGone(R.id.tv_member_added, exist);
        helper.setGone(R.id.iv_not_register, unregistered && !exist);
        helper.setGone(R.id.tv_member_bottom_desc, showBottomDesc && unregistered);
        helper.setGone(R.id.view_member_line, showBottomLine);
        helper.addOnClickListener(R.id.iv_not_register);
        CheckBox checkBox = helper.getView(R.id.cb_member_select);
        checkBox.setVisibility(showSelectImageView && !single ? View.VISIBLE : View.GONE);
        checkBox.setChecked(item.isSelected() || exist);
        // The creator and the admins (roles 2 and 3) cannot be picked for type 1.
        checkBox.setEnabled(!exist && item.isClickable() && !(type == 1 && (item.getRole_type() == 2 || item.getRole_type() == 3)));
    }

    private boolean isExist(GroupMemberInfo item) {
        return !TextUtils.isEmpty(existTelephone) && !TextUtils.isEmpty(item.getTelephone())
                && Arrays.asList(existTelephone.split(",")).contains(item.getTelephone());
    }

    /**
     * Redraws only the select box of the row at position, or the whole row when it is not on
     * screen.
     */
    public void changeItemSelectedStatus(RecyclerView recyclerView, int position, boolean selected) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position + getHeaderLayoutCount());
        if (holder instanceof BaseViewHolder) {
            CheckBox checkBox = ((BaseViewHolder) holder).getView(R.id.cb_member_select);
            checkBox.setChecked(selected);
        } else {
            notifyItemChanged(position + getHeaderLayoutCount());
        }
    }
}
