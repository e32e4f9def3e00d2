/*
 * Serializable pair of a person's identity details, whose labor_group_list drives group filtering,
 * and their user record, without which the registration screen drops the entry.
 */
package com.dortario.mvvm.labour_realname.bean;

import com.dortario.common.JgjAddrList;
import com.dortario.mvvm.laborteam.bean.IdentityInfo;

import java.io.Serializable;

public class RealNameRegistrationBean implements Serializable {
    private IdentityInfo identity_info;
    /**
     * Gives the row its phone number and, through the user object, the key for name ordering.
     */
    private JgjAddrList user_info;

    public IdentityInfo getIdentity_info() {
        return identity_info;
    }

    public void setIdentity_info(IdentityInfo identity_info) {
        this.identity_info = identity_info;
    }

    public JgjAddrList getUser_info() {
        return user_info;
    }

    public void setUser_info(JgjAddrList user_info) {
        this.user_info = user_info;
    }
}
