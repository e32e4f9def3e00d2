/*
 * Describes one user as seen from a posting: identity and contact numbers, status text, role and
 * verification flags, work types with a level, expected addresses and call-count data. Most fields
 * are read-only. Name, introduction, role, scale, work types, level, expected addresses and the
 * two role-selection values have setters, so an edit screen can change them on the loaded object.
 * Lists are stored as given, so later changes to a list passed through a setter show up here.
 */
package com.dortario.work.bean;

import com.dortario.common.CityInfoMode;
import com.dortario.db.datacenter.entity.WorkTypeListBean;
import java.io.Serializable;
import java.util.List;

public class WorkUserInfo implements Serializable {
    /**
     * uid is a String here, while MyLayourServiceBean and others in this package hold uid as an
     * int.
     */
    private String uid;
    private String real_name;
    private String head_pic;
    /**
     * The user's own number and a separate contact person's name and number are stored side by
     * side; nothing here chooses which one to show.
     */
    private String telephone;
    private String linkman_name;
    private String linkman_phone;
    private String introduce;
    private String active_status_str;
    private int role_type;
    /**
     * verified and is_verified are two separate ints, and this class does not keep them in step.
     */
    private int verified;
    private int is_verified;
    private int is_auth;
    private int is_company_auth;
    private int is_commando;
    /**
     * These is_* ints read 0 when unset, the Java default, so absence and an explicit 0 look the
     * same.
     */
    private int is_login_user;
    private int is_report;
    private int is_evaluate;
    private int is_keep;
    private int scale;
    private int commando_person;
    /**
     * Read-only here, and it may be null.
     */
    private CallPhoneNum call_phone_num;
    private List<WorkTypeListBean> work_type;
    /**
     * work_level uses the same WorkTypeListBean type as each entry of work_type.
     */
    private WorkTypeListBean work_level;
    private List<CityInfoMode> expect_addr;
    private int edit_select_role;
    private int edit_default_select_role;

    public String getUid() {
        return uid;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getLinkman_name() {
        return linkman_name;
    }

    public String getLinkman_phone() {
        return linkman_phone;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getActive_status_str() {
        return active_status_str;
    }

    public int getRole_type() {
        return role_type;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    public int getVerified() {
        return verified;
    }

    public int getIs_verified() {
        return is_verified;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public int getIs_company_auth() {
        return is_company_auth;
    }

    public int getIs_commando() {
        return is_commando;
    }

    public int getIs_login_user() {
        return is_login_user;
    }

    public int getIs_report() {
        return is_report;
    }

    public int getIs_evaluate() {
        return is_evaluate;
    }

    public int getIs_keep() {
        return is_keep;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getCommando_person() {
        return commando_person;
    }

    public CallPhoneNum getCall_phone_num() {
        return call_phone_num;
    }

    public List<WorkTypeListBean> getWork_type() {
        return work_type;
    }

    /**
     * Stores the given list itself rather than a copy, and accepts null.
     */
    public void setWork_type(List<WorkTypeListBean> work_type) {
        this.work_type = work_type;
    }

    public WorkTypeListBean getWork_level() {
        return work_level;
    }

    public void setWork_level(WorkTypeListBean work_level) {
        this.work_level = work_level;
    }

    public List<CityInfoMode> getExpect_addr() {
        return expect_addr;
    }

    public void setExpect_addr(List<CityInfoMode> expect_addr) {
        this.expect_addr = expect_addr;
    }

    public int getEdit_select_role() {
        return edit_select_role;
    }

    /**
     * The two role-selection values are independent; setting one leaves the other unchanged.
     */
    public void setEdit_select_role(int edit_select_role) {
        this.edit_select_role = edit_select_role;
    }

    public int getEdit_default_select_role() {
        return edit_default_select_role;
    }

    public void setEdit_default_select_role(int edit_default_select_role) {
        this.edit_default_select_role = edit_default_select_role;
    }
}
