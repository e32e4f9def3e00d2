package com.dortario.db.datacenter.dataoperations;

public class DBFactory {
    public static WorkTypeListDbHelperImpl getWorkTypeListDbHelperImpl() {
        return null;
    }
    public static SearchKeyWordDbHelper getSearchKeyWordDbHelper() {
        return null;
    }
    public static class SearchKeyWordDbHelper {
    }
    public static class WorkTypeListDbHelperImpl {
    }
}
