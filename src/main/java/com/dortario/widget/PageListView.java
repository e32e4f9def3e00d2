package com.dortario.widget;

import java.util.List;
public class PageListView {
    public void setPullRefreshCallBack(com.dortario.listener.PullRefreshCallBack arg0) {
    }
    public int getPageNum() {
        return 0;
    }
    public void setAdapter(com.dortario.account.ui.adapter.LaborEvaluateAdatper arg0) {
    }
    public void setOnItemClickListener(Object arg0) {
    }
    public void loadDataFinish(java.util.List<com.dortario.common.LaborEvaluate> arg0) {
    }
    public void openlBottomTips() {
    }
    public void setPullDownToRefreshView(androidx.swiperefreshlayout.widget.SwipeRefreshLayout arg0) {
    }
    public void setDataChangedListener(Object arg0) {
    }
    public void setScrollListener(Object arg0) {
    }
    public void setPageNum(int arg0) {
    }
    public void setSelection(int arg0) {
    }
    public void loadDataNetError() {
    }
    public void addHeaderView(android.view.View arg0) {
    }
    public int getHeaderViewsCount() {
        return 0;
    }
    public void removeHeaderView(android.view.View arg0) {
    }
    public void setEmptyView(android.widget.LinearLayout arg0) {
    }
    public void setPullUpToRefreshView(android.view.View arg0) {
    }
    public void loadDataFinish10ForNewLogic(java.util.List<com.dortario.work.bean.FindWokerList> arg0) {
    }
}
