/*
 * A unit label type with its numeric id and display name, held only through getters and setters.
 */
package com.dortario.mvvm.unitinfo.bean;

import java.io.Serializable;

public class UnitLabelTypeBean implements Serializable {
    private int id;
    private String tag_type_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTag_type_name() {
        return tag_type_name;
    }

    public void setTag_type_name(String tag_type_name) {
        this.tag_type_name = tag_type_name;
    }
}
