package com.torlanex.lib.network.request;

public class CommonsHttpRequest {
    public static void commonRequest(android.app.Activity arg0, Class<com.torlanex.library.base.bean.HelpBean> arg1, boolean arg2, org.xutils.http.RequestParams arg3, boolean arg4, com.torlanex.lib.network.listener.CommonRequestCallBack<com.torlanex.library.base.bean.HelpBean> arg5) {
    }
}
