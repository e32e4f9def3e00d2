/*
 * Shows members' names and telephones in a ListView and colours the first match of the current
 * filter text in either field. updateList and setData both replace the list reference and notify
 * the view. setFilterValue only stores the text, so the new highlight appears on the next redraw.
 */
package com.dortario.account.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortario.common.JgjAddrList;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * 成员列表：姓名和电话，搜索时标红匹配的文字
 */
public class CommonAdapterForAddrList extends BaseAdapter {
    private List<JgjAddrList> list;
    private Activity activity;
    /**
     * Null or empty means nothing is highlighted.
     */
    private String filterValue;

    public CommonAdapterForAddrList(List<JgjAddrList> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list.
        return list == null ? 0 : list.size();
    }

    @Override
    public JgjAddrList getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is. Both text views are rewritten below, so no text from
        // an earlier row remains.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.features_item_addr_list, parent, false);
        }
        JgjAddrList bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_member_name)).setText(highlight(bean.getReal_name()));
        ((TextView) convertView.findViewById(R.id.tv_member_telephone)).setText(highlight(bean.getTelephone()));
        return convertView;
    }

    private CharSequence highlight(String text) {
        // The text is returned unchanged when there is nothing to match. String.contains is
        // case-sensitive.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(filterValue) || !text.contains(filterValue)) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        // Only the first match is coloured: filter "13" in "13813" colours indices 0 to 2 (end
        // exclusive) and leaves the later "13" plain.
        int start = text.indexOf(filterValue);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#eb4e4e")), start, start + filterValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public void updateList(List<JgjAddrList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setData(List<JgjAddrList> list) {
        // Same as updateList.
        updateList(list);
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }
}
