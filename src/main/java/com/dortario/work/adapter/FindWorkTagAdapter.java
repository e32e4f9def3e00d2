/*
 * Fills one inflated tag row per list item with a single text: a WorkTypeSearch shows its search
 * name, an EvaluateTag its content, and anything else its String.valueOf form. Only evaluation
 * tags get a color, chosen from their selected flag and isShowOnly.
 */
package com.dortario.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortario.common.EvaluateTag;
import com.dortario.work.bean.WorkTypeSearch;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * 标签适配器：搜索记录、热词、劳务评价标签
 */
public class FindWorkTagAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> list;
    /**
     * 劳务评价标签只做展示
     */
    private boolean isShowOnly;

    /**
     * Leaves list null, so getCount is 0 until setList or updateList supplies a list.
     */
    public FindWorkTagAdapter(Context context) {
        this.context = context;
    }

    public FindWorkTagAdapter(Context context, List<T> list, boolean isShowOnly) {
        this.context = context;
        this.list = list;
        this.isShowOnly = isShowOnly;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expect_addr_tag_item, parent, false);
        }
        TextView txtTagName = convertView.findViewById(R.id.txt_tag_name);
        Object item = list.get(position);
        if (item instanceof WorkTypeSearch) {
            txtTagName.setText(((WorkTypeSearch) item).getSearch_name());
        } else if (item instanceof EvaluateTag) {
            EvaluateTag tag = (EvaluateTag) item;
            txtTagName.setText(tag.getContent());
            // The highlight color is used only when the tag is selected and the adapter is not
            // show-only; with isShowOnly true, every tag gets color_333333.
            txtTagName.setTextColor(ContextCompat.getColor(context, !isShowOnly && tag.isIs_selected() ? R.color.scaffold_primary : R.color.color_333333));
        } else {
            // A null item shows the text "null".
            txtTagName.setText(String.valueOf(item));
        }
        return convertView;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Swaps the list without notifyDataSetChanged, so the view redraws only on a later notify;
     * updateList does both.
     */
    public void setList(List<T> list) {
        this.list = list;
    }

    public void updateList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
