/*
 * Fills a member grid from a list of beans prepared by the caller. Each bean's item type marks it
 * as a member, add or remove cell, so the caller decides where the extra cells go. getView reads
 * that type to set the label and the tap action. Add and remove cells call the AddMemberListener
 * with their position, and member cells forward to the OnItemClickListener. updateListView swaps
 * in a new list and redraws, and getList returns the current one.
 */
package com.dortario.account.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortario.common.GroupInfoMemberAdapterBean;
import com.dortario.listener.AddMemberListener;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * 班组成员表格，格子类型：0 成员，1 添加，2 删除
 */
public class NewJgjAddrListMembersManagerAdapter extends BaseAdapter {
    private Activity activity;
    private List<GroupInfoMemberAdapterBean> list;
    private String proId;
    private String groupId;
    private String classType;
    private AddMemberListener listener;
    private AdapterView.OnItemClickListener onItemClickListener;

    public NewJgjAddrListMembersManagerAdapter(Activity activity, List<GroupInfoMemberAdapterBean> list, String proId, String groupId, String classType,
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
        // Each bean is one cell. No cells are added here, unlike JgjAddrListMembersManagerAdapter.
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
            convertView = activity.getLayoutInflater().inflate(R.layout.features_item_member_grid, parent, false);
        }
        TextView textView = (TextView) convertView;
        GroupInfoMemberAdapterBean bean = list.get(position);
        // Type 1 is add, type 2 is remove, and any other value, including 0, is a member cell.
        switch (bean.getItemType()) {
            case 1:
                textView.setText("添加");
                // Passes the cell's position in the bean list, e.g. 4 when the add cell follows
                // four members.
                convertView.setOnClickListener(v -> listener.add(position));
                break;
            case 2:
                textView.setText("删除");
                convertView.setOnClickListener(v -> listener.remove(position));
                break;
            default:
                // A member cell with no member bean shows blank text instead of throwing.
                textView.setText(bean.getJgjAddrListBean() == null ? "" : bean.getJgjAddrListBean().getReal_name());
                View view = convertView;
                // As in the other grid adapter, the AdapterView argument is null and the position
                // doubles as the id.
                convertView.setOnClickListener(v -> onItemClickListener.onItemClick(null, view, position, position));
                break;
        }
        return convertView;
    }

    public List<GroupInfoMemberAdapterBean> getList() {
        return list;
    }

    public void updateListView(List<GroupInfoMemberAdapterBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
