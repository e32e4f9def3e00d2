/*
 * One change made to a group's records: the group and project it belongs to, the kind of change,
 * and an After_value with the state after the change. After_value holds the affected people as a
 * list of JgjAddrList, a name, an account type, and a start and end time. Every field stays null
 * or 0 until set.
 */
package com.dortario.common.account;

import java.util.List;
public class RecordChangeList implements java.io.Serializable {
    private After_value after_value;

    public After_value getAfter_value() {
        return after_value;
    }

    public void setAfter_value(After_value after_value) {
        this.after_value = after_value;
    }
    private String group_id;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
    private String group_name;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
    private String pro_id;

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }
    /**
     * A raw int; nothing here checks its range or maps it to a kind of change.
     */
    private int modify_type;

    public int getModify_type() {
        return modify_type;
    }

    public void setModify_type(int modify_type) {
        this.modify_type = modify_type;
    }
    /**
     * Static, so it can be built without an outer instance, and serializable, since Java
     * serialization of the outer object fails on a field whose type is not serializable.
     */
    public static class After_value implements java.io.Serializable {
    private java.util.List<com.dortario.common.JgjAddrList> user_info;

    public java.util.List<com.dortario.common.JgjAddrList> getUser_info() {
        return user_info;
    }

    public void setUser_info(java.util.List<com.dortario.common.JgjAddrList> user_info) {
        this.user_info = user_info;
    }
    private String real_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
    /**
     * A boxed Integer, so an absent value stays null instead of reading as 0.
     */
    private java.lang.Integer accounts_type;

    public java.lang.Integer getAccounts_type() {
        return accounts_type;
    }

    public void setAccounts_type(java.lang.Integer accounts_type) {
        this.accounts_type = accounts_type;
    }
    private String start_time;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
    private String end_time;

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
    }
}
