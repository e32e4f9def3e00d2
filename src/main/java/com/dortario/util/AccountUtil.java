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
    /** A work record's hours for the whole day (bill_method 1), e.g. "8小时"; empty when none. */
    public static String getWholeDayText(android.content.Context context, com.dortario.common.JgjWorkDayRecord record) {
        return record.getAll_day_work_hours() > 0 ? record.getAll_day_work_hours() + "小时" : "";
    }
    /** A work record's morning hours, e.g. "4小时"; empty when none. */
    public static String getAmText(android.content.Context context, com.dortario.common.JgjWorkDayRecord record) {
        return hoursText(record.getAm_work_hours());
    }
    /** A work record's afternoon hours; empty when none. */
    public static String getPmText(android.content.Context context, com.dortario.common.JgjWorkDayRecord record) {
        return hoursText(record.getPm_work_hours());
    }
    /** A work record's overtime hours; empty when none. */
    public static String getOverTimeText(android.content.Context context, com.dortario.common.JgjWorkDayRecord record) {
        return hoursText(record.getOvertime_hours());
    }
    private static String hoursText(String hours) {
        try {
            return hours != null && Double.parseDouble(hours) > 0 ? hours + "小时" : "";
        } catch (NumberFormatException e) {
            return "";
        }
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
