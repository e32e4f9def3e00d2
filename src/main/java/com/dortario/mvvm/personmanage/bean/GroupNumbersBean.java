/*
 * Serializable holder for one person's real name, telephone, uid and an is_demand int, with a
 * getter and setter for each field, so it can travel in an Intent or Bundle.
 */
package com.dortario.mvvm.personmanage.bean;

import java.io.Serializable;

public class GroupNumbersBean implements Serializable {
    private int is_demand;
    private String real_name;
    private String telephone;
    private String uid;

    public int getIs_demand() {
        return is_demand;
    }

    public void setIs_demand(int is_demand) {
        this.is_demand = is_demand;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
