/*
 * Gathers a user's status into a tree of nested beans. The parts are rights info with a beans
 * total, user info with name, picture, signature, telephone and a verified value, and membership
 * info. Partner info comes from another package, and other functions hold a feedback count. The
 * outer class only holds references to these parts, each a separate Serializable object with its
 * own get/set pairs. Any of the five top-level parts can be null if never set, so a read like
 * getUser_info().getVerified_info().getVerified() needs a null check at each level.
 */
package com.dortario.common;

public class MineUserStatusBean implements java.io.Serializable {
    private RightsInfoBean rights_info;

    public RightsInfoBean getRights_info() {
        return rights_info;
    }

    public void setRights_info(RightsInfoBean rights_info) {
        this.rights_info = rights_info;
    }
    private UserInfoBean user_info;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }
    private MembershipInfoBean membership_info;

    public MembershipInfoBean getMembership_info() {
        return membership_info;
    }

    public void setMembership_info(MembershipInfoBean membership_info) {
        this.membership_info = membership_info;
    }
    /**
     * The only part typed outside this file, from the com.jz.user.i.bean package; its fields are
     * not defined here.
     */
    private com.jz.user.i.bean.PartnerInfoBean partner_info;

    public com.jz.user.i.bean.PartnerInfoBean getPartner_info() {
        return partner_info;
    }

    public void setPartner_info(com.jz.user.i.bean.PartnerInfoBean partner_info) {
        this.partner_info = partner_info;
    }
    private Other_func other_func;

    public Other_func getOther_func() {
        return other_func;
    }

    public void setOther_func(Other_func other_func) {
        this.other_func = other_func;
    }
    public static class RightsInfoBean implements java.io.Serializable {
    private int beans_total;

    public int getBeans_total() {
        return beans_total;
    }

    public void setBeans_total(int beans_total) {
        this.beans_total = beans_total;
    }
    }
    public static class MembershipInfoBean implements java.io.Serializable {
    /**
     * Held as int while UserInfoBean.telephone is a String, so the two are not interchangeable.
     */
    private int phone_num;

    public int getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(int phone_num) {
        this.phone_num = phone_num;
    }
    private int membership_status;

    public int getMembership_status() {
        return membership_status;
    }

    public void setMembership_status(int membership_status) {
        this.membership_status = membership_status;
    }
    /**
     * Separate int from membership_status; both default to 0 and are set independently.
     */
    private int membership_exist;

    public int getMembership_exist() {
        return membership_exist;
    }

    public void setMembership_exist(int membership_exist) {
        this.membership_exist = membership_exist;
    }
    private String membership_url;

    public String getMembership_url() {
        return membership_url;
    }

    public void setMembership_url(String membership_url) {
        this.membership_url = membership_url;
    }
    }
    public static class UserInfoBean implements java.io.Serializable {
    private String head_pic;

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }
    private String real_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
    private String signature;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
    private String telephone;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
    /**
     * Points to the nested VerifiedInfoBean below; its verified value is an int and reads 0 when
     * the part exists but was never filled.
     */
    private com.dortario.common.MineUserStatusBean.UserInfoBean.VerifiedInfoBean verified_info;

    public com.dortario.common.MineUserStatusBean.UserInfoBean.VerifiedInfoBean getVerified_info() {
        return verified_info;
    }

    public void setVerified_info(com.dortario.common.MineUserStatusBean.UserInfoBean.VerifiedInfoBean verified_info) {
        this.verified_info = verified_info;
    }
    public static class VerifiedInfoBean implements java.io.Serializable {
    private int verified;

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }
    }
    }
    /**
     * Adds two more levels: Other_func holds Feedback_info, which holds feedback_num, so reaching
     * the count takes getOther_func().getFeedback_info().getFeedback_num().
     */
    public static class Other_func implements java.io.Serializable {
    private Feedback_info feedback_info;

    public Feedback_info getFeedback_info() {
        return feedback_info;
    }

    public void setFeedback_info(Feedback_info feedback_info) {
        this.feedback_info = feedback_info;
    }
    public static class Feedback_info implements java.io.Serializable {
    private int feedback_num;

    public int getFeedback_num() {
        return feedback_num;
    }

    public void setFeedback_num(int feedback_num) {
        this.feedback_num = feedback_num;
    }
    }
    }
}
