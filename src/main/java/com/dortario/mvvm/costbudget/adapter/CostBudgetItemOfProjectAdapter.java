/*
 * Feeds an ExpandableListView from a flat list of sub-items. Each group row shows a sub-item's
 * name, and each child row shows the name and amount of one budget under it. updateDataAll
 * replaces the whole list and redraws it. getData hands out the same backing list, so a caller
 * that edits it must call notifyDataSetChanged itself. Groups and children are addressed by
 * position only.
 */
package com.dortario.mvvm.costbudget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dortario.mvvm.costbudget.bean.dto.CostBudgetOfChildItemDto;
import com.dortario.mvvm.costbudget.bean.dto.ItemOfProjectDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The project's budget grouped by sub-item (分项): each group is a sub-item, its children the
 * budgets entered under it with their amounts.
 */
public class CostBudgetItemOfProjectAdapter extends BaseExpandableListAdapter {
    /**
     * Created once and never replaced, only cleared and refilled, so a reference taken from
     * getData stays the adapter's list across updates.
     */
    private final List<ItemOfProjectDto> data = new ArrayList<>();

    public List<ItemOfProjectDto> getData() {
        return data;
    }

    /**
     * A null argument empties the list rather than keeping the old rows, and the view is redrawn
     * either way.
     */
    public void updateDataAll(List<ItemOfProjectDto> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A sub-item whose children is null shows as a group with no children instead of failing.
        List<CostBudgetOfChildItemDto> children = data.get(groupPosition).children;
        return children == null ? 0 : children.size();
    }

    @Override
    public ItemOfProjectDto getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public CostBudgetOfChildItemDto getChild(int groupPosition, int childPosition) {
        // Not null-checked, because the list view only asks for child positions below
        // getChildrenCount, which is 0 when children is null.
        return data.get(groupPosition).children.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, so they shift whenever the list changes; returning false tells the
     * list view not to rely on them across data changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given; otherwise it inflates the platform's
        // single-line expandable item, whose text1 gets the sub-item name.
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getGroup(groupPosition).name);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows use the platform's two-line item: text1 holds the budget name and text2 the
        // amount string exactly as received.
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        CostBudgetOfChildItemDto child = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(android.R.id.text1)).setText(child.name);
        ((TextView) view.findViewById(android.R.id.text2)).setText(child.amount);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
