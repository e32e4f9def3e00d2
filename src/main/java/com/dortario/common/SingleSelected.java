package com.dortario.common;

public class SingleSelected implements java.io.Serializable {
    private String selecteNumber;

    public String getSelecteNumber() {
        return selecteNumber;
    }

    public void setSelecteNumber(String selecteNumber) {
        this.selecteNumber = selecteNumber;
    }
    public SingleSelected(String arg0, boolean arg1, boolean arg2, String arg3) {
        this.selecteNumber = arg3;
    }
    public SingleSelected() {
    }
}
