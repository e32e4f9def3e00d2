/*
 * Serializable record of a group: its group_name, a nested UserInfoBean holding the user's
 * real_name, and a select flag whose getter is isSelect.
 */
package com.torlanex.library.base.bean;

public class LaborGroupInfoBean implements java.io.Serializable {
    private String group_name;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
    private com.torlanex.library.base.bean.LaborGroupInfoBean.UserInfoBean user_info;

    public com.torlanex.library.base.bean.LaborGroupInfoBean.UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(com.torlanex.library.base.bean.LaborGroupInfoBean.UserInfoBean user_info) {
        this.user_info = user_info;
    }
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
    /**
     * Static nested, so it can be created and serialized without an outer LaborGroupInfoBean; it
     * must be Serializable too, or serializing the outer object fails on user_info.
     */
    public static class UserInfoBean implements java.io.Serializable {
    private String real_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
    }
}
