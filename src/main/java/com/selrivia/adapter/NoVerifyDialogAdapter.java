/*
 * Lists group members in a dialog, showing each real name with a verify tap target. A tap opens
 * the worker first-step route with the project id and the tapped member bean, using request code 5
 * so the launching activity gets the result back. updateAdapter swaps in a new list and redraws
 * the rows.
 */
package com.selrivia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.library_teach.databinding.ItemNoVerifyDialogBinding;
import com.selrivia.bean.TeachSelectWorkerBean;

import java.util.List;

public class NoVerifyDialogAdapter extends BaseAdapter {

    private Activity context;
    private List<TeachSelectWorkerBean.GroupMemberListBean> list;
    private String pro_id;

    public NoVerifyDialogAdapter(Activity context, List<TeachSelectWorkerBean.GroupMemberListBean> list, String pro_id) {
        this.context = context;
        this.list = list;
        this.pro_id = pro_id;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the dialog shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ItemNoVerifyDialogBinding mDataBind;
        // The inflated binding is stored as the row's tag, so a recycled view reuses it instead of
        // inflating again.
        if (convertView == null) {
            mDataBind = ItemNoVerifyDialogBinding.inflate(context.getLayoutInflater(), null, false);
            convertView = mDataBind.getRoot();
            convertView.setTag(mDataBind);
        } else {
            mDataBind = (ItemNoVerifyDialogBinding) convertView.getTag();
        }
        TeachSelectWorkerBean.GroupMemberListBean bean = list.get(i);
        if (bean != null) {
            mDataBind.txtName.setText(bean.getReal_name());
            // The listener captures this row's bean. pro_id is fixed at construction and is not
            // changed by updateAdapter.
            mDataBind.txtVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/teach/worker/first/step")
                            .withString("pro_id", pro_id)
                            .withSerializable("no_verify_worker", bean)
                            .navigation(context, 5);
                }
            });
        }
        return convertView;
    }

    public void updateAdapter(List<TeachSelectWorkerBean.GroupMemberListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
