// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh, 1.x not served here):
// what the screens call on a refresh layout to start and end refreshing and loading more.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether scrolling to the end of a list that does not fill the layout also loads more. */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    /** With no more data, reaching the end of the list loads nothing. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Shows the refresh indicator and calls the refresh listener; false when refreshing is off or under way. */
    boolean autoRefresh();

    /** autoRefresh after this many milliseconds. */
    boolean autoRefresh(int delayed);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishRefreshWithNoMoreData();

    RefreshLayout finishLoadMoreWithNoMoreData();
}
