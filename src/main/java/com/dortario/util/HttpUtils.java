package com.dortario.util;

import java.util.List;
public class HttpUtils {
    public static com.dortario.util.HttpUtils initialize() {
        return null;
    }
    public String getAccountDetail(android.app.Activity arg0, String arg1, String arg2, com.dortario.listener.HttpRequestListener arg3) {
        return null;
    }
    public String getAccountDeletel(android.app.Activity arg0, String arg1, String arg2, com.dortario.listener.HttpRequestListener arg3) {
        return null;
    }
    public String getWorkDayChangeLog(android.app.Activity arg0, int arg1, int arg2, com.dortario.listener.HttpRequestListener arg3) {
        return null;
    }
    public String getPersonDetail(android.app.Activity arg0, com.dortario.common.JgjAddrList arg1, com.dortario.listener.HttpRequestListener arg2) {
        return null;
    }
    public String getLaborMemBerList(android.app.Activity arg0, String arg1, String arg2, boolean arg3, boolean arg4, Object arg5, com.dortario.listener.HttpRequestListener<java.util.ArrayList<com.dortario.common.JgjAddrList>> arg6) {
        return null;
    }
    public void deleteLaborGroup(android.app.Activity arg0, String arg1, String arg2, long arg3, int arg4, com.dortario.listener.HttpRequestListener arg5) {
    }
    public void operateLaborEvaluate(android.app.Activity arg0, String arg1, String arg2, Object arg3, Object arg4, int arg5, Object arg6, String arg7, Object arg8, boolean arg9, com.dortario.listener.HttpRequestListener arg10) {
    }
    public String getLaborGroupList(android.app.Activity arg0, String arg1, int arg2, int arg3, com.dortario.listener.HttpRequestListener arg4) {
        return null;
    }
    public void setWorkDayTpl(android.app.Activity arg0, com.dortario.common.LaborGroupInfo arg1, int arg2, String arg3, com.dortario.common.JgjWageTemplate arg4, Object arg5, Object arg6, String arg7, com.dortario.listener.HttpRequestListener arg8) {
    }
    public String getEvaluateTagList(android.app.Activity arg0, com.dortario.listener.HttpRequestListener arg1) {
        return null;
    }
}
