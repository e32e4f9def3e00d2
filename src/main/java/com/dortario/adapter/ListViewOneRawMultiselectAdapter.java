/*
 * ListView adapter for WorkType rows, each a name plus a check layout. A selected row shows the
 * check and the primary color. Other rows hide it and use grey text. Selection is read from each
 * WorkType on every getView call, so callers toggle isSelected and refresh the list to change it.
 */
package com.dortario.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortario.common.WorkType;
import com.torlanex.jgj.corporate.R;

import java.util.List;

public class ListViewOneRawMultiselectAdapter extends android.widget.BaseAdapter {

    private List<WorkType> list;
    private LayoutInflater inflater;
    private Resources res;

    public ListViewOneRawMultiselectAdapter(Context context, List<WorkType> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.res = context.getResources();
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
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
        WorkType workType = list.get(position);
        if (convertView == null) {
            hold = new ViewHolder();
            // The holder is stored in the tag so recycled views reuse their lookups.
            convertView = inflater.inflate(R.layout.item_type_of_work, null);
            hold.wtype = (TextView) convertView.findViewById(R.id.wtype);
            hold.lin_gou = (LinearLayout) convertView.findViewById(R.id.lin_gou);
            convertView.setTag(hold);
        } else {
            hold = (ViewHolder) convertView.getTag();
        }
        // Both branches set visibility and color, so a recycled view never keeps the previous
        // row's selection look.
        if (workType.isSelected()) {
            hold.lin_gou.setVisibility(View.VISIBLE);
            hold.wtype.setTextColor(res.getColor(com.torlanex.useri.R.color.scaffold_primary));
        } else {
            hold.lin_gou.setVisibility(View.GONE);
            hold.wtype.setTextColor(res.getColor(com.torlanex.workerimpl.R.color.color_666666));
        }
        hold.wtype.setText(workType.getWorkName());
        return convertView;
    }

    class ViewHolder {
        TextView wtype;
        LinearLayout lin_gou;
    }

}
