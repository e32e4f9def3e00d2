package com.dortario.util;

public class AccountUtil {
    public static void flushAccount(Object arg0) {
    }
    /** A flow row's hours for the whole day (bill_method 1), e.g. "8小时"; empty when none. */
    public static String getWholeDayText(android.content.Context context, com.dortario.common.FlowAccountInfo.AccountList record) {
        return record.getAll_day_work_hours() > 0 ? record.getAll_day_work_hours() + "小时" : "";
    }
    /** A flow row's morning hours, e.g. "4小时"; empty when none. */
    public static String getAmText(android.content.Context context, com.dortario.common.FlowAccountInfo.AccountList record) {
        return hoursText(record.getAm_work_hours());
    }
    /** A flow row's afternoon hours; empty when none. */
    public static String getPmText(android.content.Context context, com.dortario.common.FlowAccountInfo.AccountList record) {
        return hoursText(record.getPm_work_hours());
    }
    /** A flow row's overtime hours; empty when none. */
    public static String getOverTimeText(android.content.Context context, com.dortario.common.FlowAccountInfo.AccountList record) {
        return hoursText(record.getOvertime_hours());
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
    /**
     * The hours of a total and the workdays they make, e.g. "8小时(1个工)".
     *
     * @param showName  put "上班" or "加班" in front, for places with no label of their own
     * @param showHours give the hours before the workdays
     * @param isWork    working hours (true) or overtime (false)
     */
    public static String getRecordTypeForManhour(android.content.Context context, boolean showName, boolean showHours, boolean isWork, String hours, String manhour) {
        StringBuilder builder = new StringBuilder();
        if (showName) {
            builder.append(isWork ? "上班" : "加班");
        }
        String workdays = Utils.replaceZreo(android.text.TextUtils.isEmpty(manhour) ? "0" : manhour) + "个工";
        if (showHours) {
            builder.append(Utils.replaceZreo(android.text.TextUtils.isEmpty(hours) ? "0" : hours)).append("小时(").append(workdays).append(")");
        } else {
            builder.append(workdays);
        }
        return builder.toString();
    }
    public static String getAccountAmount(String arg0) {
        return null;
    }
    /** The text with its numbers in the primary colour, as the flow summary shows hour totals. */
    public static CharSequence SpanString(String text) {
        if (text == null) {
            return "";
        }
        android.text.SpannableString spannableString = new android.text.SpannableString(text);
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\d+(\\.\\d+)?").matcher(text);
        while (matcher.find()) {
            spannableString.setSpan(new android.text.style.ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(com.dortario.application.UclientApplication.getInstance(),
                    com.torlanex.useri.R.color.scaffold_primary)), matcher.start(), matcher.end(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
    public static String getBudgetName(String arg0) {
        return null;
    }
}
