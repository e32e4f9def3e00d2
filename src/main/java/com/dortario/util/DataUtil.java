package com.dortario.util;

import java.util.List;
public class DataUtil {
    public static java.util.List<com.jz.workspace.bean.WorkTime> getNewWorkTime() {
        return null;
    }
    public static String getinfover(android.app.Activity arg0) {
        return null;
    }
    public static void showErrOrMsg(android.app.Activity arg0, String arg1, String arg2) {
    }
    public void logonOut(android.app.Activity arg0) {
    }
}
