/*
 * Holds a telephone, several int flags and counts, a last-contact text and a nested Membership.
 * All fields are private with getters only, so none changes after the object is filled, and
 * unfilled ones stay 0 or null.
 */
package com.dortario.work.bean;

import java.io.Serializable;

public class CallPhoneNum implements Serializable {
    private int status;
    private String telephone;
    private int is_contact;
    private int is_evaluate;
    private int popup_status;
    private int need_comment_num;
    private int have_comment_num;
    private String last_contact_time_text;
    /**
     * Can be null when not filled, so check it before calling its getters.
     */
    private Membership membership;

    public int getStatus() {
        return status;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getIs_contact() {
        return is_contact;
    }

    public int getIs_evaluate() {
        return is_evaluate;
    }

    public int getPopup_status() {
        return popup_status;
    }

    public int getNeed_comment_num() {
        return need_comment_num;
    }

    public int getHave_comment_num() {
        return have_comment_num;
    }

    public String getLast_contact_time_text() {
        return last_contact_time_text;
    }

    public Membership getMembership() {
        return membership;
    }

    /**
     * Serializable like its owner, since serializing a CallPhoneNum also writes this object.
     */
    public static class Membership implements Serializable {
        private int membership_exist;
        private int is_membership;
        private String phone_num;

        public int getMembership_exist() {
            return membership_exist;
        }

        public int getIs_membership() {
            return is_membership;
        }

        public String getPhone_num() {
            return phone_num;
        }
    }
}
