/*
 * Keeps the page number for a paged list. refresh resets it to 1 and loadMore increments it; both
 * then call the subclass's loadData, which reads the page to know what to fetch.
 */
package com.jz.workspace.base;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * 分页列表的 ViewModel：page 从 1 开始，刷新回到第一页，加载更多翻到下一页。
 */
public abstract class BaseRefreshViewModel extends WorkSpaceBaseViewModel {

    public static final int FIRST_PAGE = 1;

    private int page = FIRST_PAGE;

    public BaseRefreshViewModel(@NonNull Application application) {
        super(application);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void refresh() {
        page = FIRST_PAGE;
        loadData();
    }

    public void loadMore() {
        page++;
        loadData();
    }

    public abstract void loadData();
}
