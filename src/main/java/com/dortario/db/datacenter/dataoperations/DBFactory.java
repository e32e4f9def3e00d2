package com.dortario.db.datacenter.dataoperations;

import java.util.List;
public class DBFactory {
    public static WorkTypeListDbHelperImpl getWorkTypeListDbHelperImpl() {
        return null;
    }
    public static SearchKeyWordDbHelper getSearchKeyWordDbHelper() {
        return null;
    }
    public static class SearchKeyWordDbHelper {
    public java.util.List<com.dortario.work.bean.SearchKeyWord> getHotKeyWord(String arg0) {
        return null;
    }
    public java.util.List<com.dortario.work.bean.SearchKeyWord> getHotWord() {
        return null;
    }
    }
    public static class WorkTypeListDbHelperImpl {
    public java.util.List<com.dortario.work.bean.MyWorkTypeBean> queryMyWorkId(int arg0) {
        return null;
    }
    public com.dortario.db.datacenter.entity.WorkTypeListBean queryThiredWorkType(int arg0, int arg1) {
        return null;
    }
    public void deleteMyWork(com.dortario.work.bean.MyWorkTypeBean arg0) {
    }
    }
}
