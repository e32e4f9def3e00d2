package com.dortario.common;

public class MineUserStatusBean implements java.io.Serializable {
    private String rights_info;

    public String getRights_info() {
        return rights_info;
    }

    public void setRights_info(String rights_info) {
        this.rights_info = rights_info;
    }
    private String user_info;

    public String getUser_info() {
        return user_info;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }
    private String membership_info;

    public String getMembership_info() {
        return membership_info;
    }

    public void setMembership_info(String membership_info) {
        this.membership_info = membership_info;
    }
    private String partner_info;

    public String getPartner_info() {
        return partner_info;
    }

    public void setPartner_info(String partner_info) {
        this.partner_info = partner_info;
    }
    private Other_func other_func;

    public Other_func getOther_func() {
        return other_func;
    }

    public void setOther_func(Other_func other_func) {
        this.other_func = other_func;
    }
    public static class UserInfoBean implements java.io.Serializable {
    }
    public static class MembershipInfoBean implements java.io.Serializable {
    }
    public static class Other_func implements java.io.Serializable {
    }
    public static class RightsInfoBean implements java.io.Serializable {
    }
}
