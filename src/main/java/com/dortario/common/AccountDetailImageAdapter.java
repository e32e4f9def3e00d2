/*
 * Shows each string of the list as a center-cropped image cell. Each string is handed to Glide as
 * the load source.
 */
package com.dortario.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/** The pictures of an account comment, one square image per cell. */
public class AccountDetailImageAdapter extends BaseAdapter {
    private final android.app.Activity activity;
    private final List<String> list;

    public AccountDetailImageAdapter(android.app.Activity activity, java.util.List<java.lang.String> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows no cells.
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is an ImageView. No layout params are set here, so
        // the grid decides the cell size.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide bound to the activity follows its lifecycle. Loading into a reused view replaces
        // that view's earlier request.
        Glide.with(activity).load(getItem(position)).into(imageView);
        return imageView;
    }
}
