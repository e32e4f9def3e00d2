package com.dortario.work.bean;

import java.io.Serializable;

public class MyWorkTypeBean implements Serializable {
    private int type;

    public int getType() {
        return type;
    }
}
