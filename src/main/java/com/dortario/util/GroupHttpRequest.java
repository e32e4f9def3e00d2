package com.dortario.util;

import java.util.List;
public class GroupHttpRequest {
    /**
     * Creates a group chat of the users whose uids are in uids, comma-separated as the callers join
     * them; the chat (with a popbox message when it could not be made) comes back to the callback.
     */
    public static void createGroupChat(android.app.Activity activity, String uids, Object arg2, com.dortario.util.request.CommonHttpRequest.CommonRequestCallBack callBack) {
        com.lidroid.xutils.http.RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        params.addBodyParameter("uids", uids);
        com.dortario.util.request.CommonHttpRequest.commonRequest(activity, com.dortario.network.NetWorkRequest.CREATE_GROUPCHAT,
                com.dortario.common.GroupDiscussionInfo.class, com.dortario.util.request.CommonHttpRequest.OBJECT, params, true, callBack);
    }
    public static String getFriendList(android.app.Activity activity, String companyId, String groupId, com.dortario.util.request.CommonHttpRequest.CommonRequestCallBack callBack) {
        return null;
    }
    public static void setIndexList(android.app.Activity activity, String groupId, String classType, String groupName, boolean needChangeIdentity) {
    }
    /** Takes the user of the uid out of the blacklist (remove true) or puts them in it (false). */
    public static void removeBlackList(android.app.Activity activity, String uid, boolean remove, com.dortario.util.request.CommonHttpRequest.CommonRequestCallBack<java.lang.Object> callBack) {
        com.lidroid.xutils.http.RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        params.addBodyParameter("uid", uid);
        com.dortario.util.request.CommonHttpRequest.commonRequest(activity, remove ? com.dortario.network.NetWorkRequest.RM_BLACK_LIST : com.dortario.network.NetWorkRequest.ADD_BLACK_LIST,
                Object.class, com.dortario.util.request.CommonHttpRequest.OBJECT, params, true, callBack);
    }
    /**
     * Deletes the project group (pro id, group id, class type); the time of the last successful
     * delete goes with it.
     */
    public static void deleteTeam(android.app.Activity activity, String proId, String groupId, String classType, long lastDeleteTime, com.dortario.util.request.CommonHttpRequest.CommonRequestCallBack<com.dortario.common.BaseNetNewBean> callBack) {
        com.lidroid.xutils.http.RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        params.addBodyParameter("pro_id", proId);
        params.addBodyParameter("group_id", groupId);
        params.addBodyParameter("class_type", classType);
        params.addBodyParameter("last_delete_time", String.valueOf(lastDeleteTime));
        com.dortario.util.request.CommonHttpRequest.commonRequest(activity, com.dortario.network.NetWorkRequest.DEL_GROUP,
                com.dortario.common.BaseNetNewBean.class, com.dortario.util.request.CommonHttpRequest.OBJECT, params, true, callBack);
    }
    /** Opens again the closed group (group id, class type); the group comes back to the callback. */
    public static void reOpen(android.app.Activity activity, String groupId, String classType, com.dortario.util.request.CommonHttpRequest.CommonRequestCallBack<com.dortario.common.GroupDiscussionInfo> callBack) {
        com.lidroid.xutils.http.RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        params.addBodyParameter("group_id", groupId);
        params.addBodyParameter("class_type", classType);
        com.dortario.util.request.CommonHttpRequest.commonRequest(activity, com.dortario.network.NetWorkRequest.REOPEN_GROUP,
                com.dortario.common.GroupDiscussionInfo.class, com.dortario.util.request.CommonHttpRequest.OBJECT, params, true, callBack);
    }
    /**
     * Adds the members to the group (group id, class type), with the message id msgId when there is
     * one; the same keys as the group/add-members call of WorkSpaceRepository.
     */
    public static void addMembers(android.app.Activity activity, String groupId, String classType, java.util.List<com.dortario.common.GroupMemberInfo> groupMembers, Object msgId, com.dortario.util.request.CommonHttpRequest.CommonRequestCallBack callBack) {
        com.lidroid.xutils.http.RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        params.addBodyParameter("groupId", groupId);
        params.addBodyParameter("classType", classType);
        if (msgId != null && !android.text.TextUtils.isEmpty(msgId.toString())) {
            params.addBodyParameter("msg_id", msgId.toString());
        }
        List<java.util.Map<String, String>> members = new java.util.ArrayList<>();
        for (com.dortario.common.GroupMemberInfo info : groupMembers) {
            java.util.Map<String, String> member = new java.util.LinkedHashMap<>();
            member.put("uid", info.getUid());
            member.put("real_name", info.getReal_name());
            member.put("telephone", info.getTelephone());
            members.add(member);
        }
        params.addBodyParameter("group_members", new com.google.gson.Gson().toJson(members));
        com.dortario.util.request.CommonHttpRequest.commonRequest(activity, com.dortario.network.NetWorkRequest.ADD_MEMBERS,
                Object.class, com.dortario.util.request.CommonHttpRequest.OBJECT, params, true, callBack);
    }
}
