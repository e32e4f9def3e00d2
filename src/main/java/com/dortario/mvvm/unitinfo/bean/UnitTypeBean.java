/*
 * One unit type with a numeric id, a type name and a description, held through plain getters and
 * setters.
 */
package com.dortario.mvvm.unitinfo.bean;

import java.io.Serializable;

public class UnitTypeBean implements Serializable {
    private String desc;
    private int id;
    private String type_name;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
