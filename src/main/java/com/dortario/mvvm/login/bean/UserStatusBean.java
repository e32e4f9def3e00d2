/*
 * Serializable applicant record for account activation, holding the name, job, phone, company,
 * city code, staff scope, address, content, audit status and a creation time. LoginViewModel fills
 * it by passing the repository's response data through Gson. With no name annotations, the JSON
 * keys must match these camelCase field names, unlike the snake_case keys the apply form sends.
 */
package com.dortario.mvvm.login.bean;

import java.io.Serializable;

public class UserStatusBean implements Serializable {
    private String addr;
    /**
     * Int status. It stays 0 when the JSON has no such key.
     */
    private int adminAuditStatus;
    private String cityCode;
    private String companyName;
    private String content;
    /**
     * Stored as a long number; no unit is fixed in this class.
     */
    private long createDate;
    private String job;
    /**
     * An int here, while the apply form sends staff_scope as a String. Gson must find a numeric
     * value for this key, or the conversion throws and LoginViewModel posts null.
     */
    private int staffScope;
    private String telephone;
    private String username;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getAdminAuditStatus() {
        return adminAuditStatus;
    }

    public void setAdminAuditStatus(int adminAuditStatus) {
        this.adminAuditStatus = adminAuditStatus;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public int getStaffScope() {
        return staffScope;
    }

    public void setStaffScope(int staffScope) {
        this.staffScope = staffScope;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
