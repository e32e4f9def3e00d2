/*
 * A response body with one nullable Long id, read through getId.
 */
package com.torlanex.scaffold.keel.bean;

/**
 * 只含id的返回数据
 */
public class IdObj {

    public Long id;

    public Long getId() {
        return id;
    }
}
