package com.dortario.mvvm.statistics.bean;

import java.io.Serializable;

/**
 * A named option with its code, such as a weekday (星期一, 1) or a sign-in way.
 */
public class CommonItemBean implements Serializable {
    private String name;
    private int type;

    public CommonItemBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
