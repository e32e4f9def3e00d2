/*
 * Shows a list of image addresses as centre-cropped, 80dp-tall cells, each loaded through Glide
 * into an ImageView that is made here or reused.
 */
package com.dortario.work.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dortario.util.DensityUtils;

import java.util.List;

/**
 * 优质劳务项目经验图片
 */
public class QualityServiceGrideAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    private int roleType;
    private int uid;

    public QualityServiceGrideAdapter(Context context, List<String> list, int roleType, int uid) {
        this.context = context;
        this.list = list;
        this.roleType = roleType;
        this.uid = uid;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is one this adapter returned earlier, so it is already an
        // ImageView with its scale type and size set.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Width fills the column; the height is a fixed 80dp value passed through
            // DensityUtils.dp2px, and AbsListView.LayoutParams suits a GridView or ListView
            // parent.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 80f)));
        }
        // Glide ties the request to the view, so a reused cell drops its earlier load instead of
        // showing a stale picture.
        Glide.with(context).load(list.get(position)).into(imageView);
        return imageView;
    }
}
