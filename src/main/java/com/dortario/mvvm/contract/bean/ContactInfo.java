/*
 * Serializable value object for one contact person: name, telephone and an optional duty, returned
 * by the contact-list request and rendered by ChooseContactAdapter.
 */
package com.dortario.mvvm.contract.bean;

import java.io.Serializable;

/**
 * A contact person of a unit (联系人).
 */
public class ContactInfo implements Serializable {
    private String linkman_name;
    private String linkman_telephone;
    /**
     * May be null or empty; ChooseContactAdapter then omits the bracketed duty.
     */
    private String duty;

    public String getLinkman_name() {
        return linkman_name;
    }

    public void setLinkman_name(String linkman_name) {
        this.linkman_name = linkman_name;
    }

    public String getLinkman_telephone() {
        return linkman_telephone;
    }

    public void setLinkman_telephone(String linkman_telephone) {
        this.linkman_telephone = linkman_telephone;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }
}
