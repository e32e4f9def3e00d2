/*
 * Shows SingleSelected items as centered red text rows on the platform's simple_list_item_1
 * layout. A tapped row's item goes to the QuitTeamClick given at construction. The list is held as
 * given, so changes to it appear only after the host calls notifyDataSetChanged.
 */
package com.dortario.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortario.common.SingleSelected;

import java.util.List;

/**
 * 页面底部的退出/删除按钮行；点击交给 QuitTeamClick。
 */
public class QuitTeamGroupAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<SingleSelected> list;
    private final QuitTeamClick quitTeamClick;

    public QuitTeamGroupAdapter(Activity activity, List<SingleSelected> list, QuitTeamClick quitTeamClick) {
        this.activity = activity;
        this.list = list;
        this.quitTeamClick = quitTeamClick;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView still index it directly, so they must
        // only be called for positions below this count.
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
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which is why the row can be cast
            // below. A recycled row is re-styled on every bind anyway.
            convertView = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        SingleSelected item = list.get(position);
        TextView textView = (TextView) convertView;
        textView.setText(item.getName());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFFEB4E4E);
        // The listener is set again on every bind, so a recycled row reports its current item
        // rather than the one it first showed. With a null QuitTeamClick, taps do nothing.
        convertView.setOnClickListener(v -> {
            if (quitTeamClick != null) {
                quitTeamClick.click(item);
            }
        });
        return convertView;
    }

    public interface QuitTeamClick {
        void click(SingleSelected item);
    }
}
