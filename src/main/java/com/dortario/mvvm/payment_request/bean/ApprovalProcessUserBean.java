/*
 * Serializable person on an approval node. Its fields are set only through the constructors and
 * read through getters, since there are no setters.
 */
package com.dortario.mvvm.payment_request.bean;

import java.io.Serializable;

/**
 * A person on an approval node. A director-level entry has no uid and carries the level's name as
 * its real_name.
 */
public class ApprovalProcessUserBean implements Serializable {
    private String uid;
    private String real_name;
    private String head_pic;
    private String telephone;
    private int is_active;

    /**
     * Leaves every field unset: strings null and is_active 0.
     */
    public ApprovalProcessUserBean() {
    }

    /**
     * telephone stays null and is_active 0.
     */
    public ApprovalProcessUserBean(String uid, String real_name, String head_pic) {
        this.uid = uid;
        this.real_name = real_name;
        this.head_pic = head_pic;
    }

    /**
     * Delegates the shared fields to the three-argument constructor, then adds the contact fields.
     */
    public ApprovalProcessUserBean(String uid, String real_name, String head_pic, String telephone, int is_active) {
        this(uid, real_name, head_pic);
        this.telephone = telephone;
        this.is_active = is_active;
    }

    public String getUid() {
        return uid;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getIs_active() {
        return is_active;
    }
}
