/*
 * Saves and restores the red-dot data of the find-job home tab as one JSON string in shared
 * preferences, using Gson in both directions.
 */
package com.dortario.work.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dortario.common.DiscoverBean;
import com.google.gson.Gson;
import com.torlanex.library.base.utils.SPUtils;

/**
 * 首页找活 tab 红点：本地保存的红点数据
 */
public class HomeTabRedDotUtils {
    /**
     * Preference key under which the JSON is stored.
     */
    private static final String FIND_JOB_RED_DATA = "FIND_JOB_RED_DATA";

    /**
     * 读取本地找活红点数据，没有时返回 null
     */
    public static DiscoverBean getLocalFindJobRedData(Context context) {
        String json = (String) SPUtils.get(context, FIND_JOB_RED_DATA, "");
        // If nothing has been stored yet, or an empty string was stored, this returns null instead
        // of parsing.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, DiscoverBean.class);
    }

    /**
     * 保存本地找活红点数据
     */
    public static void putLocalFindJobRedData(Context context, DiscoverBean bean) {
        // Overwrites any earlier value. A null bean is written as the JSON text "null", which Gson
        // reads back as null.
        SPUtils.put(context, FIND_JOB_RED_DATA, new Gson().toJson(bean));
    }
}
