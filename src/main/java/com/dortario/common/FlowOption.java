package com.dortario.common;

import java.util.List;
public class FlowOption {
    private java.util.List<java.lang.Integer> accountType;

    public java.util.List<java.lang.Integer> getAccountType() {
        return accountType;
    }

    public void setAccountType(java.util.List<java.lang.Integer> accountType) {
        this.accountType = accountType;
    }
    private String[] times;

    public String[] getTimes() {
        return times;
    }

    public void setTimes(String[] times) {
        this.times = times;
    }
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
    private String workers;

    public String getWorkers() {
        return workers;
    }

    public void setWorkers(String workers) {
        this.workers = workers;
    }
    private boolean selectAllWorkers;

    public boolean isSelectAllWorkers() {
        return selectAllWorkers;
    }

    public void setSelectAllWorkers(boolean selectAllWorkers) {
        this.selectAllWorkers = selectAllWorkers;
    }
    private String records;

    public String getRecords() {
        return records;
    }

    public void setRecords(String records) {
        this.records = records;
    }
    private boolean selectAllRecords;

    public boolean isSelectAllRecords() {
        return selectAllRecords;
    }

    public void setSelectAllRecords(boolean selectAllRecords) {
        this.selectAllRecords = selectAllRecords;
    }
    private String is_note;

    public String getIs_note() {
        return is_note;
    }

    public void setIs_note(String is_note) {
        this.is_note = is_note;
    }
    private String budgetType;

    public String getBudgetType() {
        return budgetType;
    }

    public void setBudgetType(String budgetType) {
        this.budgetType = budgetType;
    }
    public static class Times {
    }
}
