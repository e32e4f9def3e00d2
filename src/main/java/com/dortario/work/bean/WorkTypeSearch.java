/*
 * Stores one search history entry: the searched text, the uid as a string and the creation time as
 * a long.
 */
package com.dortario.work.bean;

import java.io.Serializable;

/**
 * 找活找人搜索记录
 */
public class WorkTypeSearch implements Serializable {
    private String search_name;
    private String uid;
    private long create_time;

    /**
     * With no arguments, the fields stay null, null and 0.
     */
    public WorkTypeSearch() {
    }

    /**
     * There are no setters, so an entry cannot change after construction, and a changed search
     * needs a new object.
     */
    public WorkTypeSearch(String search_name, String uid, long create_time) {
        this.search_name = search_name;
        this.uid = uid;
        this.create_time = create_time;
    }

    public String getSearch_name() {
        return search_name;
    }

    public String getUid() {
        return uid;
    }

    public long getCreate_time() {
        return create_time;
    }
}
