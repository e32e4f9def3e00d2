/*
 * Fills a list of menu rows, one HorizotalItemBean per row, as a BaseAdapter. getView reuses the
 * recycled view and its cached ViewHolder, then copies each item's menu text and colour, optional
 * top icon, background, optional value text, and either a red dot or a red tip text. Every bound
 * field is either set or explicitly cleared on each call, so recycled rows never keep another
 * item's state. setList only replaces the list reference; the caller must trigger
 * notifyDataSetChanged for the change to appear.
 */
package com.dortario.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortario.common.HorizotalItemBean;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.R;

import java.util.List;

public class CalendarMainAdapter extends android.widget.BaseAdapter {

    private Context context;
    private List<HorizotalItemBean> list;

    public CalendarMainAdapter(Context context, List<HorizotalItemBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getItem and getView are not reached for it.
        return list == null ? 0 : list.size();
    }

    @Override
    public HorizotalItemBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final HorizotalItemBean item = getItem(position);

        ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            // The row layout is fixed here, unlike the calendar adapter, which takes its layout id
            // as an argument.
            view = LayoutInflater.from(context).inflate(R.layout.item_calendar_main, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.menu.setTextColor(item.getMenuColor());
        viewHolder.menu.setText(item.getMenu());
        if (item.getMenuDrawable() != null) {
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // intrinsic size first; the icon goes above the text.
            item.getMenuDrawable().setBounds(0, 0, item.getMenuDrawable().getIntrinsicWidth(), item.getMenuDrawable().getIntrinsicHeight());
            viewHolder.menu.setCompoundDrawables(null, item.getMenuDrawable(), null, null);
        } else {
            // Clears any icon left on a recycled row.
            viewHolder.menu.setCompoundDrawables(null, null, null, null);
        }

        // Clickable items get a pressed-state selector, others a plain white background.
        Utils.setBackGround(view, item.isClick() ? context.getResources().getDrawable(R.drawable.draw_listview_selector_white_gray) : context.getResources().getDrawable(com.torlanex.workerimpl.R.color.white));

        if (!TextUtils.isEmpty(item.getValue())) {
            viewHolder.value.setVisibility(View.VISIBLE);
            viewHolder.value.setText(item.getValue());
            viewHolder.value.setTextColor(item.getValueColor());
        } else {
            // The text is cleared and the view made INVISIBLE, so the row keeps its layout space
            // without showing stale text.
            viewHolder.value.setText("");
            viewHolder.value.setVisibility(View.INVISIBLE);
        }

        if (item.isShow_little_red_dot()) {//判断是否显示小红点
            // The red dot takes precedence; the tip text appears only when there is no dot and the
            // tip is non-empty, so the two are never shown together.
            viewHolder.redTips.setVisibility(View.GONE);
            viewHolder.redDot.setVisibility(View.VISIBLE);
        } else {
            viewHolder.redDot.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getRed_tips())) {//判断是否显示红色提示框
                viewHolder.redTips.setVisibility(View.VISIBLE);
                viewHolder.redTips.setText(item.getRed_tips());
            } else {
                viewHolder.redTips.setVisibility(View.GONE);
            }
        }

        return view;
    }

    class ViewHolder {

        public ViewHolder(View convertView) {
            menu = (TextView) convertView.findViewById(R.id.menu);
            value = (TextView) convertView.findViewById(R.id.value);
            redTips = (TextView) convertView.findViewById(R.id.red_tips);
            redDot = convertView.findViewById(R.id.red_dot);
        }

        TextView menu;
        TextView value;
        TextView redTips;
        View redDot;
    }

    public List<HorizotalItemBean> getList() {
        return list;
    }

    /**
     * Does not call notifyDataSetChanged.
     */
    public void setList(List<HorizotalItemBean> list) {
        this.list = list;
    }
}
