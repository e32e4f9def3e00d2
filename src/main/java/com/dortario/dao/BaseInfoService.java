package com.dortario.dao;

public class BaseInfoService {
    public static com.dortario.dao.BaseInfoService getInstance(android.content.Context arg0) {
        return null;
    }
    public void closeDB() {
    }
}
