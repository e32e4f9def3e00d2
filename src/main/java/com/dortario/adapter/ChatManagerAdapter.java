/*
 * BaseAdapter over a list held by reference, so changes the caller makes to that list appear after
 * notifyDataSetChanged. The no-argument constructor leaves the list null, which getCount treats as
 * zero rows.
 */
package com.dortario.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortario.common.ChatManagerItem;

import java.util.List;

/**
 * Menu list of a group info page: each row shows the item's menu text and, below it, its value
 * (or, while it has none, its menu value or hint).
 */
public class ChatManagerAdapter extends BaseAdapter {
    private Activity activity;
    private List<ChatManagerItem> list;
    private OtherClickListener otherClickListener;

    public java.util.List<com.dortario.common.ChatManagerItem> getList() {
        return list;
    }

    public void setOtherClickListener(com.dortario.adapter.ChatManagerAdapter.OtherClickListener otherClickListener) {
        this.otherClickListener = otherClickListener;
    }

    public ChatManagerAdapter(android.app.Activity activity, java.util.List<com.dortario.common.ChatManagerItem> list, Object arg2) {
        this.activity = activity;
        this.list = list;
    }

    public ChatManagerAdapter() {
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so an adapter built without a list shows nothing
        // instead of failing.
        return list == null ? 0 : list.size();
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
        if (convertView == null) {
            // Rows use the platform simple_list_item_2 layout, so text1 and text2 are its two
            // stock views; every bind sets both texts, so recycled rows carry nothing over.
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ChatManagerItem item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getMenu());
        // For example, a row with an empty value and the menu value "Open" shows "Open"; when both
        // are empty, the hint is shown, even if it is null.
        String value = !TextUtils.isEmpty(item.getValue()) ? item.getValue()
                : !TextUtils.isEmpty(item.getMenuValue()) ? item.getMenuValue() : item.getMenuHint();
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(value);
        return convertView;
    }

    public interface OtherClickListener {
    void clickLeftImage(int menuType);
    }
}
