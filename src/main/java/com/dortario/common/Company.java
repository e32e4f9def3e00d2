/*
 * Describes one group or company as a list entry: names and ids, role and state codes kept as
 * ints, a logo, its discussion groups, a UserInfo, and two nested holders for authorization and
 * permissions. Everything is plain storage; nothing here checks that a code falls in a range or
 * that related fields agree.
 */
package com.dortario.common;

import java.util.List;
public class Company implements java.io.Serializable {
    /**
     * Public field with no accessor and no default, so it stays null until some caller assigns it;
     * read permissions.hasCompanyPermission only after a null check.
     */
    public Permissions permissions;
    private String group_name;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
    private String class_type;

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }
    /**
     * The setter keeps the caller's list itself, not a copy, so later changes to that list show
     * through getGroups.
     */
    private java.util.List<com.dortario.common.GroupDiscussionInfo> groups;

    public java.util.List<com.dortario.common.GroupDiscussionInfo> getGroups() {
        return groups;
    }

    public void setGroups(java.util.List<com.dortario.common.GroupDiscussionInfo> groups) {
        this.groups = groups;
    }
    private int real_role;

    public int getReal_role() {
        return real_role;
    }

    public void setReal_role(int real_role) {
        this.real_role = real_role;
    }
    private UserInfo user_info;

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }
    private int is_example;

    public int getIs_example() {
        return is_example;
    }

    public void setIs_example(int is_example) {
        this.is_example = is_example;
    }
    /**
     * group_state and group_status are separate fields; setting one leaves the other as it was.
     */
    private int group_state;

    public int getGroup_state() {
        return group_state;
    }

    public void setGroup_state(int group_state) {
        this.group_state = group_state;
    }
    private String group_id;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
    private Company_auth_info company_auth_info;

    public Company_auth_info getCompany_auth_info() {
        return company_auth_info;
    }

    public void setCompany_auth_info(Company_auth_info company_auth_info) {
        this.company_auth_info = company_auth_info;
    }
    private String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
    /**
     * can_click is an int rather than a boolean, so any value passes the setter and none is mapped
     * to a meaning here.
     */
    private int can_click;

    public int getCan_click() {
        return can_click;
    }

    public void setCan_click(int can_click) {
        this.can_click = can_click;
    }
    private int group_status;

    public int getGroup_status() {
        return group_status;
    }

    public void setGroup_status(int group_status) {
        this.group_status = group_status;
    }
    /**
     * Authorization details: a status code, the free_day and buy_day counts, and expire_time as
     * unparsed text; no rule ties the day counts to the expiry time.
     */
    public static class Company_auth_info implements java.io.Serializable {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    private int free_day;

    public int getFree_day() {
        return free_day;
    }

    public void setFree_day(int free_day) {
        this.free_day = free_day;
    }
    private String expire_time;

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }
    private int buy_day;

    public int getBuy_day() {
        return buy_day;
    }

    public void setBuy_day(int buy_day) {
        this.buy_day = buy_day;
    }
    }
    /**
     * A single public int flag, so readers compare its value directly instead of calling an
     * accessor.
     */
    public static class Permissions implements java.io.Serializable {
    public int hasCompanyPermission;
    }
}
