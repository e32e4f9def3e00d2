/*
 * Builds Universal Image Loader options that cache images in memory and on disk and draw them with
 * corners rounded by an 8-pixel radius.
 */
package com.dortario.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class UtilImageLoader {
    /**
     * 圆角图片的加载参数
     */
    public static DisplayImageOptions getRoundOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(8))
                .build();
    }
}
