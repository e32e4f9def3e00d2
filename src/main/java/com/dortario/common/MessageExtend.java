/*
 * Holds the extra fields a MessageBean reaches through its extend property. These cover record
 * details, approval and operation codes, publishing and urging names and times, comment data,
 * company and project ids, and a few flags. Every member is a plain field with a get/set pair,
 * with no checks and no derived values, so an unset String reads as null and an unset int as 0.
 * Amounts arrive as strings, while codes, flags and times are ints.
 */
package com.dortario.common;

public class MessageExtend implements java.io.Serializable {
    private String common_id;

    public String getCommon_id() {
        return common_id;
    }

    public void setCommon_id(String common_id) {
        this.common_id = common_id;
    }
    private String msg_format_type;

    public String getMsg_format_type() {
        return msg_format_type;
    }

    public void setMsg_format_type(String msg_format_type) {
        this.msg_format_type = msg_format_type;
    }
    private String record_title;

    public String getRecord_title() {
        return record_title;
    }

    public void setRecord_title(String record_title) {
        this.record_title = record_title;
    }
    /**
     * An int code; 0 is both the default and a value that can be stored, so an unset field cannot
     * be detected from the getter.
     */
    private int record_sub_type;

    public int getRecord_sub_type() {
        return record_sub_type;
    }

    public void setRecord_sub_type(int record_sub_type) {
        this.record_sub_type = record_sub_type;
    }
    private String record_number;

    public String getRecord_number() {
        return record_number;
    }

    public void setRecord_number(String record_number) {
        this.record_number = record_number;
    }
    private String record_company_name;

    public String getRecord_company_name() {
        return record_company_name;
    }

    public void setRecord_company_name(String record_company_name) {
        this.record_company_name = record_company_name;
    }
    private String record_type_name;

    public String getRecord_type_name() {
        return record_type_name;
    }

    public void setRecord_type_name(String record_type_name) {
        this.record_type_name = record_type_name;
    }
    /**
     * Kept as a String rather than a number, so arithmetic needs parsing first and the text comes
     * back exactly as stored, including any formatting it carries.
     */
    private String record_amount;

    public String getRecord_amount() {
        return record_amount;
    }

    public void setRecord_amount(String record_amount) {
        this.record_amount = record_amount;
    }
    /**
     * Int code whose values are not defined in this class; like every int here it reads 0 when
     * unset.
     */
    private int approval_status;

    public int getApproval_status() {
        return approval_status;
    }

    public void setApproval_status(int approval_status) {
        this.approval_status = approval_status;
    }
    private String publish_name;

    public String getPublish_name() {
        return publish_name;
    }

    public void setPublish_name(String publish_name) {
        this.publish_name = publish_name;
    }
    private String func_name;

    public String getFunc_name() {
        return func_name;
    }

    public void setFunc_name(String func_name) {
        this.func_name = func_name;
    }
    private String pro_name;

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }
    private String company_name;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
    private String urge_name;

    public String getUrge_name() {
        return urge_name;
    }

    public void setUrge_name(String urge_name) {
        this.urge_name = urge_name;
    }
    /**
     * Held as int, like publish_time below; the type caps values at 2,147,483,647.
     */
    private int urge_time;

    public int getUrge_time() {
        return urge_time;
    }

    public void setUrge_time(int urge_time) {
        this.urge_time = urge_time;
    }
    private int publish_time;

    public int getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(int publish_time) {
        this.publish_time = publish_time;
    }
    /**
     * Another int code, independent of approval_status; setting one never changes the other.
     */
    private int operate_type;

    public int getOperate_type() {
        return operate_type;
    }

    public void setOperate_type(int operate_type) {
        this.operate_type = operate_type;
    }
    private String comment_type;

    public String getComment_type() {
        return comment_type;
    }

    public void setComment_type(String comment_type) {
        this.comment_type = comment_type;
    }
    private String comment_content;

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }
    /**
     * A flag held as int, not boolean, so the setter keeps values other than 0 and 1 unchanged.
     */
    private int is_enterprise;

    public int getIs_enterprise() {
        return is_enterprise;
    }

    public void setIs_enterprise(int is_enterprise) {
        this.is_enterprise = is_enterprise;
    }
    private String record_changed_name;

    public String getRecord_changed_name() {
        return record_changed_name;
    }

    public void setRecord_changed_name(String record_changed_name) {
        this.record_changed_name = record_changed_name;
    }
    private String record_name;

    public String getRecord_name() {
        return record_name;
    }

    public void setRecord_name(String record_name) {
        this.record_name = record_name;
    }
    /**
     * Separate from title and comment_content; nothing in this class keeps these text fields
     * consistent with each other.
     */
    private String simple_msg_content;

    public String getSimple_msg_content() {
        return simple_msg_content;
    }

    public void setSimple_msg_content(String simple_msg_content) {
        this.simple_msg_content = simple_msg_content;
    }
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * Like is_enterprise, an int rather than a boolean.
     */
    private int is_imgs;

    public int getIs_imgs() {
        return is_imgs;
    }

    public void setIs_imgs(int is_imgs) {
        this.is_imgs = is_imgs;
    }
    private String company_id;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }
    /**
     * Plain String with no expiry or validation here; it keeps its value until the setter replaces
     * it.
     */
    private String temp_token;

    public String getTemp_token() {
        return temp_token;
    }

    public void setTemp_token(String temp_token) {
        this.temp_token = temp_token;
    }
    private String pro_id;

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }
    /**
     * other_record_id and comment_id are Strings, so "07" and "7" are different values.
     */
    private String other_record_id;

    public String getOther_record_id() {
        return other_record_id;
    }

    public void setOther_record_id(String other_record_id) {
        this.other_record_id = other_record_id;
    }
    private String comment_id;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }
}
