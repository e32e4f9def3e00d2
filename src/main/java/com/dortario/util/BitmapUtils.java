/*
 * Shrinks a bitmap by measuring its full-quality JPEG size and scaling both sides down.
 */
package com.dortario.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具
 */
public class BitmapUtils {
    /** 小程序分享缩略图的上限（KB） */
    private static final double MAX_SIZE_KB = 128;

    /**
     * 按比例缩小图片，使其压缩后的大小不超过128KB；本来就不超过时原样返回
     */
    public static Bitmap imageZoom(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        double sizeKb = baos.toByteArray().length / 1024.0;
        if (sizeKb <= MAX_SIZE_KB) {
            return bitmap;
        }
        // Size grows with area, so each side shrinks by the square root: 512 KB gives scale 2,
        // halving width and height.
        double scale = Math.sqrt(sizeKb / MAX_SIZE_KB);
        // Kept at least 1 pixel per side.
        int width = Math.max(1, (int) (bitmap.getWidth() / scale));
        int height = Math.max(1, (int) (bitmap.getHeight() / scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
