package com.dortario.util.report;

public class ChooseReportMemberUtil {
    public static void skipToReportH5(com.dortario.common.ChatUserInfo arg0, android.app.Activity arg1) {
    }
    public static void clearMemberList() {
    }
}
