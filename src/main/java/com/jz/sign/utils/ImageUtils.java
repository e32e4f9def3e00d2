/*
 * Tells local image paths from remote ones by prefix only; null or empty input counts as not
 * local.
 */
package com.jz.sign.utils;

import android.text.TextUtils;

/**
 * 图片路径的判断
 */
public class ImageUtils {

    /**
     * 是否是本机存储上的图片（本地文件路径），而不是服务器上的地址
     */
    public static boolean isSdCardImage(String path) {
        return !TextUtils.isEmpty(path) && (path.startsWith("/") || path.startsWith("file:") || path.startsWith("content:"));
    }
}
