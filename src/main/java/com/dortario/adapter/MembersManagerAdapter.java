/*
 * Member grid adapter: positions 0 to size - 1 are members, followed by an optional add cell and
 * then an optional delete cell. Whether each extra cell exists depends on the creator, showAdd,
 * showDelete and closed flags. The setters only store these flags, so the caller must refresh the
 * grid after changing them.
 */
package com.dortario.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortario.common.GroupMemberInfo;
import com.dortario.listener.AddMemberListener;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * 成员表格；创建者或管理员在成员后多出"添加"（有新增权限时）和"删除"（有删除权限时）两格，项目组关闭后不再显示。
 */
public class MembersManagerAdapter extends BaseAdapter {
    private final Activity activity;
    private List<GroupMemberInfo> list;
    private final String groupId;
    private final String classType;
    private final AddMemberListener listener;
    private boolean isCreator;
    private boolean showAdd;
    private boolean showDelete;
    private boolean isClose;

    public MembersManagerAdapter(Activity activity, List<GroupMemberInfo> list, String groupId, String classType, AddMemberListener listener, boolean arg5, int feature) {
        this.activity = activity;
        this.list = list;
        this.groupId = groupId;
        this.classType = classType;
        this.listener = listener;
    }

    public void updateListView(List<GroupMemberInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    public void setVersion1117(boolean version1117) {
    }

    public void setCreator(boolean creator) {
        isCreator = creator;
    }

    /**
     * Each extra cell needs the creator flag and an open group, plus its own permission flag.
     */
    private boolean addShown() {
        return isCreator && showAdd && !isClose;
    }

    private boolean deleteShown() {
        return isCreator && showDelete && !isClose;
    }

    @Override
    public int getCount() {
        int size = list == null ? 0 : list.size();
        // For example, 3 members with both extra cells shown gives 5 positions: add at 3 and
        // delete at 4.
        return size + (addShown() ? 1 : 0) + (deleteShown() ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // The extra cells have no data item, so their positions return null.
        return list != null && position < list.size() ? list.get(position) : null;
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
            // The click listener is cleared because a recycled cell may have been an add or delete
            // cell before.
            convertView.setOnClickListener(null);
        } else if (position == size && addShown()) {
            textView.setText("添加");
            // The listener gets the cell's grid position, which here equals the member count.
            convertView.setOnClickListener(v -> listener.add(position));
        } else {
            textView.setText("删除");
            convertView.setOnClickListener(v -> listener.remove(position));
        }
        return convertView;
    }
}
