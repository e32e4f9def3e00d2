package com.dortario.db.datacenter.entity;

public class KeyWord {
    public String getName() {
        return null;
    }
    public String getCode() {
        return null;
    }
}
