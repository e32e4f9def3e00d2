package com.dortario.mvvm.work_msg.utils;

import android.text.TextUtils;

/**
 * 工作消息的公用方法
 */
public class WorkMessageUtils {

    /**
     * 网页地址：相对地址接在 host 后面，再带上来源 from
     */
    public static String checkUrlFrom(String host, String url, String from) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String fullUrl = url.startsWith("http") ? url : host + (url.startsWith("/") ? url.substring(1) : url);
        return fullUrl + (fullUrl.contains("?") ? "&" : "?") + "from=" + from;
    }
}
