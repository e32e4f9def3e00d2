package com.torlanex.scaffold.keel.bean;

import java.util.List;

/**
 * 分页列表数据
 */
public class PagedListResult<T> {

    public int page;

    public int total;

    public List<T> list;

    public List<T> getList() {
        return list;
    }
}
