/*
 * Holds one attendance type choice. name, desc and suitablePeople are fixed by the constructor,
 * while type and selected can change later. The type adapter reads all of them for display.
 */
package com.dortario.mvvm.statistics.bean;

import java.io.Serializable;

/**
 * An attendance type (考勤类型): its code, name, description, the people it suits, and whether it
 * is the one picked.
 */
public class AttendanceTypeBean implements Serializable {
    /**
     * The type code is the only field besides selected that has a setter.
     */
    private String type;
    private String name;
    private String desc;
    private String suitablePeople;
    private boolean selected;

    /**
     * Every field is set here. There is no no-argument constructor, so each instance is built from
     * these five values.
     */
    public AttendanceTypeBean(String type, String name, String desc, String suitablePeople, boolean selected) {
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.suitablePeople = suitablePeople;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only this bean's flag changes. No other bean is cleared here, so keeping a single pick is up
     * to the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getSuitablePeople() {
        return suitablePeople;
    }
}
