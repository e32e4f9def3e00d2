/*
 * A response body holding a list field; getList returns it and may return null.
 */
package com.torlanex.scaffold.keel.bean;

import java.util.List;

/**
 * 返回的列表数据
 */
public class RespListPack<T> {

    public List<T> list;

    public List<T> getList() {
        return list;
    }
}
