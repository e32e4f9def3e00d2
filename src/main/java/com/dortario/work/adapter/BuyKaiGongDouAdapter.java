/*
 * Shows a list of purchasable packages, one row each with the package name and a "¥"-prefixed
 * price. Rows whose is_recommend flag is 1 get a red highlight and a check image. Each row view is
 * inflated once and then reused, with its child views cached in a ViewHolder kept in the view's
 * tag.
 */
package com.dortario.work.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortario.common.StickPackageListBean;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * Although declared generic, getView casts every element to StickPackageListBean, so the list
 * passed in must hold only that type.
 */
public class BuyKaiGongDouAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> list;

    public BuyKaiGongDouAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a row.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its holder stored as the tag, while a recycled row takes its
        // holder back from the tag instead of searching for its child views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.item_buy_kai_gong_dou, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StickPackageListBean data = (StickPackageListBean) list.get(position);
        //是否选中显示
        if (data.getIs_recommend() == 1) {
            // Both branches set all four styled properties, so a recycled row never keeps the
            // highlight or check image of the row it showed before.
            holder.txtNum.setTextColor(Color.parseColor("#EB4E4E"));
            holder.txtMoney.setTextColor(Color.parseColor("#EB4E4E"));
            holder.rootLayout.setBackgroundResource(R.drawable.draw_eb4e4e_1dp_5radius);
            holder.selectImg.setVisibility(View.VISIBLE);
        } else {
            holder.txtMoney.setTextColor(Color.parseColor("#333333"));
            holder.txtNum.setTextColor(Color.parseColor("#666666"));
            holder.rootLayout.setBackgroundResource(R.drawable.draw_999999_1dp_5radius);
            holder.selectImg.setVisibility(View.GONE);
        }
        holder.txtNum.setText(data.getPackage_name());
        // A package_price of 99 is shown as "¥ 99".
        holder.txtMoney.setText(String.format("¥ %s", data.getPackage_price()));
        return convertView;
    }

    static class ViewHolder {
        TextView txtNum, txtMoney;
        ImageView selectImg;
        View rootLayout;

        public ViewHolder(View view) {
            txtNum = view.findViewById(R.id.txt_num);
            txtMoney = view.findViewById(R.id.txt_money);
            rootLayout = view.findViewById(R.id.root_layout);
            selectImg = view.findViewById(R.id.select_img);
        }
    }
}
