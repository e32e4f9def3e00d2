/*
 * Offers a context-taking getInstance that returns null and a closeDB that does nothing.
 */
package com.dortario.dao;

public class BaseInfoService {
    public static com.dortario.dao.BaseInfoService getInstance(android.content.Context context) {
        return null;
    }
    public void closeDB() {
    }
}
