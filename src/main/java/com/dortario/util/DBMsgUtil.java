package com.dortario.util;

import com.dortario.application.UclientApplication;
import com.torlanex.messageimpl.manager.ChatUserInfoManager;

public class DBMsgUtil {
    private static final DBMsgUtil INSTANCE = new DBMsgUtil();

    public static com.dortario.util.DBMsgUtil getInstance() {
        return INSTANCE;
    }

    /** Gives the member uid of the group its new shown name in the locally kept chat members. */
    public void updateNickName(String groupId, String classType, String nickName, String uid, android.content.Context context) {
        try {
            ChatUserInfoManager.getInstance().updateChatUserName(UclientApplication.getUidInteger(), Long.parseLong(groupId), classType, Long.parseLong(uid), nickName);
        } catch (NumberFormatException ignored) {
        }
    }

    /** Left empty: the chat messages are kept by the chat engine, which the app does not hold locally. */
    public void deleteMessage(android.content.Context context, String groupId, String classType) {
    }
}
