/*
 * Describes one group chat: its identity and names, member head pictures, one unread counter per
 * category, message preview fields, role and status ints, project and company links, and nested
 * auth records. Most values sit in private fields behind plain getters and setters. is_sticked,
 * is_no_disturbed, is_selected, group_name, popbox_info and pro_id are public, so code can write
 * them without going through a setter. No method validates or derives anything. Every int starts
 * at 0 and every reference at null until it is set.
 */
package com.dortario.common;

import java.util.List;
/**
 * Java serialization of an instance walks every non-null field, so user_info's ChatUserInfo and
 * the objects inside recorder_labour_group must also be serializable; the three nested classes
 * already are.
 */
public class GroupDiscussionInfo implements java.io.Serializable {
    /**
     * is_sticked and is_no_disturbed can also be reached through accessors further down, while
     * is_selected is reached only by direct field access; nothing here limits these ints to 0 or
     * 1.
     */
    public int is_sticked;
    public int is_no_disturbed;
    public int is_selected;
    public String group_name;
    /**
     * Stays null until assigned; its only content is a public msg string.
     */
    public Popbox_info popbox_info;
    private String sync_msg_info;

    public String getSync_msg_info() {
        return sync_msg_info;
    }

    public void setSync_msg_info(String sync_msg_info) {
        this.sync_msg_info = sync_msg_info;
    }
    /**
     * group_id is a String here, while JgjWorkDayRecord.Group_info holds an int group_id, so
     * moving a value between them needs parsing or formatting.
     */
    private String group_id;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
    private String class_type;

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }
    /**
     * A list of head-picture strings, such as the one GroupMemberInfo.getGroupMemberPics builds;
     * the setter stores the reference as given.
     */
    private java.util.List<String> members_head_pic;

    public java.util.List<String> getMembers_head_pic() {
        return members_head_pic;
    }

    public void setMembers_head_pic(java.util.List<String> members_head_pic) {
        this.members_head_pic = members_head_pic;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
    private String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
    /**
     * Unread counters, one int per category from unread_weath_count down to unread_msg_count;
     * nothing here sums them, so any total is the caller's own addition, e.g. unread_task_count 2
     * and unread_notice_count 3 make 5.
     */
    private int unread_weath_count;

    public int getUnread_weath_count() {
        return unread_weath_count;
    }

    public void setUnread_weath_count(int unread_weath_count) {
        this.unread_weath_count = unread_weath_count;
    }
    private int unread_approval_count;

    public int getUnread_approval_count() {
        return unread_approval_count;
    }

    public void setUnread_approval_count(int unread_approval_count) {
        this.unread_approval_count = unread_approval_count;
    }
    private int unread_task_count;

    public int getUnread_task_count() {
        return unread_task_count;
    }

    public void setUnread_task_count(int unread_task_count) {
        this.unread_task_count = unread_task_count;
    }
    private int unread_notice_count;

    public int getUnread_notice_count() {
        return unread_notice_count;
    }

    public void setUnread_notice_count(int unread_notice_count) {
        this.unread_notice_count = unread_notice_count;
    }
    private int unread_quality_count;

    public int getUnread_quality_count() {
        return unread_quality_count;
    }

    public void setUnread_quality_count(int unread_quality_count) {
        this.unread_quality_count = unread_quality_count;
    }
    private int unread_safe_count;

    public int getUnread_safe_count() {
        return unread_safe_count;
    }

    public void setUnread_safe_count(int unread_safe_count) {
        this.unread_safe_count = unread_safe_count;
    }
    private int unread_log_count;

    public int getUnread_log_count() {
        return unread_log_count;
    }

    public void setUnread_log_count(int unread_log_count) {
        this.unread_log_count = unread_log_count;
    }
    private int unread_inspect_count;

    public int getUnread_inspect_count() {
        return unread_inspect_count;
    }

    public void setUnread_inspect_count(int unread_inspect_count) {
        this.unread_inspect_count = unread_inspect_count;
    }
    private int unread_meeting_count;

    public int getUnread_meeting_count() {
        return unread_meeting_count;
    }

    public void setUnread_meeting_count(int unread_meeting_count) {
        this.unread_meeting_count = unread_meeting_count;
    }
    private int unread_msg_count;

    public int getUnread_msg_count() {
        return unread_msg_count;
    }

    public void setUnread_msg_count(int unread_msg_count) {
        this.unread_msg_count = unread_msg_count;
    }
    /**
     * A member count kept as text, so numeric use needs parsing, and a null or non-numeric value
     * has to be handled first.
     */
    private String members_num;

    public String getMembers_num() {
        return members_num;
    }

    public void setMembers_num(String members_num) {
        this.members_num = members_num;
    }
    /**
     * An int, unlike the long modify_time, so it holds values only up to Integer.MAX_VALUE,
     * 2147483647; a larger long narrowed into it wraps.
     */
    private int send_time;

    public int getSend_time() {
        return send_time;
    }

    public void setSend_time(int send_time) {
        this.send_time = send_time;
    }
    private String at_message;

    public String getAt_message() {
        return at_message;
    }

    public void setAt_message(String at_message) {
        this.at_message = at_message;
    }
    /**
     * Despite the name, the field holds an immutable String, and setting it replaces the whole
     * value.
     */
    private String closeStringBuilder;

    public String getCloseStringBuilder() {
        return closeStringBuilder;
    }

    public void setCloseStringBuilder(String closeStringBuilder) {
        this.closeStringBuilder = closeStringBuilder;
    }
    private String msg_text;

    public String getMsg_text() {
        return msg_text;
    }

    public void setMsg_text(String msg_text) {
        this.msg_text = msg_text;
    }
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * create_uid and creater_uid further down are separate fields, and setting one leaves the
     * other unchanged.
     */
    private String create_uid;

    public String getCreate_uid() {
        return create_uid;
    }

    public void setCreate_uid(String create_uid) {
        this.create_uid = create_uid;
    }
    /**
     * real_role and group_status are independent ints, and no value range is enforced on either.
     */
    private int real_role;

    public int getReal_role() {
        return real_role;
    }

    public void setReal_role(int real_role) {
        this.real_role = real_role;
    }
    private int group_status;

    public int getGroup_status() {
        return group_status;
    }

    public void setGroup_status(int group_status) {
        this.group_status = group_status;
    }
    private com.dortario.common.ChatUserInfo user_info;

    public com.dortario.common.ChatUserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(com.dortario.common.ChatUserInfo user_info) {
        this.user_info = user_info;
    }
    /**
     * Auth_info keeps its status as an int while Company_auth_info keeps status as a String, so
     * the two cannot be compared without conversion.
     */
    private Auth_info auth_info;

    public Auth_info getAuth_info() {
        return auth_info;
    }

    public void setAuth_info(Auth_info auth_info) {
        this.auth_info = auth_info;
    }
    private Company_auth_info company_auth_info;

    public Company_auth_info getCompany_auth_info() {
        return company_auth_info;
    }

    public void setCompany_auth_info(Company_auth_info company_auth_info) {
        this.company_auth_info = company_auth_info;
    }
    private String creater_uid;

    public String getCreater_uid() {
        return creater_uid;
    }

    public void setCreater_uid(String creater_uid) {
        this.creater_uid = creater_uid;
    }
    /**
     * Public and also wrapped by accessors, so writes can bypass setPro_id.
     */
    public String pro_id;

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }
    /**
     * is_find_job, is_closed, can_at_all and is_report are plain ints with a 0 default; no method
     * here reads them, so their values mean only what the code that fills them puts in.
     */
    private int is_find_job;

    public int getIs_find_job() {
        return is_find_job;
    }

    public void setIs_find_job(int is_find_job) {
        this.is_find_job = is_find_job;
    }
    private int is_closed;

    public int getIs_closed() {
        return is_closed;
    }

    public void setIs_closed(int is_closed) {
        this.is_closed = is_closed;
    }
    private String belong_company_id;

    public String getBelong_company_id() {
        return belong_company_id;
    }

    public void setBelong_company_id(String belong_company_id) {
        this.belong_company_id = belong_company_id;
    }
    private int can_at_all;

    public int getCan_at_all() {
        return can_at_all;
    }

    public void setCan_at_all(int can_at_all) {
        this.can_at_all = can_at_all;
    }
    private int is_report;

    public int getIs_report() {
        return is_report;
    }

    public void setIs_report(int is_report) {
        this.is_report = is_report;
    }
    private String all_pro_name;

    public String getAll_pro_name() {
        return all_pro_name;
    }

    public void setAll_pro_name(String all_pro_name) {
        this.all_pro_name = all_pro_name;
    }
    /**
     * Declared as List<Object>, so the compiler checks nothing about the elements and readers must
     * cast each one.
     */
    private List<Object> recorder_labour_group;

    public List<Object> getRecorder_labour_group() {
        return recorder_labour_group;
    }

    public void setRecorder_labour_group(List<Object> recorder_labour_group) {
        this.recorder_labour_group = recorder_labour_group;
    }
    private String pro_name;

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }
    private String real_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public int getIs_no_disturbed() {
        return is_no_disturbed;
    }

    public void setIs_no_disturbed(int is_no_disturbed) {
        this.is_no_disturbed = is_no_disturbed;
    }

    public int getIs_sticked() {
        return is_sticked;
    }

    public void setIs_sticked(int is_sticked) {
        this.is_sticked = is_sticked;
    }
    /**
     * function_switch and function_name are stored side by side with no link between them; setting
     * the switch leaves the name as it was.
     */
    private int function_switch;

    public int getFunction_switch() {
        return function_switch;
    }

    public void setFunction_switch(int function_switch) {
        this.function_switch = function_switch;
    }
    private String function_name;

    public String getFunction_name() {
        return function_name;
    }

    public void setFunction_name(String function_name) {
        this.function_name = function_name;
    }
    /**
     * A long, so it can hold values beyond the int range that send_time is limited to.
     */
    private long modify_time;

    public long getModify_time() {
        return modify_time;
    }

    public void setModify_time(long modify_time) {
        this.modify_time = modify_time;
    }
    private int has_qqqxgl;

    public int getHas_qqqxgl() {
        return has_qqqxgl;
    }

    public void setHas_qqqxgl(int has_qqqxgl) {
        this.has_qqqxgl = has_qqqxgl;
    }
    /**
     * Holds a single String status and nothing else.
     */
    public static class Company_auth_info implements java.io.Serializable {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    }
    /**
     * Keeps status as an int plus buy_day and expire_time as Strings; nothing here parses or
     * compares the two date strings.
     */
    public static class Auth_info implements java.io.Serializable {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    private String buy_day;

    public String getBuy_day() {
        return buy_day;
    }

    public void setBuy_day(String buy_day) {
        this.buy_day = buy_day;
    }
    private String expire_time;

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }
    }
    /**
     * Its msg is public with no accessors, so the field itself is the only way to read or write
     * it.
     */
    public static class Popbox_info implements java.io.Serializable {
        public String msg;
    }
}
