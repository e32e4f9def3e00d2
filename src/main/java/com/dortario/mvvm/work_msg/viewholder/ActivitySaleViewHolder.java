/*
 * Binds a sales activity message to a row, showing its title and HTML-formatted text, with no
 * avatar.
 */
package com.dortario.mvvm.work_msg.viewholder;

import android.text.Html;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dortario.common.MessageBean;
import com.torlanex.jgj.corporate.databinding.ItemShakyBinding;

/**
 * 活动消息：促销活动
 */
public class ActivitySaleViewHolder extends BaseActivityViewHolder {
    private final ItemShakyBinding binding;

    public ActivitySaleViewHolder(ItemShakyBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bindHolder(FragmentActivity context, int position, MessageBean bean) {
        // Both fields are set even for a null bean, as empty text, so a reused row never keeps the
        // previous message's content.
        binding.tvTitle.setText(bean == null ? "" : bean.getTitle());
        binding.tvContent.setText(bean == null || TextUtils.isEmpty(bean.getMsg_text()) ? "" : Html.fromHtml(bean.getMsg_text()));
    }
}
