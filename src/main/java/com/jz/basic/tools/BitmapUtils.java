/*
 * Renders a view into a new ARGB_8888 bitmap. A view not yet laid out is first measured with
 * unspecified specs, so it takes its content size, and is then laid out at the origin. Each side
 * is at least one pixel, because Bitmap.createBitmap rejects zero sizes.
 */
package com.jz.basic.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Bitmap工具
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /** 把View按当前大小画成Bitmap；未测量时先按内容测量 */
    public static Bitmap createBitmapFromView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
