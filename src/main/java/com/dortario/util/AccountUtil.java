package com.dortario.util;

public class AccountUtil {
    /** Asks the open flow-account screen to reload its list ("flush_account"), after records were deleted or changed. */
    public static void flushAccount(Object caller) {
        android.content.Context context = caller instanceof android.content.Context ? (android.content.Context) caller
                : com.dortario.application.UclientApplication.getInstance();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new android.content.Intent("flush_account"));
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
    /**
     * A record's working hours (overtime hours when isOverTime), e.g. "8小时 </font>" to follow an opened
     * font tag; empty when none.
     */
    public static String getWorkTimeAndOverTime(com.dortario.common.JgjWorkDayRecord record, boolean isOverTime) {
        double hours = isOverTime ? number(record.getOvertime_hours()) : workHours(record);
        return hours > 0 ? Utils.replaceZreo(String.valueOf(hours)) + "小时 </font>" : "";
    }
    /** The workdays the record's working hours make by its wage standard, e.g. "1个工". */
    public static String getSalaryWorkTime(com.dortario.common.JgjWorkDayRecord record) {
        return workdays(workHours(record), standard(record).getWork_hours_to_workday());
    }
    /** The workdays the overtime makes when overtime goes by workday, else "按小时算". */
    public static String getSalaryOverTime(com.dortario.common.JgjWorkDayRecord record) {
        com.dortario.common.JgjWageTemplate template = standard(record);
        if (template.getOvertime_type() != 1) {
            return "按小时算";
        }
        return workdays(number(record.getOvertime_hours()), template.getOvertime_hours_to_workday());
    }
    /** Whole-day hours for bill_method 1, morning and afternoon together otherwise. */
    private static double workHours(com.dortario.common.JgjWorkDayRecord record) {
        return record.getBill_method() == 1 ? record.getAll_day_work_hours()
                : number(record.getAm_work_hours()) + number(record.getPm_work_hours());
    }
    /** The record's wage standard, or the default one when it has none. */
    private static com.dortario.common.JgjWageTemplate standard(com.dortario.common.JgjWorkDayRecord record) {
        com.dortario.common.JgjWageTemplate template = record.getTpl_info();
        return template != null && template.getWork_hours_to_workday() > 0 ? template : getDefaultSalaty(record.getAccounts_type(), null);
    }
    /** The hours in workdays of hoursPerWorkday, to two decimals, e.g. 2 hours at 6 give "0.33个工". */
    private static String workdays(double hours, float hoursPerWorkday) {
        if (hours <= 0 || hoursPerWorkday <= 0) {
            return "0个工";
        }
        String workdays = java.math.BigDecimal.valueOf(hours).divide(java.math.BigDecimal.valueOf(hoursPerWorkday), 2, java.math.RoundingMode.HALF_UP).toPlainString();
        return Utils.replaceZreo(workdays) + "个工";
    }
    private static double number(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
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
    /** A row's amount with two decimals, e.g. "300.00"; "-" when there is none or it is 0. */
    public static String getAccountAmount(String amount) {
        if (android.text.TextUtils.isEmpty(amount)) {
            return "-";
        }
        try {
            return Double.parseDouble(amount) == 0 ? "-" : Utils.m2(amount);
        } catch (NumberFormatException e) {
            return amount;
        }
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
    /**
     * The name of the budget a borrowing or settlement belongs to; "无" (the callers hide the line)
     * when there is none. The tree holds no names for the budget types, so every type reads "无".
     */
    public static String getBudgetName(String budgetType) {
        return "无";
    }
}
