/*
 * Represents one statistics row that can nest further rows of its own type. The five fields
 * work_type, attendance_type, contract_type, expend_type and balance_type each hold another
 * StatisticsWorkDayRecordInfo. That nested row's own manhour, overtime, working hours, overtime
 * hours, amounts and total describe its category. An accounts_type int sits beside them, and every
 * quantity is a string that must be parsed before summing. Nested fields are null when not set, so
 * code that walks the tree must check for null at each level.
 */
package com.dortario.common;

public class StatisticsWorkDayRecordInfo implements java.io.Serializable {
    /**
     * Each category node is a full instance of this class, so it also has its own five nested
     * fields, which may be null or filled.
     */
    private com.dortario.common.StatisticsWorkDayRecordInfo work_type;

    public com.dortario.common.StatisticsWorkDayRecordInfo getWork_type() {
        return work_type;
    }

    public void setWork_type(com.dortario.common.StatisticsWorkDayRecordInfo work_type) {
        this.work_type = work_type;
    }
    private com.dortario.common.StatisticsWorkDayRecordInfo attendance_type;

    public com.dortario.common.StatisticsWorkDayRecordInfo getAttendance_type() {
        return attendance_type;
    }

    public void setAttendance_type(com.dortario.common.StatisticsWorkDayRecordInfo attendance_type) {
        this.attendance_type = attendance_type;
    }
    private com.dortario.common.StatisticsWorkDayRecordInfo contract_type;

    public com.dortario.common.StatisticsWorkDayRecordInfo getContract_type() {
        return contract_type;
    }

    public void setContract_type(com.dortario.common.StatisticsWorkDayRecordInfo contract_type) {
        this.contract_type = contract_type;
    }
    private com.dortario.common.StatisticsWorkDayRecordInfo expend_type;

    public com.dortario.common.StatisticsWorkDayRecordInfo getExpend_type() {
        return expend_type;
    }

    public void setExpend_type(com.dortario.common.StatisticsWorkDayRecordInfo expend_type) {
        this.expend_type = expend_type;
    }
    private com.dortario.common.StatisticsWorkDayRecordInfo balance_type;

    public com.dortario.common.StatisticsWorkDayRecordInfo getBalance_type() {
        return balance_type;
    }

    public void setBalance_type(com.dortario.common.StatisticsWorkDayRecordInfo balance_type) {
        this.balance_type = balance_type;
    }
    /**
     * accounts_type reads 0 when unset; its values are not interpreted anywhere in this class.
     */
    private int accounts_type;

    public int getAccounts_type() {
        return accounts_type;
    }

    public void setAccounts_type(int accounts_type) {
        this.accounts_type = accounts_type;
    }
    private String manhour;

    public String getManhour() {
        return manhour;
    }

    public void setManhour(String manhour) {
        this.manhour = manhour;
    }
    private String overtime;

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }
    private String working_hours;

    public String getWorking_hours() {
        return working_hours;
    }

    public void setWorking_hours(String working_hours) {
        this.working_hours = working_hours;
    }
    private String overtime_hours;

    public String getOvertime_hours() {
        return overtime_hours;
    }

    public void setOvertime_hours(String overtime_hours) {
        this.overtime_hours = overtime_hours;
    }
    /**
     * amounts and total are separate strings. total is not computed from amounts or from any other
     * field here, so each must be set on its own.
     */
    private String amounts;

    public String getAmounts() {
        return amounts;
    }

    public void setAmounts(String amounts) {
        this.amounts = amounts;
    }
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
    /** 按月统计里该行的月份，yyyy-MM */
    private String month;

    /**
     * month has no setter, so it can only be read through this class.
     */
    public String getMonth() {
        return month;
    }
}
