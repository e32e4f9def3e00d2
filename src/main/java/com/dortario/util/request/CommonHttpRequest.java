package com.dortario.util.request;

import java.util.List;
public class CommonHttpRequest {
    public static final String LIST = "LIST";
    public static final String OBJECT = "OBJECT";
    public static void operatorUser(android.app.Activity arg0, String arg1, String arg2, String arg3, java.util.ArrayList<com.dortario.common.JgjAddrList> arg4, String arg5, com.dortario.util.request.CommonHttpRequest.CommonRequestCallBack arg6) {
    }
    public interface CommonRequestCallBack {
    }
}
