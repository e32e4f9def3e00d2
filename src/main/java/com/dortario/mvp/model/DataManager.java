package com.dortario.mvp.model;

public class DataManager {
    public static String getDataManager() {
        return null;
    }
}
