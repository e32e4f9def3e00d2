package com.dortario.work.bean;

import java.io.Serializable;

public class WorkTypeSearch implements Serializable {
    private String search_name;
    private long create_time;

    public String getSearch_name() {
        return search_name;
    }

    public long getCreate_time() {
        return create_time;
    }
}
