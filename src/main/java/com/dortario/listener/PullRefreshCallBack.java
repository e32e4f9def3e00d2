/*
 * Pull-to-refresh callbacks; each passes the page number to load.
 */
package com.dortario.listener;

public interface PullRefreshCallBack {
    void callBackPullUpToRefresh(int page);
    void callBackPullDownToRefresh(int page);
}
