/*
 * Feeds a grid of image addresses to Glide. Each cell inflates an item view or reuses convertView,
 * then loads one address into its image view, prefixing a fixed host when the address lacks
 * "http".
 */
package com.jz.sign.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torlanex.signimpl.R;

import java.util.List;

/**
 * 查看签到/补签图片的九宫格：每格一张图（R.id.image），图片不带域名时补上图片域名
 */
public class CheckHistoryImageAdapter extends BaseAdapter {

    private final Activity context;
    private final List<String> list;

    public CheckHistoryImageAdapter(Activity context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields an empty grid instead of throwing.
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
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.sign_in_item_check_history_image, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.image);
        String path = getItem(position);
        Glide.with(context).load(path != null && path.contains("http") ? path : "https://cdn.example/" + path).into(image);
        return convertView;
    }
}
