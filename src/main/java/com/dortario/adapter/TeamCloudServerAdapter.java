/*
 * Shows CloudBuyInfo rows by name on the platform's simple_list_item_1 layout. The rows arrive
 * through setList, which refreshes the list at once. The constructor keeps the activity, groupId,
 * classType and the PayBackListener for purchase results.
 */
package com.dortario.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortario.common.CloudBuyInfo;
import com.dortario.dialog.appserver.DialogBuyAppServer;

import java.util.List;

/**
 * 企业设置页底部的服务行（数据导出、云盘空间），每行显示其名称。购买结果交给 PayBackListener。
 */
public class TeamCloudServerAdapter extends BaseAdapter {
    private final Activity activity;
    private List<CloudBuyInfo> list;
    private final String groupId;
    private final String classType;
    private final DialogBuyAppServer.PayBackListener payBackListener;

    public TeamCloudServerAdapter(Activity activity, Object arg1, String groupId, String classType, String groupName, Object arg5, String companyId, DialogBuyAppServer.PayBackListener payBackListener) {
        this.activity = activity;
        this.groupId = groupId;
        this.classType = classType;
        this.payBackListener = payBackListener;
    }

    public void setList(List<CloudBuyInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Until setList is called the list is null and no rows are shown.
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
            // The root of simple_list_item_1 is a TextView, so the row is cast to it to set the
            // item's name.
            convertView = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getName());
        return convertView;
    }
}
