/*
 * Renders labour groups for a selection list. Each row shows the group name, a leader line only
 * when the group's user info has a non-empty real name, and a check image when the bean's select
 * flag is set. The adapter holds no selection state of its own and reads the flag from each bean
 * on every bind.
 */
package com.selrivia.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.library_teach.databinding.ItemSelectWorkTeamBinding;
import com.torlanex.library.base.bean.LaborGroupInfoBean;

import java.util.List;

public class SelectWorkTeamAdapter extends BaseAdapter {

    private Activity context;
    private List<LaborGroupInfoBean> list;

    public SelectWorkTeamAdapter(Activity context, List<LaborGroupInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ItemSelectWorkTeamBinding mDataBind;
        if (convertView == null) {
            mDataBind = ItemSelectWorkTeamBinding.inflate(context.getLayoutInflater(), null, false);
            convertView = mDataBind.getRoot();
            convertView.setTag(mDataBind);
        } else {
            mDataBind = (ItemSelectWorkTeamBinding) convertView.getTag();
        }
        LaborGroupInfoBean bean = list.get(i);
        if (bean != null) {
            mDataBind.txtTeamName.setText(bean.getGroup_name());
            LaborGroupInfoBean.UserInfoBean userInfo = bean.getUser_info();
            // A null user info and an empty name both hide the leader line, so a recycled row
            // never keeps a previous group's leader.
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.getReal_name())) {
                    mDataBind.txtForemanName.setVisibility(View.VISIBLE);
                    mDataBind.txtForemanName.setText("班组长：" + userInfo.getReal_name());
                } else {
                    mDataBind.txtForemanName.setVisibility(View.GONE);
                }
            } else {
                mDataBind.txtForemanName.setVisibility(View.GONE);
            }
            // Both branches set visibility, so a reused row shows this bean's flag and not the
            // last bound one.
            if (bean.isSelect()) {
                mDataBind.image.setVisibility(View.VISIBLE);
            } else {
                mDataBind.image.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
