/*
 * Describes one group as a mutable Serializable bean. It holds a name, a numeric group id, a
 * project id, a type, a member count with avatar strings, a bill count, a selection flag, a role
 * code, unit data and a nested user record. The nested User_info and Unit_info hold small name and
 * id strings. Accessors store and return values as given, except the int overload of setPro_id,
 * which converts its argument to text.
 */
package com.dortario.common;

import java.util.List;
public class LaborGroupInfo implements java.io.Serializable {
    /**
     * Public as well as wrapped by getMembers_num and setMembers_num, so code may write it
     * directly without the setter; both paths change the same field.
     */
    public int members_num;
    private String group_name;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
    private int group_id;

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }
    private java.lang.String pro_id;

    public java.lang.String getPro_id() {
        return pro_id;
    }

    public void setPro_id(java.lang.String pro_id) {
        this.pro_id = pro_id;
    }

    /**
     * Overload for a numeric id: String.valueOf turns 1024 into "1024", so getPro_id returns text
     * whichever setter was used, while a null String passed to the other overload stays null.
     */
    public void setPro_id(int pro_id) {
        this.pro_id = String.valueOf(pro_id);
    }
    private String class_type;

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }
    private List<String> members_head_pic;

    public List<String> getMembers_head_pic() {
        return members_head_pic;
    }

    public void setMembers_head_pic(List<String> members_head_pic) {
        this.members_head_pic = members_head_pic;
    }
    /**
     * Typed as UnitListBean from another package, not as the nested Unit_info declared below;
     * unitName is a separate plain String that is not kept in step with it.
     */
    private com.dortario.mvvm.unitinfo.bean.UnitListBean unit_info;

    public com.dortario.mvvm.unitinfo.bean.UnitListBean getUnit_info() {
        return unit_info;
    }

    public void setUnit_info(com.dortario.mvvm.unitinfo.bean.UnitListBean unit_info) {
        this.unit_info = unit_info;
    }

    public int getMembers_num() {
        return members_num;
    }

    public void setMembers_num(int members_num) {
        this.members_num = members_num;
    }
    private int bill_num;

    public int getBill_num() {
        return bill_num;
    }

    public void setBill_num(int bill_num) {
        this.bill_num = bill_num;
    }
    /**
     * Plain boolean defaulting to false; its accessor is isSelect, unlike the getSelect used by
     * the material Detail classes.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
    private int privilege_role;

    public int getPrivilege_role() {
        return privilege_role;
    }

    public void setPrivilege_role(int privilege_role) {
        this.privilege_role = privilege_role;
    }
    private User_info user_info;

    public User_info getUser_info() {
        return user_info;
    }

    public void setUser_info(User_info user_info) {
        this.user_info = user_info;
    }
    private String unitName;

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
    /**
     * Shares its simple name with MessageBean.User_info, but the two are different types with
     * different fields, so the import decides which one a file gets.
     */
    public static class User_info implements java.io.Serializable {
    private String real_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    }
    public static class Unit_info implements java.io.Serializable {
    private String unit_name;

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }
    }
}
