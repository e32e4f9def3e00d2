/*
 * Turns a list of picture addresses into at most nine equal image cells. setImagesData converts
 * any list to strings and hands it to setImagesData2. That method clears the grid, picks the
 * column count and loads each cell through Glide.
 */
package com.dortario.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** A group's head: the first nine members' pictures in a grid (two columns up to four, else three). */
public class NineGroupChatGridImageView extends GridLayout {

    private static final int MAX_COUNT = 9;

    public NineGroupChatGridImageView(Context context) {
        this(context, null);
    }

    public NineGroupChatGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImagesData(List<?> images) {
        List<String> urls = new ArrayList<>();
        if (images != null) {
            for (Object image : images) {
                // A null entry becomes an empty address, so its cell still appears and later
                // pictures keep their positions.
                urls.add(image == null ? "" : image.toString());
            }
        }
        setImagesData2(urls);
    }

    public void setImagesData2(List<String> urls) {
        removeAllViews();
        if (urls == null || urls.isEmpty()) {
            return;
        }
        int count = Math.min(urls.size(), MAX_COUNT);
        // For example, 3 pictures give 2 columns over two rows and 5 give 3 columns. A list of 12
        // is cut to 9, shown 3 by 3.
        setColumnCount(count <= 4 ? 2 : 3);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Weight-1 specs with zero width and height make the cells share the grid's space
            // evenly.
            LayoutParams params = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
            params.width = 0;
            params.height = 0;
            addView(imageView, params);
            Glide.with(getContext()).load(urls.get(i)).into(imageView);
        }
    }
}
