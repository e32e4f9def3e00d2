/*
 * One row of a unit list: the unit's id and name, its label type name, and one contact's name,
 * telephone and duty, held through plain getters and setters.
 */
package com.dortario.mvvm.unitinfo.bean;

import java.io.Serializable;

public class UnitListBean implements Serializable {
    private String duty;
    /**
     * A plain int, so it is 0 until set; saveAndModify sends no id at all for 0.
     */
    private int id;
    private String linkman_name;
    private String linkman_telephone;
    private String tag_type_name;
    private String unit_name;

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLinkman_name() {
        return linkman_name;
    }

    public void setLinkman_name(String linkman_name) {
        this.linkman_name = linkman_name;
    }

    public String getLinkman_telephone() {
        return linkman_telephone;
    }

    public void setLinkman_telephone(String linkman_telephone) {
        this.linkman_telephone = linkman_telephone;
    }

    public String getTag_type_name() {
        return tag_type_name;
    }

    public void setTag_type_name(String tag_type_name) {
        this.tag_type_name = tag_type_name;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }
}
