package com.dortario.mvvm.receive_payment.bean;

import java.io.Serializable;

public class ProjectShowListBean implements Serializable {
    private String group_id;
    private String pro_name;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }
}
