/*
 * ListView adapter that shows each GroupDiscussionInfo as a name with a checkbox image.
 * is_selected 0 shows the box unchecked and any other value shows it checked. The divider is
 * hidden on the last row. Selection lives in the items, so this class only renders it. setList
 * swaps the backing list.
 */
package com.dortario.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortario.common.GroupDiscussionInfo;
import com.torlanex.jgj.corporate.R;

import java.util.List;

public class JoinExistProAdapter extends android.widget.BaseAdapter {
    private List<GroupDiscussionInfo> list;
    private LayoutInflater inflater;

    public JoinExistProAdapter(Context context, List<GroupDiscussionInfo> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows as an empty ListView.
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

        ViewHolder hold;
        GroupDiscussionInfo group = list.get(position);
        if (convertView == null) {
            hold = new ViewHolder();
            // The holder is cached in the view's tag, so reused rows skip the findViewById
            // lookups.
            convertView = inflater.inflate(R.layout.item_synch_add_pro, null);
            hold.selectImage = (ImageView) convertView.findViewById(R.id.cb_del);
            hold.teamName = (TextView) convertView.findViewById(R.id.teamName);
            hold.bottomLine = convertView.findViewById(com.jz.common.R.id.line);
            convertView.setTag(hold);
        } else {
            hold = (ViewHolder) convertView.getTag();
        }
        hold.teamName.setText(group.getGroup_name());
        // Example: with 3 items, only position 2 hides its line.
        hold.bottomLine.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        // Any nonzero is_selected counts as checked.
        hold.selectImage.setImageResource(group.is_selected == 0 ? com.jz.common.R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp : com.jz.common.R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp);
        return convertView;
    }

    class ViewHolder {
        TextView teamName;

        ImageView selectImage;

        View bottomLine;
    }

    public List<GroupDiscussionInfo> getList() {
        return list;
    }

    /**
     * getView reads this field directly, so the ListView shows the new list once it re-queries,
     * for instance after notifyDataSetChanged.
     */
    public void setList(List<GroupDiscussionInfo> list) {
        this.list = list;
    }
}
