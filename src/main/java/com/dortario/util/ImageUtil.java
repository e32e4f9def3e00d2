/*
 * Image helpers, of which isSdCardImage tells a path on the device from a server address by its
 * prefix.
 */
package com.dortario.util;

import java.util.List;
public class ImageUtil {
    public static java.io.File getFile(android.graphics.Bitmap bitmap) {
        return null;
    }
    /**
     * 是否是本机存储上的图片（本地文件路径），而不是服务器上的地址
     */
    public static boolean isSdCardImage(String path) {
        // Null or empty paths count as remote, and a path beginning with http matches none of the
        // three prefixes, so it gives false.
        return !android.text.TextUtils.isEmpty(path) && (path.startsWith("/") || path.startsWith("file:") || path.startsWith("content:"));
    }
    public static void compressImageSetParams(com.lidroid.xutils.http.RequestParams params, java.util.List<java.lang.String> pathList, android.app.Activity activity) {
    }
}
