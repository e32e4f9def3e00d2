/*
 * Carries one page of account flow data: a list of bill records and five summary blocks for work,
 * attendance, contract, expend and balance figures. Each summary block has an int total and a
 * string amount, and the work and attendance blocks also carry hour and overtime strings. Records
 * implement MultiItemEntity from the com.chad.library adapter package, so a multi-type adapter can
 * pick each row's layout from getItemType. Nothing here computes the summaries from the list, so
 * the two agree only if the data set into them agrees.
 */
package com.dortario.common;

import java.util.List;
public class FlowAccountInfo implements java.io.Serializable {
    /**
     * The bill records in the order they were set; null until setList is called, and the list is
     * kept by reference, not copied.
     */
    private java.util.List<com.dortario.common.FlowAccountInfo.AccountList> list;

    public java.util.List<com.dortario.common.FlowAccountInfo.AccountList> getList() {
        return list;
    }

    public void setList(java.util.List<com.dortario.common.FlowAccountInfo.AccountList> list) {
        this.list = list;
    }
    /**
     * The summary blocks are set independently of the list, so editing or filtering records leaves
     * these totals unchanged.
     */
    private com.dortario.common.FlowAccountInfo.Work_type work_type;

    public com.dortario.common.FlowAccountInfo.Work_type getWork_type() {
        return work_type;
    }

    public void setWork_type(com.dortario.common.FlowAccountInfo.Work_type work_type) {
        this.work_type = work_type;
    }
    private com.dortario.common.FlowAccountInfo.Attendance_type attendance_type;

    public com.dortario.common.FlowAccountInfo.Attendance_type getAttendance_type() {
        return attendance_type;
    }

    public void setAttendance_type(com.dortario.common.FlowAccountInfo.Attendance_type attendance_type) {
        this.attendance_type = attendance_type;
    }
    private com.dortario.common.FlowAccountInfo.Contract_type contract_type;

    public com.dortario.common.FlowAccountInfo.Contract_type getContract_type() {
        return contract_type;
    }

    public void setContract_type(com.dortario.common.FlowAccountInfo.Contract_type contract_type) {
        this.contract_type = contract_type;
    }
    private com.dortario.common.FlowAccountInfo.Expend_type expend_type;

    public com.dortario.common.FlowAccountInfo.Expend_type getExpend_type() {
        return expend_type;
    }

    public void setExpend_type(com.dortario.common.FlowAccountInfo.Expend_type expend_type) {
        this.expend_type = expend_type;
    }
    private com.dortario.common.FlowAccountInfo.Balance_type balance_type;

    public com.dortario.common.FlowAccountInfo.Balance_type getBalance_type() {
        return balance_type;
    }

    public void setBalance_type(com.dortario.common.FlowAccountInfo.Balance_type balance_type) {
        this.balance_type = balance_type;
    }
    /**
     * One bill record: who it belongs to, its type and method codes, amount, quantities and hours,
     * plus an optional comment with images.
     */
    public static class AccountList implements com.chad.library.adapter.base.entity.MultiItemEntity {
    /** Which of FlowAccountAdapter's three row layouts (1, 2, 3) shows the record. */
    private int itemType;

    /**
     * The adapter calls this for each position to choose the row layout, so the value must be set
     * before the list is handed over; an unset itemType reads 0, outside the three layouts.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    /**
     * A per-record select flag, false until set, kept on the record itself so it moves with the
     * record through the list.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
    /**
     * bill_id is an int while pro_id is a String, so the two kinds of id need different
     * comparisons.
     */
    private int bill_id;

    public int getBill_id() {
        return bill_id;
    }

    public void setBill_id(int bill_id) {
        this.bill_id = bill_id;
    }
    private String work_date;

    public String getWork_date() {
        return work_date;
    }

    public void setWork_date(String work_date) {
        this.work_date = work_date;
    }
    private String create_time;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
    private String pro_id;

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }
    /**
     * A role code stored as a plain int, with no range check.
     */
    private int privilege_role;

    public int getPrivilege_role() {
        return privilege_role;
    }

    public void setPrivilege_role(int privilege_role) {
        this.privilege_role = privilege_role;
    }
    /**
     * labor_info, group_info, user_info and comment_info each stay null until set, so readers
     * check them before dereferencing.
     */
    private Labor_info labor_info;

    public Labor_info getLabor_info() {
        return labor_info;
    }

    public void setLabor_info(Labor_info labor_info) {
        this.labor_info = labor_info;
    }
    private Group_info group_info;

    public Group_info getGroup_info() {
        return group_info;
    }

    public void setGroup_info(Group_info group_info) {
        this.group_info = group_info;
    }
    private User_info user_info;

    public User_info getUser_info() {
        return user_info;
    }

    public void setUser_info(User_info user_info) {
        this.user_info = user_info;
    }
    private Comment_info comment_info;

    public Comment_info getComment_info() {
        return comment_info;
    }

    public void setComment_info(Comment_info comment_info) {
        this.comment_info = comment_info;
    }
    /**
     * accounts_type, bill_type and bill_method are int codes with no range check; nothing here
     * ties them to which amount or hour fields are filled.
     */
    private int accounts_type;

    public int getAccounts_type() {
        return accounts_type;
    }

    public void setAccounts_type(int accounts_type) {
        this.accounts_type = accounts_type;
    }
    /**
     * The amount as text, kept exactly as set; parse it before any arithmetic.
     */
    private String amounts;

    public String getAmounts() {
        return amounts;
    }

    public void setAmounts(String amounts) {
        this.amounts = amounts;
    }
    private int bill_type;

    public int getBill_type() {
        return bill_type;
    }

    public void setBill_type(int bill_type) {
        this.bill_type = bill_type;
    }
    private int bill_method;

    public int getBill_method() {
        return bill_method;
    }

    public void setBill_method(int bill_method) {
        this.bill_method = bill_method;
    }
    /**
     * Head count as an int, 0 when unset.
     */
    private int person_num;

    public int getPerson_num() {
        return person_num;
    }

    public void setPerson_num(int person_num) {
        this.person_num = person_num;
    }
    /**
     * quantities and units are separate strings, so showing a quantity means joining the number
     * and its unit at display time.
     */
    private String quantities;

    public String getQuantities() {
        return quantities;
    }

    public void setQuantities(String quantities) {
        this.quantities = quantities;
    }
    private String units;

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }
    /** Hours of a whole-day record (bill_method 1), as the work record rows of the same flow carry them. */
    private int all_day_work_hours;

    public int getAll_day_work_hours() {
        return all_day_work_hours;
    }

    public void setAll_day_work_hours(int all_day_work_hours) {
        this.all_day_work_hours = all_day_work_hours;
    }
    /**
     * Unlike the int all_day_work_hours, the half-day and overtime hours are strings, so combining
     * them with it needs parsing first.
     */
    private String am_work_hours;

    public String getAm_work_hours() {
        return am_work_hours;
    }

    public void setAm_work_hours(String am_work_hours) {
        this.am_work_hours = am_work_hours;
    }
    private String pm_work_hours;

    public String getPm_work_hours() {
        return pm_work_hours;
    }

    public void setPm_work_hours(String pm_work_hours) {
        this.pm_work_hours = pm_work_hours;
    }
    private String overtime_hours;

    public String getOvertime_hours() {
        return overtime_hours;
    }

    public void setOvertime_hours(String overtime_hours) {
        this.overtime_hours = overtime_hours;
    }
    /**
     * User_info and Labor_info each carry only a real_name; they are separate types, so one can't
     * be assigned to the other's field.
     */
    public static class User_info implements java.io.Serializable {
    private String real_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
    }
    public static class Group_info implements java.io.Serializable {
    private String group_name;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
    }
    /**
     * A comment on the record: an int id, its text, and image strings.
     */
    public static class Comment_info implements java.io.Serializable {
    private int comment_id;

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }
    private java.util.List<String> imgs;

    public java.util.List<String> getImgs() {
        return imgs;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list show through getImgs.
     */
    public void setImgs(java.util.List<String> imgs) {
        this.imgs = imgs;
    }
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
    }
    public static class Labor_info implements java.io.Serializable {
    private String real_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
    }
    }
    /**
     * Attendance summary: total is an int and the hour, overtime and amount values are strings
     * stored as given.
     */
    public static class Attendance_type {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
    private String working_hours;

    public String getWorking_hours() {
        return working_hours;
    }

    public void setWorking_hours(String working_hours) {
        this.working_hours = working_hours;
    }
    /**
     * manhour and working_hours are kept apart, as are overtime and overtime_hours; setting one
     * never updates its partner.
     */
    private String manhour;

    public String getManhour() {
        return manhour;
    }

    public void setManhour(String manhour) {
        this.manhour = manhour;
    }
    private String overtime_hours;

    public String getOvertime_hours() {
        return overtime_hours;
    }

    public void setOvertime_hours(String overtime_hours) {
        this.overtime_hours = overtime_hours;
    }
    private String overtime;

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }
    private String amounts;

    public String getAmounts() {
        return amounts;
    }

    public void setAmounts(String amounts) {
        this.amounts = amounts;
    }
    }
    /**
     * Balance, contract and expend summaries share one shape, an int total and a string amounts,
     * but are separate classes, so a value of one can't stand in for another.
     */
    public static class Balance_type {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
    private String amounts;

    public String getAmounts() {
        return amounts;
    }

    public void setAmounts(String amounts) {
        this.amounts = amounts;
    }
    }
    public static class Contract_type {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
    private String amounts;

    public String getAmounts() {
        return amounts;
    }

    public void setAmounts(String amounts) {
        this.amounts = amounts;
    }
    }
    public static class Expend_type {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
    private String amounts;

    public String getAmounts() {
        return amounts;
    }

    public void setAmounts(String amounts) {
        this.amounts = amounts;
    }
    }
    /**
     * Same fields as Attendance_type, yet a distinct class; code filling both must set each one on
     * its own.
     */
    public static class Work_type {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
    private String working_hours;

    public String getWorking_hours() {
        return working_hours;
    }

    public void setWorking_hours(String working_hours) {
        this.working_hours = working_hours;
    }
    private String manhour;

    public String getManhour() {
        return manhour;
    }

    public void setManhour(String manhour) {
        this.manhour = manhour;
    }
    private String overtime_hours;

    public String getOvertime_hours() {
        return overtime_hours;
    }

    public void setOvertime_hours(String overtime_hours) {
        this.overtime_hours = overtime_hours;
    }
    private String overtime;

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }
    /**
     * The block's own figure, as set; it is not summed from the records in list.
     */
    private String amounts;

    public String getAmounts() {
        return amounts;
    }

    public void setAmounts(String amounts) {
        this.amounts = amounts;
    }
    }
}
