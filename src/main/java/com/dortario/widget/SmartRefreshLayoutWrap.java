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
}
