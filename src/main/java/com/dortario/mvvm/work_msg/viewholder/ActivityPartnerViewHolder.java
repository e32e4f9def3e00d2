package com.dortario.mvvm.work_msg.viewholder;

import androidx.fragment.app.FragmentActivity;

import com.dortario.common.MessageBean;
import com.torlanex.jgj.corporate.databinding.ItemShakyShowHeadPictureBinding;

/**
 * 活动消息：星火计划（带头像）
 */
public class ActivityPartnerViewHolder extends BaseActivityViewHolder {
    private final ItemShakyShowHeadPictureBinding binding;

    public ActivityPartnerViewHolder(ItemShakyShowHeadPictureBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bindHolder(FragmentActivity context, int position, MessageBean bean) {
    }
}
