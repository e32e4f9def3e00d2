package com.dortario.db.datacenter.dataoperations;

public class DBFactory {
    public static WorkTypeListDbHelperImpl getWorkTypeListDbHelperImpl() {
        return null;
    }
    public static SearchKeyWordDbHelper getSearchKeyWordDbHelper() {
        return null;
    }
    public static class SearchKeyWordDbHelper {
    public String getHotKeyWord(String arg0) {
        return null;
    }
    public String getHotWord() {
        return null;
    }
    }
    public static class WorkTypeListDbHelperImpl {
    public void queryMyWorkId(int arg0) {
    }
    }
}
