/*
 * Binds a partner-program activity message to a row, showing its title, its HTML-formatted text
 * and the sender's round avatar.
 */
package com.dortario.mvvm.work_msg.viewholder;

import android.text.Html;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dortario.common.MessageBean;
import com.dortario.util.UtilImageLoader;
import com.jz.common.utils.CommonImageLoader;
import com.nostra13.universalimageloader.core.ImageLoader;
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
        binding.tvTitle.setText(bean == null ? "" : bean.getTitle());
        // A null bean or empty text sets an empty string; otherwise msg_text is parsed as HTML so
        // its markup shows as styling.
        binding.tvContent.setText(bean == null || TextUtils.isEmpty(bean.getMsg_text()) ? "" : Html.fromHtml(bean.getMsg_text()));
        // 头像取发送人的 head_pic
        if (bean != null && bean.getUser_info() != null && !TextUtils.isEmpty(bean.getUser_info().getHead_pic())) {
            ImageLoader.getInstance().displayImage(CommonImageLoader.transformRes(bean.getUser_info().getHead_pic()),
                    binding.imgHead, UtilImageLoader.getRoundOptions());
        } else {
            // The loader is still called with no address, so a reused holder's image view is reset
            // instead of keeping the previous row's avatar.
            ImageLoader.getInstance().displayImage(null, binding.imgHead, UtilImageLoader.getRoundOptions());
        }
    }
}
