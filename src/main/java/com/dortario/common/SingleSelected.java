package com.dortario.common;

public class SingleSelected {
    private String selecteNumber;

    public String getSelecteNumber() {
        return selecteNumber;
    }

    public void setSelecteNumber(String selecteNumber) {
        this.selecteNumber = selecteNumber;
    }
}
