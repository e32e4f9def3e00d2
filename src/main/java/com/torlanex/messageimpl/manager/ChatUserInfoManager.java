/*
 * Keeps one process-wide, in-memory map of member info. updateChatUserInfo fills it in bulk, and
 * updateChatUserName edits entries already in it. Both methods are synchronized on the single
 * instance, so calls from different threads don't interleave on the map.
 */
package com.torlanex.messageimpl.manager;

import android.content.Context;

import com.torlanex.messageimpl.bean.po.ChatUserInfoPo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天成员信息缓存：按 当前用户 + 群 + 群类型 + 成员 保存一条，同一成员再次写入时覆盖旧的。
 */
public class ChatUserInfoManager {

    private static final ChatUserInfoManager INSTANCE = new ChatUserInfoManager();

    /**
     * Keyed by ownId_groupId_classType_uid: ownId 7, group 12, class type team and uid 99 give
     * 7_12_team_99. A null classType becomes the text null inside the key.
     */
    private final Map<String, ChatUserInfoPo> cache = new LinkedHashMap<>();

    private ChatUserInfoManager() {
    }

    public static ChatUserInfoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void updateChatUserInfo(Context context, List<ChatUserInfoPo> chatUserInfoPoList) {
        if (chatUserInfoPoList == null) {
            return;
        }
        for (ChatUserInfoPo po : chatUserInfoPoList) {
            if (po != null) {
                cache.put(po.ownId + "_" + po.groupId + "_" + po.classType + "_" + po.uid, po);
            }
        }
    }

    /** Gives a member already kept for this group the new shown name. */
    public synchronized void updateChatUserName(long ownId, long groupId, String classType, long uid, String name) {
        ChatUserInfoPo po = cache.get(ownId + "_" + groupId + "_" + classType + "_" + uid);
        if (po != null) {
            po.name = name;
        }
    }
}
