package com.dortario.util;

public class GroupHttpRequest {
    public static void createGroupChat(android.app.Activity arg0, String arg1, Object arg2, com.dortario.util.request.CommonHttpRequest.CommonRequestCallBack arg3) {
    }
    public static String getFriendList(android.app.Activity arg0, String arg1, String arg2, com.dortario.util.request.CommonHttpRequest.CommonRequestCallBack arg3) {
        return null;
    }
    public static void setIndexList(android.app.Activity arg0, String arg1, String arg2, String arg3, boolean arg4) {
    }
}
