package com.dortario.widget;

public class SmartRefreshLayoutWrap {
    public void finishLoadMore() {
    }
    public void finishRefresh() {
    }
    public void post(Object arg0) {
    }
    public void setNoMoreData(boolean arg0) {
    }
    public void setOnRefreshLoadMoreListener(com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener arg0) {
    }
    public void setEnableRefresh(boolean arg0) {
    }
    public void setOnLoadMoreListener(com.scwang.smartrefresh.layout.listener.OnLoadMoreListener arg0) {
    }
    public void setVisibility(int arg0) {
    }
    public void setOnRefreshListener(Object arg0) {
    }
    public void setEnableLoadMore(boolean arg0) {
    }
    public void setEnableLoadMoreWhenContentNotFull(boolean arg0) {
    }
    public int getPageNum() {
        return 0;
    }
    public void autoRefresh() {
    }
}
