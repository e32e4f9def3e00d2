/*
 * Sets a work message's title from its type and adds the overdue-reminder suffix when status is 5.
 */
package com.dortario.mvvm.work_msg.utils;

import android.content.Context;

import com.torlanex.jgj.corporate.databinding.WorkMessageCommonItemBinding;

/**
 * 质量、安全、检查消息的标题
 */
public class WorkMessageUtil {

    /**
     * 标题按消息类型显示；status 5 为逾期提醒
     */
    public static void compatibleExpiryRemind(Context context, WorkMessageCommonItemBinding binding, String msgType, int status) {
        String name;
        // msgType must not be null, because a string switch throws on null. Any other type returns
        // early and leaves the title unchanged. Example: safe with status 5 gives 安全逾期提醒.
        switch (msgType) {
            case "quality":
                name = "质量";
                break;
            case "safe":
                name = "安全";
                break;
            case "inspect":
                name = "检查";
                break;
            default:
                return;
        }
        binding.messageTitle.setText(status == 5 ? name + "逾期提醒" : name);
    }
}
