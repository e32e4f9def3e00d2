/*
 * Holds one work record: accounting and bill type ints, the wage template, project, group and
 * labor identities, money and quantity figures as text, per-day hour fields, a change log, comment
 * and user info, selection and display strings, and a list of people with a count. Nested
 * Group_info carries a group id and name, and Labor_info carries a uid and real_name. No method
 * computes or validates anything. Every value is placed through a setter and read back unchanged.
 */
package com.dortario.common;

import java.util.List;
/**
 * Serializing an instance also serializes tpl_info, group_info, labor_info, change_log,
 * comment_info, user_info and jgjAddrList, so their classes and elements must be serializable when
 * set.
 */
public class JgjWorkDayRecord implements java.io.Serializable {
    private int accounts_type;

    public int getAccounts_type() {
        return accounts_type;
    }

    public void setAccounts_type(int accounts_type) {
        this.accounts_type = accounts_type;
    }
    private int bill_type;

    public int getBill_type() {
        return bill_type;
    }

    public void setBill_type(int bill_type) {
        this.bill_type = bill_type;
    }
    private int privilege_role;

    public int getPrivilege_role() {
        return privilege_role;
    }

    public void setPrivilege_role(int privilege_role) {
        this.privilege_role = privilege_role;
    }
    /**
     * The setter stores the list reference it gets, so later changes the caller makes to that list
     * show up here.
     */
    private java.util.List<com.dortario.common.account.RecordChange> change_log;

    public java.util.List<com.dortario.common.account.RecordChange> getChange_log() {
        return change_log;
    }

    public void setChange_log(java.util.List<com.dortario.common.account.RecordChange> change_log) {
        this.change_log = change_log;
    }
    /**
     * Stored by reference; to edit a template without changing the one this record shares, clone
     * it with JgjWageTemplate.clone first.
     */
    private com.dortario.common.JgjWageTemplate tpl_info;

    public com.dortario.common.JgjWageTemplate getTpl_info() {
        return tpl_info;
    }

    public void setTpl_info(com.dortario.common.JgjWageTemplate tpl_info) {
        this.tpl_info = tpl_info;
    }
    private String pro_id;

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }
    private Group_info group_info;

    public Group_info getGroup_info() {
        return group_info;
    }

    public void setGroup_info(Group_info group_info) {
        this.group_info = group_info;
    }
    private Labor_info labor_info;

    public Labor_info getLabor_info() {
        return labor_info;
    }

    public void setLabor_info(Labor_info labor_info) {
        this.labor_info = labor_info;
    }
    /**
     * amounts, quantities, units, unitprice and average_amounts are Strings, so arithmetic needs
     * parsing. Nothing here keeps them consistent: for example, quantities 3 and unitprice 50 do
     * not set amounts to 150.
     */
    private String amounts;

    public String getAmounts() {
        return amounts;
    }

    public void setAmounts(String amounts) {
        this.amounts = amounts;
    }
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
    private String unitprice;

    public String getUnitprice() {
        return unitprice;
    }

    public void setUnitprice(String unitprice) {
        this.unitprice = unitprice;
    }
    private String budget_type;

    public String getBudget_type() {
        return budget_type;
    }

    public void setBudget_type(String budget_type) {
        this.budget_type = budget_type;
    }
    private com.dortario.common.FlowAccountInfo.AccountList.Comment_info comment_info;

    public com.dortario.common.FlowAccountInfo.AccountList.Comment_info getComment_info() {
        return comment_info;
    }

    public void setComment_info(com.dortario.common.FlowAccountInfo.AccountList.Comment_info comment_info) {
        this.comment_info = comment_info;
    }
    /**
     * person_num is set on its own and is not tied to jgjAddrList or jgjAddrCount.
     */
    private int person_num;

    public int getPerson_num() {
        return person_num;
    }

    public void setPerson_num(int person_num) {
        this.person_num = person_num;
    }
    private String average_amounts;

    public String getAverage_amounts() {
        return average_amounts;
    }

    public void setAverage_amounts(String average_amounts) {
        this.average_amounts = average_amounts;
    }
    private int bill_method;

    public int getBill_method() {
        return bill_method;
    }

    public void setBill_method(int bill_method) {
        this.bill_method = bill_method;
    }
    /**
     * all_day_work_hours is an int while am_work_hours, pm_work_hours and overtime_hours are
     * Strings, so summing a day's hours means converting the text first; nothing here does so.
     */
    private int all_day_work_hours;

    public int getAll_day_work_hours() {
        return all_day_work_hours;
    }

    public void setAll_day_work_hours(int all_day_work_hours) {
        this.all_day_work_hours = all_day_work_hours;
    }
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
     * A date kept as text with no format check; dateList below holds further dates separately and
     * is not derived from it.
     */
    private String work_date;

    public String getWork_date() {
        return work_date;
    }

    public void setWork_date(String work_date) {
        this.work_date = work_date;
    }
    /**
     * Typed as MessageBean's nested User_info, which is separate from the nested Labor_info that
     * also carries a uid and real_name.
     */
    private com.dortario.common.MessageBean.User_info user_info;

    public com.dortario.common.MessageBean.User_info getUser_info() {
        return user_info;
    }

    public void setUser_info(com.dortario.common.MessageBean.User_info user_info) {
        this.user_info = user_info;
    }
    private boolean is_select;

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
    private boolean comment_pic;

    public boolean isComment_pic() {
        return comment_pic;
    }

    public void setComment_pic(boolean comment_pic) {
        this.comment_pic = comment_pic;
    }
    private List<String> dateList;

    public List<String> getDateList() {
        return dateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }
    /**
     * operator_name and group_name are plain strings; this group_name is separate from
     * group_info's group_name, and setting one leaves the other unchanged.
     */
    private String operator_name;

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }
    private String group_name;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
    /**
     * setJgjAddrList does not update jgjAddrCount: after setting a list of 3 entries, the count
     * still reads 0 until setJgjAddrCount is called.
     */
    private List<com.dortario.common.TempJgjAddrList> jgjAddrList;

    public List<com.dortario.common.TempJgjAddrList> getJgjAddrList() {
        return jgjAddrList;
    }

    public void setJgjAddrList(List<com.dortario.common.TempJgjAddrList> jgjAddrList) {
        this.jgjAddrList = jgjAddrList;
    }
    private int jgjAddrCount;

    public int getJgjAddrCount() {
        return jgjAddrCount;
    }

    public void setJgjAddrCount(int jgjAddrCount) {
        this.jgjAddrCount = jgjAddrCount;
    }
    /**
     * work_str, over_work_str and all_day_str are display text set directly, and none is built
     * from the hour fields.
     */
    private String work_str;

    public String getWork_str() {
        return work_str;
    }

    public void setWork_str(String work_str) {
        this.work_str = work_str;
    }
    private String over_work_str;

    public String getOver_work_str() {
        return over_work_str;
    }

    public void setOver_work_str(String over_work_str) {
        this.over_work_str = over_work_str;
    }
    private String all_day_str;

    public String getAll_day_str() {
        return all_day_str;
    }

    public void setAll_day_str(String all_day_str) {
        this.all_day_str = all_day_str;
    }
    /**
     * group_id is an int here, while GroupDiscussionInfo stores group_id as a String; an unset
     * Group_info reads 0 and null.
     */
    public static class Group_info implements java.io.Serializable {
    private int group_id;

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }
    private String group_name;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
    }
    /**
     * Carries a uid and real_name as Strings, both null until set.
     */
    public static class Labor_info implements java.io.Serializable {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    private String real_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
    }
}
