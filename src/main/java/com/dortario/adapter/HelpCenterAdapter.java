/*
 * Feeds a two-level expandable list from a list of HelpCenterInfo items: each top-level item is a
 * group row showing its description, and the entries of its getList() are child rows showing their
 * titles. Tapping a child row opens UserHelpCenterDetailActivity with that child's title and
 * content as extras. Group and child rows share one Holder class, which is stored as the view tag
 * when a row is first inflated and read back when the row is recycled.
 */
package com.dortario.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dortario.activity.UserHelpCenterDetailActivity;
import com.dortario.common.resolve.HelpCenterInfo;
import com.torlanex.jgj.corporate.R;

import java.util.List;

public class HelpCenterAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    /**
     * The order of this list defines group positions, and each element's getList() supplies that
     * group's children, which are cast to HelpCenterInfo when read.
     */
    private List<HelpCenterInfo>helpCenterInfos;
    private Context context;
    private int  currentRole;
    public HelpCenterAdapter(Context context, List<HelpCenterInfo>helpCenterInfos) {
        this.context = context;
        this.helpCenterInfos = helpCenterInfos;
        // One inflater is built from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getGroupCount() {
        return helpCenterInfos.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the nested list size directly, so every group's getList() must be non-null.
        return helpCenterInfos.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return helpCenterInfos.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return helpCenterInfos.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; hasStableIds returns false, so the list does not use them to
        // track rows across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, because each group's first child is id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Holder holder;
        HelpCenterInfo helpCenterInfo = helpCenterInfos.get(groupPosition);

        if (convertView == null) {
            holder = new Holder();
            // Inflating with a null parent means the layout params of the XML root are not
            // applied.
            convertView = inflater.inflate(R.layout.item_helpcenter_group, null);
            holder.tv_text = convertView.findViewById(com.jz.common.R.id.tv_function);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Text is set on every call, so a recycled row never keeps the previous group's
        // description.
        holder.tv_text.setText(helpCenterInfo.getDesc());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final HelpCenterInfo workFunctionModel= (HelpCenterInfo) helpCenterInfos.get(groupPosition).getList().get(childPosition);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_helpcenter_child, null);
            holder.tv_text = convertView.findViewById(com.jz.common.R.id.tv_function);
            holder.img_line=convertView.findViewById(R.id.img_line);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.tv_text.setText(workFunctionModel.getTitle());
        // Hides the divider under the last child of the group. For example, with 3 children,
        // childPosition 2 hides it. The else branch restores it, because a recycled view may have
        // been a last row before.
        if (childPosition == (helpCenterInfos.get(groupPosition).getList().size()) - 1) {
            holder.img_line.setVisibility(View.GONE);
        } else {
            holder.img_line.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on each bind, and it reads the child from the list again at
        // click time using this call's positions.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到详情
                String httpUrl= ((HelpCenterInfo) helpCenterInfos.get(groupPosition).getList().get(childPosition)).getTitle();
                String Url= ((HelpCenterInfo) helpCenterInfos.get(groupPosition).getList().get(childPosition)).getContent();

                Intent intent=new Intent(context, UserHelpCenterDetailActivity.class);
                // The extras go under the keys "title" and "context", and the detail activity has
                // to read those same keys.
                intent.putExtra("title",httpUrl);
                intent.putExtra("context",Url);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are reported as not selectable, so taps are handled by the click listener
        // that getChildView sets on each child view.
        return false;
    }

    /**
     * img_line is only looked up for child rows, so it stays null in a group row's holder.
     */
    class Holder {
        TextView tv_text;
        View img_line;
    }
}
