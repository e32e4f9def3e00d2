package com.dortario.util;

public class AccountUtil {
    public static void flushAccount(Object arg0) {
    }
    public static String getWholeDayText(android.content.Context arg0, com.dortario.common.FlowAccountInfo.AccountList arg1) {
        return null;
    }
    public static String getAmText(android.content.Context arg0, com.dortario.common.FlowAccountInfo.AccountList arg1) {
        return null;
    }
    public static String getPmText(android.content.Context arg0, com.dortario.common.FlowAccountInfo.AccountList arg1) {
        return null;
    }
    public static String getOverTimeText(android.content.Context arg0, com.dortario.common.FlowAccountInfo.AccountList arg1) {
        return null;
    }
    public static String getWorkTimeAndOverTime(com.dortario.common.JgjWorkDayRecord arg0, boolean arg1) {
        return null;
    }
    public static String getSalaryWorkTime(com.dortario.common.JgjWorkDayRecord arg0) {
        return null;
    }
    public static String getSalaryOverTime(com.dortario.common.JgjWorkDayRecord arg0) {
        return null;
    }
    public static com.dortario.common.JgjWageTemplate getDefaultSalaty(int arg0, com.dortario.common.LaborGroupInfo arg1) {
        return null;
    }
    public static String getRecordTypeForManhour(android.content.Context arg0, boolean arg1, boolean arg2, boolean arg3, String arg4, String arg5) {
        return null;
    }
    public static String getAccountAmount(String arg0) {
        return null;
    }
    public static String SpanString(String arg0) {
        return null;
    }
    public static String getBudgetName(String arg0) {
        return null;
    }
}
