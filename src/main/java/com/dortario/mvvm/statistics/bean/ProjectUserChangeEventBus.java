package com.dortario.mvvm.statistics.bean;

import java.io.Serializable;

public class ProjectUserChangeEventBus implements Serializable {
    public String info;
    public int type;
}
