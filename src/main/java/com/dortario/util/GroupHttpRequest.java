package com.dortario.util;

import java.util.List;
public class GroupHttpRequest {
    /**
     * Creates a group chat of the users whose uids arg1 lists, comma-separated as the callers join
     * them; the chat (with a popbox message when it could not be made) comes back to the callback.
     */
    public static void createGroupChat(android.app.Activity arg0, String arg1, Object arg2, com.dortario.util.request.CommonHttpRequest.CommonRequestCallBack arg3) {
        com.lidroid.xutils.http.RequestParams params = RequestParamsToken.getExpandRequestParams(arg0);
        params.addBodyParameter("uids", arg1);
        com.dortario.util.request.CommonHttpRequest.commonRequest(arg0, com.dortario.network.NetWorkRequest.CREATE_GROUPCHAT,
                com.dortario.common.GroupDiscussionInfo.class, com.dortario.util.request.CommonHttpRequest.OBJECT, params, true, arg3);
    }
    public static String getFriendList(android.app.Activity arg0, String arg1, String arg2, com.dortario.util.request.CommonHttpRequest.CommonRequestCallBack arg3) {
        return null;
    }
    public static void setIndexList(android.app.Activity arg0, String arg1, String arg2, String arg3, boolean arg4) {
    }
    /** Takes the user of uid arg1 out of the blacklist (arg2 true) or puts them in it (false). */
    public static void removeBlackList(android.app.Activity arg0, String arg1, boolean arg2, com.dortario.util.request.CommonHttpRequest.CommonRequestCallBack<java.lang.Object> arg3) {
        com.lidroid.xutils.http.RequestParams params = RequestParamsToken.getExpandRequestParams(arg0);
        params.addBodyParameter("uid", arg1);
        com.dortario.util.request.CommonHttpRequest.commonRequest(arg0, arg2 ? com.dortario.network.NetWorkRequest.RM_BLACK_LIST : com.dortario.network.NetWorkRequest.ADD_BLACK_LIST,
                Object.class, com.dortario.util.request.CommonHttpRequest.OBJECT, params, true, arg3);
    }
    /**
     * Deletes the project group (pro id, group id, class type); the time of the last successful
     * delete goes with it.
     */
    public static void deleteTeam(android.app.Activity arg0, String arg1, String arg2, String arg3, long arg4, com.dortario.util.request.CommonHttpRequest.CommonRequestCallBack<com.dortario.common.BaseNetNewBean> arg5) {
        com.lidroid.xutils.http.RequestParams params = RequestParamsToken.getExpandRequestParams(arg0);
        params.addBodyParameter("pro_id", arg1);
        params.addBodyParameter("group_id", arg2);
        params.addBodyParameter("class_type", arg3);
        params.addBodyParameter("last_delete_time", String.valueOf(arg4));
        com.dortario.util.request.CommonHttpRequest.commonRequest(arg0, com.dortario.network.NetWorkRequest.DEL_GROUP,
                com.dortario.common.BaseNetNewBean.class, com.dortario.util.request.CommonHttpRequest.OBJECT, params, true, arg5);
    }
    /** Opens again the closed group (group id, class type); the group comes back to the callback. */
    public static void reOpen(android.app.Activity arg0, String arg1, String arg2, com.dortario.util.request.CommonHttpRequest.CommonRequestCallBack<com.dortario.common.GroupDiscussionInfo> arg3) {
        com.lidroid.xutils.http.RequestParams params = RequestParamsToken.getExpandRequestParams(arg0);
        params.addBodyParameter("group_id", arg1);
        params.addBodyParameter("class_type", arg2);
        com.dortario.util.request.CommonHttpRequest.commonRequest(arg0, com.dortario.network.NetWorkRequest.REOPEN_GROUP,
                com.dortario.common.GroupDiscussionInfo.class, com.dortario.util.request.CommonHttpRequest.OBJECT, params, true, arg3);
    }
    /**
     * Adds the members to the group (group id, class type), with the message id arg4 when there is
     * one; the same keys as the group/add-members call of WorkSpaceRepository.
     */
    public static void addMembers(android.app.Activity arg0, String arg1, String arg2, java.util.List<com.dortario.common.GroupMemberInfo> arg3, Object arg4, com.dortario.util.request.CommonHttpRequest.CommonRequestCallBack arg5) {
        com.lidroid.xutils.http.RequestParams params = RequestParamsToken.getExpandRequestParams(arg0);
        params.addBodyParameter("groupId", arg1);
        params.addBodyParameter("classType", arg2);
        if (arg4 != null && !android.text.TextUtils.isEmpty(arg4.toString())) {
            params.addBodyParameter("msg_id", arg4.toString());
        }
        List<java.util.Map<String, String>> members = new java.util.ArrayList<>();
        for (com.dortario.common.GroupMemberInfo info : arg3) {
            java.util.Map<String, String> member = new java.util.LinkedHashMap<>();
            member.put("uid", info.getUid());
            member.put("real_name", info.getReal_name());
            member.put("telephone", info.getTelephone());
            members.add(member);
        }
        params.addBodyParameter("group_members", new com.google.gson.Gson().toJson(members));
        com.dortario.util.request.CommonHttpRequest.commonRequest(arg0, com.dortario.network.NetWorkRequest.ADD_MEMBERS,
                Object.class, com.dortario.util.request.CommonHttpRequest.OBJECT, params, true, arg5);
    }
}
