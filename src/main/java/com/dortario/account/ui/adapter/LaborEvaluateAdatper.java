/*
 * Binds a list of LaborEvaluate records to the rows of a ListView, one evaluation per row. getView
 * inflates item_labor_evaluate for each new view and caches its child views in a ViewHolder stored
 * as the view tag. It then fills in the name, avatar, group, text, tags, image marker and time
 * from getItem. updateList replaces the backing list and addList appends to it, and both redraw
 * the rows through notifyDataSetChanged. The project id given to the constructor is used only when
 * an avatar is tapped.
 */
package com.dortario.account.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.JgjAddrList;
import com.dortario.common.LaborEvaluate;
import com.dortario.widget.FlowTagView;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.dortario.work.adapter.FindWorkTagAdapter;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

public class LaborEvaluateAdatper extends BaseAdapter {

    private Activity activity;

    private List<LaborEvaluate> list;

    /**
     * proId is not shown anywhere; the avatar click writes it into the row's labor info before
     * navigating.
     */
    public LaborEvaluateAdatper(Activity activity, List<LaborEvaluate> list, String proId) {
        this.activity = activity;
        this.list = list;
        this.proId = proId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        if (null == list || list.isEmpty()) {
            return 0;
        }
        return list.size();
    }

    @Override
    public LaborEvaluate getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row reuses the ViewHolder from its tag, so every branch below sets both the
        // shown and the hidden state and no value from the previous row is left.
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_labor_evaluate, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LaborEvaluate laborEvaluate = getItem(position);
        if (laborEvaluate.getLabor_info() != null) {
            viewHolder.viewHashText.setView(laborEvaluate.getLabor_info().getHead_pic(), laborEvaluate.getLabor_info().getReal_name(), position);
            viewHolder.txtRealname.setText(laborEvaluate.getLabor_info().getReal_name());
            viewHolder.viewHashText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtRealname.setText("");
            viewHolder.viewHashText.setVisibility(View.INVISIBLE);
        }
        GroupDiscussionInfo groupInfo = laborEvaluate.getGroup_info();
        if (null != groupInfo) {
            viewHolder.txtGroupName.setText(String.format(activity.getString(R.string.str_formate), "所属班组:" + laborEvaluate.getGroup_info().getGroup_name()));
        } else {
            viewHolder.txtGroupName.setText("");
        }
        // The listener is set on every bind so that a recycled avatar opens the current row. It
        // reads the labor info again at click time and does nothing when that is null.
        viewHolder.viewHashText.setOnClickListener(v -> {
            JgjAddrList jgjAddrList = laborEvaluate.getLabor_info();
            if (null == jgjAddrList) {
                return;
            }
            // This writes proId into the JgjAddrList object held by the list item itself before
            // passing it on. Request code 1 sends the result back to the activity.
            jgjAddrList.setPro_id(proId);
            ARouter.getInstance().build("/account/manage/person/remarkhome")
                    .withSerializable("BEAN",jgjAddrList).navigation(activity, 1);
        });

        viewHolder.txtEvaluateContent.setText(laborEvaluate.getText());
        if (null != laborEvaluate.getTag_info() && !laborEvaluate.getTag_info().isEmpty()) {
            // A new FindWorkTagAdapter is built on each bind from the row's tags; a null or empty
            // tag list hides the flow view with GONE.
            viewHolder.evaluateTag.setAdapter(new FindWorkTagAdapter<>(activity, laborEvaluate.getTag_info(),true));
            viewHolder.evaluateTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.evaluateTag.setVisibility(View.GONE);
        }
        // The image marker only tells whether images exist; a null or empty image list hides it.
        viewHolder.txtEvaluateImg.setVisibility(laborEvaluate.getImgs() == null || laborEvaluate.getImgs().isEmpty() ? View.GONE : View.VISIBLE);
        viewHolder.txtEvaluateTime.setText(laborEvaluate.getUpdate_time());
        return convertView;
    }

    static class ViewHolder {
        TextView txtRealname;
        RoundeImageHashCodeTextLayout viewHashText;
        TextView txtGroupName;
        FlowTagView evaluateTag;
        TextView txtEvaluateContent;
        TextView txtEvaluateImg;
        TextView txtEvaluateTime;

        public ViewHolder(View view) {
            txtRealname = view.findViewById(R.id.txt_realname);
            viewHashText = view.findViewById(R.id.view_hash_text);
            txtGroupName = view.findViewById(R.id.txt_group_name);
            evaluateTag = view.findViewById(R.id.evaluate_tag);
            txtEvaluateContent = view.findViewById(R.id.txt_evaluate_content);
            txtEvaluateImg = view.findViewById(R.id.txt_evaluate_img);
            txtEvaluateTime = view.findViewById(R.id.txt_evaluate_time);
        }
    }

    /**
     * Replaces the reference without copying, so later addList calls append into the caller's list
     * object.
     */
    public void updateList(List<LaborEvaluate> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored without a redraw; a null current list is first replaced by a new
     * ArrayList so the append can work.
     */
    public void addList(List<LaborEvaluate> list) {
        if (null != list) {
            if (null == this.list) {
                this.list = new ArrayList<>();
            }
            this.list.addAll(list);
            notifyDataSetChanged();
        }

    }

    private String proId;

}
