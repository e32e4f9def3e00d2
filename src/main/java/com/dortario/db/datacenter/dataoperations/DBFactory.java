/*
 * Static entry point for two local-data helpers. One is a single shared SearchKeyWordDbHelper
 * whose keyword queries each return a fresh empty list. The other, WorkTypeListDbHelperImpl, is
 * reached through an accessor that returns null.
 */
package com.dortario.db.datacenter.dataoperations;

import java.util.List;
public class DBFactory {
    public static WorkTypeListDbHelperImpl getWorkTypeListDbHelperImpl() {
        return null;
    }
    /**
     * Created once when the class loads and shared by every caller.
     */
    private static final SearchKeyWordDbHelper SEARCH_KEY_WORD_DB_HELPER = new SearchKeyWordDbHelper();

    /** The local search keywords (hot words and their suggestions); none are stored in this app. */
    public static SearchKeyWordDbHelper getSearchKeyWordDbHelper() {
        return SEARCH_KEY_WORD_DB_HELPER;
    }
    public static class SearchKeyWordDbHelper {
    /**
     * Each call returns a new modifiable list, so a caller that adds to it changes no shared
     * state. keyWord is not read.
     */
    public java.util.List<com.dortario.work.bean.SearchKeyWord> getHotKeyWord(String keyWord) {
        return new java.util.ArrayList<>();
    }
    public java.util.List<com.dortario.work.bean.SearchKeyWord> getHotWord() {
        return new java.util.ArrayList<>();
    }
    }
    public static class WorkTypeListDbHelperImpl {
    /**
     * queryMyWorkId and queryThiredWorkType return null rather than empty results, and
     * deleteMyWork does nothing.
     */
    public java.util.List<com.dortario.work.bean.MyWorkTypeBean> queryMyWorkId(int workType) {
        return null;
    }
    public com.dortario.db.datacenter.entity.WorkTypeListBean queryThiredWorkType(int workType, int workTypeLevel) {
        return null;
    }
    public void deleteMyWork(com.dortario.work.bean.MyWorkTypeBean myWork) {
    }
    }
}
