/*
 * A paged list response. page, total and list map by field name, while page_info and its two
 * counts also accept camelCase keys when Gson reads them.
 */
package com.torlanex.scaffold.keel.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分页列表数据
 */
public class PagedListResult<T> {

    public int page;

    public int total;

    public List<T> list;

    /** 分页信息：总条数、总页数 */
    @SerializedName(value = "page_info", alternate = {"pageInfo"})
    public PageInfo pageInfo;

    public static class PageInfo {
        @SerializedName(value = "total_count", alternate = {"totalCount"})
        public int totalCount;
        @SerializedName(value = "total_page", alternate = {"totalPage"})
        public int totalPage;
    }

    public List<T> getList() {
        return list;
    }
}
