package com.dortario.util;

import java.util.List;
public class GroupHttpRequest {
    public static void createGroupChat(android.app.Activity arg0, String arg1, Object arg2, com.dortario.util.request.CommonHttpRequest.CommonRequestCallBack arg3) {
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
    public static void reOpen(android.app.Activity arg0, String arg1, String arg2, com.dortario.util.request.CommonHttpRequest.CommonRequestCallBack<com.dortario.common.GroupDiscussionInfo> arg3) {
    }
    public static void addMembers(android.app.Activity arg0, String arg1, String arg2, java.util.List<com.dortario.common.GroupMemberInfo> arg3, Object arg4, com.dortario.util.request.CommonHttpRequest.CommonRequestCallBack arg5) {
    }
}
