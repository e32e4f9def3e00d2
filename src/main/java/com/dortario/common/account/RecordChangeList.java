package com.dortario.common.account;

public class RecordChangeList implements java.io.Serializable {
    private After_value after_value;

    public After_value getAfter_value() {
        return after_value;
    }

    public void setAfter_value(After_value after_value) {
        this.after_value = after_value;
    }
    private String group_id;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
    private String group_name;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
    private String pro_id;

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }
    private String modify_type;

    public String getModify_type() {
        return modify_type;
    }

    public void setModify_type(String modify_type) {
        this.modify_type = modify_type;
    }
    public static class After_value implements java.io.Serializable {
    }
}
