/*
 * Sends in-process broadcasts through LocalBroadcastManager using the application context.
 */
package com.dortario.account.broadcast;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dortario.application.UclientApplication;

/**
 * 应用内广播
 */
public class BroadcastUtils {

    /**
     * 刷新首页和聊天列表
     */
    public static void sendRefreshChatBroaderCast() {
        // Receivers must register for this exact action string; the boolean extra flags that the
        // main page should refresh.
        Intent intent = new Intent("refresh_local_database_main_index_and_chat_list");
        intent.putExtra("refresh_main_page", true);
        LocalBroadcastManager.getInstance(UclientApplication.getContext()).sendBroadcast(intent);
    }
}
