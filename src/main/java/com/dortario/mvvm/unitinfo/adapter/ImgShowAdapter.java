/*
 * Grid adapter that shows each ImageBean's path in an ImageView loaded by Glide. It reuses a
 * recycled view only when it is an ImageView. Every cell gets the same layout params, which are
 * square when setHeight has supplied a positive size.
 */
package com.dortario.mvvm.unitinfo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torlanex.library.base.bean.ImageBean;

import java.util.List;

/**
 * Pictures in a grid, one square cell each, loaded from their paths (a network address or a local
 * file).
 */
public class ImgShowAdapter extends BaseAdapter {
    private final Context context;
    private final List<ImageBean> list;
    /**
     * WRAP_CONTENT until setHeight is called; that negative value makes getView use MATCH_PARENT
     * width.
     */
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public ImgShowAdapter(Context context, List<ImageBean> list) {
        this.context = context;
        this.list = list;
    }

    /** The cells' width and height, in pixels. */
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ImageBean getItem(int position) {
        // With a null list, getCount returns 0, so this is not reached.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so they are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Any other recycled view type is discarded and a fresh ImageView is built.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
            // Set only on creation; reused views already carry this scale type.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        imageView.setLayoutParams(new AbsListView.LayoutParams(
                height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Each bind starts a new load into the reused view; Glide replaces a pending request on
        // the same target.
        Glide.with(context).load(getItem(position).getImagePath()).into(imageView);
        return imageView;
    }
}
