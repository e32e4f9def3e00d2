/*
 * A Serializable holder of three strings, uid, class_type and group_id, with a getter and setter
 * for each and no other logic.
 */
package com.dortario.principal.bean;

public class AddPrincipalBean implements java.io.Serializable {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    private String class_type;

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }
    private String group_id;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}
