/*
 * Shows the evaluation options of a call dialog as selectable chips in an AdapterView. getView
 * reuses a cached holder and styles each chip from its bean's select flag. The adapter reads that
 * flag but never changes it, so a host that toggles a selection has to trigger a redraw to see the
 * new look.
 */
package com.dortario.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortario.work.bean.EvaConfigBean;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * @description: 拨打电话信息评价适配器
 */
public class DialogCallEvaAdapter extends BaseAdapter {

    private Context context;
    private List<EvaConfigBean> list;


    public DialogCallEvaAdapter(Context context, List<EvaConfigBean> list) {
        this.context = context;
        this.list = list;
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
        // Every row reports id 0; rows are told apart by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DialogViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_call_eva, null);
            holder = new DialogViewHolder(convertView);
            // The holder is cached in the tag so recycled views skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (DialogViewHolder) convertView.getTag();
        }
        EvaConfigBean bean = list.get(position);
        // Both branches set the text colour, check mark and background, so a recycled chip never
        // keeps the previous row's selected look.
        if (bean.isSelect()) {
            holder.tv_content.setTextColor(context.getResources().getColor(R.color.scaffold_primary));
            holder.imageView.setVisibility(View.VISIBLE);
            holder.layout.setBackground(context.getResources().getDrawable(R.drawable.bg_fdeded_15radius));
        } else {
            holder.tv_content.setTextColor(context.getResources().getColor(R.color.gray_333333));
            holder.imageView.setVisibility(View.GONE);
            holder.layout.setBackground(context.getResources().getDrawable(R.drawable.draw_sk_cccccc_15radius));
        }
        holder.tv_content.setText(bean.getName());
        return convertView;
    }

    static class DialogViewHolder {

        TextView tv_content;
        ImageView imageView;
        LinearLayout layout;

        public DialogViewHolder(View v) {
            tv_content = v.findViewById(R.id.tv_content);
            imageView = v.findViewById(R.id.image);
            layout = v.findViewById(R.id.layout);
        }
    }
}
