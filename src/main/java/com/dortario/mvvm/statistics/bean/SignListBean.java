package com.dortario.mvvm.statistics.bean;

import java.io.Serializable;

/**
 * Sign-in counts over a date range: of one project or team in the list, or the totals above it.
 */
public class SignListBean implements Serializable {
    private String group_id;
    private String group_name;
    /** people who should sign in */
    private int total_count;
    /** people who signed in */
    private int sign_count;
    /** people who did not sign in */
    private int not_sign;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getSign_count() {
        return sign_count;
    }

    public void setSign_count(int sign_count) {
        this.sign_count = sign_count;
    }

    public int getNot_sign() {
        return not_sign;
    }

    public void setNot_sign(int not_sign) {
        this.not_sign = not_sign;
    }
}
