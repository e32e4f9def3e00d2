/*
 * Settings-menu adapter over a list the caller can swap with updateList. setClose only stores a
 * flag that is read at the next bind, so the caller must refresh the list for the change to show.
 * getItemForMenuType searches the rows in list order.
 */
package com.dortario.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortario.common.ChatManagerItem;
import com.dortario.util.GlideUtils;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * 设置页的菜单行：名称、右侧的值（或 itemType 为 2 时的右侧图片）。项目组关闭后各行显示为不可点。
 */
public class ChatManagerAdapter485 extends BaseAdapter {
    private final Activity activity;
    private List<ChatManagerItem> list;
    private boolean isClose;
    private ColorStateList defaultValueColors;

    public ChatManagerAdapter485(Activity activity, List<ChatManagerItem> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    public List<ChatManagerItem> getList() {
        return list;
    }

    public void updateList(List<ChatManagerItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /** The first row of the menu type, or null. */
    public ChatManagerItem getItemForMenuType(int menuType) {
        if (list != null) {
            for (ChatManagerItem item : list) {
                // Returns the first match, so when menu types repeat, the later rows are never
                // returned.
                if (item.getMenuType() == menuType) {
                    return item;
                }
            }
        }
        return null;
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
            convertView = activity.getLayoutInflater().inflate(R.layout.item_chat_manager_485, parent, false);
            // The value view's original colours are captured once from the first inflated row, so
            // a recycled row that had a custom colour can be restored for an item without one.
            if (defaultValueColors == null) {
                defaultValueColors = ((TextView) convertView.findViewById(R.id.tv_chat_manager_value)).getTextColors();
            }
        }
        ChatManagerItem item = list.get(position);
        TextView menu = convertView.findViewById(R.id.tv_chat_manager_menu);
        TextView value = convertView.findViewById(R.id.tv_chat_manager_value);
        ImageView right = convertView.findViewById(R.id.iv_chat_manager_right);
        menu.setText(item.getMenu());
        // Type 2 rows clear the value text and load the right-hand image; all other types hide the
        // image, so a recycled image row does not keep it.
        if (item.getItemType() == 2) {
            value.setText("");
            right.setVisibility(View.VISIBLE);
            GlideUtils.loadGlideJgjNetUrlForImage(activity, item.getRightImageUrl(), right);
        } else {
            right.setVisibility(View.GONE);
            value.setText(item.getValue());
            // A valueColor of 0 means no colour is set. The else branch restores the default
            // colours, so a recycled view does not keep the previous row's colour.
            if (item.getValueColor() != 0) {
                value.setTextColor(item.getValueColor());
            } else if (defaultValueColors != null) {
                value.setTextColor(defaultValueColors);
            }
        }
        // Set on every bind in both directions, so recycled rows follow the current flag; rows of
        // a closed group are drawn at half alpha.
        convertView.setAlpha(isClose ? 0.5f : 1f);
        return convertView;
    }
}
