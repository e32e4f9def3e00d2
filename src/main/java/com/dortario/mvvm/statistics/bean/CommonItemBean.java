package com.dortario.mvvm.statistics.bean;

import java.io.Serializable;

public class CommonItemBean implements Serializable {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
