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

    /** 分页信息 */
    @SerializedName("page_info")
    public PageInfo pageInfo;

    public static class PageInfo {
        @SerializedName("total_count")
        public int totalCount;

        @SerializedName("total_page")
        public int totalPage;
    }

    public List<T> getList() {
        return list;
    }
}
