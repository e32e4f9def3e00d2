/*
 * Describes one message as a mutable Serializable bean. It holds type, text, title, status, send
 * time, source strings, sender details, origin group data, and bill and file references. It also
 * links a work-day record and a MessageExtend that carries further fields. The nested User_info
 * holds a name and a picture string. Fields are independent of one another; nothing here checks
 * which ones are filled for a given msg_type.
 */
package com.dortario.common;

import java.util.List;
public class MessageBean implements java.io.Serializable {
    private String msg_type;

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }
    private int feedback_num;

    public int getFeedback_num() {
        return feedback_num;
    }

    public void setFeedback_num(int feedback_num) {
        this.feedback_num = feedback_num;
    }
    /**
     * The only field named in camelCase while the rest use snake_case, so code that matches field
     * names as text has to handle both styles.
     */
    private com.dortario.common.JgjWorkDayRecord jgjWorkDayRecord;

    public com.dortario.common.JgjWorkDayRecord getJgjWorkDayRecord() {
        return jgjWorkDayRecord;
    }

    public void setJgjWorkDayRecord(com.dortario.common.JgjWorkDayRecord jgjWorkDayRecord) {
        this.jgjWorkDayRecord = jgjWorkDayRecord;
    }
    private String msg_text;

    public String getMsg_text() {
        return msg_text;
    }

    public void setMsg_text(String msg_text) {
        this.msg_text = msg_text;
    }
    /**
     * Held as int, so it can hold values only up to 2,147,483,647, and it reads 0 when never set.
     */
    private int send_time;

    public int getSend_time() {
        return send_time;
    }

    public void setSend_time(int send_time) {
        this.send_time = send_time;
    }
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    /**
     * Further fields for the message live in MessageExtend; null until set, so readers must check
     * before calling its getters.
     */
    private com.dortario.common.MessageExtend extend;

    public com.dortario.common.MessageExtend getExtend() {
        return extend;
    }

    public void setExtend(com.dortario.common.MessageExtend extend) {
        this.extend = extend;
    }
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * A list of strings stored by reference; null and an empty list are distinct states.
     */
    private List<String> msg_src;

    public List<String> getMsg_src() {
        return msg_src;
    }

    public void setMsg_src(List<String> msg_src) {
        this.msg_src = msg_src;
    }
    private User_info user_info;

    public User_info getUser_info() {
        return user_info;
    }

    public void setUser_info(User_info user_info) {
        this.user_info = user_info;
    }
    private String from_text;

    public String getFrom_text() {
        return from_text;
    }

    public void setFrom_text(String from_text) {
        this.from_text = from_text;
    }
    private String origin_class_type;

    public String getOrigin_class_type() {
        return origin_class_type;
    }

    public void setOrigin_class_type(String origin_class_type) {
        this.origin_class_type = origin_class_type;
    }
    private String origin_group_id;

    public String getOrigin_group_id() {
        return origin_group_id;
    }

    public void setOrigin_group_id(String origin_group_id) {
        this.origin_group_id = origin_group_id;
    }
    private String bill_id;

    public String getBill_id() {
        return bill_id;
    }

    public void setBill_id(String bill_id) {
        this.bill_id = bill_id;
    }
    private String group_name;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
    private String file_path;

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }
    /**
     * Different from LaborGroupInfo.User_info: this one pairs real_name with head_pic rather than
     * uid.
     */
    public static class User_info implements java.io.Serializable {
    private String real_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
    private String head_pic;

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }
    }
}
