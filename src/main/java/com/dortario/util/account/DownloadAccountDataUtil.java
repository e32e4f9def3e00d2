package com.dortario.util.account;

public class DownloadAccountDataUtil {
    public static String groupId;
    public static String groupName;
    public static String classType;
    public static void downloadComplete(android.app.Activity arg0, String arg1) {
    }
    public static boolean checkIsNeedBuy(android.app.Activity arg0, Runnable arg1) {
        return false;
    }
}
