/*
 * Holds one search keyword that callers can read and replace; it is null until set.
 */
package com.dortario.work.bean;

import java.io.Serializable;

public class SearchKeyWord implements Serializable {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
