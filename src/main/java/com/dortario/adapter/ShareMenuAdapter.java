/*
 * Builds share-menu cells in code. Each cell is a vertical LinearLayout whose child 0 is a 45dp
 * square ImageView and child 1 a centered dark-gray TextView. getView fills them from the item's
 * drawable and menu text.
 */
package com.dortario.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortario.common.ChatManagerItem;

import java.util.ArrayList;

/**
 * 分享弹窗的菜单：每项一个图标和名称
 */
public class ShareMenuAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<ChatManagerItem> list;

    public ShareMenuAdapter(Activity activity, ArrayList<ChatManagerItem> list) {
        this.activity = activity;
        // A null list becomes an empty one, so getCount and getItem need no null check.
        this.list = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ChatManagerItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout itemView;
        // Only a LinearLayout is reused. The binding below relies on the icon sitting at index 0
        // and the name at index 1, as built in the else branch.
        if (convertView instanceof LinearLayout) {
            itemView = (LinearLayout) convertView;
        } else {
            itemView = new LinearLayout(activity);
            itemView.setOrientation(LinearLayout.VERTICAL);
            itemView.setGravity(Gravity.CENTER_HORIZONTAL);
            // Sizes are given in dp and converted to pixels for the screen density. At density
            // 2.0, the 10dp padding becomes 20px and the 45dp icon becomes 90px square.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics());
            itemView.setPadding(0, padding, 0, padding);
            int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, activity.getResources().getDisplayMetrics());
            itemView.addView(new ImageView(activity), new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView name = new TextView(activity);
            name.setGravity(Gravity.CENTER);
            name.setTextColor(Color.parseColor("#333333"));
            itemView.addView(name);
        }
        // If the item holds no drawable, setImageDrawable(null) leaves the icon blank and a
        // recycled cell's old icon is cleared.
        ChatManagerItem item = getItem(position);
        ((ImageView) itemView.getChildAt(0)).setImageDrawable(item.getDrawable());
        ((TextView) itemView.getChildAt(1)).setText(item.getMenu());
        return itemView;
    }
}
