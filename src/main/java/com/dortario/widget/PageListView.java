package com.dortario.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dortario.listener.PullRefreshCallBack;

import java.util.List;

/**
 * A ListView that loads its rows page by page. Pulling the SwipeRefreshLayout down asks for page 1;
 * scrolling to the last row asks for the next page while the last page came back full (PAGE_SIZE
 * rows). The screen sends the request with getPageNum() and reports the result with loadDataFinish
 * or loadDataNetError; a failed next page is asked for again on the next scroll to the end.
 */
public class PageListView extends ListView {

    private int PAGE_SIZE = 20;
    private int pageNum = 1;
    private boolean isLoading;
    private boolean moreData = true;
    private boolean showBottomTips;

    private PullRefreshCallBack pullRefreshCallBack;
    private SwipeRefreshLayout pullDownToRefreshView;
    private FrameLayout footerLayout;
    private View loadingView;
    private TextView bottomTipsView;
    private DataChangedListener dataChangedListener;
    private ScrollListener scrollListener;

    public PageListView(Context context) {
        this(context, null);
    }

    public PageListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollListener != null) {
                    scrollListener.onScroll(getScrollDistance(), firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    /** Pixels scrolled from the top, counting the first row's height for each row above. */
    private int getScrollDistance() {
        View first = getChildAt(0);
        if (first == null) {
            return 0;
        }
        return getFirstVisiblePosition() * first.getHeight() - first.getTop();
    }

    public void setPullRefreshCallBack(PullRefreshCallBack pullRefreshCallBack) {
        this.pullRefreshCallBack = pullRefreshCallBack;
    }

    /** Pulling this layout down reloads page 1. */
    public void setPullDownToRefreshView(SwipeRefreshLayout swipeRefreshLayout) {
        this.pullDownToRefreshView = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageNum = 1;
            isLoading = true;
            if (pullRefreshCallBack != null) {
                pullRefreshCallBack.callBackPullDownToRefresh(pageNum);
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /** The footer shown while the next page loads. */
    public void setPullUpToRefreshView(View view) {
        ensureFooter();
        if (loadingView != null) {
            footerLayout.removeView(loadingView);
        }
        loadingView = view;
        loadingView.setVisibility(GONE);
        footerLayout.addView(loadingView);
    }

    /** After the last page, a "没有更多数据了" line shows under the rows. */
    public void openlBottomTips() {
        showBottomTips = true;
        ensureFooter();
    }

    private void ensureFooter() {
        if (footerLayout != null) {
            return;
        }
        footerLayout = new FrameLayout(getContext());
        bottomTipsView = new TextView(getContext());
        bottomTipsView.setText("没有更多数据了");
        bottomTipsView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        bottomTipsView.setPadding(padding, padding, padding, padding);
        bottomTipsView.setVisibility(GONE);
        footerLayout.addView(bottomTipsView);
        addFooterView(footerLayout, null, false);
    }

    private void loadNextPage() {
        if (isLoading || !moreData || pullRefreshCallBack == null || getAdapter() == null
                || getCount() - getHeaderViewsCount() - getFooterViewsCount() <= 0) {
            return;
        }
        isLoading = true;
        pageNum++;
        if (loadingView != null) {
            loadingView.setVisibility(VISIBLE);
        }
        pullRefreshCallBack.callBackPullUpToRefresh(pageNum);
    }

    /** The page's rows have been shown; a page shorter than PAGE_SIZE is the last. */
    public void loadDataFinish(List<?> list) {
        loadFinish(list, PAGE_SIZE);
    }

    /** As loadDataFinish, for the lists whose pages hold 10 rows. */
    public void loadDataFinish10ForNewLogic(List<?> list) {
        loadFinish(list, 10);
    }

    private void loadFinish(List<?> list, int pageSize) {
        stopLoading();
        moreData = list != null && list.size() >= pageSize;
        if (bottomTipsView != null) {
            bottomTipsView.setVisibility(showBottomTips && !moreData && pageNum > 1 ? VISIBLE : GONE);
        }
        if (dataChangedListener != null) {
            dataChangedListener.onDataChanged();
        }
    }

    /** The request failed: a next page that did not arrive is asked for again later. */
    public void loadDataNetError() {
        stopLoading();
        if (pageNum > 1) {
            pageNum--;
        }
    }

    private void stopLoading() {
        isLoading = false;
        if (pullDownToRefreshView != null) {
            pullDownToRefreshView.setRefreshing(false);
        }
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
        if (pageNum == 1) {
            moreData = true;
        }
    }

    public void setPAGE_SIZE(int pageSize) {
        PAGE_SIZE = pageSize;
    }

    /** Whether scrolling to the end asks for another page. */
    public void setMoreData(boolean moreData) {
        this.moreData = moreData;
    }

    public void setDataChangedListener(DataChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /** Told after each page has been reported by loadDataFinish. */
    public interface DataChangedListener {
        void onDataChanged();
    }

    /** Told on each scroll: the pixels scrolled from the top and the rows in view. */
    public interface ScrollListener {
        void onScroll(int scrollY, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }
}
