package com.dortario.db.datacenter.dataoperations;

public class DBFactory {
    public static String getWorkTypeListDbHelperImpl() {
        return null;
    }
    public static String getSearchKeyWordDbHelper() {
        return null;
    }
}
