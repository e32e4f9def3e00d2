package com.dortario.widget;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.torlanex.library.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A list screen with pull-to-refresh and load-more: the subclass names its refresh layout, list
 * and adapter (built on mList), sends the request of a page in loadHttp, and hands each page back
 * to callBackList.
 */
public abstract class BaseListRefreshActivity<VB extends ViewBinding, VM extends ViewModel, T> extends BaseActivity<VB, VM> {
    /** Rows per page; a shorter page is the last one. */
    protected static final int PAGE_SIZE = 20;
    /** The rows shown, shared with the adapter. */
    protected final List<T> mList = new ArrayList<>();
    /** The page last requested. */
    protected int page = getDefaultPage();
    private RecyclerView.Adapter adapter;

    protected abstract RefreshLayout bindRefreshLayout();

    protected abstract RecyclerView bindRecyclerView();

    protected abstract RecyclerView.Adapter bindAdapter();

    protected int getDefaultPage() {
        return 1;
    }

    @Override
    protected void preActive() {
        RecyclerView recyclerView = bindRecyclerView();
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        adapter = bindAdapter();
        recyclerView.setAdapter(adapter);
        RefreshLayout refreshLayout = bindRefreshLayout();
        refreshLayout.setOnRefreshListener(layout -> loadHttp(getDefaultPage()));
        refreshLayout.setOnLoadMoreListener(layout -> loadHttp(page + 1));
    }

    /**
     * Requests the given page; the subclass sends the request after calling this.
     */
    protected void loadHttp(int page) {
        this.page = page;
    }

    /**
     * The default page replaces the rows, a later page is appended; a page shorter than PAGE_SIZE
     * ends load-more.
     */
    protected void callBackList(List<T> data) {
        RefreshLayout refreshLayout = bindRefreshLayout();
        if (page == getDefaultPage()) {
            mList.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (data != null) {
            mList.addAll(data);
        }
        refreshLayout.setNoMoreData(data == null || data.size() < PAGE_SIZE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
