package com.dortario.util;

public class GroupMessageUtil {
    public static void addTeamOrGroupToLocalDataBase(android.app.Activity arg0, String arg1, com.dortario.common.GroupDiscussionInfo arg2, boolean arg3) {
    }
    public static com.dortario.common.GroupDiscussionInfo getLocalSingleGroupChatInfo(String arg0, String arg1, boolean arg2) {
        return null;
    }
}
