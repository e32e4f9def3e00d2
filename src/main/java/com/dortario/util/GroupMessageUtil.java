package com.dortario.util;

public class GroupMessageUtil {
    /**
     * Shows the notice (e.g. "创建成功") for the group just created. The local chat store the name
     * speaks of is not in this app, so nothing is stored.
     */
    public static void addTeamOrGroupToLocalDataBase(android.app.Activity activity, String notice, com.dortario.common.GroupDiscussionInfo groupInfo, boolean arg3) {
        CommonMethod.makeNoticeLong(activity, notice, true);
    }
    public static com.dortario.common.GroupDiscussionInfo getLocalSingleGroupChatInfo(String groupId, String classType, boolean arg2) {
        return null;
    }
    public static void updateMsgRedCircle(String groupId, String classType, String functionKey, boolean arg3) {
    }
    public static void modityLocalTeamGroupInfo(android.app.Application application, String isSticked, Object groupName, String isNoDisturbed, String groupId, String classType, Object arg6, Object arg7, Object membersHeadPic, Object membersNum, int arg10, Object arg11, Object arg12, Object arg13, Object arg14, Object logo) {
    }
    public static void checkGroupAndPull(android.app.Activity activity, String groupId, String classType) {
    }
    public static void reOpen(String groupId, String classType) {
    }
}
