package com.dortario.common;

public class SingleSelected implements java.io.Serializable {
    private String selecteNumber;

    public String getSelecteNumber() {
        return selecteNumber;
    }

    public void setSelecteNumber(String selecteNumber) {
        this.selecteNumber = selecteNumber;
    }
    private String name;

    /** The row's text (arg0) and its number (arg3). */
    public SingleSelected(String arg0, boolean arg1, boolean arg2, String arg3) {
        this.name = arg0;
        this.selecteNumber = arg3;
    }

    public String getName() {
        return name;
    }
    public SingleSelected() {
    }
}
