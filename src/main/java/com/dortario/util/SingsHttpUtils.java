/*
 * getHttp returns null rather than an HttpUtils instance.
 */
package com.dortario.util;

public class SingsHttpUtils {
    public static com.lidroid.xutils.HttpUtils getHttp() {
        return null;
    }
}
