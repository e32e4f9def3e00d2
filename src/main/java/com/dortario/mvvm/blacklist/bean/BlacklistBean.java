package com.dortario.mvvm.blacklist.bean;

import java.io.Serializable;

public class BlacklistBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
