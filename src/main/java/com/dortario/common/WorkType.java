/*
 * A named work type with a selection flag; the flag starts false and the name starts null, and
 * both are plain serializable values.
 */
package com.dortario.common;

public class WorkType implements java.io.Serializable {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    private String workName;

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }
}
