/*
 * Renders a selectable list of projects, each row showing the project name and a checkbox image
 * that mirrors the item's selected flag. Rows are recycled through a ViewHolder kept in the view
 * tag. Selection lives on the items themselves, so changing isSelected and refreshing the list
 * redraws the checkboxes.
 */
package com.dortario.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortario.common.ReleaseProjectInfo;
import com.torlanex.jgj.corporate.R;

import java.util.List;

public class SynchAddproAdapter extends android.widget.BaseAdapter {
    private List<ReleaseProjectInfo> list;
    private LayoutInflater inflater;
    public SynchAddproAdapter(Context mContext,List<ReleaseProjectInfo> list){
        this.list=list;
        inflater = LayoutInflater.from(mContext);
    }



    @Override
    public int getCount() {
        // A null list reads as empty, so no rows are requested.
        return list==null?0:list.size();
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
        ReleaseProjectInfo info = list.get(position);
        ViewHolder holder = null;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_synch_add_pro,null);
            // 初始化控件
            holder.selectImage= (ImageView) convertView.findViewById(R.id.cb_del);
            holder.teamName =(TextView)convertView.findViewById(R.id.teamName);
            holder.bottomLine = convertView.findViewById(com.jz.common.R.id.line);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.teamName.setText(info.getPro_name());
        // The divider is hidden on the last row only: with three items, rows 0 and 1 show it and
        // row 2 does not.
        holder.bottomLine.setVisibility((position != getCount() - 1) ? View.VISIBLE : View.GONE);
        // The image is chosen again on every bind, so a recycled row never keeps the previous
        // item's check state.
        holder.selectImage.setImageResource(info.isSelected() ? com.jz.common.R.drawable
                .scaffold_ic_checkbox_rect_checked_enable_24dp : com.jz.common.R.drawable
                .scaffold_ic_checkbox_rect_unchecked_enable_24dp);

        return convertView;
    }

    class ViewHolder{
        ImageView selectImage;
        TextView teamName;
        View bottomLine;
    }
}
