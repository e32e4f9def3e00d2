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
    /** The standard a record starts from: 8 hours make a workday, overtime by workday at 6 hours, no amounts yet. */
    public static com.dortario.common.JgjWageTemplate getDefaultSalaty(int accountsType, com.dortario.common.LaborGroupInfo laborGroupInfo) {
        com.dortario.common.JgjWageTemplate template = new com.dortario.common.JgjWageTemplate();
        template.setAccounts_type(accountsType);
        template.setWork_hours_to_workday(8);
        template.setOvertime_type(1);
        template.setOvertime_hours_to_workday(6);
        return template;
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
