package com.dortario.dao;

public class BaseInfoService {
    public static String getInstance(android.content.Context arg0) {
        return null;
    }
    public void closeDB() {
    }
}
