package com.dortario.mvp.model;

public class DataManager {
    public static DataManagerItem getDataManager() {
        return null;
    }
    public static class DataManagerItem {
    }
}
