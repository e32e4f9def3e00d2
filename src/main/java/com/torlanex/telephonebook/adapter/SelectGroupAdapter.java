/*
 * Shows each SelectGroupBean as a row with its cat_name and a checkbox icon picked from
 * isSelect(), so several rows can appear checked at once. The adapter only reads the selection
 * flags. getList() returns the held list itself, so changes to its beans show once the list is
 * redrawn.
 */
package com.torlanex.telephonebook.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanex.jgj.corporate.R;
import com.torlanex.telephonebook.bean.SelectGroupBean;

import java.util.List;

/**
 * Description：选择分组，可多选
 */
public class SelectGroupAdapter extends BaseAdapter {
    private Activity context;
    private List<SelectGroupBean> list;

    public SelectGroupAdapter(Activity context, List<SelectGroupBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is ever requested.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, so the text and the icon are set on every call, not just after
        // inflation.
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.features_item_select_group, parent, false);
        }
        SelectGroupBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getCat_name());
        ((ImageView) convertView.findViewById(R.id.img_select)).setImageResource(bean.isSelect()
                ? R.drawable.square_checkbox_checked : R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp);
        return convertView;
    }

    public List<SelectGroupBean> getList() {
        return list;
    }
}
