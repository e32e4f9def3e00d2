package com.dortario.util;

public class GroupMessageUtil {
    /**
     * Shows the notice arg1 (e.g. "创建成功") for the group just created. The local chat store the name
     * speaks of is not in this app, so nothing is stored.
     */
    public static void addTeamOrGroupToLocalDataBase(android.app.Activity arg0, String arg1, com.dortario.common.GroupDiscussionInfo arg2, boolean arg3) {
        CommonMethod.makeNoticeLong(arg0, arg1, true);
    }
    public static com.dortario.common.GroupDiscussionInfo getLocalSingleGroupChatInfo(String arg0, String arg1, boolean arg2) {
        return null;
    }
    public static void updateMsgRedCircle(String arg0, String arg1, String arg2, boolean arg3) {
    }
    public static void modityLocalTeamGroupInfo(android.app.Application arg0, String arg1, Object arg2, String arg3, String arg4, String arg5, Object arg6, Object arg7, Object arg8, Object arg9, int arg10, Object arg11, Object arg12, Object arg13, Object arg14, Object arg15) {
    }
    public static void checkGroupAndPull(android.app.Activity arg0, String arg1, String arg2) {
    }
    public static void reOpen(String arg0, String arg1) {
    }
}
