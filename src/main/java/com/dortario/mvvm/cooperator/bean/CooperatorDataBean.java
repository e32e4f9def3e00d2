/*
 * Serializable pair of a unit's id and name; the id is a primitive int, so it reads 0 when never
 * set.
 */
package com.dortario.mvvm.cooperator.bean;

import java.io.Serializable;

public class CooperatorDataBean implements Serializable {
    private int id;
    private String unit_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }
}
