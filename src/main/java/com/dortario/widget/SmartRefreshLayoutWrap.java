package com.dortario.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * A SmartRefreshLayout that keeps the page number of the list it wraps: a pull-down refresh goes
 * back to page 1, a load-more goes on to the next page, and loadDataFinish hands a page's rows to
 * the adapter and stops loading more once a page comes back short.
 */
public class SmartRefreshLayoutWrap extends SmartRefreshLayout {

    /** Rows the server sends per page; a shorter page is the last one. */
    public static final int PAGE_SIZE = 20;

    private int pageNum = 1;
    private BaseQuickAdapter adapter;

    public SmartRefreshLayoutWrap(@NonNull Context context) {
        this(context, null);
    }

    public SmartRefreshLayoutWrap(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        return super.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            setNoMoreData(false);
            if (listener != null) {
                listener.onRefresh(refreshLayout);
            }
        });
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        return super.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            if (listener != null) {
                listener.onLoadMore(refreshLayout);
            }
        });
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) listener);
        return setOnLoadMoreListener((OnLoadMoreListener) listener);
    }

    /** The adapter that loadDataFinish adds each page's rows to. */
    public void setBaseQuickAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    /** Ends the refresh or load-more and adds the page's rows; a page under PAGE_SIZE rows is the last. */
    @SuppressWarnings("unchecked")
    public void loadDataFinish(List list) {
        finishRefresh();
        finishLoadMore();
        if (adapter != null && list != null && !list.isEmpty()) {
            adapter.addData(list);
        }
        setNoMoreData(list == null || list.size() < PAGE_SIZE);
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
