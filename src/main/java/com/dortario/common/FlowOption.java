/*
 * Collects flow filter choices: account and budget type codes, time strings, and three selections
 * of groups, workers and records, each paired with a select-all flag, plus an is_note value. The
 * long constructor fills the groups, workers, records, flags, times and is_note; accountType and
 * budgetType are set only through their setters.
 */
package com.dortario.common;

import java.util.List;
public class FlowOption implements java.io.Serializable {
    private java.util.List<java.lang.Integer> accountType;

    public java.util.List<java.lang.Integer> getAccountType() {
        return accountType;
    }

    public void setAccountType(java.util.List<java.lang.Integer> accountType) {
        this.accountType = accountType;
    }
    /**
     * The array is stored by reference, so later writes into the caller's array show through
     * getTimes.
     */
    private String[] times;

    public String[] getTimes() {
        return times;
    }

    public void setTimes(String[] times) {
        this.times = times;
    }
    /**
     * Declared as ArrayList rather than List, so the setter, the getter and the constructor's cast
     * all require an ArrayList, not just any List.
     */
    private java.util.ArrayList<com.dortario.common.LaborGroupInfo> groupInfos;

    public java.util.ArrayList<com.dortario.common.LaborGroupInfo> getGroupInfos() {
        return groupInfos;
    }

    public void setGroupInfos(java.util.ArrayList<com.dortario.common.LaborGroupInfo> groupInfos) {
        this.groupInfos = groupInfos;
    }
    private boolean selectAllGroup;

    public boolean isSelectAllGroup() {
        return selectAllGroup;
    }

    public void setSelectAllGroup(boolean selectAllGroup) {
        this.selectAllGroup = selectAllGroup;
    }
    private java.util.List<com.dortario.common.JgjAddrList> workers;

    public java.util.List<com.dortario.common.JgjAddrList> getWorkers() {
        return workers;
    }

    public void setWorkers(java.util.List<com.dortario.common.JgjAddrList> workers) {
        this.workers = workers;
    }
    /**
     * Each select-all flag is stored apart from its list; nothing here fills or clears the list
     * from the flag, so callers keep the two consistent.
     */
    private boolean selectAllWorkers;

    public boolean isSelectAllWorkers() {
        return selectAllWorkers;
    }

    public void setSelectAllWorkers(boolean selectAllWorkers) {
        this.selectAllWorkers = selectAllWorkers;
    }
    private java.util.List<com.dortario.common.JgjAddrList> records;

    public java.util.List<com.dortario.common.JgjAddrList> getRecords() {
        return records;
    }

    public void setRecords(java.util.List<com.dortario.common.JgjAddrList> records) {
        this.records = records;
    }
    private boolean selectAllRecords;

    public boolean isSelectAllRecords() {
        return selectAllRecords;
    }

    public void setSelectAllRecords(boolean selectAllRecords) {
        this.selectAllRecords = selectAllRecords;
    }
    private int is_note;

    public int getIs_note() {
        return is_note;
    }

    public void setIs_note(int is_note) {
        this.is_note = is_note;
    }
    private java.util.List<java.lang.Integer> budgetType;

    public java.util.List<java.lang.Integer> getBudgetType() {
        return budgetType;
    }

    public void setBudgetType(java.util.List<java.lang.Integer> budgetType) {
        this.budgetType = budgetType;
    }
    /**
     * groupInfos must be an ArrayList and workers and records a List, or null, or the cast throws
     * ClassCastException; element types are not checked, so a wrong element type fails only when
     * an element is read.
     */
    public FlowOption(Object groupInfos, boolean selectAllGroup, Object workers, boolean selectAllWorkers, Object records, boolean selectAllRecords, Object arg6, Object arg7, String[] times, int isNote, Object arg10) {
        this.groupInfos = (java.util.ArrayList<com.dortario.common.LaborGroupInfo>) groupInfos;
        this.selectAllGroup = selectAllGroup;
        this.workers = (java.util.List<com.dortario.common.JgjAddrList>) workers;
        this.selectAllWorkers = selectAllWorkers;
        this.records = (java.util.List<com.dortario.common.JgjAddrList>) records;
        this.selectAllRecords = selectAllRecords;
        this.times = times;
        this.is_note = isNote;
    }
    /**
     * Leaves every list and the times array null, the flags false and is_note 0 until setters run.
     */
    public FlowOption() {
    }
    public static class Times implements java.io.Serializable {
    }
}
