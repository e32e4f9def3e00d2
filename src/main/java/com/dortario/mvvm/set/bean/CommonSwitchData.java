package com.dortario.mvvm.set.bean;

import java.io.Serializable;

public class CommonSwitchData implements Serializable {
    private String name;
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
