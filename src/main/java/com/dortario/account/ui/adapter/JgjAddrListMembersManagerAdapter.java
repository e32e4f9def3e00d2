/*
 * Fills a member grid with one name cell per member. After setCreator(true), two more cells follow
 * for add and remove. getView picks each cell's role by comparing its position with the member
 * count, so the extra cells are always at size and size + 1. Member taps go to the
 * OnItemClickListener given in the constructor. The add and remove cells call the
 * AddMemberListener with their own position.
 */
package com.dortario.account.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortario.common.JgjAddrList;
import com.dortario.listener.AddMemberListener;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * 班组成员表格；管理者在最后多出添加、删除两格
 */
public class JgjAddrListMembersManagerAdapter extends BaseAdapter {
    private Activity activity;
    private List<JgjAddrList> list;
    private String proId;
    private String groupId;
    private String classType;
    private AddMemberListener listener;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Defaults to false, so only members show until setCreator(true). setCreator does not notify,
     * so updateListView or notifyDataSetChanged must follow for the new count to appear.
     */
    private boolean isCreator;

    public JgjAddrListMembersManagerAdapter(Activity activity, List<JgjAddrList> list, String proId, String groupId, String classType,
                                            AddMemberListener listener, AdapterView.OnItemClickListener onItemClickListener) {
        this.activity = activity;
        this.list = list;
        this.proId = proId;
        this.groupId = groupId;
        this.classType = classType;
        this.listener = listener;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        int size = list == null ? 0 : list.size();
        // Three members with the creator flag give 5 cells: 0 to 2 are names, 3 is add and 4 is
        // remove.
        return isCreator ? size + 2 : size;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the add and remove cells.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.features_item_member_grid, parent, false);
        }
        TextView textView = (TextView) convertView;
        int size = list == null ? 0 : list.size();
        if (position < size) {
            textView.setText(list.get(position).getReal_name());
            View view = convertView;
            // The listener receives null as the AdapterView and the position twice, as position
            // and as id, matching getItemId.
            convertView.setOnClickListener(v -> onItemClickListener.onItemClick(null, view, position, position));
        } else if (position == size) {
            textView.setText("添加");
            // The value passed is the cell's own position, which equals the member count; it is
            // not an index into the list.
            convertView.setOnClickListener(v -> listener.add(position));
        } else {
            textView.setText("删除");
            convertView.setOnClickListener(v -> listener.remove(position));
        }
        return convertView;
    }

    public void setCreator(boolean creator) {
        isCreator = creator;
    }

    public void updateListView(List<JgjAddrList> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
